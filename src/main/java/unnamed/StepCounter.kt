package unnamed

import com.blankj.utilcode.util.SPUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 今日步数: 计步传感器给的是开机以来的累计步数, 记下今天第一次的读数, 之后的读数减去它
 */
object StepCounter {
    private const val SP_NAME = "widget_step"
    private const val KEY_DAY = "day"
    private const val KEY_BASE = "base"
    private const val KEY_STEPS = "steps"

    private fun today() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    fun onSensorTotal(total: Int) {
        val sp = SPUtils.getInstance(SP_NAME)
        val today = today()
        if (sp.getString(KEY_DAY) != today || total < sp.getInt(KEY_BASE)) {
            sp.put(KEY_DAY, today)
            sp.put(KEY_BASE, total)
        }
        sp.put(KEY_STEPS, total - sp.getInt(KEY_BASE))
    }

    fun getTodaySteps(): Int {
        val sp = SPUtils.getInstance(SP_NAME)
        return if (sp.getString(KEY_DAY) == today()) sp.getInt(KEY_STEPS) else 0
    }
}
