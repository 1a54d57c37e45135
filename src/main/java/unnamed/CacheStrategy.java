/*
 * Static-only facade with a private constructor; each check forwards unchanged to
 * AdLoader.isPreload or LoaderSlot.isValid.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 瀑布流展示时对缓存加载器的判断。
 */
public final class CacheStrategy {

    private CacheStrategy() {
    }

    /** 该加载器是预加载进缓存的 */
    public static boolean isPreloadToCache(AdLoader loader) {
        return loader.isPreload();
    }

    /** 按加载时刻看缓存的加载器（{@link LoaderSlot#isValid}） */
    public static boolean isCacheValid(AdLoader loader) {
        return LoaderSlot.isValid(loader);
    }
}
