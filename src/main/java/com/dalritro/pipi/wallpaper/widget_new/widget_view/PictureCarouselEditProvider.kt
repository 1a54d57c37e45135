/*
 * Drives the editor preview for picture-carousel widgets from one lazily built PictureConfig that
 * holds photo groups, a polling interval and a border. When the context is ready, the border is
 * applied first, and then the image view shows either the first photo of group 0 or a default
 * picture picked by widget code. The editor gets the config's own section objects to edit, and
 * getWidgetTypeCode turns the same config into JSON. On pause, an analytics event sums up the
 * current photos, frame and interval.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.util.Size
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BaseWidgetPresenter
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.WidgetImageResolver
import unnamed.WidgetInfo

class PictureCarouselEditProvider(info: WidgetInfo): BaseWidgetPresenter(info) {
    /**
     * Built on first access, so later changes to widgetSettings are not re-read. If no stored
     * config can be parsed into a PictureConfig, a default one is made from the widget code.
     */
    private val config by lazy {
        widgetSettings.getConfig(PictureConfig::class.java) ?: PictureConfig.forCode(widgetSettings.code)
    }
    override fun onPause() {
        super.onPause()
        // picSubtypes joins each group's maxNum and modelSubtypes joins each group's photo count,
        // in group order. For example, groups with maxNum 3 and 5 holding 2 and 0 photos give "3",
        // "5" and "2", "0" joined by the separator. The interval is cut down to an Int, and
        // chooseMethod is an empty string when no detail activity is reachable.
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                picSubtypes = config.photos.photos.joinToString(separator = StringCrypto.decode("")) { it.maxNum.toString() },
                modelSubtypes = config.photos.photos.joinToString(separator = StringCrypto.decode("")) { it.photos.size.toString() },
                frame = config.border.borderBean.recordName,
                interval = config.pollingInterval.interval.toInt(),
                chooseMethod = WidgetDetailAct.currentState?.activityRef?.get()?.onAddClicked() ?: "",
                widgetType = widgetSettings.code
            )
        )

    }
    override fun setCornerRadius(index: Int) {
        // Indexes outside the photo groups are ignored. Only index 0 changes the preview, because
        // every other index falls to the else branch.
        if (index < 0 || index >= config.photos.photos.size) return
        when (index) {
            0 -> {
                rootView.apply {
                    findViewById<ImageView>(R.id.image)?.let { iv ->
                        iv.setImageResource(
                            if (config.photos.photos[index].photos.isNotEmpty()){
                                // Glide loads the group's first photo into the view. The return
                                // below leaves setCornerRadius before setImageResource runs, so a
                                // default picture never replaces the loaded photo.
                                Glide.with(context)
                                    .load(config.photos.photos[index].photos[0].fileUrl)
                                    .into(iv)
                                return
                            }else{
                                // With no photos in group 0, a built-in picture is chosen by
                                // widget code. The 22 and 44 variants of a style share one
                                // picture.
                                when (widgetSettings.code) {
                                    WidgetType.Picture_Carousel_Normal_42.code -> {
                                        R.mipmap.img_picture_carousel_normal_default_42
                                    }
                                    WidgetType.Picture_Carousel_Normal_44.code -> {
                                        R.mipmap.img_picture_carousel_normal_default_44
                                    }
                                    // Both couple sizes use the 44 default picture.
                                    WidgetType.Picture_Loving_Couple_22.code, WidgetType.Picture_Loving_Couple_44.code -> {
                                        R.mipmap.img_widget_picture_loving_couple_default_44
                                    }
                                    WidgetType.Picture_Polaroid_44.code -> {
                                        R.mipmap.img_widget_picture_polaroid_default_44
                                    }
                                    WidgetType.Picture_Film_44.code -> {
                                        R.mipmap.img_widget_picture_film_default_44
                                    }
                                    WidgetType.Picture_Simple_Tv_44.code -> {
                                        R.mipmap.img_widget_picture_simple_tv_default_44
                                    }
                                    WidgetType.Picture_National_Day_44.code -> {
                                        R.mipmap.img_widget_picture_national_default_44
                                    }
                                    WidgetType.Picture_MidAutumn_Day_44.code -> {
                                        R.mipmap.img_widget_picture_mid_autumn_default_44
                                    }
                                    WidgetType.Picture_Christmas_Cartoon_Old_Man_22.code, WidgetType.Picture_Christmas_Cartoon_Old_Man_44.code -> {
                                        R.mipmap.img_widget_picture_christmas_cartoon_old_man_default
                                    }
                                    WidgetType.Picture_Christmas_Tassel_22.code, WidgetType.Picture_Christmas_Tassel_44.code -> {
                                        R.mipmap.img_widget_picture_christmas_tassel_default
                                    }
                                    WidgetType.Picture_Christmas_Cute_22.code, WidgetType.Picture_Christmas_Cute_44.code -> {
                                        R.mipmap.img_widget_picture_christmas_cute_default
                                    }
                                    WidgetType.Picture_Christmas_Boy_22.code, WidgetType.Picture_Christmas_Boy_44.code -> {
                                        R.mipmap.img_widget_picture_christmas_boy_default
                                    }
                                    WidgetType.Picture_Christmas_Photos_Frame_22.code, WidgetType.Picture_Christmas_Photos_Frame_44.code -> {
                                        R.mipmap.img_widget_picture_christmas_photos_frame_default
                                    }
                                    else -> {
                                        // Any code not listed, including the plain 22 carousel,
                                        // gets the 22 default.
                                        R.mipmap.img_picture_carousel_normal_default_22
                                    }
                                }

                            }
                        )
                    }
                }
            }

            else -> return
        }
    }

    /**
     * The list holds the config's own section objects rather than copies, so a change made through
     * them shows up in the JSON from getWidgetTypeCode.
     */
    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            config.photos, config.pollingInterval, config.border
        )
    }

    override fun getWidgetTypeCode(): String {
        return GsonUtils.toJson(config)
    }

    /**
     * Applies the border named in the config's border bean to the ivBorder view of the current
     * layout.
     */
    override fun saveConfig() {
        val borderView = rootView.findViewById<ImageView>(R.id.ivBorder)
        WidgetImageResolver.applyBorder(borderView, widgetSettings, config.border.borderBean.borderName)
    }

    /**
     * The border is set before the image. setCornerRadius(0) then fills the preview from photo
     * group 0 or its default picture.
     */
    override fun onContextReady(context: Context) {
        saveConfig()
        setCornerRadius(0)
    }

    override fun getSupportedSizes(): List<Size> {
        // A key matching the decoded value gets a 16:9 size, and every other key gets 1:1.
        return if(widgetSettings.key == StringCrypto.decode("")){
            listOf(Size(16, 9))
        }else{
            listOf(Size(1, 1))
        }
    }

    override fun getLayoutIdForType(type: String): Int {
        val sizeCode = widgetSettings.key
        // The size key picks the 42 layout, then the 44 layout, and otherwise falls back to the 22
        // layout.
        return if(sizeCode == StringCrypto.decode("")){
            R.layout.view_widget_picture_carousel_42_1
        }else if(sizeCode == StringCrypto.decode("")){
            R.layout.view_widget_picture_carousel_44_1
        }else{
            R.layout.view_widget_picture_carousel_22_1
        }
    }

    /**
     * Background colour choices have no effect on this widget.
     */
    override fun setBackgroundChoice(choose: BackgroundColorChoose) {

    }

    override fun setSize(index: Int, subIndex: Int) {
        // Both indexes are range-checked before loading. For example, if group 0 holds 3 photos,
        // subIndex 2 loads the third photo and subIndex 3 returns without doing anything.
        if (index < 0 || index >= config.photos.photos.size) return
        when (index) {
            0 -> {
                if (subIndex < 0 || subIndex >= config.photos.photos[index].photos.size) return
                rootView.apply {
                    val iv = findViewById<ImageView>(R.id.image)
                    Glide.with(context)
                        .load(config.photos.photos[index].photos[subIndex].fileUrl)
                        .into(iv)

                }
            }

            else -> return
        }
    }
}
