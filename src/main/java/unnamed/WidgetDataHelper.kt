package unnamed

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.timing.operation.bean.TimeWidgetsInfo
import org.json.JSONObject

/**
 * WidgetDataService 的工作：每半小时取一次时间组件信息交给 WidgetRefreshManager，再重新加载桌面小组件的数据
 */
class WidgetDataHelper {

    private val handler = Handler(Looper.getMainLooper())
    private val reload = object : Runnable {
        override fun run() {
            ReportSender2().requestPath17(object : ApiCallback.ApiResponseListener {
                override fun onSuccess(json: JSONObject?) {
                    json?.let { GsonUtils.fromJson(it.optString(StringCrypto.decode("")), TimeWidgetsInfo::class.java) }
                        ?.let { WidgetRefreshManager.updateWidgetsInfo(it) }
                    WidgetManager.loadDailyRecommendation()
                }

                override fun onFailure(json: JSONObject?) {
                    WidgetManager.loadDailyRecommendation()
                }
            })
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    fun start() {
        handler.removeCallbacks(reload)
        handler.post(reload)
    }

    fun stop() {
        handler.removeCallbacks(reload)
    }

    companion object {
        private const val INTERVAL_MS = 30 * 60 * 1000L
    }
}
