/*
 * Keeps a foreground service started and listens for two Bluetooth broadcast actions for as long
 * as this service exists. The receiver is registered on the application object in onCreate and
 * removed from that same object in onDestroy. When the first action arrives carrying a
 * BluetoothDevice extra, the device is passed to AirpodsManager. The second action releases the
 * manager.
 */
package com.dalritro.pipi.wallpaper.widget_new

import android.app.Service
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsManager
import unnamed.StringCrypto

/**
 * Airpods小组件的主服务，管理蓝牙监听，然后在设备连接时更新Airpods实例
 */
class AirpodsService : Service() {
    /**
     * A single receiver instance is held so the object unregistered in onDestroy is the same one
     * registered in onCreate.
     */
    private val receiver = BluetoothConnectReceiver()

    override fun onCreate() {
        super.onCreate()
        MyForegroundService.start(this)
        // The `!!` throws if the application instance is not available, so the service cannot
        // start without it.
        MainApplication.getInstanceOrNull()!!.registerReceiver(receiver, IntentFilter().apply {
            addAction(StringCrypto.decode(""))
            addAction(StringCrypto.decode(""))
        })
        Tag.instance.logTag(StringCrypto.decode(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters on the application object, matching the context used for registration in
        // onCreate.
        MainApplication.getInstanceOrNull()!!.unregisterReceiver(receiver)
        Tag.instance.logTag(StringCrypto.decode(""))
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    inner class BluetoothConnectReceiver : BroadcastReceiver() {
        /**
         * 接收蓝牙连接的广播
         */
        override fun onReceive(
            context: Context?, intent: Intent?
        ) {
            if (intent == null) return
            when (intent.action) {
                StringCrypto.decode("") -> {
                    val bluetoothDevice =
                        intent.getParcelableExtra<BluetoothDevice>(StringCrypto.decode(""))
                            ?: return
                    AirpodsManager.instance.onDeviceConnected(bluetoothDevice)
                }

                StringCrypto.decode("") -> {
                    // No extra is read here; any broadcast with this action releases the manager.
                    AirpodsManager.instance.release()
                }
            }
        }
    }
}
