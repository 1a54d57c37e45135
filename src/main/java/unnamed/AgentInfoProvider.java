/*
 * Three independent user agent lookups for a package; the first two catch their failures and
 * return null, and the process lookup returns the http.agent property, which may itself be null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.webkit.WebSettings;

/**
 * 调试时借用别的应用的 User-Agent：按包名从其 WebView、系统设置或进程属性里取。
 */
public class AgentInfoProvider {

    /** 该包的 WebView 默认 User-Agent */
    public static String getAgentFromPackage(Context context, String packageName) {
        try {
            // Flags 0 loads no code from that package; a missing package throws
            // NameNotFoundException, which is caught and turned into a null result.
            Context packageContext = context.createPackageContext(packageName, 0);
            return WebSettings.getDefaultUserAgent(packageContext);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    /** 系统设置里以包名为键存的 User-Agent */
    public static String getAgentFromSettings(Context context, String packageName) {
        try {
            // Returns null when no global setting has that key.
            return Settings.Global.getString(context.getContentResolver(), packageName);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** 本进程的 http.agent */
    public static String getAgentFromProcess(Context context, String packageName) {
        return System.getProperty("http.agent");
    }
}
