/*
 * Counts started activities once init registers the single instance with the application. The
 * count goes up on each activity start and down on each stop, and no other callback does anything.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用是否在前台：按已开始的页面数判断。
 */
public class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {

    private static final ForegroundMonitor INSTANCE = new ForegroundMonitor();

    /**
     * Stays above zero while at least one activity is between start and stop, and only the start
     * and stop callbacks change it.
     */
    private int startedCount;

    public static ForegroundMonitor getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        app.registerActivityLifecycleCallbacks(this);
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
