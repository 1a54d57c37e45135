/*
 * Renders a home-screen widget showing the current time, the date with weekday and Chinese
 * calendar date, battery level and storage figures, and binds a tap on its root view. updateWidget
 * builds a fresh RemoteViews and pushes it to all instances of this provider through its
 * ComponentName; onUpdate calls it, and other code can call it directly. onEnabled and onDisabled
 * register and unregister the fixed WIDGET_ID with MyAppWidgetHelper.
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

class AppWidget1 : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // updateWidget takes no id and refreshes every instance at once, so the loop variable is
        // not used.
        for (appWidgetId in appWidgetIds) {
            updateWidget(context)
        }
    }

    /**
     * onEnabled runs when the first instance is placed and onDisabled when the last is removed, so
     * WIDGET_ID is registered once for the provider, not per instance.
     */
    override fun onEnabled(context: Context) {
        MyAppWidgetHelper.addWidgetId(WIDGET_ID)
    }

    override fun onDisabled(context: Context) {
        MyAppWidgetHelper.removeWidgetId(WIDGET_ID)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
        }
    }

    companion object {
        /**
         * The helper tracks this provider by this constant, not by the system-assigned widget ids.
         */
        const val WIDGET_ID = 1//唯一id
        val EXTRA_KEY = StringCrypto.decode("")

        /**
         * Passed to the helper as the click value for a tap on the root view.
         */
        const val VALUE_ROOT_CLICK_INDEX = 10001

        /**
         * 更新桌面小部件
         */
        fun updateWidget(context: Context) {
            // 创建 RemoteViews 对象
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget1)
            // 获取当前时间
            val date = Date()
            val timeFormat = SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA)
            val timeText = timeFormat.format(date)

            val dataFormat = SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA)
            val dateText = dataFormat.format(date)

            // The date line joins the formatted date, the Chinese weekday and the helper's Chinese
            // date with single spaces.
            val week = TimeUtils.getChineseWeek(date)
            views.setTextViewText(R.id.tvTime, timeText)
            views.setTextViewText(
                R.id.tvDate,
                dateText + " " + week + " " + MyAppWidgetHelper.getChineseDate()
            )

            val chargeNum = MyAppWidgetHelper.getBatteryLevel()
            // The bar max is 100, so the level is treated as a percentage; e.g. 57 shows "57%" and
            // fills 57 of 100.
            views.setTextViewText(R.id.tvChargeNum, "" + chargeNum + "%")
            views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbCharge, 100, chargeNum, false)

            val storageNum = MyAppWidgetHelper.getAvailableStorage()
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvStorageNum, "" + storageNum)
            // The bar shows the used percentage, while the text beside it shows the available
            // amount from a separate helper call.
            views.setProgressBar(
                com.dalritro.pipi.wallpaper.R.id.pbStorage,
                100,
                MyAppWidgetHelper.getStorageUsedPercent(),
                false
            )

            // The click must be set on these same views before updateAppWidget, because the pushed
            // RemoteViews replace the previous ones wholesale.
            bindRootClick(context, views)

            // 使用 AppWidgetManager 更新小部件
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(ComponentName(context, AppWidget1::class.java), views)
        }

        private fun bindRootClick(context: Context, views: RemoteViews) {
            // Attaches to rootView a click intent that MyAppWidgetHelper builds from WIDGET_ID and
            // VALUE_ROOT_CLICK_INDEX.
            MyAppWidgetHelper.setClickIntent(
                context,
                WIDGET_ID,
                StringCrypto.decode(""),
                VALUE_ROOT_CLICK_INDEX,
                views,
                R.id.rootView
            )
        }
    }

}
