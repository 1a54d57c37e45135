/*
 * Handles the add-widget broadcast and reports which entry point asked for the widget. The request
 * code is read from an int extra and logged. It is then matched against the codes of
 * AddWidgetRequestCode, and the matching constant goes to reportRequestCode, which sends its des
 * as the event value.
 */
package com.dalritro.pipi.wallpaper.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * 添加桌面小部件广播接收者
 *
 */
class AddWidgetReceiver : BroadcastReceiver() {
    companion object {
        //请求码
        val EXTRA_REQUEST_CODE = StringCrypto.decode("")
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        // A missing extra reads as 0, and a null intent gives null; neither is reported unless
        // some AddWidgetRequestCode has that code.
        val receiverRequestCode = intent?.getIntExtra(EXTRA_REQUEST_CODE, 0)

        Tag.logTag(StringCrypto.decode("") + receiverRequestCode)

        // Only these four codes are reported; any other value is logged and ignored.
        when (receiverRequestCode) {
            AddWidgetRequestCode.PUSH.code -> {
                reportRequestCode(AddWidgetRequestCode.PUSH)
            }

            AddWidgetRequestCode.QUICK_ENTRY.code -> {
                reportRequestCode(AddWidgetRequestCode.QUICK_ENTRY)
            }

            AddWidgetRequestCode.WEEK.code -> {
                reportRequestCode(AddWidgetRequestCode.WEEK)
            }

            AddWidgetRequestCode.ICON.code -> {
                reportRequestCode(AddWidgetRequestCode.ICON)
            }

        }
    }

    /**
     * 请求码上报
     */
    private fun reportRequestCode(requestCode: AddWidgetRequestCode) {
        EventTracker.trackEvent(
            event = StringCrypto.decode(""),
            action = EventTracker.buildEvent(
                event = StringCrypto.decode(""),
                action = StringCrypto.decode(""),
                label = StringCrypto.decode(""),
                position = StringCrypto.decode(""),
                value = requestCode.des
            )
        )
    }

}
