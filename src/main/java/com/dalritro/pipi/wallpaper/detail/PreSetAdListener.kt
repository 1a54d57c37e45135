package com.dalritro.pipi.wallpaper.detail

import unnamed.AdController
import unnamed.AdListener2
import unnamed.LoadingHelper

/** The ad before a set: when it closes, or when none shows, the set goes on. */
class PreSetAdListener(private val action: () -> Unit) : AdListener2() {
    override fun onAdClosed(controller: AdController) {
        LoadingHelper.dismissLoading()
        action()
    }

    override fun onAdFailed(controller: AdController) {
        LoadingHelper.dismissLoading()
        action()
    }
}
