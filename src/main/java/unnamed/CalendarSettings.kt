/*
 * refresh copies the current time into fields that keep their values until the next call. today
 * and weekDates read the clock themselves and don't depend on refresh.
 */
package unnamed

import java.util.Calendar

/**
 * 当前时间的各个字段 (refresh 时读取), 供时间、日历类组件显示
 */
object CalendarSettings {
    val instance: CalendarSettings
        get() = this

    var year = ""
    var month = ""
    var day = ""
    var hour = ""
    var minute = ""
    var second = ""
    //星期几的名称
    var week = ""
    //星期几: 1 周日 ... 7 周六
    var weekday = Calendar.SUNDAY
    //日期、时间的键, 如 20240210、1305
    var dateKey = ""
    var timeKey = ""

    private val weekNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    private fun two(value: Int) = value.toString().padStart(2, '0')

    fun refresh() {
        val c = Calendar.getInstance()
        year = c.get(Calendar.YEAR).toString()
        // Calendar.MONTH counts from 0, hence the +1; two() pads the result, so March gives 03.
        month = two(c.get(Calendar.MONTH) + 1)
        day = two(c.get(Calendar.DAY_OF_MONTH))
        hour = two(c.get(Calendar.HOUR_OF_DAY))
        minute = two(c.get(Calendar.MINUTE))
        second = two(c.get(Calendar.SECOND))
        weekday = c.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from 1 to 7, so subtracting one indexes weekNames.
        week = weekNames[weekday - 1]
        dateKey = year + month + day
        timeKey = hour + minute
    }

    // 今天是几号
    fun today(): String = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()

    // 本周 (周日到周六) 每天是几号
    fun weekDates(): IntArray {
        val c = Calendar.getInstance()
        // Steps back to this week's Sunday. On a Wednesday (4) it adds 1 - 4 = -3 days.
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK))
        return IntArray(7) { i ->
            if (i > 0) c.add(Calendar.DAY_OF_MONTH, 1)
            // Each later day adds one, so dates roll over a month end, for example 30, 31, 1.
            c.get(Calendar.DAY_OF_MONTH)
        }
    }
}
