/*
 * Reads one application meta-data value from the manifest.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 从清单的 meta-data 里读渠道号（没有时为 null）。
 */
public class ChannelUtil {

    /**
     * String.valueOf turns a number stored in meta-data into text. A missing bundle, missing key,
     * unknown package or any runtime error returns null.
     */
    public static String readChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object value = info.metaData.get(StringCrypto.decode(""));
            return value != null ? String.valueOf(value) : null;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
