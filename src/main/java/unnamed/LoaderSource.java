/*
 * Declares a keyed registry of ad loader slots, through which loaders are created, bound to a key
 * code, looked up, filtered and dumped as text.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface LoaderSource {
    Set<LoaderSlot> getLoaderSetByKey(String keyCode);

    /**
     * Each group is a SortedSet, so slots stay ordered within a key.
     */
    Collection<? extends SortedSet<LoaderSlot>> getAllLoaderSets();

    void bindLoader(String keyCode, AdLoader adLoader);

    AdLoader createLoader(String adTypeKey, String groupId, int layerId);

    Set<LoaderSlot> getFilteredLoaders(String preferredKey, boolean isCacheEnabled);

    void registerListener(String registryKey, LoaderSource dataSource);

    String dumpLoaders(String keyCode);
}
