/*
 * Declares the contract for a pool of AdLoader objects indexed by position and by optional primary
 * and secondary keys, with variants to fetch, poll, check for, add and remove loaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderPool extends AdLoaderManager2 {

    /**
     * Interface fields are implicitly public static final, so this one decoded key is shared by
     * every implementation.
     */
    String defaultKey = StringCrypto.decode("");

    void putLoader(String position, AdLoader adLoader);

    AdLoader[] getLoaders(String position, @Nullable String primaryKey,
                          @Nullable String secondaryKey, @Nullable AdLoader adLoader, boolean force);

    AdLoader getLoader(String position, @Nullable String primaryKey,
                       @Nullable String secondaryKey, @Nullable AdLoader adLoader, boolean strict, boolean force);

    boolean containsLoader(String key, String position);

    void removeLoader(String key);

    void addLoader(String key, AdLoader adLoader);

    AdLoader pollLoader(String position, @Nullable String primaryKey, @Nullable String secondaryKey, boolean force);

    boolean hasLoader(String position, @Nullable String primaryKey, @Nullable String secondaryKey);

    AdLoader findLoader(String position, @Nullable String primaryKey, @Nullable String secondaryKey);
}
