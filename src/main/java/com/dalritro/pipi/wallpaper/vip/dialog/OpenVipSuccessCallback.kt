/*
 * Adapts a plain lambda to LoginCallback: success runs it and ignores data, while failure does
 * nothing.
 */
package com.dalritro.pipi.wallpaper.vip.dialog

import unnamed.LoginCallback

class OpenVipSuccessCallback(private val callback: () -> Unit) : LoginCallback {

    override fun onSuccess(data: Any?) {
        callback()
    }

    override fun onFailed() {
    }
}
