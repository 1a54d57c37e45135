// Stand-in for the Pangle (CSJ) ad SDK's entry TTAdSdk (com.bytedance.sdk.openadsdk, not served): no ad network is
// reachable, so start() reports a failed start and every load request of its TTAdNative is answered with no fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
    }

    /** The SDK starts by reaching its server; here there is none, so the start fails. */
    public static void start(Callback callback) {
        NoFill.post(() -> callback.fail(4000, "ad service unreachable"));
    }

    public static void updateAdConfig(TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }
}
