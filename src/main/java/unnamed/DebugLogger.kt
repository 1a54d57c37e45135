/*
 * Debug and error logging that stays silent unless AppConfig reports a debug build.
 */
package unnamed

import android.util.Log

/**
 * 调试日志：只在调试包中输出。
 */
object DebugLogger {

    fun d(tag: String, msg: String) {
        if (AppConfig.isDebug()) Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (AppConfig.isDebug()) Log.e(tag, msg)
    }
}
