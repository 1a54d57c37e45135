/*
 * Keeps today's step count in a SharedPreferences file keyed by the date, fed by raw sensor
 * totals; getTodaySteps gives 0 once the stored day is not today.
 */
package unnamed

import com.blankj.utilcode.util.SPUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 今日步数: 计步传感器给的是开机以来的累计步数, 每次读数加上与上次读数之差 (重启后累计从 0 重新开始),
 * 每天的第一次读数只作起点
 */
object StepCounter {
    private const val SP_NAME = "widget_step"
    private const val KEY_DAY = "day"
    private const val KEY_LAST_TOTAL = "last_total"
    private const val KEY_STEPS = "steps"

    private fun today() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    fun onSensorTotal(total: Int) {
        val sp = SPUtils.getInstance(SP_NAME)
        val today = today()
        if (sp.getString(KEY_DAY) != today) {
            sp.put(KEY_DAY, today)
            sp.put(KEY_STEPS, 0)
        } else {
            val lastTotal = sp.getInt(KEY_LAST_TOTAL)
            // Example: last total 1200 and now 1350 adds 150; after a reboot, last 1200 and now 40
            // adds 40, counted as steps since boot.
            val delta = if (total >= lastTotal) total - lastTotal else total
            sp.put(KEY_STEPS, sp.getInt(KEY_STEPS) + delta)
        }
        // Saved on every reading, including the first of a day, so the next reading has its
        // baseline.
        sp.put(KEY_LAST_TOTAL, total)
    }

    fun getTodaySteps(): Int {
        val sp = SPUtils.getInstance(SP_NAME)
        return if (sp.getString(KEY_DAY) == today()) sp.getInt(KEY_STEPS) else 0
    }
}
