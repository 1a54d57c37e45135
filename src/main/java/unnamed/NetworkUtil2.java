/*
 * Returns the constant name of the type reported by NetworkUtils.getNetworkType().
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 当前网络类型的名字（WIFI、4G 等）。
 */
public final class NetworkUtil2 {
    private NetworkUtil2() {
    }

    public static String getNetworkTypeName(Context context) {
        return NetworkUtils.getNetworkType().name();
    }
}
