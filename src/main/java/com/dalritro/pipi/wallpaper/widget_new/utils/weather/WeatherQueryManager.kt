/*
 * Keeps a registry of weather queries keyed by request id, gets weather for each one from its
 * stored location or from a fresh device location, caches the latest result per id and delivers it
 * on the main thread. submitRequest stores or replaces a query. It then runs that query at once if
 * the refresh timer exists; otherwise it starts the timer, whose first tick runs at once and then
 * every 30 minutes to rerun each query not already in flight. A query moves from processRequest to
 * autoLocation and onLocationResult when it has no location, then to fetchWeather, and
 * completeRequest clears its in-flight mark on each exit path. cancelRequest drops the query and
 * its cache and stops the timer once none remain.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils.weather

import androidx.annotation.IntRange
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import unnamed.LogUtils
import unnamed.MainThreadTasks
import unnamed.StringCrypto

/**
 * 天气查询管理器 - 支持批量调用、自动处理定位失败、定期刷新并缓存天气数据
 * 
 * 使用方式：
 * ```
 * WeatherQueryManager.INSTANCE.submitRequest(
 *     requestId = 100,
 *     bean = locationBean,
 *     forecastDays = 3
 * ) { id, result ->
 *     // 处理天气结果
 * }
 * ```
 */
class WeatherQueryManager private constructor() {

