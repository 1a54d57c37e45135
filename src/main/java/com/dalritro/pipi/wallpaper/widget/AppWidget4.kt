/*
 * Renders clock, date with weekday, battery, storage, Wi-Fi, mobile-data and Bluetooth labels, and
 * device model from the app_widget4 layout. Everything goes into one RemoteViews that is sent to
 * every AppWidget4 instance. onUpdate drives updateWidget, while onEnabled and onDisabled add and
 * remove number 4 with MyAppWidgetHelper on first placement and last removal.
 */
package com.dalritro.pipi.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.TimeUtils
import com.prirara.mfmmbz.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import unnamed.StringCrypto

class AppWidget4 : AppWidgetProvider() {
        companion object {
            @JvmField
            val widgetTag = StringCrypto.decrypt("")

            /**
             * Number 4 and 10004 belong to this provider, and the click intent is bound to the
             * rootView id.
             */
            private fun bindClickIntent(context: Context, views: RemoteViews) {
                MyAppWidgetHelper.setClickIntent(context, 4, StringCrypto.decrypt(""), 10004, views, R.id.rootView)
            }

            fun updateWidget(context: Context) {
                val packageName = context.packageName
                // The layout id and several view ids come from the wallpaper R, while tvTime,
                // tvDate, tvChargeNum and rootView resolve through the imported R.
                val layoutId = com.dalritro.pipi.wallpaper.R.layout.app_widget4

                val views = RemoteViews(packageName, layoutId)

                // 获取当前时间并格式化
                val date = Date()
                // One Date feeds both formatters, which keeps time and date consistent within a
                // single render.
                val timeFormat = SimpleDateFormat(StringCrypto.decrypt(""), Locale.CHINA).format(date)
                val dateFormat = SimpleDateFormat(StringCrypto.decrypt(""), Locale.CHINA).format(date)
                val weekDay = TimeUtils.getChineseWeek(date)

                // 更新时间显示
                views.setTextViewText(R.id.tvTime, timeFormat)
                views.setTextViewText(R.id.tvDate, "$dateFormat $weekDay")

                // 电池信息
                val batteryLevel = MyAppWidgetHelper.getBatteryLevel()
                // The battery text is the StringCrypto prefix, the level and %; with a level of 42
                // the bar fills 42 of 100.
                views.setTextViewText(R.id.tvChargeNum, "${StringCrypto.decrypt("")}$batteryLevel%")
                views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbCharge, 100, batteryLevel, false)

                // 存储信息
                val availableStorage = MyAppWidgetHelper.getAvailableStorage()
                // The storage text joins a StringCrypto prefix with the helper's available-storage
                // value.
                views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvStorageNum, "${StringCrypto.decrypt("")}$availableStorage")
                val storagePercent = MyAppWidgetHelper.getStorageUsedPercent()
                views.setProgressBar(com.dalritro.pipi.wallpaper.R.id.pbStorage, 100, storagePercent, false)

                // 开关状态
                views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvWifiSwitch, if (MyAppWidgetHelper.isWifiEnabled()) StringCrypto.decrypt("") else StringCrypto.decrypt(""))
                // Like the Wi-Fi line above and the Bluetooth line below, this label chooses
                // between two StringCrypto strings from the helper's current state.
                views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvDataSwitch, if (MyAppWidgetHelper.isMobileDataOn()) StringCrypto.decrypt("") else StringCrypto.decrypt(""))
                views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tv41, if (MyAppWidgetHelper.isBluetoothEnabled) StringCrypto.decrypt("") else StringCrypto.decrypt(""))
                // Manufacturer and model are joined by one space.
                views.setTextViewText(com.dalritro.pipi.wallpaper.R.id.tvModel, DeviceUtils.getManufacturer() + " " + MyAppWidgetHelper.getDeviceModel())

                // 设置点击事件
                bindClickIntent(context, views)

                // 更新所有widget实例
                AppWidgetManager.getInstance(context)
                    .updateAppWidget(ComponentName(context, AppWidget4::class.java), views)
            }
        }

        /**
         * The id is unused: every pass renders all instances, and an empty array renders none.
         */
        override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
            for (i in appWidgetIds) {
                updateWidget(context)
            }
        }

        override fun onDeleted(context: Context, appWidgetIds: IntArray) {
            for (appWidgetId in appWidgetIds) {
            }
        }

        override fun onEnabled(context: Context) {
            // 第一个 widget 被添加
            MyAppWidgetHelper.addWidgetId(4)
        }

        override fun onDisabled(context: Context) {
            // 最后一个 widget 被移除
            MyAppWidgetHelper.removeWidgetId(4)
        }

        /**
         * Keeping super is what dispatches widget broadcasts to the callbacks above.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)

        }
}
