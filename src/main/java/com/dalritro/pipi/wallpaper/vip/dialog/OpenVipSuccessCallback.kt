package com.dalritro.pipi.wallpaper.vip.dialog

import unnamed.ResultCallback

class OpenVipSuccessCallback(private val callback: () -> Unit) : ResultCallback {

    override fun onSuccess(data: Any?) {
        callback()
    }

    override fun onFailed() {
    }
}