    companion object {
        @JvmField
        val TAG: String = StringCrypto.decode("")
        /**
         * 1000 * 60 * 30 = 1,800,000 ms, that is 30 minutes between timer runs.
         */
        const val UPDATE_INTERVAL_MS = 1000L * 60 * 30

        /**
         * One shared instance, created under a lock on first access; the constructor is private,
         * so every caller shares the state below.
         */
        val INSTANCE: WeatherQueryManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WeatherQueryManager()
        }
    }

    /**
     * 查询请求数据类
     */
    data class QueryRequest(
        val requestId: Int,
        var bean: LocationBean?,
        val forecastDays: Int = 1,
        val callback: ResultCallback
    )

    /**
     * 结果回调接口
     */
    fun interface ResultCallback {
        fun onResult(requestId: Int, weather: WeatherFetcher.WeatherResult)
    }

    /**
     * Active queries by id; an entry's presence keeps it refreshing, and removing it makes later
     * steps stop or skip delivery.
     */
    private val requests: ConcurrentHashMap<Int, QueryRequest> = ConcurrentHashMap()
    /**
     * Ids whose location or weather lookup is still running; timer ticks skip these so a slow
     * lookup is not started twice from the timer.
     */
    private val inFlightIds: CopyOnWriteArraySet<Int> = CopyOnWriteArraySet()
    /**
     * Last successful result per id; a failed refresh leaves the previous value in place.
     */
    private val cachedWeather: ConcurrentHashMap<Int, WeatherFetcher.WeatherResult> = ConcurrentHashMap()

    /**
     * Non-null exactly while periodic refresh is scheduled; isRunning reads it.
     */
    private var refreshTimer: Timer? = null

    /**
     * 提交天气查询请求
     * @param requestId 请求ID（用于标识）
     * @param bean 位置信息（为null则自动定位）
     * @param forecastDays 预报天数（1-15天）
     * @param callback 结果回调
     */
    fun submitRequest(
        requestId: Int,
        bean: LocationBean?,
        @IntRange(from = 1, to = 15) forecastDays: Int = 1,
        callback: ResultCallback
    ) {
        val request: QueryRequest? = requests[requestId]
        if (request != null) {
            // An equal location for an existing id leaves the stored request unchanged, including
            // its earlier callback and forecast days.
            if (request.bean == bean) {
                LogUtils.log(
                    TAG,
                    StringCrypto.decode("") + requestId
                )
            } else {
                LogUtils.log(
                    TAG,
                    StringCrypto.decode("") + requestId + StringCrypto.decode("") + (bean == null) + StringCrypto.decode("") + forecastDays + StringCrypto.decode("") + bean
                )
                // A different location replaces the whole request, so the new callback and
                // forecastDays take effect.
                val queryRequest = QueryRequest(requestId, bean, forecastDays, callback)
                requests[requestId] = queryRequest
            }
        } else {
            LogUtils.log(
                TAG,
                StringCrypto.decode("") + requestId + StringCrypto.decode("") + (bean == null) + StringCrypto.decode("") + forecastDays + StringCrypto.decode("") + bean
            )
            val queryRequest = QueryRequest(requestId, bean, forecastDays, callback)
            requests[requestId] = queryRequest
        }
        // The map was just written, so in practice the timer decides: if it is running, only this
        // id runs now; otherwise starting the timer runs every pending id on its immediate first
        // tick.
        if (requests.isEmpty() || isRunning()) {
            processRequest(requestId)
        } else {
            startTimer()
        }
    }

    /**
     * 获取缓存的天气数据
     */
    fun getCachedWeather(requestId: Int): WeatherFetcher.WeatherResult? {
        return cachedWeather.get(requestId)
    }

    /**
     * 取消请求
     */
    fun cancelRequest(requestId: Int) {
        LogUtils.log(
            TAG,
            StringCrypto.decode("") + requestId
        )
        requests.remove(requestId)
        // Once the request is gone, a lookup still running finishes without a callback, because
        // notifyCallback looks the request up again.
        cachedWeather.remove(requestId)
        if (requests.isEmpty() && isRunning()) {
            stopTimer()
        }
    }

    private fun processRequest(requestId: Int) {
        LogUtils.log(
            TAG,
            StringCrypto.decode("") + requestId + StringCrypto.decode("")
        )
        // The request may have been cancelled between scheduling and this call.
        val request: QueryRequest = requests[requestId] ?: return
        inFlightIds.add(requestId)
        // A stored location reaches the fetch through fetchWeather's fallback to request.bean; a
        // null one means the device position is looked up on every run.
        if (request.bean != null) {
            fetchWeather(requestId, null)
        } else {
            autoLocation(requestId)
        }
    }

    private fun processPendingRequests() {
        // Runs on the timer thread; ConcurrentHashMap keys are weakly consistent, so ids added or
        // removed during the loop may or may not be seen.
        val enumeration = requests.keys()
        while (enumeration.hasMoreElements()) {
            val key: Int = enumeration.nextElement()
            if (!inFlightIds.contains(key) && requests[key] != null) {
                processRequest(key)
            }
        }
    }

    private fun autoLocation(requestId: Int) {
        LogUtils.log(TAG, StringCrypto.decode("") + requestId + StringCrypto.decode(""))
        if (requests[requestId] == null) {
            completeRequest(requestId)
            return
        }
        // Throws if the application instance is not available yet.
        val locationFetcher = LocationFetcher(MainApplication.getInstanceOrNull()!!.applicationContext)
        locationFetcher.requestLocation {
            onLocationResult(requestId, it)
        }
    }

    private fun fetchWeather(requestId: Int, bean: LocationBean?) {
        LogUtils.log(
            TAG,
            StringCrypto.decode("") + requestId + StringCrypto.decode("")
        )
        val request: QueryRequest = requests[requestId] ?: run {
            completeRequest(requestId)
            return
        }

        val fetcher = WeatherFetcher(MainApplication.getInstanceOrNull()!!.applicationContext)

        // A location passed in from a fix wins over the stored one and is not saved into the
        // request, so a request submitted without a location relocates on every refresh.
        val targetBean = bean ?: request.bean ?: run {
            LogUtils.log(
                TAG,
                StringCrypto.decode("") + requestId + StringCrypto.decode("")
            )
            completeRequest(requestId)
            return
        }

        fetcher.fetchWeather(
            bean = targetBean,
            days = request.forecastDays,
            listener = { result ->
                result.getOrNull()?.also { weather ->
                    LogUtils.log(
                        TAG,
                        StringCrypto.decode("") + requestId + StringCrypto.decode("") + weather
                    )
                    cachedWeather[requestId] = weather
                    // Caching happens on the fetcher's callback thread, while the callback itself
                    // is posted to the main thread.
                    MainThreadTasks.post {
                        notifyCallback(requestId, weather)
                    }
                } ?: run {
                    LogUtils.log(
                        TAG,
                        StringCrypto.decode("") + request.requestId + StringCrypto.decode("")
                    )
                }
                completeRequest(requestId)
            }
        )
    }

    private fun notifyCallback(requestId: Int, weather: WeatherFetcher.WeatherResult) {
        // The request is read at delivery time: a cancelled id gets no call, and a replaced
        // request's new callback receives the result.
        requests[requestId]?.callback?.onResult(requestId, weather)
    }

    private fun completeRequest(requestId: Int) {
        // Clears the in-flight mark so a later timer tick may run the id again.
        inFlightIds.remove(requestId)
    }

    private fun onLocationResult(requestId: Int, result: Result<LocationBean>) {
        result.getOrNull()?.also {
            LogUtils.log(TAG, StringCrypto.decode("") + requestId + StringCrypto.decode("") + it)
            fetchWeather(requestId, it)
        } ?: run {
            // A failed location fix skips the weather fetch for this round; the next tick tries
            // again.
            LogUtils.log(TAG, StringCrypto.decode("") + requestId + StringCrypto.decode(""))
            completeRequest(requestId)
        }
    }

    fun isRunning(): Boolean = refreshTimer != null

    private fun startTimer() {
        // Cancels any earlier timer so that only one periodic task exists.
        if (refreshTimer != null) {
            stopTimer()
        }
        refreshTimer = Timer()
        // Fixed-delay schedule: the first run has no delay, and each later run follows
        // UPDATE_INTERVAL_MS after the previous one actually ran.
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                processPendingRequests()
            }
        }, 0, UPDATE_INTERVAL_MS)
        LogUtils.log(TAG, StringCrypto.decode(""))
    }

    private fun stopTimer() {
        // A cancelled Timer cannot be reused, so the field is cleared and startTimer builds a new
        // one.
        refreshTimer?.cancel()
        refreshTimer = null
        LogUtils.log(TAG, StringCrypto.decode(""))
    }
}
