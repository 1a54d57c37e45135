/*
 * A centered popup that asks the user to allow floating-window permission. Both buttons dismiss
 * it. Only the open button then shows the FLOAT voice hint and calls onConfirm, so closing
 * produces no callback. The show, close and open tracking events fire only when sceneType is 0.
 * The default of -1, or any other value, skips all tracking.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.VoiceHintHelper
import kotlinx.android.synthetic.main.layout_request_float_permission_dialog.view.*
import unnamed.EventTracker
import unnamed.StringCrypto

class RequestFloatPermissionDialog(var mContext: Context, var callback: FloatPermissionCallback? = null, var sceneType: Int = -1) : BaseCenterPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.layout_request_float_permission_dialog

    override fun onCreate() {
        super.onCreate()
        contentView.imgClose.setOnClickListener(this::onCloseClick)
        contentView.tvOpen.setOnClickListener(this::onOpenClick)
    }


    private fun onCloseClick(v: View?) {
        if (sceneType == 0) {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                )
            )
        }
        dismiss()
    }

    private fun onOpenClick(v: View?) {
        if (sceneType == 0) {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                )
            )
        }
        // The order is dismiss, then the voice hint using the popup's context, then onConfirm. The
        // popup starts no permission request itself; it only hands off to the callback.
        dismiss()
        VoiceHintHelper.showHint(context, VoiceHintHelper.SceneType.FLOAT)
        callback?.onConfirm()
    }

    /**
     * Display tracking lives in onShow rather than onCreate. Like the click events, it is reported
     * only for sceneType 0.
     */
    override fun onShow() {
        super.onShow()
        if (sceneType == 0) {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    actionType = StringCrypto.decode(""),
                )
            )
        }
    }

    /**
     * Called only from the open button, after the popup has been dismissed.
     */
    interface FloatPermissionCallback {
        fun onConfirm()
    }

}
