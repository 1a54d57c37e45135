/*
 * Installs a default uncaught-exception handler that logs each crash with its thread name and then
 * passes it to the handler installed before it.
 */
package unnamed

import android.util.Log

/**
 * 崩溃记录：未捕获的异常先写入日志，再交给原来的处理器。
 */
object CrashReporter {

    private const val TAG = "CrashReporter"

    /**
     * Returns early when the current handler is already a CrashHandler, so repeated calls never
     * nest wrappers.
     */
    fun start() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous is CrashHandler) return
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(previous))
    }

    private class CrashHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            Log.e(TAG, "uncaught exception in " + t.name, e)
            previous?.uncaughtException(t, e)
        }
    }
}
