/*
 * Static helpers for cache flags: a debug cache slot and a lookup of filtered loaders by ad name.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 缓存标记：调试时可指定一个缓存位（adType）；查某个代码位名在缓存位里是否已有加载器。
 */
public class AdCacheFlag {
    /** 调试时指定的缓存位 */
    public static String adType;

    /**
     * False for a null argument, a null filtered set, or when no slot holds a loader with this
     * exact ad name; slots whose loader is null are skipped.
     */
    public static boolean isCached(String adName, String slotKey) {
        if (adName == null || slotKey == null) {
            return false;
        }
        Set<LoaderSlot> slots = LoaderManager.getSettings().getFilteredLoaders(slotKey, true);
        if (slots == null) {
            return false;
        }
        for (LoaderSlot slot : slots) {
            AdLoader loader = slot.adLoader;
            if (loader != null && adName.equals(loader.getAdName())) {
                return true;
            }
        }
        return false;
    }
}
