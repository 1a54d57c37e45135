/*
 * Shared AppWidgetProvider for the sized widget receivers: each lifecycle callback logs, then
 * hands the event to NewAppWidgetManager. onUpdate first rebuilds every listed widget's
 * RemoteViews from the subclass layout with the subclass's click PendingIntent, then passes the
 * same ids to NewAppWidgetManager.updateWidgets. Subclasses supply only the layout, root view id
 * and click intent.
 */
package com.dalritro.pipi.wallpaper.widget_new.receiver

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.prirara.mfmmbz.R
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import unnamed.LogUtils
import unnamed.StringCrypto

abstract class BaseAppWidgetProvider : AppWidgetProvider() {
    /**
     * this::class.java is the concrete subclass, so each sized provider logs under its own tag.
     */
    private val TAG = StringCrypto.decrypt("") + this::class.java
    abstract fun getLayoutId(): Int
    private val log: (String, String) -> Unit = {
        tag, msg -> LogUtils.log(tag, msg)}
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        log(TAG, StringCrypto.decrypt(""))
        log(TAG, StringCrypto.decrypt("") + appWidgetIds.joinToString(StringCrypto.decrypt("")))
        // The platform passes only the ids just removed, so those records are dropped while other
        // widgets stay.
        NewAppWidgetManager.removeWidgets(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        log(TAG, StringCrypto.decrypt(""))
        log(TAG, StringCrypto.decrypt(""))
        // The platform calls onDisabled after this provider's last widget is removed; the work is
        // delegated to NewAppWidgetManager.onStart.
        NewAppWidgetManager.onStart(context)
    }

    override fun onEnabled(context: Context) {
        log(TAG, StringCrypto.decrypt(""))
        log(TAG, StringCrypto.decrypt(""))
        NewAppWidgetManager.onEnabled(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive runs first so the platform routes update, delete, enable and restore
        // broadcasts to the callbacks here; afterwards every broadcast with a non-null context and
        // intent, those included, also reaches dispatchIntent.
        super.onReceive(context, intent)
        context ?: return
        intent ?: return
        NewAppWidgetManager.dispatchIntent(context, intent)
    }

    override fun onRestored(
        context: Context?,
        oldWidgetIds: IntArray?,
        newWidgetIds: IntArray?
    ) {
        log(TAG, StringCrypto.decrypt(""))
        // Either id array may be null, in which case the safe call puts "null" into the log text.
        log(TAG, StringCrypto.decrypt("") + oldWidgetIds?.joinToString(StringCrypto.decrypt(""))
                    + StringCrypto.decrypt("") + newWidgetIds?.joinToString(StringCrypto.decrypt("")))
        super.onRestored(context, oldWidgetIds, newWidgetIds)
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        log(TAG, StringCrypto.decrypt(""))
        log(TAG, StringCrypto.decrypt("") + appWidgetIds?.joinToString(StringCrypto.decrypt("")))

        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Local click binding runs before NewAppWidgetManager sees the ids; updateWidgets checks a
        // null context itself, so the check below guards only the manager call.
        updateWidgets(context, appWidgetManager,appWidgetIds)
        context ?: return
        NewAppWidgetManager.updateWidgets(context,
            appWidgetManager, appWidgetIds)
    }

    // Binds each widget's root view to the subclass's click intent
    private fun updateWidgets(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        context ?: return
        // A null id array skips binding; a null manager still builds each RemoteViews but pushes
        // none of them.
        appWidgetIds?.forEach { id ->
            val rv = RemoteViews(context.packageName,getLayoutId())
            rv.setOnClickPendingIntent(R.id.rootView,getClickPendingIntent(context, id))
            appWidgetManager?.updateAppWidget(id, rv)
        }
        log(TAG, StringCrypto.decrypt("") + appWidgetIds?.joinToString(StringCrypto.decrypt(""))
                + StringCrypto.decrypt("") + appWidgetManager)
    }

    abstract fun getRootViewId():Int

    abstract fun getClickPendingIntent(context: Context, appWidgetId: Int):PendingIntent
}
