package unnamed;

/**
 * Log of the bidding loaders; the lines go to {@link AdLogger}.
 */
public final class LogUtilOhio {

    private LogUtilOhio() {
    }

    public static void d(String tag, String message) {
        AdLogger.d(tag, message);
    }

    public static void e(String tag, String message) {
        AdLogger.e(tag, message);
    }

    public static void i(String tag, String message) {
        AdLogger.i(tag, message);
    }
}
