/*
 * Bundles the editable settings of a desktop audio widget: an audio setting built from an empty
 * voice bean, an avatar bean that starts as the default-avatar type 1, and two empty strings, plus
 * a background, white text and alpha 100. forWidgetCode picks the background image from the widget
 * code and leaves every other setting at its default.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

@Keep
class DesktopAudioConfig(
    //声音部分配置
    val desktopAudio: EditConfig.DesktopAudioSetting = EditConfig.DesktopAudioSetting(
        DesktopAudioBean(),
        DesktopAudioAvatarBean(itemType = 1),
        "",
        ""
    ),

    /**
     * 背景色
     */
    var backgroundColor: BackgroundColorChoose =
        BackgroundColorChoose.fromResource(R.mipmap.bg_widget_desktop_audio_22_1),

    /**
     * 字体颜色
     */
    var textColor: ColorBean =
        ColorBean.fromColor(Color.WHITE),

    /**
     * 透明度
     */
    var alpha: Int = 100
) {

    companion object {

        /**
         * 根据类型编码，构建对应类型的配置数据对象
         */
        fun forWidgetCode(widgetCode: String): DesktopAudioConfig {
            // Only an exact match with the 42 code gets the 42 image; any other code, including an
            // empty one, gets the 22 image, which is also the constructor default.
            return if (widgetCode == WidgetType.Creativity_DesktopAudio_42.code){
                DesktopAudioConfig(backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.bg_widget_desktop_audio_42_1))
            }else {
                DesktopAudioConfig(backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.bg_widget_desktop_audio_22_1))
            }
        }
    }
}
