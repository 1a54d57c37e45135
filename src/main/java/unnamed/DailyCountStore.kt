/*
 * Counts, per key, how many times a popup was shown on the current day. Each count is stored
 * through SPUtils as JSON holding a formatted date string and a count. recordPop adds 1 when the
 * stored date is today and otherwise restarts at 1. getTodayCount returns the count only when the
 * stored date is today, so a new day resets the count without clearing storage.
 */
package unnamed

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DailyCountStore {
    @JvmField
    val TAG: String = StringCrypto.decrypt("")

    /**
     * 获取当天展示弹窗的次数
     * @param key 存储的key
     */
    fun getTodayCount(key: String): Int {
        val value = SPUtils.getInstance().getString(key)
        // An absent or empty stored value means nothing was recorded, so the count is 0.
        if (TextUtils.isEmpty(value)) {
            return 0
        }

        val dailyCount: DailyCount = GsonUtils.fromJson(value, DailyCount::class.java)
        // Dates are compared as formatted strings, so both methods must format today with the same
        // pattern.
        val now = SimpleDateFormat(StringCrypto.decrypt(""), Locale.CHINA)
            .format(Date())

        Tag.logTag(StringCrypto.decrypt("") + dailyCount + StringCrypto.decrypt("")+now)
        // A record from an earlier day, such as one with yesterday's date, gives 0 instead of its
        // stale count.
        return if (dailyCount.date == now) {
            dailyCount.popCount
        } else {
            0
        }
    }

    /**
     * 增加当天弹窗展示的次数
     * @param key 存储的key
     */
    fun recordPop(key: String) {
        val value = SPUtils.getInstance().getString(key)
        val now = SimpleDateFormat(StringCrypto.decrypt(""), Locale.CHINA)
            .format(Date())
        var dailyCount = when {
            TextUtils.isEmpty(value) -> DailyCount(date = now, popCount = 1)
            else -> GsonUtils.fromJson(value, DailyCount::class.java)?.also {
                Tag.logTag(StringCrypto.decrypt("") + it + StringCrypto.decrypt("")+now)
                if (it.date == now) {
                    it.popCount += 1
                } else {
                    it.date = now
                    it.popCount = 1
                }
            }
        }

        // 当返回值为null的时候
        dailyCount = dailyCount ?: DailyCount(date = now, popCount = 1)
        // The record is saved on every call, including the fresh count of 1.
        SPUtils.getInstance().put(key, GsonUtils.toJson(dailyCount))
    }

    data class DailyCount(
        var date: String = "",
        var popCount: Int = 0
    )
}
