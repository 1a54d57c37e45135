// Stand-in helper for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk, not served): answers a load request on the
// main thread, later, as the SDK's network reply would come.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    /** The SDK's error code for a request that no ad fills. */
    static final int CODE = 20001;
    static final String MESSAGE = "no ad to fill";

    private NoFill() {
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
