/*
 * Maps the RewardCache calls onto the inherited LoaderManager store of AdLoader sets. Most methods
 * put a decoded prefix in front of the incoming key and then call a LoaderManager method, so
 * loaders stored here are found again only through this class's prefixed lookups. Loader queries
 * are built as AdLoaderBuilder requests, and the forced, cache-only and no-delay flags differ from
 * one method to another. Every method runs inside the same wall-clock timing wrapper, which prints
 * the elapsed milliseconds once they pass a fixed threshold and has no other effect.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public class AdLoaderCache extends LoaderManager implements RewardCache {

    public AdLoaderCache() {
        // Appends a decoded suffix to the inherited log tag, so log lines from this instance carry
        // it; the tag-taking constructor does not do this.
        logTag += StringCrypto.decode("");
    }

    @Override
    public int getLoaderCount(String positionId, boolean checkBidding) {
        // The start and end readings only feed the elapsed-time print below; the returned count
        // does not depend on them.
        long startTime = System.currentTimeMillis();
        // Counts under the prefixed key, so a bare position id that was stored directly through
        // LoaderManager is not counted here.
        int result = countLoaders(StringCrypto.decode("") + positionId, checkBidding);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529007L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    @Override
    public void registerListener(String key, AdLoaderManager2 loaderManager) {
        long startTime = System.currentTimeMillis();
        // Stores whatever set the other manager returns for the raw key into this cache under the
        // prefixed key.
        putLoaders(StringCrypto.decode("") + key, loaderManager.getLoaderSetByKey(key));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529008L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public String dumpLoaders(String positionId) {
        long startTime = System.currentTimeMillis();
        String prefixedKey = StringCrypto.decode("") + positionId;
        StringBuilder stringBuilder = new StringBuilder(StringCrypto.decode(""));
        // Reads the inherited loaderSets map directly; when no set exists, the result is only the
        // builder's initial text.
        ConcurrentSkipListSet<LoaderSlot> loaderSet = loaderSets.get(prefixedKey);
        if (loaderSet != null) {
            stringBuilder.append(StringCrypto.decode(""));
            stringBuilder.append(prefixedKey);
            stringBuilder.append(StringCrypto.decode(""));
            // The skip-list set is iterated in its sorted order, and its iterator is weakly
            // consistent, so loaders added or removed at the same time may or may not show up in
            // the dump.
            for (LoaderSlot loaderSlot : loaderSet) {
                stringBuilder.append(loaderSlot.adLoader.toString());
                stringBuilder.append(StringCrypto.decode(""));
            }
        }
        String result = stringBuilder.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529008L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    @Override
    public void putLoader(String positionId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        removeLoader2(StringCrypto.decode("") + positionId, adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529007L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public AdLoader getLoaderForPosition(String positionId, boolean checkBidding) {
        long startTime = System.currentTimeMillis();
        // Polls a single loader with forced on, no loader supplied, cache-only off and the
        // no-delay flag taken from checkBidding.
        AdLoader result = pollLoader(AdLoaderBuilder.LoaderBuilder.of(StringCrypto.decode("") + positionId).forced(true).loader(null).cacheOnly(false).noDelay(checkBidding).build());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529007L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    @Override
    public void removeLoaders(String positionId) {
        long startTime = System.currentTimeMillis();
        clearLoaders2(StringCrypto.decode("") + positionId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529007L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public AdLoader getSingleLoader(String positionId) {
        long startTime = System.currentTimeMillis();
        // Unlike getLoaderForPosition, forced is off and no-delay is left at the builder's
        // default.
        AdLoader result = pollLoader(AdLoaderBuilder.LoaderBuilder.of(StringCrypto.decode("") + positionId).forced(false).loader(null).cacheOnly(false).build());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529007L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    @Override
    public AdLoader createLoader(String key, String slotKey, int level) {
        long startTime = System.currentTimeMillis();
        // Looks up the loader through findLoaderByKey with the prefixed key, passing slotKey and
        // level unchanged.
        AdLoader result = findLoaderByKey(StringCrypto.decode("") + key, slotKey, level);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529007L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    @Override
    public void reportDelay(int delay) {
        long startTime = System.currentTimeMillis();
        // A delay of zero or less does nothing. A positive delay is logged and then passed as a
        // decimal string to requestAd with an empty second argument, so a delay of 5 becomes
        // requestAd("5", "").
        if (delay > 0) {
            AdLogger.info(logTag, StringCrypto.decode("") + delay + StringCrypto.decode(""));
            AdPositionManager.getInstance().requestAd(String.valueOf(delay), "");
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529008L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public Set<LoaderSlot> getLoaderSetByKey(String key) {
        long startTime = System.currentTimeMillis();
        Set<LoaderSlot> result = getLoaders(StringCrypto.decode("") + key);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529007L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    @Override
    public Collection<? extends SortedSet<LoaderSlot>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        // No prefix is applied here, so the result comes straight from allLoaderSets.
        Collection<? extends SortedSet<LoaderSlot>> result = allLoaderSets();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529008L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    @Override
    public void addLoader(String adKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The loader is marked cached before it is stored, so anyone reading the set finds it
        // already marked.
        adLoader.markCached();
        addLoader2(StringCrypto.decode("") + adKey, adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529007L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public AdLoader[] getLoaders(String slotKey, @Nullable AdLoader exclude, boolean condition) {
        long startTime = System.currentTimeMillis();
        // Returns every matching loader as an array. The platform and slot filters are null,
        // exclude is passed as the builder's loader, cache-only follows condition and no-delay is
        // always on.
        AdLoader[] result = pollLoaders(AdLoaderBuilder.LoaderBuilder.of(StringCrypto.decode("") + slotKey).forced(true).platform(null).slot(null).loader(exclude).cacheOnly(condition).noDelay(true).build());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529007L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    @Override
    public void bindLoader(String positionId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Goes through addLoader, so the loader is also marked cached and stored under the
        // prefixed key, and addLoader's own timing runs nested inside this one.
        addLoader(positionId, adLoader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529007L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public AdLoader getLoaderWithFlags(String positionId, @Nullable AdLoader extra, boolean filterCache, boolean checkBidding) {
        long startTime = System.currentTimeMillis();
        // Builds the same request as getLoaderForPosition, except that the supplied loader and the
        // cache-only flag come from the caller.
        AdLoader result = pollLoader(AdLoaderBuilder.LoaderBuilder.of(StringCrypto.decode("") + positionId).forced(true).loader(extra).cacheOnly(filterCache).noDelay(checkBidding).build());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529007L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    @Override
    public Set<LoaderSlot> getFilteredLoaders(String cacheKey, boolean isBidding) {
        long startTime = System.currentTimeMillis();
        // Passes isBidding unchanged to getLoaderSet under the prefixed key.
        Set<LoaderSlot> result = getLoaderSet(StringCrypto.decode("") + cacheKey, isBidding);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529008L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    @Override
    public boolean hasLoader2(String key) {
        long startTime = System.currentTimeMillis();
        // Checks only whether a loader exists under the prefixed key, with no flag-based
        // filtering.
        boolean result = hasLoader(StringCrypto.decode("") + key);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1742549529007L) {
            System.out.println(endTime - startTime + "");
        }
        return result;
    }

    /**
     * Passes the tag to LoaderManager and leaves logTag as the parent sets it.
     */
    public AdLoaderCache(String tag) {
        super(tag);
    }
}
