/*
 * Writes at error level: tag is the log tag, action the message, and the throwable's stack trace
 * follows.
 */
package unnamed;

import android.util.Log;

/**
 * 记录任务表操作中捕获的异常。
 */
public class ErrorLogger {

    public static void logError(String tag, Throwable error, String action) {
        Log.e(tag, action, error);
    }
}
