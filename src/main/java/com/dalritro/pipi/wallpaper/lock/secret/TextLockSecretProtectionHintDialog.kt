/*
 * Bottom popup that records a tracking event when it is created and offers three actions. Close
 * only dismisses it; goOnSetting records an event and then dismisses. quitSetting records an
 * event, runs the listeners callback, and then dismisses.
 */
package com.dalritro.pipi.wallpaper.lock.secret

import android.app.Activity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import kotlinx.android.synthetic.main.dialog_text_lock_secret_protection_hint.view.*
import unnamed.EventTracker
import unnamed.StringCrypto

// 口令设置提示
class TextLockSecretProtectionHintDialog(
    activity: Activity,
    val listeners: () -> Unit
) : BaseBottomPopupView(activity) {

    override fun getImplLayoutId() =
        R.layout.dialog_text_lock_secret_protection_hint

    override fun onCreate() {
        trackEvent("", StringCrypto.decrypt(""))
        bindClicks()
    }

    private fun bindClicks() {
        close.setOnClickListener {
            onDismiss()
        }

        goOnSetting.setOnClickListener {
            trackEvent(StringCrypto.decrypt(""))
            onDismiss()
        }

        quitSetting.setOnClickListener {
            trackEvent(StringCrypto.decrypt(""))
            // The callback runs before dismissal, so it executes while the popup is still open,
            // and only this button invokes it.
            listeners()
            onDismiss()
        }
    }

    /**
     * Both values pass through toString, so a null argument is sent as the text null rather than
     * failing.
     */
    private fun trackEvent(
        eventName: String?,
        viewType: String? = StringCrypto.decrypt("")
    ) {
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                eventName.toString(),
                viewType.toString()
            )
        )
    }
}
