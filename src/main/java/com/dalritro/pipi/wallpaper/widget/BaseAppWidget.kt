/*
 * Shared base for widget providers that sends the update, delete and enable callbacks to
 * WidgetManager. Each subclass only supplies the WidgetBean built for a given widget id.
 */
package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.WidgetManager

abstract class BaseAppWidget : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // A separate bean is built for each id, so each instance is updated with its own data.
        for (appWidgetId in appWidgetIds) {
            val bean = createWidgetBean(appWidgetId)
            WidgetManager.updateWidget(context, bean)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach {
            // Each deleted id is reported to WidgetManager on its own.
            WidgetManager.onWidgetDeleted(context, it)
        }
    }

    override fun onEnabled(context: Context) {
        WidgetManager.onWidgetEnabled(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onDisabled(context: Context) {
    }

    /**
     * Called once per widget id on every onUpdate and must return the bean for that id.
     */
    abstract fun createWidgetBean(appWidgetId: Int): WidgetBean
}
