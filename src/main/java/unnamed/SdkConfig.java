/*
 * Static accessors for a shared config object and a bridge flag, which default to null and false.
 */
package unnamed;

public class SdkConfig {
    private static Object config;
    private static boolean bridgeEnabled;

    public static Object /*? OBJ?.isDebugMode()[]*/ getConfig() {
        return config;
    }

    public static boolean isBridgeEnabled() {
        return bridgeEnabled;
    }
}
