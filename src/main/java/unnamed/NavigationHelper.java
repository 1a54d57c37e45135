/*
 * Debug helpers. showPrivacy keeps the Application so that getOverrideChannel can read a channel
 * from private preferences. getLogConfigs gives an empty log configuration, and showPage opens the
 * system details page for this app.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.talratra.guang.base.log.LogConfigE;

/**
 * SDK 调试入口：调试渠道覆盖、默认日志配置、打开系统设置页。
 */
public class NavigationHelper {

    private static final String PREFS = "sdk_debug_features";
    private static final String KEY_CHANNEL = "override_channel";

    private static Application application;

    /** 调试配置下记下应用，供调试页读取设置 */
    public static void showPrivacy(Application app) {
        application = app;
    }

    /** 调试时设置的渠道，没有时为 null */
    public static String getOverrideChannel() {
        // Before showPrivacy runs there is no Application, so there is no override.
        if (application == null) return null;
        // Also returns null when no channel has been saved.
        return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CHANNEL, null);
    }

    /** 没有配置时的日志配置：不输出 */
    public static LogConfigE[] getLogConfigs() {
        return new LogConfigE[0];
    }

    /** 打开应用的系统设置页 */
    public static void showPage(Activity activity) {
        // The package: URI, built from this app's package name, picks which app's details page
        // opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
