// Stand-in helper for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served): answers a load request on the main
// thread, later, as the SDK's network reply would come.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    /** The SDK's error code for a request that no ad fills. */
    static final int CODE = 3040;
    static final String MESSAGE = "no ad to fill";

    private NoFill() {
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
