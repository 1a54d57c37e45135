/*
 * Keeps the SDK init config and a logged-in flag in static fields; init and setLoggedIn only store
 * them, and this class reads neither.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK 内的登录状态：状态变化时通知登记的账号监听。
 */
public class LoginStateNotifier {

    private static SdkInitConfig config;
    private static boolean loggedIn;

    public static void init(SdkInitConfig adConfig) {
        config = adConfig;
    }

    public static void setLoggedIn(boolean value) {
        loggedIn = value;
    }
}
