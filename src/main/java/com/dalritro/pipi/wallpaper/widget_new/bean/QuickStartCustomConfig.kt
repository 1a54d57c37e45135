/*
 * Gives the default text color, background and alpha for quick-start custom widgets, chosen by
 * widget type code. createConfig groups the codes. The three Quick_Start_Alipay sizes and the
 * three Quick_Start_WeChat sizes get white text, and every other code gets black. All branches use
 * the same background decode call and alpha 100, so only the text color differs between them.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.StringCrypto

/**
 * @description:快捷启动Custom小组件的编辑配置实体bean
 **/
@Keep
data class QuickStartCustomConfig(
    var textColor: ColorBean,
    var backgroundColor: BackgroundColorChoose,
    var alpha: Int
){
    /**
     * @description: 根据type获取来判断根据代表那个组件获取相对应的配置信息
     */
    companion object {
        /**
         * Commas let several codes share one branch. Any unmatched or empty type ends up in else
         * with black text.
         */
        fun createConfig(type: String):  QuickStartCustomConfig =  when(type){
            //文字颜色白色 alpha为100
            WidgetType.Quick_Start_Alipay_22.code,WidgetType.Quick_Start_Alipay_42.code,WidgetType.Quick_Start_Alipay_44.code ->  {
                // Quick_Start_Alipay_22, _42 and _44 all take this branch.
                QuickStartCustomConfig(
                    textColor = ColorBean.fromColor(Color.WHITE),
                    backgroundColor = BackgroundColorChoose.fromColor(StringCrypto.decode("")),
                    alpha = 100
                )
            }
            //文字颜色白色 alpha为100
            WidgetType.Quick_Start_WeChat_22.code ,WidgetType.Quick_Start_WeChat_42.code,WidgetType.Quick_Start_WeChat_44.code  ->  {
                // Same values as the Alipay branch, kept as a separate case for the three WeChat
                // sizes.
                QuickStartCustomConfig(
                    textColor = ColorBean.fromColor(Color.WHITE),
                    backgroundColor = BackgroundColorChoose.fromColor(StringCrypto.decode("")),
                    alpha = 100
                )
            }
            //默认文字颜色为黑色 alpha为100
            else -> {
                // All remaining codes use black text on the same background.
                QuickStartCustomConfig(
                    textColor = ColorBean.fromColor(Color.BLACK),
                    backgroundColor = BackgroundColorChoose.fromColor(StringCrypto.decode("")),
                    alpha = 100
                )
            }
        }
    }
}
