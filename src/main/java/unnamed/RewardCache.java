/*
 * Declares lookup, add, remove and dump operations for ad loaders kept per position id, on top of
 * AdLoaderManager2, with no behavior of its own; what checkBidding, filterCache and the nullable
 * exclude or extra loader do is up to each implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按广告位缓存已加载的广告加载器。
 */
public interface RewardCache extends AdLoaderManager2 {
    int getLoaderCount(String positionId, boolean checkBidding);

    void putLoader(String positionId, AdLoader adLoader);

    AdLoader getLoaderForPosition(String positionId, boolean checkBidding);

    void removeLoaders(String positionId);

    AdLoader getSingleLoader(String positionId);

    void addLoader(String adKey, AdLoader adLoader);

    AdLoader[] getLoaders(String slotKey, @Nullable AdLoader exclude, boolean condition);

    AdLoader getLoaderWithFlags(String positionId, @Nullable AdLoader extra, boolean filterCache, boolean checkBidding);

    boolean hasLoader2(String key);

    String dumpLoaders(String key);
}
