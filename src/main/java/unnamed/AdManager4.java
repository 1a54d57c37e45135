package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 广告管理：SDK 注册的页面生命周期回调，记着当前在前台的页面。
 */
public class AdManager4 implements Application.ActivityLifecycleCallbacks {

    private static final AdManager4 INSTANCE = new AdManager4();

    private WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    public static AdManager4 getInstance() {
        return INSTANCE;
    }

    public static Application.ActivityLifecycleCallbacks getLifecycleCallback() {
        return INSTANCE;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override public void onActivityStarted(Activity activity) {}

    @Override public void onActivityResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }

    @Override public void onActivityPaused(Activity activity) {
        if (resumedActivity.get() == activity) {
            resumedActivity = new WeakReference<>(null);
        }
    }

    @Override public void onActivityStopped(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override public void onActivityDestroyed(Activity activity) {}
}
