/*
 * Wraps android.util.Log behind one switch that stays off until setDebugEnabled(true); while it is
 * off, every call returns without logging. A null message is logged as an empty string. log and
 * debug both write at debug level and trace writes at verbose level. The Throwable overload of log
 * goes through logError, so the stack trace is attached.
 */
package unnamed

import android.util.Log

/**
 * SDK 的日志：开启后才输出到 logcat。
 */
object Logger {

    private var enabled = false

    fun setDebugEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        if (enabled) Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun debug(tag: String?, msg: String?) {
        if (enabled) Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        if (enabled) Log.i(tag, msg ?: "")
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        if (enabled) Log.w(tag, msg ?: "")
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        if (enabled) Log.e(tag, msg ?: "")
    }

    @JvmStatic
    fun trace(tag: String?, msg: String?) {
        if (enabled) Log.v(tag, msg ?: "")
    }

    @JvmStatic
    fun logError(tag: String?, e: Throwable?, msg: String?) {
        if (enabled) Log.e(tag, msg ?: "", e)
    }

    @JvmStatic
    fun log(tag: String?, e: Throwable?, msg: String?) = logError(tag, e, msg)
}
