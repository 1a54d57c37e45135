/*
 * Home-screen widget that puts time, date, weekday and Chinese calendar date into four separate
 * text views. onUpdate calls the companion refresh, which takes one Date, formats it, and reads
 * the Chinese date from MyAppWidgetHelper. It then binds the root click and updates every instance
 * through AppWidgetManager. Enabling and disabling the provider adds and removes widget number 7
 * in the same helper.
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

class AppWidget7 : AppWidgetProvider() {

    companion object {
        @JvmField
        val widgetTag: String = StringCrypto.decode("")

        /**
         * The root view's click goes through the helper with this widget's number, 7, and request
         * code, 10007.
         */
        private fun bindRootClick(context: Context, views: RemoteViews) {
            MyAppWidgetHelper.instance.setClickIntent(
                context,
                7,
                StringCrypto.decode(""),
                requestCode = 10007,
                views, R.id.rootView
            )
        }

        fun refresh(context: Context) {
            val views = RemoteViews(context.packageName, com.dalritro.pipi.wallpaper.R.layout.app_widget7)

            // 获取当前时间
            val now = Date()
            // The time and date patterns are both applied to the same now, so all four labels
            // describe one instant.
            val timeFormat = SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA)
            val timeString = timeFormat.format(now)

            val dateFormat = SimpleDateFormat(StringCrypto.decode(""), Locale.CHINA)
            val dateString = dateFormat.format(now)

            val weekString = TimeUtils.getChineseWeek(now)

            // 设置文本
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvAppWeightTime, timeString)
            // The weekday gets its own view here rather than being appended to the date string as
            // in AppWidget5 and AppWidget6.
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvAppWeightDate, dateString)
            views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvAppWeightWeek, weekString)
            // The Chinese calendar text comes whole from the helper; refresh does no date
            // arithmetic of its own.
            views.setTextViewText(
                com.dalritro.pipi.wallpaper.R.id.tvAppWeightCalendar,
                MyAppWidgetHelper.instance.getChineseDate()
            )

            // 设置点击事件
            bindRootClick(context, views)

            // 更新小组件
            AppWidgetManager.getInstance(context).updateAppWidget(
                ComponentName(context, AppWidget7::class.java),
                views
            )
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // appWidgetId is unused: refresh always updates all instances through the provider's
        // ComponentName.
        for (appWidgetId in appWidgetIds) {
            refresh(context)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    /**
     * Called when the first instance is placed, so number 7 is registered once for however many
     * instances follow.
     */
    override fun onEnabled(context: Context) {
        // 启用逻辑
        MyAppWidgetHelper.instance.addWidgetId(7)
    }

    override fun onDisabled(context: Context) {
        // 禁用逻辑
        MyAppWidgetHelper.instance.removeWidgetId(7)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
    }
}
