/*
 * Static logging front end whose alias methods all funnel into one private print call with a level
 * letter: e for errors, w for warnings, d for debug, v for verbose and i for everything else. A
 * single static flag gates output, and it starts false, so nothing reaches logcat until
 * setDebug(true) is called. Null tags and messages are replaced before the Android Log call.
 */
package unnamed;

import android.util.Log;

/**
 * Log of the ad core: each line goes to logcat under the caller's tag while logging is on (setDebug).
 */
public class AdLogger {

    private static final String DEFAULT_TAG = "AdLogger";
    /**
     * Shared by every caller and read on each print; isDebug, isEnabled, isDebugEnabled and
     * isLoggable all return this same value.
     */
    private static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isEnabled() {
        return debug;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    public static boolean isLoggable() {
        return debug;
    }

    /** Keeps a named flag of the ad core in the log. */
    public static void saveFlag(String name, String value) {
        // Writes name=value at info level under the default tag; for example, saveFlag("mode",
        // "1") logs mode=1.
        print('i', DEFAULT_TAG, name + "=" + value);
    }

    public static void d(String tag, String message) {
        print('d', tag, message);
    }

    public static void debug(String tag, String message) {
        print('d', tag, message);
    }

    public static void e(String tag, String message) {
        print('e', tag, message);
    }

    public static void error(String tag, String message) {
        print('e', tag, message);
    }

    public static void i(String tag, String message) {
        print('i', tag, message);
    }

    public static void info(String tag, String message) {
        print('i', tag, message);
    }

    public static void log(String tag, String message) {
        print('i', tag, message);
    }

    public static void logDebug(String tag, String message) {
        print('d', tag, message);
    }

    public static void logDetail(String tag, String message) {
        print('v', tag, message);
    }

    public static void logError(String tag, String message) {
        print('e', tag, message);
    }

    public static void logEvent(String tag, String message) {
        print('i', tag, message);
    }

    public static void logFailure(String tag, String message) {
        print('e', tag, message);
    }

    public static void logInfo(String tag, String message) {
        print('i', tag, message);
    }

    public static void logLoad(String tag, String message) {
        print('i', tag, message);
    }

    public static void logMessage(String tag, String message) {
        print('i', tag, message);
    }

    public static void logRender(String tag, String message) {
        print('i', tag, message);
    }

    public static void logReport(String tag, String message) {
        print('i', tag, message);
    }

    public static void logShow(String tag, String message) {
        print('i', tag, message);
    }

    public static void logSuccess(String tag, String message) {
        print('i', tag, message);
    }

    public static void logVerbose(String tag, String message) {
        print('v', tag, message);
    }

    public static void logWarn(String tag, String message) {
        print('w', tag, message);
    }

    public static void logWarning(String tag, String message) {
        print('w', tag, message);
    }

    public static void trace(String tag, String message) {
        print('v', tag, message);
    }

    public static void w(String tag, String message) {
        print('w', tag, message);
    }

    public static void warn(String tag, String message) {
        print('w', tag, message);
    }

    public static void warning(String tag, String message) {
        print('w', tag, message);
    }

    public static void log(String tag, String message, int level) {
        print('i', tag, message);
    }

    public static void trace(String tag, String message, int level) {
        print('v', tag, message);
    }

    public static void error(String tag, String message, Object detail) {
        // The detail is joined after a space through string conversion, so a null detail prints as
        // the word null.
        error(tag, message + ' ' + detail);
    }

    public static void logError(String tag, Throwable error) {
        // Logs the full stack trace text from Log.getStackTraceString at error level under the
        // given tag.
        print('e', tag, Log.getStackTraceString(error));
    }

    private static void print(char level, String tag, String message) {
        // Returning first when debug is off skips the Log call, though the caller has already
        // built the message string by then.
        if (!debug) {
            return;
        }
        // A null tag falls back to the default tag, and String.valueOf turns a null message into
        // the text null, since Android's Log rejects a null message.
        String t = tag == null ? DEFAULT_TAG : tag;
        String m = String.valueOf(message);
        switch (level) {
            case 'e':
                Log.e(t, m);
                break;
            case 'w':
                Log.w(t, m);
                break;
            case 'd':
                Log.d(t, m);
                break;
            case 'v':
                Log.v(t, m);
                break;
            // Any letter other than e, w, d or v lands here, including i.
            default:
                Log.i(t, m);
        }
    }
}
