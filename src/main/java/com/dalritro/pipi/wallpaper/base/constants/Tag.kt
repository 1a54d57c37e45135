package com.dalritro.pipi.wallpaper.base.constants

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import unnamed.AppConfig
import unnamed.StringCrypto

object Tag {
    private val defaultTag:String = StringCrypto.decode("")
    private val fallbackTag:String = StringCrypto.decode("")
    private val logTag:String = StringCrypto.decode("")
    private val debugTag:String = StringCrypto.decode("")

    fun logInfo(msg: String, toast: Boolean = false) {
        logTag(msg, logTag, toast)
    }

    // Logs and optionally toasts, only in debug builds
    fun logTag(msg: String, tag: String = defaultTag, toast: Boolean = false) {
        if (AppConfig.isDebug()) {
            Log.i(tag,msg)
            if (toast) ToastUtils.showShort(msg)
        }
    }

    fun log(
        message: String, tag: String = fallbackTag, showToast: Boolean = false
    ) {
        logTag(message, tag, showToast)
    }
}
