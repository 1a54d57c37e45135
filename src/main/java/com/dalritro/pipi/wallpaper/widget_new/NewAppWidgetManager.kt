/*
 * Keeps home-screen widgets in sync with database rows that bind each appWidgetId to a widget
 * config. Every bound id gets a WidgetAdapter cached in widgets and a LiveData observer cached in
 * observers, and that observer redraws the widget whenever its row changes. Provider callbacks
 * arrive through updateWidgets, removeWidgets and onEnabled, and binding arrives through
 * addWidgetRecord. initialize runs once per process: it prunes stale rows, redraws the remaining
 * ones and draws a default layout on placed widgets that have no row. The widget and step services
 * are started as widgets update and are stopped once no rows remain.
 */
package com.dalritro.pipi.wallpaper.widget_new

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.WidgetService
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase
import com.dalritro.pipi.wallpaper.widget_new.monitor.DeviceStatusMonitor
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget12Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget21Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget42Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget44Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget46Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.PinAppWidgetReceiver
import com.dalritro.pipi.wallpaper.widget_new.step.StepService
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsManager
import com.dalritro.pipi.wallpaper.widget_new.utils.distinctUntilChanged
import kotlin.LazyThreadSafetyMode
import unnamed.DefaultLayoutWidget
import unnamed.StorageConfig
import unnamed.StringCrypto
import unnamed.WidgetAdapter
import unnamed.WidgetEntity
import unnamed.WidgetInfo
import unnamed.LogUtils

object NewAppWidgetManager {

    /**
     * Computed once, when the object is first touched, and reused as the tag for the log calls
     * that pass logTag.
     */
    private val logTag = StringCrypto.decrypt("")

    /**
     * Adapters keyed by appWidgetId. Only updateWidget adds entries, and each entry is attached
     * when it is added; removeWidgets detaches it and drops it. loadWidgets, refreshAnimatedWidget
     * and dispatchIntent act only on ids that already have an entry here.
     */
    private val widgets = ArrayMap<Int, WidgetAdapter>()

    /**
     * Set only on the last line of initialize. A call that throws before the end leaves it false,
     * so a later call repeats the whole pass, including registering the device monitor again.
     */
    private var initialized :Boolean = false

    /**
     * Keeps a LiveData together with the exact observer instance added to it, so detach removes
     * that same instance. An observer added with observeForever is never removed on its own.
     */
    data class LiveDataObserver(
        val liveData: LiveData<WidgetEntity?>,
        val observer: Observer<WidgetEntity?>
    ) {
        fun attach() {
            liveData.observeForever(observer)
        }

        fun detach() {
            liveData.removeObserver(observer)
        }
    }

