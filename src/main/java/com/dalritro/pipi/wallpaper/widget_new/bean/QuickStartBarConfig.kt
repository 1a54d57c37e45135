/*
 * Builds the starting edit settings for a quick-start bar widget from a widget type code.
 * createConfig picks the starting list of app shortcuts by type. Every branch sets the text color
 * and background through the same decode calls, and sets alpha to 100. All fields are var and
 * barItems is a MutableList, so the returned object is meant to be edited after creation. Each
 * call builds a new instance with its own list, so editing one widget's list never changes
 * another's.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum

import unnamed.StringCrypto

/**
 * @description:快捷启动bar小组件的编辑配置实体bean
 **/

/**
 * @param barItems 可以添加图标
 */
@Keep
data class QuickStartBarConfig(
    var barItems: MutableList<QuickStartApp4DbBean>,
    var textColor: ColorBean,
    var backgroundColor: BackgroundColorChoose,
    var alpha: Int
){
    /**
     * @description: 根据type获取来判断根据代表那个组件获取相对应的配置信息
     */
    companion object {
        /**
         * Compares type with the WidgetType codes by string equality. Any code not listed,
         * including an empty string, falls to the else branch, which has the most entries.
         * Starting list sizes: Bar_12 gives 1, Bar_21 gives 1, Bar_22 gives 3, anything else gives
         * 4.
         */
        fun createConfig(type: String):  QuickStartBarConfig =  when(type){
            WidgetType.Quick_Start_Bar_12.code ->  {
                // Quick_Start_Bar_12 starts with a single WEI_XIN item, built from that AppEnum
                // entry's package and name. The Color.parseColor call throws
                // IllegalArgumentException if the decoded text is not a color format it accepts,
                // so a bad value fails here instead of giving a default.
                QuickStartBarConfig(
                    barItems = mutableListOf(
                        QuickStartApp4DbBean(
                            appPackName = AppEnum.WEI_XIN.appPackage,
                            appName =AppEnum.WEI_XIN.appName
                        )
                    ),
                    textColor = ColorBean.fromColor(Color.parseColor(StringCrypto.decode(""))),
                    backgroundColor = BackgroundColorChoose.fromColor(StringCrypto.decode("")),
                    alpha = 100
                )
            }
            // Quick_Start_Bar_21 starts with a single KUAI_SHOU item. Its color, background and
            // alpha come from the same calls as the other branches.
            WidgetType.Quick_Start_Bar_21.code ->QuickStartBarConfig(
                barItems = mutableListOf(
                    QuickStartApp4DbBean(
                        appPackName = AppEnum.KUAI_SHOU.appPackage,
                        appName =AppEnum.KUAI_SHOU.appName
                    )
                ),
                textColor = ColorBean.fromColor(Color.parseColor(StringCrypto.decode(""))),
                backgroundColor = BackgroundColorChoose.fromColor(StringCrypto.decode("")),
                alpha = 100
            )

            // Quick_Start_Bar_22 starts with three items in this order: WEI_XIN,
            // WANG_YI_YUN_YIN_YUE, WEI_BO.
            WidgetType.Quick_Start_Bar_22.code ->QuickStartBarConfig(
                barItems = mutableListOf(
                    QuickStartApp4DbBean(
                        appPackName = AppEnum.WEI_XIN.appPackage,
                        appName =AppEnum.WEI_XIN.appName
                    ),
                    QuickStartApp4DbBean(
                        appPackName = AppEnum.WANG_YI_YUN_YIN_YUE.appPackage,
                        appName =AppEnum.WANG_YI_YUN_YIN_YUE.appName
                    ),
                    QuickStartApp4DbBean(
                        appPackName = AppEnum.WEI_BO.appPackage,
                        appName =AppEnum.WEI_BO.appName
                    )
                ),
                textColor = ColorBean.fromColor(Color.parseColor(StringCrypto.decode(""))),
                backgroundColor = BackgroundColorChoose.fromColor(StringCrypto.decode("")),
                alpha = 100
            )
            else -> {
                // Fallback for every other code: the same three items as Bar_22 with KUAI_SHOU
                // added at the end, four in total.
                QuickStartBarConfig(
                    barItems = mutableListOf(
                        QuickStartApp4DbBean(
                            appPackName = AppEnum.WEI_XIN.appPackage,
                            appName =AppEnum.WEI_XIN.appName
                        ),
                        QuickStartApp4DbBean(
                            appPackName = AppEnum.WANG_YI_YUN_YIN_YUE.appPackage,
                            appName =AppEnum.WANG_YI_YUN_YIN_YUE.appName
                        ),
                        QuickStartApp4DbBean(
                            appPackName = AppEnum.WEI_BO.appPackage,
                            appName =AppEnum.WEI_BO.appName
                        ),
                        QuickStartApp4DbBean(
                            appPackName = AppEnum.KUAI_SHOU.appPackage,
                            appName =AppEnum.KUAI_SHOU.appName
                        )
                    ),
                    textColor = ColorBean.fromColor(Color.parseColor(StringCrypto.decode(""))),
                    backgroundColor = BackgroundColorChoose.fromColor(StringCrypto.decode("")),
                    alpha = 100
                )
            }
        }
    }
}
