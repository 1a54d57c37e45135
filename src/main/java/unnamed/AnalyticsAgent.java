/*
 * Static switch for encrypted uploads plus a factory returning a new AnalyticsInstance on each
 * call.
 */
package unnamed;

/**
 * 统计 SDK 入口：上报是否加密，新建实例。
 */
public class AnalyticsAgent {

    private static boolean encryptEnabled;

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    public static AnalyticsInstance newInstance() {
        return new AnalyticsInstance();
    }
}