    /**
     * On an IO thread, finds the config rows for the two listed type codes and then the widget
     * rows that reference those config ids. On the callback, only rows whose appWidgetId already
     * has a cached adapter are redrawn.
     */
    fun loadWidgets(context: Context) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<WidgetEntity>>() {
            override fun doInBackground(): List<WidgetEntity> {
                val appWidgetTypes = listOf(
                    WidgetType.Super_QuasiObject_46.code,
                    WidgetType.Super_Gossip_46.code,
                )
                val db = AppWidgetDatabase.getInstance()
                val widgetConfigs = db.widgetConfigDao.findByIds(appWidgetTypes)
                val widgetConfigIds = widgetConfigs.map { it.id }
                return db.widgetDao.findByIds(widgetConfigIds)
            }

            override fun onSuccess(result: List<WidgetEntity>?) {
                if (result == null) {
                    return
                }
                val appWidgetManager: AppWidgetManager =
                    AppWidgetManager.getInstance(context)
                for (item in result) {
                    // Ids that have no cached adapter are skipped instead of created, so this
                    // method never binds a new widget and only refreshes ones already set up.
                    if (widgets[item.appWidgetId] == null) {
                        continue
                    }
                    updateWidget(
                        context,
                        appWidgetManager,
                        item.appWidgetId
                    )
                }
            }

            override fun onCancel() {
            }

            // A database error ends here, with no redraw and nothing logged.
            override fun onFail(t: Throwable?) {
            }
        })
    }

    /**
     * Starts the services only; binding and drawing happen later through updateWidgets and the
     * observers.
     */
    fun onEnabled(context: Context) {
        startServices(context)
    }

    fun onStart(context: Context) {

    }

    /**
     * For each id, deletes its row, then detaches and drops both the observer and the adapter. If
     * the deletion reaches the still-attached observer as a null value, onChanged only logs it, so
     * the widget is not redrawn.
     */
    fun removeWidgets(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val db = AppWidgetDatabase.getInstance()
            val widget = db.widgetDao.findById(appWidgetId)
            if (widget != null) {
                db.widgetDao.delete(widget)
            }
            observers.remove(appWidgetId)?.detach()
            widgets.remove(appWidgetId)?.detach()
        }
        // The services are stopped only when no rows remain at all. Removing one of two widgets
        // keeps them running.
        val db = AppWidgetDatabase.getInstance()
        val widgetEntities = db.widgetDao.findAll()
        if (widgetEntities.isEmpty()) {
            // 停止所有服务
            stopServices(context)
        }
    }

    /**
     * Always returns true, even when addWidgetRecord finds no config and writes nothing; context
     * is not used.
     */
    fun addWidget(
        context: Context,
        widgetInfo: WidgetInfo,
        appWidgetId: Int
    ): Boolean {
        addWidgetRecord(widgetInfo.id, appWidgetId)
        return true
    }

    /**
     * Returns before starting the services if context or appWidgetManager is null. Ids are only
     * registered with observers, so drawing is left to the observer's onChanged when a row for the
     * id is delivered.
     */
    fun updateWidgets(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        if (context == null) {
            return
        }
        if (appWidgetManager == null) {
            return
        }
        if (appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                listenDesktopAppWidget(context, appWidgetManager, appWidgetId)
            }
        }
        startServices(context)
    }

    /**
     * Example: the database holds ids 5 and 7, and the launcher reports 7 and 9 on the 2x2
     * provider. Row 5 is deleted, 7 is observed and redrawn from its row, and 9 gets an observer
     * plus a one-off default layout. Later calls return at once.
     */
    fun initialize(context: Context) {
        if (initialized) {
            return
        }
        deviceStatusMonitor.register(context)
        val db = AppWidgetDatabase.getInstance()
        val appWidgetManager = AppWidgetManager.getInstance(context)
        
        val widgetEntities = db.widgetDao.findAll()
        LogUtils.log(logTag, StringCrypto.decrypt(""))
        LogUtils.log(
            logTag,
            StringCrypto.decrypt("") + widgetEntities.asSequence()
                .map { it.appWidgetId }
                .joinToString(StringCrypto.decrypt(""))
        )
        val allWidgets = mutableListOf<Int>()
        // Each provider's placed ids are read once and reused by both loops below, so pruning and
        // default drawing see the same snapshot of the home screen.
        val allWidgetsMap = mapOf(
            AppWidget12Provider::class.java
                    to (appWidgetManager.getAppWidgetIds(
                ComponentName(context, AppWidget12Provider::class.java)
            )),
            AppWidget21Provider::class.java
                    to (appWidgetManager.getAppWidgetIds(
                ComponentName(context, AppWidget21Provider::class.java)
            )),
            AppWidget22Provider::class.java
                    to (appWidgetManager.getAppWidgetIds(
                ComponentName(context, AppWidget22Provider::class.java)
            )),
            AppWidget42Provider::class.java
                    to (appWidgetManager.getAppWidgetIds(
                ComponentName(context, AppWidget42Provider::class.java)
            )),
            AppWidget44Provider::class.java
                    to (appWidgetManager.getAppWidgetIds(
                ComponentName(context, AppWidget44Provider::class.java)
            )),
            AppWidget46Provider::class.java
                    to (appWidgetManager.getAppWidgetIds(
                ComponentName(context, AppWidget46Provider::class.java)
            ))
        )
        for (provider in allWidgetsMap.keys) {
            val appWidgetIds = allWidgetsMap[provider] ?: continue
            allWidgets.addAll(appWidgetIds.toList())
        }
        LogUtils.log(logTag, StringCrypto.decrypt(""))
        LogUtils.log(logTag, StringCrypto.decrypt("") + allWidgets.joinToString(StringCrypto.decrypt("")))
        val needDeleteWidgetIds = mutableListOf<WidgetEntity>()
        // A row survives only if its appWidgetId appears under one of the six providers. Any other
        // row is collected and then deleted.
        for (widget in widgetEntities) {
            if (allWidgets.contains(widget.appWidgetId)) {
                continue
            }
            needDeleteWidgetIds.add(widget)
        }
        for (widget in needDeleteWidgetIds) {
            AppWidgetDatabase.getInstance().widgetDao.delete(widget)
        }
        LogUtils.log(
            logTag,
            StringCrypto.decrypt("") + needDeleteWidgetIds.asSequence()
                .map { it.appWidgetId }
                .joinToString(StringCrypto.decrypt(""))
        )
        // Re-read after the deletions so that only surviving rows remain. updateWidget also
        // creates and caches each row's adapter on this first pass.
        val allValidWidgets = AppWidgetDatabase.instance.widgetDao.findAll()
        for (widget in allValidWidgets) {
            listenDesktopAppWidget(context, appWidgetManager, widget.appWidgetId)
            updateWidget(context, appWidgetManager, widget.appWidgetId)
        }
        for (provider in allWidgetsMap.keys) {
            val appWidgetIds = allWidgetsMap[provider] ?: continue
            // AppWidget46Provider falls to the else branch and is skipped, so placed 4x6 widgets
            // without a row get no default layout here.
            val newWidgetType = when (provider) {
                AppWidget42Provider::class.java -> StringCrypto.decrypt("")
                AppWidget44Provider::class.java -> StringCrypto.decrypt("")
                AppWidget12Provider::class.java -> StringCrypto.decrypt("")
                AppWidget21Provider::class.java -> StringCrypto.decrypt("")
                AppWidget22Provider::class.java -> StringCrypto.decrypt("")
                else -> ""
            }
            if (newWidgetType.isEmpty()) {
                continue
            }
            refreshDefaultAppWidget(context, newWidgetType, allValidWidgets, appWidgetIds)
        }
        // The step service is started whether or not any widgets exist, and onEnabled and
        // updateWidgets may start it again later.
        AirpodsManager.getInstance().startServiceIfConfigured()
        startStepService(context)
        initialized = true
    }

    /**
     * Draws a DefaultLayoutWidget on each id in appWidgetIds that has no row in allValidWidgets.
     * The WidgetEntity is built in memory only and is never inserted. The adapter is attached,
     * rebound and detached straight away and is not cached in widgets, so dispatchIntent and
     * refreshAnimatedWidget ignore these ids until a row is added.
     */
    private fun refreshDefaultAppWidget(
        context: Context,
        type: String,
        allValidWidgets: List<WidgetEntity>,
        appWidgetIds: IntArray
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val allValidWidgetsMap = HashMap<Int, WidgetEntity>()
        for (widget in allValidWidgets) {
            allValidWidgetsMap[widget.appWidgetId] = widget
        }
        val widgetIds = mutableListOf<Int>()
        for (id in appWidgetIds) {
            val appWidgetId = allValidWidgetsMap[id]
            if (appWidgetId == null) {
                widgetIds.add(id)
            }
        }
        LogUtils.log(
            logTag,
            StringCrypto.decrypt("") + type + StringCrypto.decrypt("") + widgetIds.asSequence()
                .map { it }
                .joinToString(StringCrypto.decrypt(""))
        )
        val widgetInfo = WidgetInfo(
            key = type,
        )
        val currentTime = System.currentTimeMillis()
        for (widgetId in widgetIds) {
            val widget = WidgetEntity(
                appWidgetId = widgetId, myWidgetId = widgetInfo.id, updateTime = currentTime
            )
            // Registering here means a row inserted later for this id reaches onChanged and
            // replaces the default layout through updateWidget.
            listenDesktopAppWidget(context, appWidgetManager, widget.appWidgetId)
            val widgetAdapter: WidgetAdapter = DefaultLayoutWidget(
                widgetId,
                widgetInfo,
            )
            widgetAdapter.attach()
            widgetAdapter.rebind(
                context,
                appWidgetManager,
                widget,
                widgetInfo,
            )
            widgetAdapter.detach()
        }
    }

    /**
     * Returns silently, leaving any cached adapter untouched, if the row or its config is missing.
     * An id keeps the adapter made on its first call even if its row later points at another
     * config; only the widget and widgetInfo passed to rebind change.
     */
    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val db = AppWidgetDatabase.getInstance()
        val widget = db.widgetDao.findById(appWidgetId)
        if (widget == null) {
            return
        }
        val widgetInfo = db.widgetConfigDao.findById(widget.myWidgetId)
        if (widgetInfo == null) {
            return
        }
        var adapter: WidgetAdapter? = widgets[appWidgetId]
        if (adapter == null) {
            adapter = WidgetAdapter.WidgetAdapterFactory
                .createAdapter(
                    context,
                    widget,
                    widgetInfo
                )
            adapter.attach()
            widgets[appWidgetId] = adapter
        }
        Tag.logTag(StringCrypto.decrypt("") + adapter, logTag)
        adapter.rebind(context, appWidgetManager, widget, widgetInfo)
    }

    /**
     * Created on first use by initialize, getDeviceStatus or startDeviceMonitor, under a lock so
     * concurrent first calls share one monitor.
     */
    private val deviceStatusMonitor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DeviceStatusMonitor()
    }

    /**
     * Returns the monitor's current snapshot; the first call creates the monitor.
     */
    fun getDeviceStatus(): StorageConfig {
        return deviceStatusMonitor.snapshotStorageConfig()
    }

    /**
     * Holds at most one observer per appWidgetId, because listenDesktopAppWidget detaches and
     * removes any earlier entry before adding a new one.
     */
    private val observers = androidx.collection.ArrayMap<Int, LiveDataObserver>()

    /**
     * Replaces any observer for the id with a new one on the row's LiveData filtered by
     * distinctUntilChanged. The captured liveDataObserver variable is reassigned below, so the
     * observer's log lines print the new wrapper.
     */
    private fun listenDesktopAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        var liveDataObserver: LiveDataObserver? = observers[appWidgetId]
        liveDataObserver?.detach()
        observers.remove(appWidgetId)
        val liveData = AppWidgetDatabase
            .instance
            .widgetDao
            .observeById(appWidgetId)
            .distinctUntilChanged()
        val observer = object : Observer<WidgetEntity?> {
            override fun onChanged(value: WidgetEntity?) {
                // A null value means the row is absent, for example after removeWidgets. Only logs
                // are written, and any cached adapter stays as it is.
                if (value == null) {
                    LogUtils.log(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
                    LogUtils.log(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt("") + appWidgetId + StringCrypto.decrypt("") + liveDataObserver
                    )
                    return
                }
                LogUtils.log(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
                LogUtils.log(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("") + value.appWidgetId + StringCrypto.decrypt("") +
                            appWidgetId + StringCrypto.decrypt("") + liveDataObserver
                )
                // Ignores values whose appWidgetId is not the id this observer was registered for.
                if (value.appWidgetId != appWidgetId) {
                    return
                }
                updateWidget(
                    context,
                    appWidgetManager,
                    appWidgetId
                )
            }
        }
        val newObserver = LiveDataObserver(liveData, observer)
        liveDataObserver = newObserver
        LogUtils.log(logTag, StringCrypto.decrypt(""))
        LogUtils.log(logTag, StringCrypto.decrypt("") + appWidgetId + StringCrypto.decrypt("") + newObserver)
        newObserver.attach()
        observers[appWidgetId] = newObserver
    }

    // Only widgets with animated content are redrawn here, and only if they are already bound
    fun refreshAnimatedWidget(context: Context, widgetType: String, appWidgetId: Int, extra: Int) {
        val animatedTypes = listOf(
            WidgetType.Creativity_Fan1_22.code,
            WidgetType.Creativity_Fan2_22.code,
            WidgetType.Creativity_Fan3_22.code,
            WidgetType.Creativity_Record1_22.code,
            WidgetType.XPanel_Dial_Macaron.code,
            WidgetType.XPanel_Dial_Taikongren.code,
            WidgetType.Picture_Shake_Avatar_22.code,
            WidgetType.Picture_Scroll_42.code,
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code,
        )
        if (!animatedTypes.contains(widgetType)) {
            return
        }
        if (widgets[appWidgetId] == null) {
            return
        }
        val appWidgetManager = AppWidgetManager.getInstance(context)
        updateWidget(context, appWidgetManager, appWidgetId)
    }

    /**
     * The id is read from an extra that defaults to 0. Intents without that extra, or for ids with
     * no cached adapter, are dropped; otherwise the adapter's onReceive handles the intent.
     */
    fun dispatchIntent(context: Context, intent: Intent) {
        val appWidgetId = intent.getIntExtra(StringCrypto.decrypt(""), 0)
        val widget = widgets[appWidgetId]
        if (widget == null) {
            return
        }
        widget.onReceive(context, intent)
    }

    /**
     * A failure to start WidgetService is caught and printed. Because both starts share one try,
     * the step service is then not started by this call.
     */
    private fun startServices(context: Context) {
        try {
            val intent = Intent(context, WidgetService::class.java)
            context.startService(intent)
            startStepService(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startStepService(context: Context) {
        try {
            val intent = Intent(context, StepService::class.java)
            context.startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Not wrapped in try, unlike the start methods; stopping a service that is not running just
     * returns false.
     */
    private fun stopServices(context: Context) {
        context.stopService(Intent(context, WidgetService::class.java))
        context.stopService(Intent(context, StepService::class.java))
    }

    @JvmStatic
    fun startDeviceMonitor() {
        deviceStatusMonitor.refresh()
    }

    /**
     * Writes a row binding appWidgetId to config widgetId only if that config exists; an unknown
     * widgetId writes nothing and raises no error. If an observer is registered for appWidgetId,
     * the insert reaches its onChanged, which redraws through updateWidget.
     */
    fun addWidgetRecord(widgetId: Int, appWidgetId: Int) {
        val db = AppWidgetDatabase.getInstance()
        val widget = db.widgetConfigDao.findById(widgetId)
        if (widget == null) {
            return
        }
        val widgetEntity = WidgetEntity(
            appWidgetId = appWidgetId,
            myWidgetId = widgetId,
            updateTime = System.currentTimeMillis(),
        )
        db.widgetDao.insert(widgetEntity)
    }

    // 记下桌面组件与我的小组件的绑定, 再按组件类型 code (label) 重绘其中的动态组件
    fun addWidgetRecord(context: Context, label: String, widgetId: Int, appWidgetId: Int) {
        // The row is written first, so any redraw reads the new binding. refreshAnimatedWidget
        // acts only if an adapter is already cached; on a first binding, the redraw comes from the
        // observer instead.
        addWidgetRecord(widgetId, appWidgetId)
        refreshAnimatedWidget(context, label, appWidgetId, 0)
    }

    /**
     * Returns false before Android 8.0 or when the launcher cannot pin; true means only that the
     * request was sent. Keys that match none of the five cases fall back to AppWidget22Provider.
     * Because the request code is fixed at 20000 and FLAG_UPDATE_CURRENT is used, a newer request
     * replaces the name and id extras of an older pending one. The intent is mutable so the system
     * can fill in the new widget's appWidgetId before PinAppWidgetReceiver gets the broadcast.
     */
    fun requestPinWidget(context: Context, widgetInfo: WidgetInfo): Boolean {
        val appWidgetManager: AppWidgetManager = AppWidgetManager
            .getInstance(MainApplication.getInstanceOrNull())
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        if (!appWidgetManager.isRequestPinAppWidgetSupported) {
            return false
        }
        val componentName = when (widgetInfo.key) {
            StringCrypto.decrypt("") -> ComponentName(context, AppWidget12Provider::class.java)
            StringCrypto.decrypt("") -> ComponentName(context, AppWidget21Provider::class.java)
            StringCrypto.decrypt("") -> ComponentName(context, AppWidget42Provider::class.java)
            StringCrypto.decrypt("") -> ComponentName(context, AppWidget44Provider::class.java)
            StringCrypto.decrypt("") -> ComponentName(context, AppWidget46Provider::class.java)
            else -> ComponentName(context, AppWidget22Provider::class.java)
        }
        val intent = Intent(context, PinAppWidgetReceiver::class.java)
        intent.putExtra(StringCrypto.decrypt(""), widgetInfo.name)
        intent.putExtra(StringCrypto.decrypt(""), widgetInfo.id)
        intent.action = StringCrypto.decrypt("")
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            20000,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        appWidgetManager.requestPinAppWidget(componentName, null, pendingIntent)
        return true
    }

    /**
     * Always true, so isPinWidgetSupported is always true as well; the launcher check happens only
     * inside requestPinWidget.
     */
    fun isAvailable(): Boolean {
        return true
    }

    fun isPinWidgetSupported() = isAvailable()
}
