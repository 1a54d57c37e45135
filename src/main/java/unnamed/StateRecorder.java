/*
 * Keeps the latest non-empty device id from the server in a volatile static and picks the wait
 * timeout from whether one is known.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 记下服务端给的设备号；设备上报等设备标识时，按是否已有设备号决定最长等多久。
 */
public class StateRecorder {
    /** 还没有设备号时最长等待（毫秒） */
    private static final long FIRST_WAIT_MS = 3000L;
    /** 已有设备号时最长等待（毫秒） */
    private static final long WAIT_MS = 1000L;

    private static volatile String deviceId;

    public static void record(String id) {
        // Null or empty ids are ignored, so once stored an id is never cleared.
        if (!TextUtils.isEmpty(id)) {
            deviceId = id;
        }
    }

    public static long getTimeout() {
        return TextUtils.isEmpty(deviceId) ? FIRST_WAIT_MS : WAIT_MS;
    }
}
