/*
 * Shows a centered popup offering to add a dynamic wallpaper widget. Its close icon and its add
 * button each report a tracking event and dismiss the popup; the add button then asks
 * Widget4DynamicWallpaperManager to add the widget. onDismiss runs when the popup closes, marks
 * the user as onboarded and reports one more event, so either button also triggers that path.
 */
package com.dalritro.pipi.wallpaper.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.UserSettings

class AddDynamicWidgetDialog(var mContext: Context) : BaseCenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_dynamic_widget
    }

    override fun onCreate() {
        super.onCreate()

        // Close only reports and dismisses; no widget is added on this path.
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.trackEvent(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    event = StringCrypto.decode(""),
                    action = StringCrypto.decode(""),
                    label = StringCrypto.decode(""),
                    position = StringCrypto.decode("")
                )
            )
            dismiss()
        }
        findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            EventTracker.trackEvent(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    event = StringCrypto.decode(""),
                    action = StringCrypto.decode(""),
                    label = StringCrypto.decode(""),
                    position = StringCrypto.decode("")
                )
            )
            // The popup is dismissed before the add request is made, so the onboarding mark and
            // dismiss event happen before the widget is requested.
            dismiss()
            Widget4DynamicWallpaperManager.addWidgetByApp(mContext)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Marking onboarded here rather than in a click handler covers both buttons and any other
        // way the popup closes.
        UserSettings.markOnboarded()
        //事件上报埋点
        EventTracker.trackEvent(
            event = StringCrypto.decode(""),
            action = EventTracker.buildEvent(
                event = StringCrypto.decode(""),
                action = StringCrypto.decode(""),
                position = StringCrypto.decode("")
            )
        )
    }

    /**
     * Leaves 16dp of margin on each side; e.g. a 1080px-wide screen at density 3 gives 1080 - 96 =
     * 984px.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32f)
    }
}
