/*
 * Home-screen widget that shows only the current time and the date with its Chinese weekday name.
 * onUpdate calls the companion refresh, which builds the RemoteViews, binds the root click through
 * MyAppWidgetHelper and pushes the result to all instances of this provider. onEnabled and
 * onDisabled add and remove widget number 6 in the helper, as the first instance appears and the
 * last one goes.
 */
package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.blankj.utilcode.util.TimeUtils
import com.prirara.mfmmbz.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.StringCrypto

class AppWidget6 : AppWidgetProvider() {


    /**
     * Each pass replaces the views of every instance, because refresh updates by ComponentName
     * rather than by the id in hand.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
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
        // Runs when the last instance of this widget is removed.
        MyAppWidgetHelper.instance.removeWidgetId(6)
    }

    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.instance.addWidgetId(6)
    }

    companion object {
        @JvmField
        val widgetTag: String = StringCrypto.decode("")

        private fun bindRootClick(context: Context, views: RemoteViews) {
            // Passes this widget's number, 6, and its request code, 10006, to the helper.
            MyAppWidgetHelper.instance.setClickIntent(
                context,
                6,
                StringCrypto.decode(""),
                requestCode = 10006,
                views, R.id.rootView
            )
        }

        fun refresh(context: Context) {

            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget6)

            // 获取当前时间
            val now = Date()
            // Locale.CHINA fixes the language of any month or day names the pattern produces,
            // whatever the device locale.
            val timeFormat = SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA)
            val timeString = timeFormat.format(now)

            val dateFormat = SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA)
            val dateString = dateFormat.format(now)

            val weekString =TimeUtils.getChineseWeek(now)

            views.setTextViewText(R.id.tvTime, timeString)
            // Unlike AppWidget5, the date line holds only the formatted date and the weekday name,
            // joined by a single space.
            views.setTextViewText(R.id.tvDate,"$dateString $weekString")

            bindRootClick(context, views)

            AppWidgetManager.getInstance(context).updateAppWidget(ComponentName(context, AppWidget6::class.java), views)

        }
    }
}
