/*
 * Holds the editable settings of the quick-start grid widgets in the 22, 42 and 44 sizes and
 * builds default settings from a widget type code. createForCode matches the code against the
 * three WidgetType grid codes. Every branch sets white text, alpha 100, a default IconCorner and
 * the app list from QuickStartWidgetHelper.getDbAppList. Only the IconColumnNumBean arguments
 * differ between branches. Each call builds a new config and reads the app list again, and the var
 * fields let an editor change a config in place.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import unnamed.StringDecoder

/**
 * 快捷启动 22 42 44 小部件
 */
@Keep
data class QuickStartGridConfig(
    var textColor: ColorBean, // 文字颜色
    var backgroundColor: BackgroundColorChoose, // 背景颜色
    var alpha: Int, // 组件透明度
    var iconColumnNum: IconColumnNumBean, // 图标列数
    var iconCorner: EditConfig.IconCorner, // 图标圆角
    var appList: MutableList<QuickStartApp4DbBean> // app列表
) {
    companion object {
        /**
         * A code that matches none of the three grid codes falls to the else branch, so this
         * always returns a config and never throws for an unknown code.
         */
        fun createForCode(code: String): QuickStartGridConfig {
            return when (code) {
                // The 22 grid passes 2, 2 and 4 to IconColumnNumBean; nothing else differs from
                // the other branches.
                WidgetType.Quick_Start_Grid_22.code -> {
                    QuickStartGridConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.fromValue(StringDecoder.decode("")),
                        alpha = 100,
                        iconColumnNum = IconColumnNumBean(2, 2, 4),
                        iconCorner = EditConfig.IconCorner(),
                        appList = QuickStartWidgetHelper.getDbAppList()
                    )
                }

                // The 42 grid passes 5, 4 and 6 to IconColumnNumBean.
                WidgetType.Quick_Start_Grid_42.code -> {
                    QuickStartGridConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.fromValue(StringDecoder.decode("")),
                        alpha = 100,
                        iconColumnNum = IconColumnNumBean(5, 4, 6),
                        iconCorner = EditConfig.IconCorner(),
                        appList = QuickStartWidgetHelper.getDbAppList()
                    )
                }

                // The 44 grid passes 5, 5 and 5 to IconColumnNumBean.
                WidgetType.Quick_Start_Grid_44.code -> {
                    QuickStartGridConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.fromValue(StringDecoder.decode("")),
                        alpha = 100,
                        iconColumnNum = IconColumnNumBean(5, 5, 5),
                        iconCorner = EditConfig.IconCorner(),
                        appList = QuickStartWidgetHelper.getDbAppList()
                    )
                }

                else -> {
                    // Unknown codes fall back to IconColumnNumBean's own no-argument defaults.
                    QuickStartGridConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.fromValue(StringDecoder.decode("")),
                        alpha = 100,
                        iconColumnNum = IconColumnNumBean(),
                        iconCorner = EditConfig.IconCorner(),
                        appList = QuickStartWidgetHelper.getDbAppList()
                    )
                }
            }
        }
    }
}
