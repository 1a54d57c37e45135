/*
 * Works out and shows a countdown to a memorial date in a widget view, and also sets its text
 * color, background alpha and background image. `updateTexts` calls `computeCountdown`, which
 * builds a target Calendar from `setting.time` according to `cycleTime`. Values 3, 2 and 1 pick a
 * weekly, monthly and yearly repeat, and any other value keeps the fixed date. Both calendars are
 * cut to midnight, and the millisecond gap is divided into whole days. The result goes into the
 * title and day views and is kept in `remainingDays`. The other update methods each look up their
 * own views and share no state.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.bean.MemorialDayConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import java.util.Calendar
import unnamed.AlphaApplier
import unnamed.BackgroundColorApplier
import unnamed.ImageWidgetHelper
import unnamed.StringCrypto
import unnamed.TextColorApplier

// 纪念日widget视图更新
class MemorialDayViewLogic {

    /**
     * Days left as last worked out by updateTexts; it stays 0 until that runs and is negative once
     * the target date has passed.
     */
    var remainingDays = 0

    /**
     * 更新文本颜色
     */
    fun updateTextColor(view: View, context: Context, config: MemorialDayConfig) {
        val textViews = ArrayList<TextView>()
        // Fills the list with the TextViews the helper gathers from the given view, so every one
        // of them gets the same color.
        ImageWidgetHelper.collectTextViews(view, textViews)
        textViews.forEach { textView ->
            TextColorApplier.applyTextColor(textView, config.textColor) {
                // This block sets the config's plain color value; whether it runs is up to
                // TextColorApplier.
                textView.setTextColor(config.textColor.color)
            }
        }
    }

    /**
     * 更新背景透明度
     */
    fun updateAlpha(view: View, context: Context, config: MemorialDayConfig) {
        val ivBg = view.findViewById<ImageView>(R.id.ivBg)
        AlphaApplier.applyAlpha(ivBg, config.alpha)
    }

    /**
     * 更新文本内容（标题、天数、日期）
     */
    fun updateTexts(view: View, context: Context, config: MemorialDayConfig) {
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvDayNumber = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvDayNumber)
        val tvMemorialDay = view.findViewById<TextView>(com.dalritro.pipi.wallpaper.R.id.tvMemorialDay)

        // 生成倒数日数据
        val (endDate, remainingDays) = computeCountdown(config.memorialSetting)
        // The label depends only on the sign of the day count, so a past date and a coming date
        // get different suffixes on the title.
        val remainingLabel = StringCrypto.decode(if (remainingDays < 0) "" else "")

        // 设置标题
        tvTitle.text = config.text.text + remainingLabel
        // 设置天数
        tvDayNumber.text = Math.abs(remainingDays).toString()
        // 设置日期
        tvMemorialDay.text = endDate
        // 保存天数
        this.remainingDays = remainingDays
    }

    /**
     * 更新背景样式（图片/颜色）
     */
    fun updateBackground(
        view: View,
        context: Context,
        oldConfig: MemorialDayConfig,
        defaultConfig: MemorialDayConfig
    ) {
        val ivBg = view.findViewById<ImageView>(R.id.ivBg)
        // The color comes from oldConfig, while the block sets the resource from defaultConfig.
        BackgroundColorApplier.applyBackgroundColor(context, ivBg, oldConfig.backgroundColor) {
            ivBg.setImageResource(defaultConfig.backgroundColor.resId)
        }
    }

    /**
     * 内部逻辑：计算倒数日数据
     * @param setting 纪念日设置信息
     * @return Pair(日期字符串, 剩余天数)
     */
    private fun computeCountdown(setting: EditConfig.MemorialDaySetting): Pair<String, Int> {
        val nowCalendar = Calendar.getInstance()
        val targetCalendar: Calendar

        // 每周循环：判断时间和目标时间的星期几
        if (setting.cycleTime == 3) {
            val oriC = Calendar.getInstance()
            oriC.timeInMillis = setting.time
            val targetDay = oriC.get(Calendar.DAY_OF_WEEK)
            val nowDay = nowCalendar.get(Calendar.DAY_OF_WEEK)
            targetCalendar = Calendar.getInstance()
            // Example: the target weekday is Monday (2) and today is Wednesday (4). The calendar
            // first moves a week ahead, so the day set next falls in next week.
            if (nowDay > targetDay) {
                targetCalendar.add(Calendar.WEEK_OF_YEAR, 1)
            }
            // Only the weekday changes here, so the year, week and time of day come from today's
            // calendar.
            targetCalendar.set(Calendar.DAY_OF_WEEK, targetDay)
        } else {
            targetCalendar = Calendar.getInstance()
            targetCalendar.timeInMillis = setting.time

            if (setting.cycleTime == 2) {
                // 每月循环
                val day = targetCalendar.get(Calendar.DAY_OF_MONTH)
                val nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH)
                // The year is set before the month, so the day of month from setting.time is kept.
                // Example: a date on the 15th, and today is the 10th, gives this month's 15th.
                targetCalendar.set(Calendar.YEAR, nowCalendar.get(Calendar.YEAR))
                if (nowDay <= day) {
                    targetCalendar.set(Calendar.MONTH, nowCalendar.get(Calendar.MONTH))
                } else {
                    // If the current month is longer than the target day, the next month is used.
                    // Calendar is lenient by default, so month 12 rolls into January of the next
                    // year.
                    if (nowCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) > day) {
                        targetCalendar.set(Calendar.MONTH, nowCalendar.get(Calendar.MONTH) + 1)
                    } else {
                        // 逐月后移，直到该月最大天数不超过目标日
                        var j = 1
                        while (targetCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) > day) {
                            targetCalendar.set(Calendar.MONTH, nowCalendar.get(Calendar.MONTH) + j)
                            j++
                        }
                    }
                }
            } else if (setting.cycleTime == 1) {
                // 每年循环
                targetCalendar.set(Calendar.YEAR, nowCalendar.get(Calendar.YEAR))
                // This compares full timestamps with time of day included. Example: a target of
                // Mar 1 with today Jun 5 moves the target to next year's Mar 1.
                if (targetCalendar.timeInMillis < nowCalendar.timeInMillis) {
                    targetCalendar.add(Calendar.YEAR, 1)
                }
            }
        }

        // 只保留日期部分，忽略时分秒
        nowCalendar.set(Calendar.HOUR_OF_DAY, 0)
        nowCalendar.set(Calendar.MINUTE, 0)
        nowCalendar.set(Calendar.SECOND, 0)
        nowCalendar.set(Calendar.MILLISECOND, 0)
        targetCalendar.set(Calendar.HOUR_OF_DAY, 0)
        targetCalendar.set(Calendar.MINUTE, 0)
        targetCalendar.set(Calendar.SECOND, 0)
        targetCalendar.set(Calendar.MILLISECOND, 0)

        // Both calendars sit at midnight, so the gap is a count of whole days. Example: 3 days
        // ahead gives 259200000 / 86400000 = 3.
        val diffTime = targetCalendar.timeInMillis - nowCalendar.timeInMillis
        // 86,400,000 fits in an Int, so the product does not overflow.
        val oneDay = 24 * 60 * 60 * 1000
        val days = diffTime / oneDay
        // First is the target date formatted with the decoded pattern, second is the signed day
        // count.
        return Pair(
            first = TimeUtils.millis2String(targetCalendar.timeInMillis, StringCrypto.decode("")),
            second = days.toInt()
        )
    }

}
