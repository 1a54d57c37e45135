/*
 * Home-screen widget that shows how many days are left in the year, next to a formatted date.
 * onUpdate calls the companion refresh, which builds the RemoteViews and takes the day count from
 * MyAppWidgetHelper. It then binds the root click and pushes the views to all instances of this
 * provider. onEnabled and onDisabled add and remove widget number 8 in the helper.
 */
package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.prirara.mfmmbz.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.StringCrypto

class AppWidget8 : AppWidgetProvider() {


    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The same refresh runs once per id, and each run rewrites every instance.
        appWidgetIds.forEach { _ ->
            refresh(context)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach() {
        }
    }

    override fun onDisabled(context: Context) {
        // The platform calls this only after the last instance is gone, so number 8 stays
        // registered while any remains.
        MyAppWidgetHelper.instance.removeWidgetId(8)
    }

    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.instance.addWidgetId(8)
    }

    companion object {
        @JvmField
        val widgetTag: String = StringCrypto.decode("")

        private fun bindRootClick(context: Context, views: RemoteViews) {
            MyAppWidgetHelper.instance.setClickIntent(
                context,
                8,
                StringCrypto.decode(""),
                requestCode = 10008,
                views, R.id.rootView
            )
        }

        fun refresh(context: Context) {

            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget8)

            // 获取当前时间
            val now = Date()

            // Only a date formatter is needed here, since this layout shows no time of day.
            val dateFormat = SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA)
            val dateString = dateFormat.format(now)

            // The count comes from the helper and is shown as its plain toString form, with no
            // padding or unit added.
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvDay,MyAppWidgetHelper.instance.getDaysLeftInYear().toString())
            views.setTextViewText(R.id.tvDate,dateString)

            bindRootClick(context, views)

            // Updating by ComponentName applies these views to every placed instance of AppWidget8
            // in one call.
            AppWidgetManager.getInstance(context).updateAppWidget(ComponentName(context, AppWidget8::class.java), views)

        }
    }
}
