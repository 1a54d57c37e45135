/*
 * Shows a full-screen guide popup for the charge animation and reports how the user left it. A tap
 * anywhere on the root view dismisses it with closeState 0. A tap on ivCharge records a tracking
 * event, sets closeState to 1, calls onCharge and dismisses. onShow records its own event, and
 * onDismiss records a third event only for exits other than the ivCharge tap, then passes
 * closeState to onStateChanged.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * 充电动画设置引导弹窗
 * 引导用户开启充电动画功能
 */
class GuideSetChargeAnimDialog(
    context: Context,
    var callback: ChargeAnimCallback? = null
) : BaseFullScreenPopupView(context) {

    var mContext: Context = context
    /**
     * Only two values are used: 0 for a plain dismissal and 1, set only by the ivCharge tap.
     */
    var closeState = 0

    interface ChargeAnimCallback {
        fun onStateChanged(state: Int)
        fun onCharge()
    }

    override fun bindListeners() {
        super.bindListeners()
        val dialog = this@GuideSetChargeAnimDialog

        contentRootView.setOnClickListener { dialog.dismiss() }

        contentRootView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener {
            // 数据埋点
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            // Set before dismiss() so that onDismiss, which reads it, skips the non-charge event
            // and reports 1.
            dialog.closeState = 1
            dialog.callback?.onCharge()
            dialog.dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // 数据埋点
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                null,
                StringCrypto.decrypt("")
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        // 数据埋点
        if (closeState != 1) {
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
        }
        // Reached on every dismissal, after any tracking, with either 0 or 1.
        callback?.onStateChanged(closeState)
    }

    override fun getImplLayoutId(): Int = R.layout.guide_set_charge_anim
}
