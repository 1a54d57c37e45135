/*
 * Describes a clock widget's editable options and maps a widget code to their starting values.
 * fromWidgetCode tests the code against the Kulomi, Simple and Vitality clock families in order
 * and returns from the first match. Any other code yields black text on a background from a
 * decoded color string. The class is open so other configs can extend it with extra fields.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.StringCrypto

/**
 * 时钟类的自定义选项
 */
@Keep
open class ClockCustomConfig(
    var textColor: ColorBean = ColorBean.fromColorInt(Color.BLACK),
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromColorString(StringCrypto.decode("")),
    var alpha: Int = 100,
    var is24HourFormat: Boolean = true
){
    companion object {
        /**
         * Every branch sets alpha to 100 and leaves is24HourFormat at its default of true, so no
         * code starts in 12-hour mode.
         */
        fun fromWidgetCode(code: String): ClockCustomConfig {
            if(code == WidgetType.Clock_Kulomi_22.code){
                return ClockCustomConfig(
                    textColor = ColorBean.fromColorInt(Color.WHITE),
                    backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.bg_widget_kulomi_clock_22_1),
                    alpha = 100
                )
            } else if(code == WidgetType.Clock_Kulomi_42.code){
                return ClockCustomConfig(
                    textColor = ColorBean.fromColorInt(Color.WHITE),
                    backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.bg_widget_kulomi_clock_42_1),
                    alpha = 100
                )
            } else if(code == WidgetType.Clock_Simple_22.code ||
                code == WidgetType.Clock_Simple_42.code ||
                code == WidgetType.Clock_Simple_44.code){
                // One branch covers all three Simple sizes. Its text color is parsed from a
                // decoded string, and Color.parseColor throws IllegalArgumentException if that
                // string is not a valid color.
                return ClockCustomConfig(
                    textColor = ColorBean.fromColorInt(Color.parseColor(StringCrypto.decode(""))),
                    backgroundColor = BackgroundColorChoose.fromResource(
                        when {
                            // The image is picked by size. For example, Clock_Simple_44 gets the
                            // 44 image, while Clock_Simple_22 reaches the else and gets the 22
                            // image.
                            code == WidgetType.Clock_Simple_42.code -> R.mipmap.bg_widget_simple_clock_42_1
                            code == WidgetType.Clock_Simple_44.code -> R.mipmap.bg_widget_simple_clock_44_1
                            else -> R.mipmap.bg_widget_simple_clock_22_1
                        }
                    ),
                    alpha = 100
                )
            } else if(code == WidgetType.Clock_Vitality_22.code ||
                code == WidgetType.Clock_Vitality_42.code){
                return ClockCustomConfig(
                    textColor = ColorBean.fromColorInt(Color.WHITE),
                    backgroundColor = BackgroundColorChoose.fromResource(
                        R.mipmap.bg_widget_vitality_clock_42_1.takeIf {
                            // takeIf keeps the 42 image only for Clock_Vitality_42. Otherwise it
                            // gives null, and the elvis operator picks the 22 image.
                            code == WidgetType.Clock_Vitality_42.code
                        } ?: R.mipmap.bg_widget_vitality_clock_22_1
                    ),
                    alpha = 100
                )
            }

            return ClockCustomConfig(
                textColor = ColorBean.fromColorInt(Color.BLACK),
                backgroundColor = BackgroundColorChoose.fromColorString(StringCrypto.decode("")),
                100
            )
        }
    }
}
