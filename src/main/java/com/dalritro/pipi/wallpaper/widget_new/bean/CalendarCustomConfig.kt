/*
 * Holds the editable look of a calendar widget (text color, background choice and alpha) and
 * builds its starting values from a widget code.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.StringCrypto

@Keep
data class CalendarCustomConfig(
    var textColor: ColorBean,
    var backgroundColor: BackgroundColorChoose,
    var alpha: Int
) {
    companion object {
        /**
         * Compares the code by string equality against the two regular calendar types. Each of
         * them gets a fixed image background and text parsed from a decoded color string. Any
         * other code, including an unknown one, gets black text on a background from a decoded
         * color string. Alpha is 100 in all three cases.
         */
        fun fromWidgetCode(code: String) = if (code == WidgetType.Calendar_Regular_1.code)
            CalendarCustomConfig(
                textColor = ColorBean.fromColorInt(Color.parseColor(StringCrypto.decode(""))),
                backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.bg_widget_non_mainstream_red_22_1),
                100
            ) else if(code == WidgetType.Calendar_Regular_2.code)
            CalendarCustomConfig(
                textColor = ColorBean.fromColorInt(Color.parseColor(StringCrypto.decode(""))),
                backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.bg_widget_cute_clouds_22_1),
                100
            )
        else CalendarCustomConfig(
            textColor = ColorBean.fromColorInt(Color.BLACK),
            backgroundColor = BackgroundColorChoose.fromColorString(StringCrypto.decode("")),
            100
        )
    }

}
