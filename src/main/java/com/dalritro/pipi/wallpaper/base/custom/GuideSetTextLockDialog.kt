/*
 * Shows a full-screen guide popup for text lock with no tracking calls. A root tap dismisses it
 * with closeState 0. A tap on ivCharge sets closeState to 1, calls onCharge and dismisses. Every
 * dismissal then reports closeState through onStateChanged.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView

/**
 * 文字锁屏设置引导弹窗
 * 引导用户开启文字锁屏功能
 */
class GuideSetTextLockDialog(
    context: Context,
    var callback: TextLockCallback? = null
) : BaseFullScreenPopupView(context) {

    var mContext: Context = context
    /**
     * Stays 0 unless the ivCharge tap sets it to 1.
     */
    var closeState = 0

    interface TextLockCallback {
        fun onStateChanged(state: Int)
        fun onCharge()
    }

    override fun bindListeners() {
        super.bindListeners()
        val dialog = this@GuideSetTextLockDialog

        contentRootView.setOnClickListener { dialog.dismiss() }

        contentRootView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener {
            // Assigned before dismiss() so that onDismiss reports 1 for this exit.
            dialog.closeState = 1
            dialog.callback?.onCharge()
            dialog.dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Called on every dismissal with 0 or 1.
        callback?.onStateChanged(closeState)
    }

    override fun getImplLayoutId(): Int = R.layout.guide_set_text_lock
}
