/*
 * Keeps debug feature switches as booleans in a private SharedPreferences file; init only opens
 * that file without writing, and isEnabled reads one switch, giving false when it was never set.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 调试配置下的功能开关：开关值保存在应用的 SharedPreferences 中。
 */
public class DeviceInfoV {

    private static final String PREFS = "sdk_debug_features";

    public static void init(Application app) {
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isEnabled(Context context, String feature) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(feature, false);
    }
}
