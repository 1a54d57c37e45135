/*
 * Provider for dynamic-wallpaper widgets that registers each widget id with
 * Widget4DynamicWallpaperManager and logs every lifecycle callback through Tag. On deletion it
 * removes each id from the manager and sends a single analytics event through EventTracker.
 */
package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.EventTracker
import unnamed.StringCrypto

class AppWidgetDynamicWallpaper : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        Tag.logTag(StringCrypto.decode(""))
        // This runs on every update broadcast, so addWidget also receives ids that are already
        // registered.
        for (appWidgetId in appWidgetIds) {
            Tag.logTag(StringCrypto.decode("") + appWidgetId)
            Widget4DynamicWallpaperManager.addWidget(context, appWidgetId)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Tag.logTag(StringCrypto.decode(""))
        super.onReceive(context, intent)
    }

    override fun onEnabled(context: Context) {
        Tag.logTag(StringCrypto.decode(""))
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        Tag.logTag(StringCrypto.decode(""))
        var appWidgetName: String? = ""
        // The name is read before removeWidget drops the id, and with several ids only the last
        // id's name is kept.
        for (id in appWidgetIds) {
            appWidgetName = Widget4DynamicWallpaperManager.getWidgetName(id)
            Widget4DynamicWallpaperManager.removeWidget(id)
        }
        // One event is logged per onDeleted call, not per id; an empty array leaves the name as
        // "", and a null name becomes the text "null" through toString.
        EventTracker.logEvent(
            StringCrypto.decode(""),
            EventTracker.createEvent(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                null,
                StringCrypto.decode(""),
                appWidgetName.toString()
            )
        )
    }

    override fun onDisabled(context: Context) {
        Tag.logTag(StringCrypto.decode(""))
    }
}
