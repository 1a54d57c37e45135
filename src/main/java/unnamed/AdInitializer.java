/*
 * Keeps the application and the test-mode flag in static fields; calling init again overwrites
 * both.
 */
package unnamed;

import android.app.Application;

/**
 * 广告 SDK 的启动参数：记下应用与是否测试模式。
 */
public class AdInitializer {

    private static Application application;
    private static boolean testMode;

    public static void init(Application app, boolean isTestMode) {
        application = app;
        testMode = isTestMode;
    }
}
