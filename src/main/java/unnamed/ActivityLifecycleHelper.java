/*
 * Tracks the most recently resumed activity in a static weak reference, which does not keep that
 * page in memory. getCurrentActivity returns null when none is recorded or the page has been
 * collected.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 记录当前在前台的页面。
 */
public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    private static WeakReference<Activity> current = new WeakReference<>(null);

    private final SdkInitConfig config;

    public ActivityLifecycleHelper(SdkInitConfig config) {
        this.config = config;
    }

    public static Activity getCurrentActivity() {
        return current.get();
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override public void onActivityStarted(Activity activity) {}

    @Override public void onActivityResumed(Activity activity) {
        // Set on resume rather than on create, so the value is the page in front, not the newest
        // one created.
        current = new WeakReference<>(activity);
    }

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivityStopped(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override public void onActivityDestroyed(Activity activity) {
        // Cleared only if the destroyed page is still the recorded one; destroying a page in the
        // back leaves the front page recorded. Pausing does not clear it, so between a pause and
        // the next resume the old page is still returned.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
