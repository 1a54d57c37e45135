/*
 * Supplies starting settings for memorial-day widgets. The factory matches a widget type code and
 * fills a MemorialDayConfig with text, a date setting and a background image, while black text and
 * alpha 100 come from the constructor defaults. Only the cute-rabbit types compute their date when
 * called, through getSaturdayMillis, so that date depends on the day the config is built.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

import java.util.Calendar

import unnamed.StringCrypto

@Keep
class MemorialDayConfig(
    val text: EditConfig.CustomText = EditConfig.CustomText(StringCrypto.decrypt(""), StringCrypto.decrypt(""), 10),
    val memorialSetting: EditConfig.MemorialDaySetting =
        EditConfig.MemorialDaySetting(0, 1684565598000L),
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromColor(StringCrypto.decrypt("")), // 背景图片
    var textColor: ColorBean = ColorBean.fromColor(Color.BLACK),           // 文字颜色
    var alpha: Int = 100                                            // 透明度
) {
    companion object ConfigFactory {

        fun createConfig(type: String): MemorialDayConfig =
            when (type) {
                WidgetType.Memorial_Cute_Rabbit_22.code -> {
                    // Both cute-rabbit sizes differ only in background image, and both set the
                    // date to this week's Saturday.
                    MemorialDayConfig(
                        EditConfig.CustomText(StringCrypto.decrypt(""), StringCrypto.decrypt(""), 10),
                        EditConfig.MemorialDaySetting(3, getSaturdayMillis()),
                        BackgroundColorChoose.fromImage(R.mipmap.img_widget_memorial_day_cuterabbit_22_1)
                    )
                }
                WidgetType.Memorial_Cute_Rabbit_42.code -> {
                    MemorialDayConfig(
                        EditConfig.CustomText(StringCrypto.decrypt(""), StringCrypto.decrypt(""), 10),
                        EditConfig.MemorialDaySetting(3, getSaturdayMillis()),
                        BackgroundColorChoose.fromImage(R.mipmap.img_widget_memorial_day_cuterabbit_42_1)
                    )
                }
                WidgetType.Memorial_Love_22.code -> {
                    // The love types override only the background, keeping the default text and
                    // the fixed default date setting.
                    MemorialDayConfig(
                        backgroundColor = BackgroundColorChoose.fromImage(R.mipmap.img_widget_memorial_love_22_1)
                    )
                }
                WidgetType.Memorial_Love_42.code -> {
                    MemorialDayConfig(
                        backgroundColor = BackgroundColorChoose.fromImage(R.mipmap.img_widget_memorial_love_42_1)
                    )
                }
                WidgetType.Memorial_Birthday_42.code -> {
                    // The birthday type supplies its own text but keeps the default date setting.
                    MemorialDayConfig(
                        EditConfig.CustomText(StringCrypto.decrypt(""), StringCrypto.decrypt(""), 10),
                        backgroundColor = BackgroundColorChoose.fromImage(R.mipmap.img_widget_memorial_birthday_42_1)
                    )
                }
                else -> {
                    // Unrecognised codes fall back to every constructor default.
                    MemorialDayConfig()
                }
            }

        // 本周六（周日则取前一天）的时间戳
        private fun getSaturdayMillis(): Long {
            val cal = Calendar.getInstance()
            // DAY_OF_WEEK 1 is Sunday, so stepping back one day gives the Saturday just passed;
            // for example, Sunday the 14th becomes Saturday the 13th.
            if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
                cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 1)
            } else {
                // Otherwise the date moves to Monday of this week and then adds five days:
                // Wednesday the 10th gives Monday the 8th, then Saturday the 13th. A day past the
                // month's end rolls over under the lenient calendar.
                cal.set(Calendar.DAY_OF_WEEK, 2)
                cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 5)
            }
            // The current time of day is kept; only the date moves.
            return cal.timeInMillis
        }
    }
}
