/*
 * Exposes one shared registry through which callers add and remove listeners for load events and
 * look up load events by strategy id and mode. It holds no lookup logic itself: register and
 * unregister pass straight to the AdPositionManager singleton, and findItems asks
 * AdLoaderSelector, so the registry is a thin facade over those two. The single instance comes
 * from the nested holder class.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告监听者注册中心
 */
public class AdListenerRegistry {

    private final List<Listener2<LoadEvent>> listeners = new ArrayList<>();

    /**
     * 获得实例
     *
     * @return {@link AdListenerRegistry}
     */
    public static AdListenerRegistry getInstance() {
        // Each public method here times its own body with System.currentTimeMillis and prints the
        // elapsed milliseconds only above a fixed threshold; the timing never changes what is
        // returned.
        long start = System.currentTimeMillis();
        // Delegates to the holder, so the instance is created only when InstanceHolder is first
        // initialized, which the JVM does once even if several threads arrive together.
        AdListenerRegistry instance = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529117L) {
            System.out.println(cost + "ms)");
        }
        return instance;
    }

    /**
     * 单例模式的静态初始化器。
     */
    public static final class InstanceHolder {
        private static final AdListenerRegistry instance = new AdListenerRegistry();
        private InstanceHolder() {
        }
        /**
         * 获得实例
         *
         * @return {@link AdListenerRegistry}
         */
        public static AdListenerRegistry getInstance() {
            long start = System.currentTimeMillis();
            AdListenerRegistry registry = instance;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529117L) {
                System.out.println(cost + "ms)");
            }
            return registry;
        }
    }

    /**
     * 注册
     *
     * @param listener 听众
     */
    public void register(Listener2<LoadEvent> listener) {
        long start = System.currentTimeMillis();
        // Registration lives in AdPositionManager, so a listener added here is also visible to any
        // code using that manager directly.
        AdPositionManager.getInstance().addListener(listener);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529118L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 取消注册
     *
     * @param listener 听众
     * @return boolean
     */
    public boolean unregister(Listener2<LoadEvent> listener) {
        long start = System.currentTimeMillis();
        // The result comes straight from AdPositionManager, so what an unknown or repeated
        // listener returns is decided there.
        boolean result = AdPositionManager.getInstance().removeListener(listener);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529118L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    /**
     * 查找条目
     *
     * @param stgId 策略 id
     * @param mode  模式
     * @return {@link List}<{@link LoadEvent}>
     */
    public List<LoadEvent> findItems(@NonNull String stgId, int mode) {
        long start = System.currentTimeMillis();
        // The list is returned exactly as AdLoaderSelector builds it, with no filtering here.
        List<LoadEvent> loaders = AdLoaderSelector.listLoaders(stgId, mode);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549529118L) {
            System.out.println(cost + "ms)");
        }
        return loaders;
    }

}
