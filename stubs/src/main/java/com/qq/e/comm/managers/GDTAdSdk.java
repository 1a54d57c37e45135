// Stand-in for the Tencent GDT ad SDK's entry GDTAdSdk (com.qq.e.comm.managers, not served): no ad network is reachable,
// so start() reports a failed start.
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onStartFailed(new IllegalStateException("ad service unreachable")));
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
