/*
 * Home-screen widget that shows time, date with weekday and Chinese calendar date, battery level
 * and storage. The platform calls onUpdate, which runs the companion refresh. refresh reads the
 * clock and the shared MyAppWidgetHelper singleton, binds the root click and hands the views to
 * AppWidgetManager. onEnabled and onDisabled register and unregister widget number 5 with that
 * same helper.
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

class AppWidget5 : AppWidgetProvider() {


    /**
     * refresh targets the provider's ComponentName rather than a single id, so every placed
     * instance gets the same views; the loop runs it once per id received.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { _ ->
            refresh(context)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class dispatches the broadcast to onUpdate, onEnabled, onDisabled or onDeleted.
        super.onReceive(context, intent)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach() {
        }
    }

    override fun onDisabled(context: Context) {
        // The platform calls this only after the last instance is removed, so number 5 stays
        // registered while any instance remains.
        MyAppWidgetHelper.instance.removeWidgetId(5)
    }

    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.instance.addWidgetId(5)
    }

    companion object {
        @JvmField
        val widgetTag: String = StringCrypto.decode("")

        private fun bindRootClick(context: Context, views: RemoteViews) {
            MyAppWidgetHelper.instance.setClickIntent(
                context,
                5,
                StringCrypto.decode(""),
                requestCode = 10005,
                views, R.id.rootView
            )
        }

        /**
         * Rebuilds the whole view on every call and is public in the companion, so code outside
         * the provider can also trigger a redraw.
         */
        fun refresh(context: Context) {
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget5)

            // 获取当前时间
            val now = Date()
            // Time and date are both formatted from the single now value, so the two labels always
            // come from the same instant.
            val timeFormat = SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA)
            val timeString = timeFormat.format(now)

            val dateFormat = SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA)
            val dateString = dateFormat.format(now)

            val weekString =TimeUtils.getChineseWeek(now)

            views.setTextViewText(R.id.tvTime, timeString)
            views.setTextViewText(R.id.tvDate, "$dateString $weekString ${MyAppWidgetHelper.instance.getChineseDate()}")

            // One value drives both the label and the bar, against a max of 100: a level of 57
            // shows "57%" and fills 57 of 100 steps.
            val batteryPercentage = MyAppWidgetHelper.instance.getBatteryLevel()
            views.setTextViewText(R.id.tvChargeNum, "$batteryPercentage%")
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbCharge, 100, batteryPercentage, false)

            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvStorageNum, MyAppWidgetHelper.instance.getAvailableStorage().toString())
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbStorage, 100, MyAppWidgetHelper.instance.getStorageUsedPercent(), false)

            bindRootClick(context, views)

            AppWidgetManager.getInstance(context).updateAppWidget(ComponentName(context, AppWidget5::class.java), views)

        }
    }
}
