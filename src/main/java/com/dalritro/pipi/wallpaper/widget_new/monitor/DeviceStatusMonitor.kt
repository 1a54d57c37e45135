/*
 * Watches device state and turns each change into a batched notification. The sources are time and
 * battery broadcasts, Wi-Fi and Bluetooth on/off broadcasts, one Settings.System value and the
 * telephony data-connection state. Each listener writes a derived value into the shared
 * storageConfig and calls postRefresh with a reason key. postRefresh gathers keys in changedKeys
 * and restarts a 500 ms timer on the main looper. When the timer fires, one ChangeListHolder is
 * posted on EventBus. register(context) first seeds storageConfig with current values and then
 * installs every listener. snapshotStorageConfig lets callers read the state.
 */
package com.dalritro.pipi.wallpaper.widget_new.monitor

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import com.dalritro.pipi.wallpaper.MainApplication
import org.greenrobot.eventbus.EventBus
import unnamed.ChangeListHolder
import unnamed.StorageConfig
import unnamed.StringCrypto

/**
 *描述：监听系统设备状态变化,如电池、网络、蓝牙等
 */
internal class DeviceStatusMonitor {
    // 系统通知变更时使用的 Key
    companion object {
        @JvmField
        val KEY_1 = StringCrypto.decode("")
        @JvmField
        val KEY_2 = StringCrypto.decode("")
        @JvmField
        val KEY_3 = StringCrypto.decode("")
        @JvmField
        val KEY_4 = StringCrypto.decode("")
        @JvmField
        val KEY_5 = StringCrypto.decode("")
        @JvmField
        val KEY_6 = StringCrypto.decode("")
        @JvmField
        val KEY_7 = StringCrypto.decode("")
        @JvmField
        val KEY_8 = StringCrypto.decode("")

        // 手动刷新时使用的 Key
        @JvmField
        val REFRESH_REASON = StringCrypto.decode("")
    }

    /**
     * Every receiver and observer writes into this object, and snapshotStorageConfig hands out
     * storageConfig.copy() instead of this instance.
     */
    private var storageConfig = StorageConfig()

    // 变更表
    private val changedKeys = HashSet<String>()

    // 使用MainHandler,延迟合并通知
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // 刷新任务,发送变更通知
    private val refreshRunnable: Runnable by lazy {
        // Runs on the main looper once 500 ms pass with no new postRefresh call. It copies the
        // gathered keys into a new list, clears the set and posts that list. Keys added after this
        // point start the next batch. Example: a battery key followed 200 ms later by a Wi-Fi key
        // gives one ChangeListHolder holding both keys.
        Runnable {
            val keyRef: MutableList<String> = mutableListOf<String>().apply {
                addAll(changedKeys)
            }
            val key: MutableList<String> = mutableListOf<String>().apply {
                addAll(keyRef)
            }
            // The clear comes after the copy, so the list being posted keeps its keys.
            changedKeys.clear()
            EventBus.getDefault().post(ChangeListHolder(key))
        }
    }

    // 时间变更广播接收器
    private inner class TimeChangeReceiver : BroadcastReceiver() {
        /**
         * Returns early on a null context or intent. The first three actions share one refresh key
         * and the fourth uses its own key. Any other action is ignored.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            context?:return
            intent?:return
            when(intent.action){
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("") -> {
                    postRefresh(StringCrypto.decode(""))
                }
                StringCrypto.decode("")->{
                    postRefresh(StringCrypto.decode(""))
                }
            }
        }
        /**
         * Registers for the same four actions that onReceive matches.
         */
        fun register(context: Context){
            // 广播接收器
            val filter = IntentFilter()
            // 时间更变,动作接收
            filter.addAction(StringCrypto.decode(""))
            filter.addAction(StringCrypto.decode(""))
            filter.addAction(StringCrypto.decode("") )
            filter.addAction(StringCrypto.decode(""))
            // 注册接收
            context.registerReceiver(this, filter)
        }
    }
    /**
     * The receivers are inner classes, so they share this monitor's storageConfig and postRefresh.
     */
    private val timeChangeReceiver = TimeChangeReceiver()

