/*
 * Handles the broadcast that follows a widget pin request: it checks the action, reads the widget
 * id and position id extras, records that pairing in NewAppWidgetManager, shows a short toast and
 * posts a WidgetPinnedEvent on the default EventBus.
 */
package com.dalritro.pipi.wallpaper.widget_new.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import org.greenrobot.eventbus.EventBus
import unnamed.LogUtils
import unnamed.StringCrypto
import unnamed.WidgetPinnedEvent

class PinAppWidgetReceiver : BroadcastReceiver() {
    companion object {
        @JvmField
        val ACTION_PIN_APP_WIDGET: String = StringCrypto.decrypt("")
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return
        if (intent.action != ACTION_PIN_APP_WIDGET) return
        val appWidgetId = intent.getIntExtra(StringCrypto.decrypt(""), -1)
        val posID = intent.getIntExtra(StringCrypto.decrypt(""), -1)
        // -1 is the default for a missing extra, so a broadcast lacking either id returns before
        // anything is recorded.
        if (appWidgetId == -1 || posID == -1) return

        LogUtils.log(StringCrypto.decrypt(""), StringCrypto.decrypt(""))
        LogUtils.log(StringCrypto.decrypt(""), StringCrypto.decrypt("")
                + appWidgetId + StringCrypto.decrypt("") + posID)
        NewAppWidgetManager.addWidgetRecord(appWidgetId, posID)
        ToastUtils.showShort(StringCrypto.decrypt(""), *arrayOf<Any>())
        EventBus.getDefault().post(WidgetPinnedEvent(posID,appWidgetId))
    }
}
