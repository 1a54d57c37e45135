/*
 * Holds the editable settings of a picture album widget (photo lists, custom text, border, text
 * color, background and alpha) and builds starting values for it from a widget code. Any code
 * other than the two handled types gets plain defaults.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig.CustomText
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig.MultiPhotoSelect
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig.PictureBorder
import unnamed.StringCrypto

@Keep
class PictureAlbumConfig constructor(
    val photos: MultiPhotoSelect = MultiPhotoSelect(),
    val text: CustomText = CustomText("", "", 20),
    val border: PictureBorder = PictureBorder(PictureBorderBean.createDefault()),
    var textColor: ColorBean = ColorBean.fromColor(Color.BLACK),
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromString(StringCrypto.decrypt("")),
    var alpha: Int = 100
) {

    companion object {
        /**
         * Compares the code against two widget types in turn. Any other code, including an unknown
         * one, gets a config with every constructor default.
         */
        fun forCode(code: String): PictureAlbumConfig = if (code == WidgetType.Picture_Vertail_Album_44.code){
            // The vertical album gets one photo list built with 4 and a background taken from a
            // mipmap resource. Its text size of 20 matches the default.
            PictureAlbumConfig(photos = MultiPhotoSelect(arrayListOf(
                MultiPhotoListBean(arrayListOf(),4)
            )
            ), text = CustomText(StringCrypto.decrypt(""), StringCrypto.decrypt(""), 20), backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.bg_widget_vertical_photo_album_44_1))
        } else if (code == WidgetType.Picture_Scroll_42.code){
            // The scroll widget gets two photo lists, each built with 10, and a background parsed
            // from a string. Its text and border stay at their defaults.
            PictureAlbumConfig(photos = MultiPhotoSelect(
                arrayListOf(
                    MultiPhotoListBean(arrayListOf(), 10),
                    MultiPhotoListBean(arrayListOf(), 10),
            )), backgroundColor = BackgroundColorChoose.fromString(StringCrypto.decrypt("")))
        } else PictureAlbumConfig()
    }
}
