// Stand-in helper for the Tencent GDT ad SDK (com.qq.e, not served): answers a load request on the main thread, later,
// as the SDK's network reply would come, with the SDK's no-fill error.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class NoFill {
    private NoFill() {
    }

    public static void post(Consumer<AdError> answer) {
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(new AdError(AdError.NO_FILL, "no ad to fill")));
    }
}
