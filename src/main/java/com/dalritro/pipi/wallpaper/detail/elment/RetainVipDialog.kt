/*
 * Shows a centered popup, capped at 312 dp wide, that reports a tracking event through
 * EventTracker.track when shown. Tapping either the close image or the tvLook text reports another
 * event, calls the caller's RetainCallback.onConfirm and then dismisses the popup. The callback is
 * held for the dialog's whole life and is the only way a result leaves it.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker
import unnamed.StringCrypto

class RetainVipDialog(
    var activity: Activity,
    var callback: RetainCallback
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId() = R.layout.dialog_retain_vip

    /**
     * Converts 312 dp to pixels at the device density, for example 936 px at density 3.0, and
     * returns that as the width limit to BaseCenterPopupView.
     */
    override fun getMaxWidth(): Int {
        return ConvertUtils.dp2px(312f)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {

            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.copy(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )

            // onConfirm is called before dismiss, so the callback runs before dismissal starts;
            // both buttons end this same way.
            callback.onConfirm()
            dismiss()
        }
        findViewById<TextView>(R.id.tvLook).setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.copy(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode("")
                )
            )

            callback.onConfirm()
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.copy(
                activity = StringCrypto.decode(""),
                module = StringCrypto.decode(""),
                action = StringCrypto.decode(""),
            )
        )
    }

    interface RetainCallback {
        fun onConfirm()
    }


}
