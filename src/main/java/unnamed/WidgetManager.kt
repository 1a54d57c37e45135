/*
 * Keeps, for each home-screen appWidgetId, a WidgetBean as JSON in SPUtils under the key prefix
 * plus that id, builds its RemoteViews through RemoteViewsFactory and caches them in viewsMap so
 * that later refreshes reach each cached widget. applyWidget stores the bean and then calls
 * updateWidget, which reads the stored bean back; onWidgetDeleted drops both the views and the
 * stored bean. The two server loads put their result into a repository and then reload the cached
 * views. Until init has run, reloadWidgets cannot find the dynamic wallpaper widgets, so it
 * reloads every cached view.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.timing.operation.bean.BrandNewWallpapersInfo
import com.dalritro.pipi.wallpaper.timing.operation.bean.TimeWidgetsInfo
import com.dalritro.pipi.wallpaper.widget.AppWidgetDynamicWallpaper
import com.dalritro.pipi.wallpaper.widget.WidgetDataService
import com.dalritro.pipi.wallpaper.widget.WidgetService
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.QuickEntryRemoteViews
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * 旧版桌面小组件管理：每个 appWidgetId 显示的组件 (WidgetBean) 存在 SP 里，按它生成 RemoteViews 并刷新
 */
object WidgetManager {

    private const val BEAN_KEY_PREFIX = "old_widget_bean_"
    private const val WIDGET_INTENT_KEY = "from_old_widget"

