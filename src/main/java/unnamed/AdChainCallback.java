/*
 * Declares the callbacks an ad load chain uses to manage its loaders. They cover setting the
 * position and loader list, activating, caching, expiring and replacing loaders, reporting load
 * results and errors, resetting or destroying the chain, and logging. The interface holds no state
 * or logic of its own.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdChainCallback {

    void clearLoaders();

    void setPositionId(String positionId);

    String getLoaderKey(AdLoader globalLoader);

    void setLoaderList(List<AdSlotState> list);

    void destroy();

    void logMessage(String message);

    void setLoaderActive(AdLoader globalLoader, boolean flag);

    boolean shouldReplaceLoader(AdLoader old, AdLoader newLoader);

    boolean isLoading();

    void notifyLoaderResult(AdLoader globalLoader, boolean flag);

    /** 缓存数未到上限时收下一个已加载的加载器；count 是已缓存的个数 */
    void addToCache(AdLoader globalLoader, int count);

    void notifyAdLoaded();

    void handleLoaderError(AdLoader nextLoader, int retryCount);

    boolean isLoaderExpired(AdLoader globalLoader);

    void resetChain();

    void logTrace(String tag, String message, String detail);
}
