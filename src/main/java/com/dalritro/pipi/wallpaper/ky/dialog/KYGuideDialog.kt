/*
 * Full-screen guide popup: its close view dismisses it, and its video image opens WebViewActivity
 * on the host context before dismissing.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.web.WebViewActivity
import kotlinx.android.synthetic.main.guide_ku_yin.view.*

/**
 * 酷音引导弹窗
 */
class KYGuideDialog
    (var hostContext: Context) : BaseFullScreenPopupView(hostContext) {


    interface OnCloseListener{
        fun close()
    }

    // Defaults to true and is only stored and returned here, so callers decide what dismissal does
    // with it.
    private var showAdOnGuideDismiss = true
    fun setShowAd4GuideDismiss(show: Boolean) {
        this.showAdOnGuideDismiss = show
    }

    fun isShowAdOnGuideDismiss(): Boolean {
        return showAdOnGuideDismiss
    }

    override fun getImplLayoutId(): Int {
        return R.layout.guide_ku_yin
    }

    override fun onCreate() {
        super.onCreate()
        closeView.setOnClickListener { this.dismiss() }
        // Starts the web page first and then closes the guide, so one tap does both.
        imgVideo.setOnClickListener{
            WebViewActivity.start(hostContext)
            this.dismiss()
        }
    }
}
