/*
 * Full-screen popup that hosts an ad: on creation it wraps the flAdRoot frame in an AdContainer
 * and asks the bound AdController to show into it. bindAdListener must be called before onCreate
 * runs; otherwise the safe call skips showing anything.
 */
package com.dalritro.pipi.wallpaper.base.ad

import android.app.Activity
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import unnamed.AdContainer
import unnamed.AdController

class AdContainerDialog(activity: Activity) : BaseFullScreenPopupView(activity) {

    var mActivity = activity
    var adListener: AdController? = null

    override fun onCreate() {
        super.onCreate()
        val hostContainer = AdContainer()
        val adContainer = findViewById<FrameLayout>(R.id.flAdRoot)
        hostContainer.setContainer(adContainer)
        adListener?.showInAdView(mActivity, hostContainer)
    }

    fun bindAdListener(controller: AdController) {
        adListener = controller
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_open_screen_ad_container
    }
}
