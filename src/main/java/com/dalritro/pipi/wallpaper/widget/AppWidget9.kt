/*
 * Widget provider that draws one layout whose root view, when tapped, starts an activity named by
 * decoded package and class strings. Each update broadcast goes through refreshWidget, which
 * builds fresh RemoteViews, attaches the click PendingIntent and pushes the views to every
 * instance of this provider at once through its ComponentName. The enable callback records the id
 * 9 with MyAppWidgetHelper.
 */
package com.dalritro.pipi.wallpaper.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.prirara.mfmmbz.R
import unnamed.StringCrypto

class AppWidget9 : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(9)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each pass pushes the same views to all instances, because refreshWidget targets the
        // provider's ComponentName and not appWidgetId.
        for (appWidgetId in appWidgetIds) {
            refreshWidget(context)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
        }
    }

    override fun onDisabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(9)
    }

    companion object {
        @JvmField
        val decodedValue = StringCrypto.decode("")

        /**
         * A new RemoteViews is built on every call, so the click binding has to be attached again
         * here before the update is sent.
         */
        fun refreshWidget(context: Context) {
            val remoteViews =
                RemoteViews(
                    context.packageName,
                    com.dalritro.pipi.wallpaper.R.layout.app_widget9
                )
            bindClickIntent(context, remoteViews)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val viewGroup =
                ComponentName(context, AppWidget9::class.java)
            // Updating by ComponentName replaces the views of every placed instance of AppWidget9
            // in one call.
            appWidgetManager.updateAppWidget(viewGroup, remoteViews)
        }

        private fun bindClickIntent(context: Context, remoteViews: RemoteViews) {
            val packageName = StringCrypto.decode("")
            val className = StringCrypto.decode("")
            val extraKey = StringCrypto.decode("")
            val launchintent = Intent(StringCrypto.decode(""))
            launchintent.action =
                StringCrypto.decode("")
            // Setting the component makes the intent explicit, so the component decides which
            // activity starts.
            launchintent.setComponent(
                ComponentName(
                    packageName,
                    className
                )
            )
            launchintent.putExtra(extraKey, true)
            // NEW_TASK is needed because the start comes from outside an activity, and CLEAR_TOP
            // drops activities above an existing instance of the target.
            launchintent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Request code 10009 keeps this PendingIntent apart from others with the same intent,
            // and FLAG_UPDATE_CURRENT refreshes its extras on each refresh.
            val contentIntent = PendingIntent.getActivity(
                context,
                10008 + 1,
                launchintent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // Binding to rootView makes a tap anywhere on the widget start the launch.
            remoteViews.setOnClickPendingIntent(R.id.rootView, contentIntent)
        }
    }
}