    /**
     * Set only by init; while it is null, dynamicWallpaperIds returns an empty array.
     */
    private var appContext: Context? = null
    /**
     * Held weakly, so registering does not keep the listener alive; each call replaces the
     * previous one.
     */
    private var listener: WeakReference<WidgetListener>? = null
    /**
     * Readers copy the values into an ArrayList first: the copy is taken under the map's lock,
     * while iterating the view directly would not be.
     */
    private val viewsMap = Collections.synchronizedMap(HashMap<Int, BaseRemoteViews>())

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** 点小组件打开 App 的 intent：启动页带上小组件标志 */
    fun createWidgetIntent(context: Context): Intent {
        // Falls back to a bare ACTION_MAIN intent for this package when it has no launcher
        // activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        // NEW_TASK lets the intent start from a context that is not an Activity, such as a widget
        // click.
        return intent.putExtra(WIDGET_INTENT_KEY, true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun isWidgetIntent(intent: Intent?): Boolean {
        // A null intent or a missing extra both give false.
        return intent?.getBooleanExtra(WIDGET_INTENT_KEY, false) ?: false
    }

    fun registerWidgetListener(listener: WidgetListener) {
        this.listener = WeakReference(listener)
    }

    /** 桌面上 [appWidgetId] 位置上的组件：保存过的优先 */
    fun getSavedBean(appWidgetId: Int): WidgetBean? {
        val json = SPUtils.getInstance().getString(BEAN_KEY_PREFIX + appWidgetId)
        // A missing or empty entry gives null, so updateWidget falls back to the bean it was
        // given.
        return if (json.isNullOrEmpty()) null else GsonUtils.fromJson(json, WidgetBean::class.java)
    }

    fun updateWidget(context: Context, bean: WidgetBean) {
        // A stored bean wins: after applyWidget stored bean A for id 5, an update with bean B for
        // id 5 still shows A.
        val shown = getSavedBean(bean.appWidgetId) ?: bean
        val views = RemoteViewsFactory.create(context, shown)
        // Replaces any earlier views for this id, so each refresh reaches only the latest views.
        viewsMap[bean.appWidgetId] = views
        views.reloadAll()
        // Its success reloads the cached views once more, the quick entry views included.
        if (views is QuickEntryRemoteViews) loadBrandNewWallpapers()
    }

    /** 把 [bean] 设置到桌面上已有的 [appWidgetId] 小组件 */
    fun applyWidget(context: Context, appWidgetId: Int, bean: WidgetBean) {
        // Set before serializing, so the stored JSON carries the id; it is stored before
        // updateWidget, which reads it back.
        bean.appWidgetId = appWidgetId
        SPUtils.getInstance().put(BEAN_KEY_PREFIX + appWidgetId, GsonUtils.toJson(bean))
        updateWidget(context, bean)
    }

    fun onWidgetDeleted(context: Context, appWidgetId: Int) {
        viewsMap.remove(appWidgetId)
        SPUtils.getInstance().remove(BEAN_KEY_PREFIX + appWidgetId)
    }

    fun onWidgetEnabled(context: Context) {
        context.startService(Intent(context, WidgetService::class.java))
        context.startService(Intent(context, WidgetDataService::class.java))
    }

    /** WidgetService 每秒一次：整分钟时刷新时间显示 */
    fun onTimerTick(counter: Int) {
        // With one tick per second, counters 0, 60 and 120 refresh, while 59 and 61 do not.
        if (counter % 60 == 0) {
            refreshTimeWidgets()
        }
    }

    /** 请求把 [bean] 固定到桌面；回调 200 表示已发起请求 */
    fun requestPinWidget(context: Context, bean: WidgetBean, callback: Callback2<Int>?) {
        // Below Android O, without launcher support or without a provider, it returns without
        // calling back.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = AppWidgetManager.getInstance(context)
        if (!manager.isRequestPinAppWidgetSupported) return
        val provider = RemoteViewsFactory.providerFor(context, bean) ?: return
        // Stored under the key prefix plus "pending", since the appWidgetId is not known before
        // the pin.
        SPUtils.getInstance().put(BEAN_KEY_PREFIX + "pending", GsonUtils.toJson(bean))
        // The callback gets 200 only when the request was accepted, not when the widget is placed.
        if (manager.requestPinAppWidget(ComponentName(context, provider), null, null)) {
            callback?.call(200)
        }
    }

    fun refreshTimeWidgets() {
        ArrayList(viewsMap.values).forEach { it.refresh() }
    }

    fun refreshIconTimeWidgets() {
        // Refreshes only the views whose widget type is 1.
        ArrayList(viewsMap.values).filter { it.getWidgetType() == 1 }.forEach { it.refresh() }
    }

    /** 上新壁纸：服务端返回后存入 QuickEntryRepository（快捷入口小部件显示它），再刷新小部件 */
    fun loadBrandNewWallpapers() {
        ReportSender2().requestBrandNewWallpapers(object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                // A null response or a null parse result returns before anything is stored or
                // reloaded.
                val info = json?.let {
                    GsonUtils.fromJson(it.optString(StringCrypto.decode("")), BrandNewWallpapersInfo::class.java)
                } ?: return
                QuickEntryRepository.setInfo(info)
                reloadWidgets()
            }

            // A failure leaves the stored info and the widgets as they are.
            override fun onFailure(json: JSONObject?) {}
        })
    }

    /** 每日推荐：服务端返回的时间组件信息交给 WidgetRefreshManager（图标、星期小部件显示它），再刷新小部件 */
    fun loadDailyRecommendation() {
        ReportSender2().requestDailyRecommendation(object : ApiCallback.ApiResponseListener {
            override fun onSuccess(json: JSONObject?) {
                val info = json?.let {
                    GsonUtils.fromJson(it.optString(StringCrypto.decode("")), TimeWidgetsInfo::class.java)
                } ?: return
                WidgetRefreshManager.updateWidgetsInfo(info)
                reloadWidgets()
            }

            override fun onFailure(json: JSONObject?) {}
        })
    }

    private fun reloadWidgets() {
        // Dynamic wallpaper widgets are skipped; the id list is fetched again for each cached
        // view.
        ArrayList(viewsMap.values).filter { it.widgetBean.appWidgetId !in dynamicWallpaperIds() }.forEach { it.reloadAll() }
    }

    private fun dynamicWallpaperIds(): IntArray {
        val context = appContext ?: return IntArray(0)
        return AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, AppWidgetDynamicWallpaper::class.java))
    }
}
