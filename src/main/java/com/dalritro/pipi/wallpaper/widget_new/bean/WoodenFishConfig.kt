/*
 * Holds the editable settings of a wooden-fish creativity widget: text color, tap text, special
 * effects, auto-tap and sound. Background and alpha are passed up to CreativityConfig.
 * forWidgetType picks starting values from a widget type code.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.StringCrypto

@Keep
class WoodenFishConfig(
    var textColor: ColorBean = ColorBean(Color.parseColor(StringCrypto.decode(""))),
    var clickText: EditConfig.CustomText = EditConfig.CustomText(StringCrypto.decode(""), StringCrypto.decode(""), 8),
    var specialEffects: EditConfig.SpecialEffects = EditConfig.SpecialEffects("", 0),
    var autoClick: EditConfig.WoodenFishTappingMethod = EditConfig.WoodenFishTappingMethod(false),
    var sound: EditConfig.WoodenFishSound = EditConfig.WoodenFishSound(WoodenFishSound.Crisp.soundName),
    backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromString(StringCrypto.decode("")),
    alpha: Int = 100,
) : CreativityConfig(
    backgroundColor = backgroundColor,
    alpha = alpha,
) {

    companion object {
        /**
         * Each call builds a new instance, so callers can change the result without touching
         * another widget's settings.
         */
        fun forWidgetType(widgetType: String): WoodenFishConfig = when (widgetType) {
            // The two WoodenFish2 codes (22 and 42) override only the background string; every
            // other setting uses the constructor defaults.
            WidgetType.Creativity_WoodenFish2_22.code, WidgetType.Creativity_WoodenFish2_42.code -> {
                WoodenFishConfig(
                    backgroundColor = BackgroundColorChoose.fromString(StringCrypto.decode(""))
                )
            }

            else -> {
                // Any other code, including an unknown one, gets all constructor defaults.
                WoodenFishConfig()
            }
        }
    }

}
