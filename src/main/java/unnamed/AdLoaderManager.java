/*
 * Declares a registry of AdLoader instances keyed by position ID, extending AdLoaderManager2 with
 * calls to fetch, create, add, remove, list and clear the loaders of a position and to ask whether
 * they are ready.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderManager extends AdLoaderManager2 {

    /**
     * Interface constant, fixed once when the interface is initialized from StringCrypto.decode.
     */
    String DEFAULT_KEY = StringCrypto.decode("");

    int getAdIndex(String positionId, boolean reset);

    //获取加载器
    AdLoader getOrCreateLoader(String positionId, @Nullable AdLoader old, boolean useCache);

    void putLoader(String positionId, AdLoader loader);

    void removeLoader(String positionId, AdLoader loader);

    AdLoader getLoader(String positionId);

    AdLoader peekLoader(String positionId);

    AdLoader[] getLoaders(String positionId, @Nullable AdLoader old, boolean autoCreate);

    void clearLoaders(String positionId);

    boolean isLoaderReady(String positionId, boolean checkAll);
}
