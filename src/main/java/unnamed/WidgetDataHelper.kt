/*
 * Main-thread loop that calls WidgetManager.loadDailyRecommendation right away and then every 30
 * minutes until stop.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/**
 * WidgetDataService 的工作：每半小时取一次每日推荐（时间组件信息），再重新加载桌面小组件的数据
 */
class WidgetDataHelper {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The Runnable re-posts itself after each run, so one start keeps the loop going.
     */
    private val reload = object : Runnable {
        override fun run() {
            WidgetManager.loadDailyRecommendation()
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    fun start() {
        // Removing first stops repeated start calls from running two loops side by side.
        handler.removeCallbacks(reload)
        handler.post(reload)
    }

    fun stop() {
        handler.removeCallbacks(reload)
    }

    companion object {
        /**
         * 30 minutes is 1,800,000 ms.
         */
        private const val INTERVAL_MS = 30 * 60 * 1000L
    }
}
