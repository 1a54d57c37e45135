/*
 * Converts a Gregorian date to a Chinese lunar date for years 1900 to 2049, and formats lunar
 * months, lunar days and two-digit numbers. Each year's month lengths and leap month come from
 * bits of one lunarInfo entry, read through info, leapMonth, leapDays and daysInLunarMonth.
 * solarToLunar counts whole days since 31 January 1900. It then subtracts whole lunar years, then
 * months including any leap month, and what remains gives the day.
 */
package unnamed

import java.util.Calendar
import java.util.TimeZone

/**
 * 公历转农历 (1900-2049)
 */
object LunarCalendar {
    // 每年的农历信息: 低 4 位闰月月份, 第 5-16 位 1-12 月大小月, 第 17 位闰月大小
    private val lunarInfo = intArrayOf(
        0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
        0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
        0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
        0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
        0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
        0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
        0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
        0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
        0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
        0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
        0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
        0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
        0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
        0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
        0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0
    )
    private val numbers = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")
    private val monthNames = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")

    /**
     * Years outside 1900–2049 are clamped to the first or last entry, so any year returns an entry
     * without an index error.
     */
    private fun info(year: Int) = lunarInfo[(year - 1900).coerceIn(0, lunarInfo.size - 1)]

    /**
     * The low four bits give the number of the month that a leap month follows, or 0 when the year
     * has no leap month.
     */
    private fun leapMonth(year: Int) = info(year) and 0xf

    /**
     * Bit 0x10000 picks 30 over 29 days for the leap month; a year without a leap month adds 0.
     */
    private fun leapDays(year: Int) =
        if (leapMonth(year) == 0) 0 else if (info(year) and 0x10000 != 0) 30 else 29

    // 农历某年某月 (非闰月) 的天数
    fun daysInLunarMonth(year: Int, month: Int) = if (info(year) and (0x10000 shr month) != 0) 30 else 29

    /**
     * Length of the whole lunar year: the twelve regular months plus the leap month, if there is
     * one.
     */
    private fun yearDays(year: Int) = (1..12).sumOf { daysInLunarMonth(year, it) } + leapDays(year)

    // 返回 [农历年, 月, 日, 是否闰月(1/0)]
    fun solarToLunar(year: Int, month: Int, day: Int): IntArray {
        // Both calendars use UTC, so no daylight-saving hour moves the millisecond difference off
        // a whole number of days.
        val utc = TimeZone.getTimeZone("UTC")
        val base = Calendar.getInstance(utc).apply { clear(); set(1900, 0, 31) }
        val date = Calendar.getInstance(utc).apply { clear(); set(year, month - 1, day) }
        // Integer division by 86,400,000 ms gives whole days; offset 0 is the first day of lunar
        // year 1900.
        var offset = ((date.timeInMillis - base.timeInMillis) / 86_400_000L).toInt()
        var lunarYear = 1900
        // Stops at 2049 so that lunarYear stays inside the table.
        while (lunarYear < 2049 && offset >= yearDays(lunarYear)) {
            offset -= yearDays(lunarYear)
            lunarYear++
        }
        val leap = leapMonth(lunarYear)
        var lunarMonth = 1
        var isLeap = false
        while (lunarMonth <= 12) {
            val days = if (isLeap) leapDays(lunarYear) else daysInLunarMonth(lunarYear, lunarMonth)
            if (offset < days) break
            offset -= days
            // After the regular month equal to leap, the same number repeats as the leap month:
            // with leap 4 the order is 1, 2, 3, 4, leap 4, 5. In every other case isLeap clears
            // and the number moves on.
            if (!isLeap && lunarMonth == leap) isLeap = true else { isLeap = false; lunarMonth++ }
        }
        // offset counts from zero, so 0 becomes day 1; the cap at 12 covers a loop that ran past
        // month 12.
        return intArrayOf(lunarYear, lunarMonth.coerceAtMost(12), offset + 1, if (isLeap) 1 else 0)
    }

    /**
     * month counts from 1: 11 gives 冬月, and a leap 4 gives 闰四月.
     */
    fun lunarMonthName(month: Int, isLeap: Boolean) = (if (isLeap) "闰" else "") + monthNames[month - 1] + "月"

    /**
     * day / 10 picks the prefix and (day - 1) % 10 picks the digit: 3 gives 初三, 15 gives 十五, 21
     * gives 廿一. Days 10 and 20 are spelled out because the formula would give 十十 and 廿十.
     */
    fun lunarDayName(day: Int): String = when {
        day == 10 -> "初十"
        day == 20 -> "二十"
        day == 30 -> "三十"
        else -> arrayOf("初", "十", "廿", "三")[day / 10] + numbers[(day - 1) % 10]
    }

    // 两位数字, 如 05
    fun formatNumber(number: Int) = number.toString().padStart(2, '0')
}