    // 电量变化广播接收器
    private inner class BatteryChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context?: return
            intent?:return
            // Any other action is only logged and does not change storage.
            if (intent.action == StringCrypto.decode("")) {
                val level = intent.getIntExtra(StringCrypto.decode(""), 0)
                val scale = intent.getIntExtra(StringCrypto.decode(""),0)
                // Multiplying before dividing keeps integer precision. Example: level 45 with
                // scale 50 gives 45*100/50 = 90, and level 33 with scale 200 truncates to 16.
                val progress = level * 100 / scale
                // 更新电量标志
                storageConfig.refreshStorage(progress)
                // 通知刷新
                postRefresh(StringCrypto.decode(""))
            }else{
                Log.d(StringCrypto.decode(""), intent.action.toString())
            }
        }
        fun register(context: Context){
            //电量变化观察
            val battery = context.getSystemService(StringCrypto.decode(""))
                as BatteryManager
            // Seeds storage with the current capacity, so a level exists before any battery
            // broadcast is handled.
            val battriTempState =
                battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            // 更新电量
            storageConfig.refreshStorage(battriTempState)
            val filter = IntentFilter(StringCrypto.decode(""))
            context.registerReceiver(this, filter)
        }
    }
    private val batteryChangeReceiver: BatteryChangeReceiver = BatteryChangeReceiver()

    // 系统设置变化监听
    private inner class SettingsObserver:ContentObserver(Handler(Looper.getMainLooper())) {
        // 最大值
        val maxLevel: Int

        // 从系统资源读取最大值
        init {
            // This runs when the monitor builds settingsObserver.
            // MainApplication.getInstanceOrNull() must therefore be non-null when a
            // DeviceStatusMonitor is constructed, or the !! throws NullPointerException.
            val context = MainApplication
                .getInstanceOrNull()!!.applicationContext
            val resId = context.resources.getIdentifier(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
            // If the name lookup fails, resId is 0 and getInteger throws
            // Resources.NotFoundException, which aborts construction.
            maxLevel = context.resources.getInteger(resId)
        }

        // 读取当前值,有最大值时换算为百分比
        private fun currentLevel(): Int {
            // Returns 0 if the read throws. If maxLevel is 0 or less, the raw value is returned
            // unscaled. Example: raw 128 with maxLevel 255 gives 128/255*100 = 50.19, which
            // truncates to 50.
            var value = 0
            try {
                value = Settings.System.getInt(
                    MainApplication.getInstanceOrNull()!!
                        .contentResolver,
                    StringCrypto.decode("")
                )
                if (maxLevel > 0) {
                    value = ((value.toFloat() / maxLevel) * 100).toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return value
        }

        // Called on the main looper because the observer was built with a main-looper Handler.
        // Each change re-reads and stores the value, then queues a refresh.
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            val value: Int = currentLevel()
            storageConfig.setGridRowsAndLog(value)
            // 更新数据
            postRefresh(StringCrypto.decode(""))
        }
        
        // Stores the current value before registering. Passing true also reports changes on
        // descendant URIs.
        fun register(context:Context){
            val value: Int = currentLevel()
            storageConfig.setGridRowsAndLog(value)
            context.contentResolver.registerContentObserver(
                Settings.System.getUriFor(StringCrypto.decode("")),
                true,this
            )
        }
    }

    private val settingsObserver = SettingsObserver()

    /**
     * Only ENABLED and DISABLED change storage, and intermediate states are ignored. A missing
     * state extra defaults to DISABLED, so it is treated as off.
     */
    private val wifiReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            context?:return
            intent?:return
            if (intent.action == StringCrypto.decode("")){
                when (intent.getIntExtra(StringCrypto.decode(""),
                    WifiManager.WIFI_STATE_DISABLED)){
                    WifiManager.WIFI_STATE_ENABLED -> {
                        storageConfig.setAutoRefreshAndLog(true)
                        postRefresh(StringCrypto.decode(""))
                    }
                    WifiManager.WIFI_STATE_DISABLED -> {
                        storageConfig.setAutoRefreshAndLog(false)
                        postRefresh(StringCrypto.decode(""))
                    }

                }
            }
        }
        // Reading isWifiEnabled first means storage reflects the current state even before any
        // broadcast arrives.
        fun register(context: Context){
            // 使用 applicationContext 获取 wifiManager
            // 否则会有内存泄漏警告
            val wifiManager = context
                .applicationContext.getSystemService(StringCrypto.decode(""))
                    as WifiManager
            storageConfig.setAutoRefreshAndLog(wifiManager.isWifiEnabled)
            val filter = IntentFilter()
            filter.addAction(StringCrypto.decode(""))
            context.registerReceiver(this,filter)
        }
    }

    /**
     * Unlike the other receivers, a null context is not checked here, because context is unused. A
     * missing state extra gives ERROR and matches neither branch.
     */
    private val bluetoothReceiver = object :BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?:return
            if (intent.action == StringCrypto.decode("")) {
                val state = intent.getIntExtra(
                    StringCrypto.decode(""),
                    BluetoothAdapter.ERROR
                )
                when (state) {
                    BluetoothAdapter.STATE_ON -> {
                        // 蓝牙已打开
                        storageConfig.setCompactModeAndLog(true)
                        postRefresh(StringCrypto.decode(""))
                    }

                    BluetoothAdapter.STATE_OFF -> {
                        // 蓝牙已关闭
                        storageConfig.setCompactModeAndLog(false)
                        postRefresh(StringCrypto.decode(""))
                    }
                }
            }
        }
        fun register(context:Context){
            // getDefaultAdapter returns null on devices without Bluetooth, so the seeded value
            // falls back to false.
            val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
            // 蓝牙是否已开启,设备不支持蓝牙时为false
            val bluetoothIsEnable = bluetoothAdapter?.isEnabled ?: false
            storageConfig.setCompactModeAndLog(bluetoothIsEnable)
            val filter = IntentFilter()
            filter.addAction(StringCrypto.decode(""))
            context.registerReceiver(this,filter)
        }
    }

    /**
     * Gives callers the result of copy() rather than the live instance.
     */
    fun snapshotStorageConfig(): StorageConfig {
        return storageConfig.copy()
    }
    // 手动触发刷新
    fun refresh(){
        // Goes through the same 500 ms merge as system changes, so it may share a batch with them.
        postRefresh(REFRESH_REASON)
    }

    // 注册所有状态监听
    fun register(context: Context) {
        // Each register call seeds storageConfig before it starts listening. The telephony
        // listener is set up last.
        timeChangeReceiver.register(context)
        // 注册电池电量变化通知
        batteryChangeReceiver.register(context)
        // 系统设置变化监听
        settingsObserver.register(context)
        // 注册WIFI状态监听
        wifiReceiver.register(context)
        // 注册蓝牙状态监听
        bluetoothReceiver.register(context)
        // 注册数据状态连接变更
        listenDataConnection(context)
    }

    // 记录变更的Key,延迟合并后统一发送
    fun postRefresh(key: String) {
        // The set drops a repeated key. Removing and re-posting the runnable restarts the delay.
        // Example: calls at 0, 300 and 700 ms produce one post at about 1200 ms.
        changedKeys.add(key)
        // 防止重复发送请求
        mainHandler.removeCallbacks(refreshRunnable)
        mainHandler.postDelayed(refreshRunnable,500)
    }


    // 监听数据连接状态变化
    private fun listenDataConnection(context:Context) {
        // The state is read through a TelephonyManager method found by reflection using a decoded
        // name. Any exception, or a result that is not a Boolean, leaves false.
        val manager = context.getSystemService(StringCrypto.decode(""))
                as TelephonyManager
        var isSdcardMounted = false
        // 利用反射获取状态
        try {
            val methodJB =
                TelephonyManager::class.java.getDeclaredMethod(StringCrypto.decode(""))
            isSdcardMounted = methodJB.invoke(manager) as? Boolean ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 更新状态
        storageConfig.setSdCardMountedAndLog(isSdcardMounted)
        // Only DISCONNECTED and CONNECTED are handled, and other data states are ignored. Storage
        // is updated in both cases.
        manager.listen(
            object : PhoneStateListener() {
            override fun onDataConnectionStateChanged(state: Int) {
                super.onDataConnectionStateChanged(state)
                if (state == TelephonyManager.DATA_DISCONNECTED ||
                    state == TelephonyManager.DATA_CONNECTED
                ) {
                    var isSdcardMounted = false
                    try {
                        val methodJB =
                            TelephonyManager::class.java.getDeclaredMethod(StringCrypto.decode(""))
                        isSdcardMounted = methodJB.invoke(manager) as? Boolean ?: false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // 更新状态
                    storageConfig.setSdCardMountedAndLog(isSdcardMounted)
                    // A refresh is queued only when the value is true. A change to false is stored
                    // silently and appears only in a later batch triggered by another key.
                    if (isSdcardMounted) {
                        // 请求数据刷新
                        postRefresh(StringCrypto.decode(""))
                    }
                }
            }
        }, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE)
    }
}
