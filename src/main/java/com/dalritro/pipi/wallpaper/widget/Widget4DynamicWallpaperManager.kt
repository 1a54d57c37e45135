/*
 * Keeps one remote-views object per home-screen widget id in an in-memory synchronized map, and
 * stores the list of ids and a single shared WidgetBean as JSON in SPUtils preferences. addWidget
 * builds a widget's views from the stored bean, restoreWidgets rebuilds the map from the saved id
 * list only when the map is empty, and removeWidget drops both the map entry and the saved id.
 * applyBeanToAll saves a new bean and rebuilds every live widget's views with that bean's
 * customBean. addWidgetByApp asks the launcher to pin a new widget on Android O and later for some
 * ROMs, reporting 200 to its callback once the request is sent.
 */
package com.dalritro.pipi.wallpaper.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import unnamed.ActivityLauncher
import unnamed.EventTracker
import unnamed.RemoteViewsFactory
import unnamed.StringCrypto

/**
 * 动态壁纸 AppWidget 管理器（按 widgetId 维度）
 */
object Widget4DynamicWallpaperManager {

    /**
     * Preference key under which saveBean and loadBean keep the shared WidgetBean as JSON.
     */
    @JvmField
    val beanKey = StringCrypto.decode("")
    /**
     * Preference key for the JSON array of widget ids, each stored as a string.
     */
    @JvmField
    val widgetIdsKey = StringCrypto.decode("")
    /**
     * Held only in memory, so it is lost with the process and is rebuilt from the widgetIdsKey
     * list by restoreWidgets.
     */
    private val remoteViewsMap = Collections.synchronizedMap(HashMap<Int, BaseRemoteViews>())

