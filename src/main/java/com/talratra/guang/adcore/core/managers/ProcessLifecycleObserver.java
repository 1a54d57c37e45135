/*
 * Tracks whether the app has any started activity by counting start and stop callbacks. The count
 * lives on one shared instance that init registers with the application context.
 */
package com.talratra.guang.adcore.core.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import unnamed.SdkCore;

/**
 * 进程是否在前台：有已开始的页面即在前台。
 */
public class ProcessLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    private static ProcessLifecycleObserver instance;
    private int startedCount;

    /**
     * Synchronized and idempotent: a second call returns early, so the callbacks are never
     * registered twice.
     */
    public static synchronized void init() {
        if (instance != null) return;
        instance = new ProcessLifecycleObserver();
        SdkCore.getAppContext().registerActivityLifecycleCallbacks(instance);
    }

    public static boolean isForeground() {
        // Returns false before init, since nothing has been counted yet. Starting A and B gives 2,
        // and stopping A leaves 1, which is still foreground.
        return instance != null && instance.startedCount > 0;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override public void onActivityResumed(Activity activity) {}

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override public void onActivityDestroyed(Activity activity) {}
}
