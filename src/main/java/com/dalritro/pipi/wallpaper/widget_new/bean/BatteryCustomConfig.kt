/*
 * Holds the battery widget's text colour, background and alpha (default 100), and a factory that
 * picks the default colours from a widget code.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.StringDecoder

/**
 *  バッテリーワイドアプレットカスタマイズパラメータ
 */
@Keep
data class BatteryCustomConfig(
    var textColor: ColorBean,
    var backgroundColor: BackgroundColorChoose,
    var alpha: Int = 100
) {

    companion object {
        /**
         * ワイドアプレットタイプに応じて、対応するカスタマイズ項目が取得されます
         */
        fun createForCode(code: String): BatteryCustomConfig {

            // Both XPanel expression codes get white text on a transparent background.
            return if (code == WidgetType.XPanel_Expression_12.code || code == WidgetType.XPanel_Expression_21.code){
                BatteryCustomConfig(
                    ColorBean.fromColor(Color.WHITE),
                    BackgroundColorChoose.fromResource(android.R.color.transparent))
            }else if (code == WidgetType.XPanel_Mlik_TEA_BEAR_22.code){
                // Milk tea bear 22 gets a decoded text colour and its own mipmap background;
                // Color.parseColor throws IllegalArgumentException if the decoded string is not a
                // valid colour.
                BatteryCustomConfig(ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                    BackgroundColorChoose.fromResource(R.mipmap.bg_widget_milk_tea_bear_22_1)
                )
            }else{
                // Any other code, including an unknown one, falls back to a decoded text colour on
                // a transparent background.
                BatteryCustomConfig(ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                    BackgroundColorChoose.fromResource(android.R.color.transparent)
                )
            }
        }
    }
}
