/*
 * Every logging helper here ends up in logWithTag, which writes an info-level Logcat entry and can
 * show a short toast, but only when AppConfig reports a debug build. The helpers differ only in
 * which decoded default tag they pass.
 */
package com.dalritro.pipi.wallpaper.base.constants

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import unnamed.AppConfig
import unnamed.StringCrypto

object Tag {
    /**
     * The tags are decoded once, when the object is first used.
     */
    private val defaultTag:String = StringCrypto.decode("")
    private val fallbackTag:String = StringCrypto.decode("")
    private val logTag:String = StringCrypto.decode("")
    private val debugTag:String = StringCrypto.decode("")

    fun logInfo(msg: String, toast: Boolean = false) {
        logWithTag(msg, logTag, toast)
    }

    // Logs and optionally toasts, only in debug builds
    fun logWithTag(msg: String, tag: String = defaultTag, toast: Boolean = false) {
        if (AppConfig.isDebug()) {
            Log.i(tag,msg)
            if (toast) ToastUtils.showShort(msg)
        }
    }

    fun logMessage(
        message: String, tag: String = fallbackTag, showToast: Boolean = false
    ) {
        logWithTag(message, tag, showToast)
    }

    // 调用方对上面几项的叫法
    val instance: Tag
        get() = this

    fun logTag(msg: String, tag: String = defaultTag, toast: Boolean = false) = logWithTag(msg, tag, toast)

    /**
     * Calls the given owner rather than this object, always with defaultTag and no toast.
     */
    fun logTag(owner: Tag, msgContent: String) = owner.logWithTag(msgContent)

    fun log(message: String, tag: String = fallbackTag, showToast: Boolean = false) = logMessage(message, tag, showToast)

    fun logDebug(msg: String) = logWithTag(msg, debugTag)

    fun logOnly(msg: String, tag: String = defaultTag, toast: Boolean = false) = logWithTag(msg, tag, toast)
}
