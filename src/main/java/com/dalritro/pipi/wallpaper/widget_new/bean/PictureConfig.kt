/*
 * Holds a picture widget's editable settings (photo lists, a polling interval and a border) and
 * maps a widget code to its starting setup. Every branch of forCode uses
 * PicturePollingIntervalDialog's ThreeSecond time and a fresh default border. The branches differ
 * only in how many photo lists they start with: one for carousel-style types, three for the simple
 * wall and none for every other code.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.PicturePollingIntervalDialog
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig.MultiPhotoSelect
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig.PictureBorder
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig.PicturePollingInterval

@Keep
class PictureConfig(
    val photos: EditConfig.MultiPhotoSelect = EditConfig.MultiPhotoSelect(),
    val pollingInterval: EditConfig.PicturePollingInterval = EditConfig.PicturePollingInterval(3000L),
    val border: EditConfig.PictureBorder = EditConfig.PictureBorder(PictureBorderBean.createDefault())
) {
    companion object {
        /**
         * All the listed carousel, couple, frame and holiday codes share one branch. The when
         * compares the code against each entry in order and takes the first match, so any code
         * that matches no entry falls through to else.
         */
        fun forCode(code: String): PictureConfig = when (code) {
            //轮播必需
            WidgetType.Picture_Carousel_Normal_22.code,
            WidgetType.Picture_Carousel_Normal_42.code,
            WidgetType.Picture_Carousel_Normal_44.code,
            WidgetType.Picture_Loving_Couple_22.code,
            WidgetType.Picture_Loving_Couple_44.code,
            WidgetType.Picture_Polaroid_44.code,
            WidgetType.Picture_Film_44.code,
            WidgetType.Picture_Simple_Tv_44.code,
            WidgetType.Picture_National_Day_44.code,
            WidgetType.Picture_MidAutumn_Day_44.code,
            WidgetType.Picture_Christmas_Cartoon_Old_Man_22.code,
            WidgetType.Picture_Christmas_Cartoon_Old_Man_44.code,
            WidgetType.Picture_Christmas_Tassel_22.code,
            WidgetType.Picture_Christmas_Tassel_44.code,
            WidgetType.Picture_Christmas_Cute_22.code,
            WidgetType.Picture_Christmas_Cute_44.code,
            WidgetType.Picture_Christmas_Boy_22.code,
            WidgetType.Picture_Christmas_Boy_44.code,
            WidgetType.Picture_Christmas_Photos_Frame_22.code,
            WidgetType.Picture_Christmas_Photos_Frame_44.code -> {
                // Carousel types need a photo list, so one MultiPhotoListBean is created with its
                // own defaults.
                PictureConfig(
                    MultiPhotoSelect(arrayListOf(MultiPhotoListBean())),
                    PicturePollingInterval(PicturePollingIntervalDialog.PollingIntervalEnum.ThreeSecond.time),
                    PictureBorder(PictureBorderBean.createDefault())
                )
            }

            //壁纸墙
            WidgetType.Picture_Wall_Simple_42.code -> {
                PictureConfig(
                    MultiPhotoSelect(ArrayList<MultiPhotoListBean>().apply {
                        // The range 0..2 is inclusive, so the loop adds three lists and never uses
                        // index.
                        for (index in 0..2) {
                            add(MultiPhotoListBean())
                        }
                    }
                    ),
                    PicturePollingInterval(
                        PicturePollingIntervalDialog.PollingIntervalEnum.ThreeSecond.time
                    ),
                    PictureBorder(PictureBorderBean.createDefault())
                )
            }
            //其余没有
            else -> {
                // Other types start with no photo lists, but they still get an interval and a
                // border, so these non-null fields are always filled.
                PictureConfig(
                    MultiPhotoSelect(ArrayList<MultiPhotoListBean>()),
                    PicturePollingInterval(
                        PicturePollingIntervalDialog.PollingIntervalEnum.ThreeSecond.time
                    ),
                    PictureBorder(PictureBorderBean.createDefault())
                )
            }
        }
    }
}
