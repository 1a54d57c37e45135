/*
 * Ties the running time of a WidgetDataHelper to this service, starting it in onCreate and
 * stopping it in onDestroy. Binding returns a LocalBinder that has no methods, so a client gets
 * only the connection, and onStartCommand keeps the default behaviour.
 */
package com.dalritro.pipi.wallpaper.widget

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringCrypto
import unnamed.WidgetDataHelper

/**
 * 桌面小组件数据服务
 */
class WidgetDataService : Service() {
    private val helper = WidgetDataHelper()

    inner class LocalBinder : Binder()
    var binder: LocalBinder? = null

    override fun onBind(intent: Intent?): IBinder? {
        // Each onBind call creates a new binder that replaces the one held in the field.
        binder = LocalBinder()
        return binder
    }
    override fun onCreate() {
        super.onCreate()
        Tag.logTag(
            StringCrypto.decode("")
        )
        helper.start()
    }
    override fun onDestroy() {
        super.onDestroy()
        helper.stop()
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
}