    /**
     * Below Android O or on other ROMs nothing happens, and vl is not called.
     */
    fun addWidgetByApp(context: Context, vl: (Int) -> Unit = {}) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (RomUtils.isHuawei() || RomUtils.isOppo() || StringCrypto.decode("") == RomUtils.getRomInfo().name) {
                requestPinWidget(context, vl)
            }
        }
    }

    private fun requestPinWidget(context: Context, vl: (Int) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val widgetManager = context.getSystemService(AppWidgetManager::class.java)
            val provider = ComponentName(context, AppWidgetDynamicWallpaper::class.java)
            // When pinning is unsupported, no request is sent and vl is never invoked.
            if (widgetManager.isRequestPinAppWidgetSupported) {
                val pushReqCode = AddWidgetRequestCode.PUSH
                val code = pushReqCode.code
                val intent = Intent()
                intent.setPackage(context.packageName)
                intent.action = StringCrypto.decode("")
                intent.putExtra(StringCrypto.decode(""), pushReqCode.code)
                // The broadcast is limited to this package and carries the PUSH code as both
                // request code and extra; FLAG_UPDATE_CURRENT replaces the extras of an earlier
                // pending intent with the same code.
                val successCallback = PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // The user may still decline; the platform sends successCallback only if the
                // widget is actually placed.
                widgetManager.requestPinAppWidget(provider, null, successCallback)

                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildParams(
                        StringCrypto.decode(""), StringCrypto.decode(""),
                        actionType = StringCrypto.decode(""), content = pushReqCode.des.toString()
                    )
                )

                // 200 means the pin request was issued, not that a widget was added.
                vl.invoke(200)
            }
        }
    }

    fun addWidget(context: Context, appWidgetId: Int) {
        // A known id only refreshes its existing views and does not reload the stored bean, so a
        // repeated call keeps that widget's current settings.
        if (remoteViewsMap.containsKey(appWidgetId)) {
            remoteViewsMap[appWidgetId]?.reloadAll()
            return
        }
        // A new widget starts from the shared stored bean, tagged with its own id.
        val bean = loadBean().apply { this.appWidgetId = appWidgetId }
        Tag.logTag(StringCrypto.decode("") + bean.appWidgetId)
        val remoteViews = RemoteViewsFactory.create(context, bean)
        remoteViews.reloadAll()
        remoteViewsMap[appWidgetId] = remoteViews

        // Persisted so that restoreWidgets can rebuild this id later; saveWidgetId skips ids that
        // are already listed.
        saveWidgetId(appWidgetId)
    }

    fun removeWidget(appWidgetId: Int) {
        // The id is removed from memory even when the saved list is empty or does not contain it.
        remoteViewsMap.remove(appWidgetId)
        val listStr = SPUtils.getInstance().getString(widgetIdsKey)
        if (!TextUtils.isEmpty(listStr)) {
            // Ids are compared as strings, so 42 is looked up as "42".
            val list = GsonUtils.fromJson<ArrayList<String>>(listStr, GsonUtils.getListType(String::class.java))
            val wid = appWidgetId.toString()
            if (list.contains(wid)) {
                list.remove(wid)
                SPUtils.getInstance().put(widgetIdsKey, GsonUtils.toJson(list))
            }
        }
    }

    fun applyBeanToAll(context: Context, bean: WidgetBean) {
        Tag.logTag(StringCrypto.decode(""))
        // Saved first so that widgets added or restored later start from this bean.
        saveBean(bean)

        if (remoteViewsMap.isNotEmpty()) {
            for (appWidgetId in remoteViewsMap.keys) {
                Tag.logTag(StringCrypto.decode("") + appWidgetId)
                // continue skips an id whose views are gone by the time of the lookup.
                val old = remoteViewsMap[appWidgetId] ?: continue
                Tag.logTag(StringCrypto.decode("") + old.widgetBean)
                // The widget's existing bean object is changed in place; only customBean comes
                // from the argument, and its other fields keep the widget's own values.
                val newBean = old.widgetBean
                newBean.appWidgetId = appWidgetId
                newBean.customBean = bean.customBean

                val newRemoteViews = RemoteViewsFactory.create(context, newBean)
                newRemoteViews.reloadAll()
                remoteViewsMap[appWidgetId] = newRemoteViews
            }
        }
    }

    fun getWidgetName(appWidgetId: Int): String {
        // Returns an empty string when the id is not in the map or its bean has no name.
        return remoteViewsMap[appWidgetId]?.widgetBean?.name.orEmpty()
    }

    fun restoreWidgets(context: Context) {
        loadSavedWidgets(context)
    }

    fun saveBean(bean: WidgetBean) {
        SPUtils.getInstance().put(beanKey, GsonUtils.toJson(bean))
    }

    /**
     * Falls back to a default WidgetBean when nothing is stored or the stored JSON cannot be
     * parsed.
     */
    fun loadBean(): WidgetBean {
        var bean = WidgetBean()
        val json = SPUtils.getInstance().getString(beanKey)
        if (!TextUtils.isEmpty(json)) {
            try {
                bean = GsonUtils.fromJson(json, WidgetBean::class.java)
            } catch (e: Exception) {
                Tag.logTag(StringCrypto.decode(""))
            }
        }
        return bean
    }

    private fun notifyWidgetsUpdated(context: Context) {
        ActivityLauncher.launch(context)
    }

    private fun saveWidgetId(appWidgetId: Int) {
        val wid = appWidgetId.toString()
        val listStr = SPUtils.getInstance().getString(widgetIdsKey)
        // Appends to the stored list, or starts a new one when nothing is stored; for example, an
        // empty store plus id 7 becomes ["7"].
        if (!TextUtils.isEmpty(listStr)) {
            val list = GsonUtils.fromJson<ArrayList<String>>(listStr, GsonUtils.getListType(String::class.java))
            if (list.contains(wid)) return
            list.add(wid)
            SPUtils.getInstance().put(widgetIdsKey, GsonUtils.toJson(list))
        } else {
            val list = ArrayList<String>()
            list.add(wid)
            SPUtils.getInstance().put(widgetIdsKey, GsonUtils.toJson(list))
        }
    }

    private fun loadSavedWidgets(context: Context) {
        // Runs only on an empty map, so a restore never replaces views already built by addWidget.
        if (remoteViewsMap.isEmpty()) {
            val listStr = SPUtils.getInstance().getString(widgetIdsKey)
            Tag.logTag(StringCrypto.decode("") + listStr)
            if (!TextUtils.isEmpty(listStr)) {
                val list = GsonUtils.fromJson<ArrayList<String>>(listStr, GsonUtils.getListType(String::class.java))
                for (widStr in list) {
                    val wid = Integer.parseInt(widStr)
                    Tag.logTag(StringCrypto.decode("") + wid)
                    val bean = loadBean().apply { appWidgetId = wid }
                    // Unlike addWidget, restored views are not reloaded here, and every restored
                    // widget gets the same shared bean.
                    remoteViewsMap[wid] = RemoteViewsFactory.create(context, bean)
                }
            }
        }
    }
}
