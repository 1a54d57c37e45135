/*
 * Holds an XPanel widget's text color, background and alpha. The class is open so that variants
 * such as XPanelAppleWatchConfig can add fields. forWidgetType turns a widget type code into
 * starting values through an if/else chain that returns on the first matching family and size.
 * Backgrounds come either from a string or from an int, which is a color or a mipmap resource id.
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
open class XPanelConfig(
    var textColor: ColorBean = ColorBean.fromColor(Color.BLACK),
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromInt(Color.WHITE),
    var alpha: Int = 100
) {
    companion object {
        /**
         * Codes are checked in order against each family's size variants (22, 42, 44). Any code
         * not listed falls through to the black-text default at the end. A new widget type
         * therefore needs its own branch here to get different defaults.
         */
        fun forWidgetType(widgetType: String): XPanelConfig {
            // All three Astronaut sizes share one decoded text color and background string, with
            // alpha set to 100.
            if (widgetType == WidgetType.XPanel_Astronaut_44.code || widgetType == WidgetType.XPanel_Astronaut_42.code || widgetType == WidgetType.XPanel_Astronaut_22.code) {
                return XPanelConfig(
                    ColorBean.fromColor(Color.parseColor(StringCrypto.decode(""))),
                    BackgroundColorChoose.fromString(StringCrypto.decode("")),
                    100
                )
            } else if (widgetType == WidgetType.XPanel_Classic_22.code || widgetType == WidgetType.XPanel_Classic_42.code || widgetType == WidgetType.XPanel_Classic_44.code) {
                // The Classic sizes are built from the same arguments as the final fallback.
                return XPanelConfig(
                    ColorBean.fromColor(Color.BLACK), // 默认黑色
                    BackgroundColorChoose.fromString(StringCrypto.decode("")),
                    100
                )
            } else if (widgetType == WidgetType.XPanel_Dinosaur_22.code) {
                // Each Dinosaur size has its own branch because each one uses a different mipmap
                // background image, passed to fromInt as a resource id. Alpha is left at its
                // default of 100.
                return XPanelConfig(
                    ColorBean.fromColor(Color.parseColor(StringCrypto.decode(""))),
                    BackgroundColorChoose.fromInt(R.mipmap.bg_widget_xpanel_dinosaur_22_1)
                )
            } else if (widgetType == WidgetType.XPanel_Dinosaur_42.code) {
                return XPanelConfig(
                    ColorBean.fromColor(Color.parseColor(StringCrypto.decode(""))),
                    BackgroundColorChoose.fromInt(R.mipmap.bg_widget_xpanel_dinosaur_42_1),
                )
            } else if (widgetType == WidgetType.XPanel_Dinosaur_44.code) {
                return XPanelConfig(
                    ColorBean.fromColor(Color.parseColor(StringCrypto.decode(""))),
                    BackgroundColorChoose.fromInt(R.mipmap.bg_widget_xpanel_dinosaur_44_1),
                )
            } else if (widgetType == WidgetType.XPanel_Fat_Shark_22.code
                || widgetType == WidgetType.XPanel_Fat_Shark_42.code
                || widgetType == WidgetType.XPanel_Fat_Shark_44.code
            ) {
                // All three Fat Shark sizes share white text on a decoded background string.
                return XPanelConfig(
                    ColorBean.fromColor(Color.WHITE),
                    BackgroundColorChoose.fromString(StringCrypto.decode(""))
                )
            } else if (widgetType == WidgetType.XPanel_Apple_Color_42.code) {
                // Only the 42 size of Apple Color has a branch here, with white text on its mipmap
                // background. Other Apple Color sizes reach the fallback.
                return XPanelConfig(
                    ColorBean.fromColor(Color.WHITE),
                    BackgroundColorChoose.fromInt(R.mipmap.bg_widget_xpanel_color_42_1)
                )
            }
            // This is the fallback for every unmatched code: black text, a decoded background
            // string and alpha 100.
            return XPanelConfig(
                ColorBean.fromColor(Color.BLACK), // 默认黑色
                BackgroundColorChoose.fromString(StringCrypto.decode("")),
                100
            )
        }
    }
}
