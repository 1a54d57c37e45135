/*
 * Maps string keys to weakly held views, so a cached entry does not by itself keep its view from
 * being garbage collected. When the cache has entries, clear() releases every reference and sets
 * the map to null. After that, putView ignores its input and getView returns null, while clearing
 * an empty cache leaves it usable.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * ViewCache是一个缓存类，用于存储和管理View对象的弱引用。通过putView、getView和clear方法，它可以方便地存取和清空视图缓存，并且在存取操作中还记录操作时间，以便在执行时间超过一定阈值时打印提示信息。
 */
public class ViewCache {
    // 定义弱引用视图集合，用于缓存View对象
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    /**
     * 将视图添加到缓存中
     *
     * @param key  缓存键值
     * @param view 要缓存的视图
     */
    public <T extends View> void putView(String key, T view) {
        long l2 = System.currentTimeMillis();
        // A null map means clear() has already run on a non-empty cache, so the call does nothing.
        if (views == null) {
            long l3 = System.currentTimeMillis() - l2;
            if (l3 > 1742549528508L) {
                System.out.println(l3 + "ms)");
            }
            return;
        } else {
            // The entry is replaced only when there is none, its view has been collected, or the
            // view differs. Putting the same view again keeps the existing reference.
            WeakReference<? extends View> pastView = (WeakReference) views.get(key);
            // 如果旧的视图不存在或与新视图不同，则存入缓存
            if (pastView == null || pastView.get() == null || pastView.get() != view)
                views.put(key, new WeakReference<T>(view));
        }

        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1742549528508L) {
            System.out.println(l1 + "ms)");
        }
    }

    /**
     * 获取缓存中的视图
     *
     * @param key 缓存键值
     * @return 返回缓存中的视图，如果不存在则返回null
     */
    public View getView(String key) {
        long l2 = System.currentTimeMillis();

        if (views == null) {
            long l3 = System.currentTimeMillis() - l2;
            if (l3 > 1742549528508L) {
                System.out.println(l3 + "ms)");
            }
            return null;
        } else {
            WeakReference<? extends View> pastView = (WeakReference) views.get(key);
            View view = null;
            // A missing key and a collected view both give null, so callers cannot tell the two
            // apart.
            if (pastView != null) {
                view = pastView.get();
            }

            long l1 = System.currentTimeMillis() - l2;
            if (l1 > 1742549528508L) {
                System.out.println(l1 + "ms)");
            }
            return view;
        }
    }

    /**
     * 清空视图缓存
     */
    public void clear() {
        long l2 = System.currentTimeMillis();
        // Only a non-empty cache is torn down; an empty one keeps its map, so later puts still
        // work.
        if (views != null && !views.isEmpty()) {
            // 清空所有的弱引用缓存
            for (Map.Entry<String, WeakReference<? extends View>> item : views.entrySet()) {
                WeakReference<? extends View> ref = item.getValue();
                if (ref != null) {
                    ref.clear();
                }
            }
            views.clear();
            // From here on this instance caches nothing, and a new ViewCache is needed to cache
            // views again.
            views = null;

            long l1 = System.currentTimeMillis() - l2;
            if (l1 > 1742549528509L) {
                System.out.println(l1 + "ms)");
            }
        } else {
            long l3 = System.currentTimeMillis() - l2;
            if (l3 > 1742549528508L) {
                System.out.println(l3 + "ms)");
            }
        }
    }
}
