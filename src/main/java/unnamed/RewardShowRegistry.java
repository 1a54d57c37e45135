/*
 * A single shared instance plays two roles: as activity lifecycle callbacks it tracks the
 * currently resumed activity, and as a registry it maps a show key to its own copy of a tag list.
 * A caller stores tags with recordShow, may test one with checkConfig, and clears the entry with
 * removeCache; getOptionalFlag tells whether any entry remains. Both static getters return that
 * same instance, so the registered callback and the registry share state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告管理：SDK 注册的页面生命周期回调，记着当前在前台的页面；激励视频展示时按 key 记下它的标签，
 * 回调到来时取走。
 */
public class RewardShowRegistry implements Application.ActivityLifecycleCallbacks {

    private static final RewardShowRegistry INSTANCE = new RewardShowRegistry();

    /**
     * Weak so a finished activity can still be collected; starts empty, so get() is null until the
     * first resume.
     */
    private WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    private final Map<String, List<String>> shows = new ConcurrentHashMap<>();

    public static RewardShowRegistry getInstance() {
        return INSTANCE;
    }

    public static Application.ActivityLifecycleCallbacks getLifecycleCallback() {
        return INSTANCE;
    }

    /** 展示前记下这次展示的标签 */
    public void recordShow(String key, ArrayList<String> tags) {
        if (key != null) {
            // The copy keeps later caller edits out of the record, and null tags become an empty
            // list because ConcurrentHashMap rejects null values; the key still counts as
            // recorded.
            shows.put(key, tags != null ? new ArrayList<>(tags) : new ArrayList<>());
        }
    }

    /** 取走这次展示的记录；记过时为 true */
    public boolean removeCache(String key) {
        // The null check matters because ConcurrentHashMap.remove(null) throws.
        return key != null && shows.remove(key) != null;
    }

    /** value 是否在 key 记下的标签里 */
    public boolean checkConfig(String key, String value) {
        List<String> tags = key != null ? shows.get(key) : null;
        return tags != null && tags.contains(value);
    }

    /** 还有没有记着的展示 */
    public Boolean getOptionalFlag() {
        return !shows.isEmpty();
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override public void onActivityStarted(Activity activity) {}

    @Override public void onActivityResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }

    @Override public void onActivityPaused(Activity activity) {
        // Clears only when the paused activity is the tracked one, so a late pause of an old
        // activity after a new one resumed keeps the new one.
        if (resumedActivity.get() == activity) {
            resumedActivity = new WeakReference<>(null);
        }
    }

    @Override public void onActivityStopped(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override public void onActivityDestroyed(Activity activity) {}
}
