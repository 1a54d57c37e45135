/*
 * Gathers device status for home-screen widgets (battery level, storage, Wi-Fi, mobile data and
 * Bluetooth state, a lunar date and the days left in the lunar year) and sends refreshes to eight
 * widget classes. A weakly held context, set by init, is shared by the battery, storage-formatting
 * and timed-refresh paths, so init must run first or those return defaults or do nothing. Widget
 * ids are kept as JSON in SharedPreferences; each add or remove reloads, edits and writes back the
 * whole config. Click handling wraps a widget id and an action into a PendingIntent that opens the
 * launcher activity.
 */
package com.dalritro.pipi.wallpaper.widget

import android.app.Application
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.text.format.Formatter
import android.widget.RemoteViews

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.TimeZone

import unnamed.LunarCalendar
import unnamed.StringCrypto
import unnamed.WidgetConfig

object MyAppWidgetHelper { private val configKey = StringCrypto.decode("")

    /** X.instance 的写法 */
    val instance get() = this

    /**
     * When nothing is stored yet, a default WidgetConfig is returned instead of parsing, so
     * callers can edit its id list straight away.
     */
    private fun loadConfig(): WidgetConfig {
        val jsonStr = SPUtils.getInstance().getString(configKey)
        return if (TextUtils.isEmpty(jsonStr)) WidgetConfig()
        else GsonUtils.fromJson(jsonStr, WidgetConfig::class.java)
    }

    /**
     * Reports true only when the SIM is ready and mobile data is switched on.
     */
    fun isMobileDataOn(): Boolean = PhoneUtils.isSimCardReady() && NetworkUtils.getMobileDataEnabled()

    fun getLeftDayCount(): Int = getDaysLeftInYear()

    fun getDaysLeftInYear(): Int { val c = Calendar.getInstance().apply { timeZone = TimeZone.getTimeZone(
        StringCrypto.decode("")
    ) }
        val dateArray = LunarCalendar.solarToLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
        val (y,m,d) = dateArray
        val leftThisMonth = LunarCalendar.daysInLunarMonth(y, m) - d
        // Adds the days left in the current lunar month to the full lengths of each later month up
        // to 12. For example, day 5 of month 10, with 30 days in that month, gives 25; with months
        // 11 and 12 at 29 and 30 days, the result is 84.
        return (m+1..12).fold(leftThisMonth) { acc, month -> acc + LunarCalendar.daysInLunarMonth(y, month) }
    }

    fun getAvailableStorage(): String? { return try { val stat = StatFs(Environment.getExternalStorageDirectory().path)
        // Free bytes are the block size times the available blocks. Any failure, including a
        // missing context, gives an empty string.
        Formatter.formatFileSize(appContext?.get()!!, stat.blockSizeLong * stat.availableBlocksLong) } catch (e: Exception) { "" } }

    fun refreshContext() {
        val reference = appContext
    }

    fun setAppContext(context: WeakReference<Context?>?) {
        appContext = context
    }

    private var appContext: WeakReference<Context?>? = null

    fun getAppContext(): WeakReference<Context?>? {
        return appContext
    }

    fun getBatteryLevel(): Int {
        if (appContext != null) {
            // Registering with a null receiver only returns the current sticky intent for the
            // filter. The extra defaults of 0 and 100 make the result 0 when there is no intent.
            val bm = getAppContext()?.get()?.registerReceiver(null, IntentFilter(StringCrypto.decode("")))
            val level = bm?.getIntExtra(StringCrypto.decode(""), 0) ?: 0
            val scale = bm?.getIntExtra(StringCrypto.decode(""), 100) ?: 100

            // Integer math truncates, so level 45 and scale 50 give 90.
            return 100 * level / scale
        }
        return 0
    }

    fun init(context: Application) {
        this.appContext = WeakReference(context)
        refreshContext()
    }
        fun updateAppWidget(context: Context, appWidgetId: Int) {
        // Ids 1 to 4 call updateWidget and ids 5 to 8 call refresh. Any other id does nothing.
        when (appWidgetId) {
            1 -> AppWidget1.updateWidget(context)
            2 -> AppWidget2.updateWidget(context)
            3 -> AppWidget3.updateWidget(context)
            4 -> AppWidget4.updateWidget(context)
            5 -> AppWidget5.refresh(context)
            6 -> AppWidget6.refresh(context)
            7 -> AppWidget7.refresh(context)
            8 -> AppWidget8.refresh(context)
        }
    }

fun getStorageUsedPercent(): Int {
    return try {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        stat.blockSizeLong
        // total is a Double so the division is not integer division. For example, 1000 blocks with
        // 250 available give 75.
        val total = stat.blockCountLong.toDouble()
        val available = stat.availableBlocksLong
        ((total - available) / total * 100).toInt()
    } catch (e: Exception) { 0 }
}

fun getChineseDate(): String {
    val c = Calendar.getInstance().apply {
        timeZone = TimeZone.getTimeZone(StringCrypto.decode(""))
    }
    val dateArray = LunarCalendar.solarToLunar(
        c.get(Calendar.YEAR),
        c.get(Calendar.MONTH) + 1,
        c.get(Calendar.DAY_OF_MONTH)
    )
    // The lunar year is dropped, so the text is a prefix, the month name (not marked as leap) and
    // the day name.
    val (_, m, d) = dateArray
    return StringCrypto.decode("") +
        LunarCalendar.lunarMonthName(m,false) +
        LunarCalendar.lunarDayName(d)
}


    val isBluetoothEnabled: Boolean
        get() = BluetoothAdapter.getDefaultAdapter().isEnabled

        fun setClickIntent(
            context: Context, appWidgetId: Int, action: String, requestCode: Int,
            v: RemoteViews, layoutId: Int
        ) {
            val intent = Intent(context, MyLauncherActivity::class.java).apply {
                putExtra(StringCrypto.decode(""), appWidgetId)      // 组件ID
                putExtra(StringCrypto.decode(""), action)           // 点击行为
            }
            // FLAG_UPDATE_CURRENT replaces the extras on a PendingIntent that already has the same
            // request code. Distinct requestCodes keep each click action separate.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

                )
            v.setOnClickPendingIntent(layoutId, pendingIntent)

        }

    fun addWidgetId(id: Int) {
        // Each call is a full read-modify-write of the stored config.
        val config = loadConfig().apply { getWidgetIds().add(id) }
        SPUtils.getInstance().put(configKey, GsonUtils.toJson(config))
    }
    fun removeWidgetId(id: Int) {
        val config = loadConfig().apply { getWidgetIds().remove(id) }
        SPUtils.getInstance().put(configKey, GsonUtils.toJson(config))
    }

    fun getDeviceModel(): String = DeviceUtils.getModel()

    // 刷新全部 8 种 Widget
    fun updateAppWidgetByTimer() {
      // Runs on the main thread and asks for a refresh of widget ids 1 through 8. If the context
      // has been cleared, nothing is refreshed.
      postToMain{  appContext?.get()?.let { ctx ->
          Tag.logTag(StringCrypto.decode(""))
          (1..8).forEach { i: Int ->
              updateAppWidget(ctx, i)
          } }
      }
    }

    fun isWifiEnabled(): Boolean = NetworkUtils.getWifiEnabled()}
