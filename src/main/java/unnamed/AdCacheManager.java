/*
 * Keeps ad loaders in keyed sets inherited from LoaderManager and exposes them through the
 * AdLoaderPool interface. Methods that address a stored set build its key by prepending
 * StringCrypto.decode output to the caller's key, so sets written by putLoader, addLoader or
 * registerListener are the ones later read by dumpLoaders, containsLoader, getLoaderSetByKey and
 * removeLoader. Retrieval methods build an AdLoaderBuilder request and hand it to the inherited
 * pollLoader or pollLoaders, differing only in the flags they set. Each overriding method also
 * times itself and prints the elapsed milliseconds to standard output when they exceed a fixed
 * threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheManager extends LoaderManager implements AdLoaderPool {

    /**
     * Appends a decoded suffix to the inherited logTag before any method here logs with it.
     */
    public AdCacheManager() {
        super();
        logTag += StringCrypto.decode("");
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        // Start time for the elapsed-time print at the end; the same timing pattern wraps every
        // overriding method below, including each early return.
        long t0 = System.currentTimeMillis();
            // Marks the loader used before it is stored; addLoader stores the same way without
            // this step, and bindLoader routes through here so its loaders get the mark.
            loader.markUsed();

        final String placeholder = StringCrypto.decode("");
        addLoader2(placeholder + key, loader);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
    }

    @Override
    public void registerListener(String key, AdLoaderManager2 listener) {
        long t0 = System.currentTimeMillis();
        final String placeholder = StringCrypto.decode("");
        // The listener is asked with the raw key, not the prefixed one, and its whole set is
        // stored here under the prefixed key.
        putLoaders(placeholder + key, listener.getLoaderSetByKey(key));
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
    }

    @Override
    public String dumpLoaders(String result) {
        long t0 = System.currentTimeMillis();
            // The builder starts with decoded header text, so an unknown key yields only that
            // header.
            StringBuilder sb = new StringBuilder(StringCrypto.decode(""));
            final String placeholder = StringCrypto.decode("");
            final String key = placeholder + result;
            ConcurrentSkipListSet<LoaderSlot> cachedSet = loaderSets.get(key);
            if (cachedSet != null) {
                sb.append(StringCrypto.decode(""));
                sb.append(key);
                sb.append(StringCrypto.decode(""));
                // Appends each slot's position id followed by a decoded separator, in the
                // skip-list set's sort order; two slots give header, separator, key, separator,
                // id1, separator, id2, separator.
                for (LoaderSlot element : cachedSet) {
                    String positionId = element.adLoader.getPositionId();
                    sb.append(positionId);
                    sb.append(StringCrypto.decode(""));
                }
            }
            String r = sb.toString();
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
        return r;
    }

    @Override
    public AdLoader createLoader(String data, String key, int id) {
        long t0 = System.currentTimeMillis();
        final String placeholder = StringCrypto.decode("");
        AdLoader i = findLoaderByKey(placeholder + data, key, id);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
        return i;
    }

    @Override
    public AdLoader[] getLoaders(String key, @Nullable String key2, @Nullable String id2, @Nullable AdLoader params, boolean cacheOnly) {
        long t0 = System.currentTimeMillis();
            // Always sets noDelay(true) whatever the caller wants, unlike getLoader, which takes
            // it from requirePreload; forced(true) is shared with getLoader and the four-argument
            // pollLoader, while findLoader uses forced(false).
            AdLoader[] r = pollLoaders(AdLoaderBuilder.LoaderBuilder.of(StringCrypto.decode("") + key)
                    .forced(true)
                    .slot(key2).platform(id2)
                    .loader(params)
                    .cacheOnly(cacheOnly)
                    .noDelay(true)
                    .build());
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
        return r;
    }
    @Override
    public AdLoader getLoader(String key, @Nullable String key2, @Nullable String id2, @Nullable AdLoader params, boolean cacheOnly, boolean requirePreload) {
        long t0 = System.currentTimeMillis();

        // Same request as getLoaders, but one loader is returned and requirePreload drives
        // noDelay.
        AdLoader i = pollLoader(AdLoaderBuilder.LoaderBuilder.of(StringCrypto.decode("") + key)
                .forced(true)
                .slot(key2).platform(id2)
                .loader(params)
                .cacheOnly(cacheOnly)
                .noDelay(requirePreload)
                .build());
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
        return i;
    }

    @Override
    public boolean containsLoader(String key, String loaderKey) {
        long t0 = System.currentTimeMillis();
        AdRequestManager r;
        // A null loaderKey is reported absent before any map access; a null key never matches
        // below, because equals(null) returns false.
        if (loaderKey == null) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1742549529000L) System.out.println(cost + "");
            return false;
        }
        String actualKey = StringCrypto.decode("") + loaderKey;
        // Only loaderKey gets the prefix; key is compared unprefixed against each request
        // manager's position id.
        if (loaderSets.containsKey(actualKey)) {
            ConcurrentSkipListSet<LoaderSlot> dataSet = loaderSets.get(actualKey);
            AbstractSet<LoaderSlot> dataSetX = dataSet;
            if (dataSetX != null) {
                // filterValid runs only on non-empty sets, and its result replaces both views, so
                // the idle filter and the match loop below see only the filtered slots.
                if (!dataSet.isEmpty()) {
                    dataSetX = dataSet = filterValid(dataSet);
                }
            }
            if (SdkCore.isDebugConfig()) {
                AdLogger.log(logTag, StringCrypto.decode("") + actualKey + StringCrypto.decode("") + dataSet.toString());
            }
            // When loading should be skipped, candidates are narrowed further into a new HashSet
            // rather than by removing from dataSet.
            final boolean isStopped = AdPositionManager2.getInstance().shouldSkipLoad();
            if (isStopped) {
                // Only loaders that are not idle are considered
                AbstractSet<LoaderSlot> ads = new HashSet<>();
                    Iterator<LoaderSlot> iterator = dataSet.iterator();
                    while (iterator.hasNext()) {
                        LoaderSlot next = iterator.next();
                        AdLoader ad = next.adLoader;
                        if (!isIdle(ad)) {
                            ads.add(next);
                        }
                    }
                    dataSetX = ads;
            }
            // Returns true on the first slot whose loader has a request manager for position key;
            // if filterValid keeps 3 slots and the skip flag drops 1 idle one, only 2 are checked.
            Iterator<LoaderSlot> iterator = dataSetX.iterator();
            while (iterator.hasNext()) {
                LoaderSlot slot = iterator.next();
                AdLoader loader = slot.adLoader;
                r = loader.getRequestManager();
                if (r != null && r.getPositionId().equals(key)) {
                    long cost = System.currentTimeMillis() - t0;
                    if (cost > 1742549529000L) System.out.println(cost + "");
                    return true;
                }
            }
        }
        // Reached when the prefixed key is absent or no remaining slot matches.
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
        return false;
    }

    @Override
    public Set<LoaderSlot> getLoaderSetByKey(String s) {
        long t0 = System.currentTimeMillis();
        final String placeholder = StringCrypto.decode("");
        // Delegates to the inherited single-argument getLoaders, not to the array-returning
        // getLoaders of this class.
        Set<LoaderSlot> r = getLoaders(placeholder + s);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
        return r;
    }

    @Override
    public Collection<? extends SortedSet<LoaderSlot>> getAllLoaderSets() {
        long t0 = System.currentTimeMillis();
        // The raw Collection is returned unchecked as the declared wildcard type; no prefix
        // applies because every set is returned.
        Collection r = allLoaderSets();
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
        return r;
    }

    @Override
    public void removeLoader(String s) {
        long t0 = System.currentTimeMillis();
        final String placeholder = StringCrypto.decode("");
        // Clears the set under the prefixed key, the same key that putLoader and addLoader write
        // to.
        clearLoaders2(placeholder + s);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
    }

    @Override
    public void addLoader(String s, AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        final String placeholder = StringCrypto.decode("");
        addLoader2(placeholder + s, adLoader);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
    }

    @Override
    public void bindLoader(String stats, AdLoader adLoader) {
        long t0 = System.currentTimeMillis();
        // Delegates to putLoader, so the loader is marked used and timing is measured twice, here
        // and inside.
        putLoader(stats, adLoader);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
    }

    @Override
    public AdLoader pollLoader(String key, @Nullable String adUnitId, @Nullable String loaderName, boolean preferCache) {
        long t0 = System.currentTimeMillis();
        // Leaves loader and cacheOnly at their builder defaults; preferCache feeds noDelay.
        AdLoader i = pollLoader(AdLoaderBuilder.LoaderBuilder.of(StringCrypto.decode("") + key)
                .forced(true)
                .slot(adUnitId).platform(loaderName)
                .noDelay(preferCache)
                .build());
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
        return i;
    }

    @Override
    public boolean hasLoader(String code, @Nullable String key, @Nullable String id) {
        long t0 = System.currentTimeMillis();
        final String placeholder = StringCrypto.decode("");
        // Only code is prefixed; key and id reach the base check unchanged.
        boolean r = super.hasLoaderInternal(placeholder + code, key, id);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
        return r;
    }

    @Override
    public AdLoader findLoader(String key, @Nullable String key2, @Nullable String id2) {
        long t0 = System.currentTimeMillis();

        // The only lookup here built with forced(false), and it sets none of loader, cacheOnly or
        // noDelay.
        AdLoader i = pollLoader(AdLoaderBuilder.LoaderBuilder.of(StringCrypto.decode("") + key)
                .forced(false)
                .slot(key2).platform(id2)
                .build());
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
        return i;
    }

    @Override
    public Set<LoaderSlot> getFilteredLoaders(String key, boolean cacheOnly) {
        long t0 = System.currentTimeMillis();
        final String placeholder = StringCrypto.decode("");
        // cacheOnly goes straight to the inherited getLoaderSet.
        Set<LoaderSlot> r = getLoaderSet(placeholder + key, cacheOnly);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1742549529000L) System.out.println(cost + "");
        return r;
    }
}
