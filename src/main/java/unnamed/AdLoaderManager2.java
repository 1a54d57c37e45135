/*
 * Contract for a store of ad loaders grouped under string keys, where each group is a sorted set
 * of loader slots. Implementations create, find, bind and list loaders, and can dump one key's
 * state for logs.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告加载器仓库的共同操作：按 key 存取加载器集合。
 */
public interface AdLoaderManager2 {
    AdLoader createLoader(String key, String slotKey, int level);

    Set<LoaderSlot> getLoaderSetByKey(String key);

    Collection<? extends SortedSet<LoaderSlot>> getAllLoaderSets();

    /** 同 getAllLoaderSets */
    default Collection<? extends SortedSet<LoaderSlot>> getLoaderSets() {
        return getAllLoaderSets();
    }

    Set<LoaderSlot> getFilteredLoaders(String key, boolean flag);

    void registerListener(String key, AdLoaderManager2 listener);

    void bindLoader(String key, AdLoader loader);

    AdLoader findLoaderByKey(String key, String loaderKey, int origin);

    /** 某个 key 下各加载器的状态（日志用） */
    String dumpLoaders(String key);
}
