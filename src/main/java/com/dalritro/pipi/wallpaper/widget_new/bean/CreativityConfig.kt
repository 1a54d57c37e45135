/*
 * Holds a creativity widget's background choice and alpha, and maps a widget code to its starting
 * background. Alpha stays at its default of 100 in every branch.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose

import unnamed.StringCrypto

@Keep
open class CreativityConfig(
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromColorString(StringCrypto.decode("")),
    var alpha: Int = 100
) {
    companion object {
        /**
         * Codes are compared in order by string equality. Each listed creativity type gets its own
         * background. Any unmatched code gets the Fan1 image, not the constructor's default built
         * from a decoded color string.
         */
        fun fromWidgetCode(code: String) = if (code == WidgetType.Creativity_Fan3_22.code)
            CreativityConfig(backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.img_widget_creativity_fan3_22_1))
        else if (code == WidgetType.Creativity_Fan2_22.code)
            CreativityConfig( backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.img_widget_creativity_fan2_22_1))
        else if(code == WidgetType.Creativity_Record1_22.code)
            CreativityConfig(backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.img_widget_creativity_record1_22_1))
        else if(code == WidgetType.Creativity_FlyingSpaceman_22.code)
            /**
             * The flying spaceman, like both air-conditioner sizes below, uses the platform's
             * transparent color resource instead of an image.
             */
            CreativityConfig(backgroundColor = BackgroundColorChoose.fromResource(android.R.color.transparent))
        else if(code == WidgetType.Creativity_FerrisWheel_22.code)
            CreativityConfig(backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.bg_widget_creativity_ferriswheel_22_2))
        else if(code == WidgetType.Creativity_AirConditioner_22.code ||
            code == WidgetType.Creativity_AirConditioner_42.code)
            CreativityConfig(backgroundColor = BackgroundColorChoose.fromResource(android.R.color.transparent))
        else CreativityConfig(backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.img_widget_creativity_fan1_22_1))
    }
}
