/*
 * Exposes the inherited LoaderManager storage through the AdLoaderManager interface. Almost every
 * method prepends the result of StringCrypto.decode to the position key and then delegates to an
 * inherited method, so keys stored and looked up here always carry that prefix. Lookups build a
 * request with AdLoaderBuilder.LoaderBuilder and pass it to pollLoader or pollLoaders; the builder
 * flags set in each method decide the kind of lookup. Callers pass raw positions, since passing an
 * already prefixed key would add the prefix twice.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderRegistry extends LoaderManager implements AdLoaderManager {
    /**
     * Only the no-argument constructor appends to logTag; the tagged one leaves the tag as passed.
     */
    public AdLoaderRegistry() {
        logTag += StringCrypto.decode("");
    }

    @Override
    public int getAdIndex(String position, boolean mLoadSpecificPlatform) {
        long startTime = System.currentTimeMillis();
        int result;
        position = StringCrypto.decode("") + position;
        result = countLoaders(position, mLoadSpecificPlatform);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529006L) {
            System.out.println(costTime + "");
        }
        return result;

    }

    @Override
    public void registerListener(String position, AdLoaderManager2 adLoaderManager2) {
        long startTime = System.currentTimeMillis();
        // The set is fetched from the other manager with the raw position and stored here under
        // the prefixed key; if that manager is another registry it adds its own prefix when it
        // looks the set up.
        putLoaders(StringCrypto.decode("") + position, adLoaderManager2.getLoaderSetByKey(position));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529007L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Reads the prefixed key's set straight from loaderSets without a lock. The
     * ConcurrentSkipListSet iterates in sorted LoaderSlot order and tolerates concurrent changes.
     * With no set for the key, only the builder's initial text is returned.
     */
    @Override
    public String dumpLoaders(String position) {
        long startTime = System.currentTimeMillis();
        String result;
        position = StringCrypto.decode("") + position;
        StringBuilder builder = new StringBuilder(StringCrypto.decode(""));
        ConcurrentSkipListSet<LoaderSlot> loaders = loaderSets.get(position);
        if (loaders != null) {
            builder.append(StringCrypto.decode("")).append(position).append(StringCrypto.decode(""));
            for (LoaderSlot loader : loaders) {
                builder.append(loader.adLoader.getAdId()).append(StringCrypto.decode(""));
            }
        }
        result = builder.toString();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529007L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * The request is always forced and carries the optional preset loader. The createIfMissing
     * flag is passed to the builder's cacheOnly setting.
     */
    @Override
    public AdLoader getOrCreateLoader(String position, @Nullable AdLoader predsetLoader, boolean createIfMissing) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader;
        position = StringCrypto.decode("") + position;
        adLoader = pollLoader(AdLoaderBuilder.LoaderBuilder.of(position).forced(true).loader(predsetLoader).cacheOnly(createIfMissing).build());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529006L) {
            System.out.println(costTime + "");
        }
        return adLoader;
    }

    @Override
    public AdLoader createLoader(String position, String style, int gdtMaxVideoDuration) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader;
        position = StringCrypto.decode("") + position;
        adLoader = findLoaderByKey(position, style, gdtMaxVideoDuration);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529006L) {
            System.out.println(costTime + "");
        }
        return adLoader;
    }

    /**
     * The loader is marked cached before it is added, so whatever reads the set later already sees
     * the mark.
     */
    @Override
    public void putLoader(String position, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.markCached();
        position = StringCrypto.decode("") + position;
        addLoader2(position, adLoader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529006L) {

            System.out.println(costTime + "");
        }
    }

    @Override
    public void reportDelay(int delayTime) {
        long startTime = System.currentTimeMillis();
        AdLogger.log(logTag, StringCrypto.decode(""));
        BottomAdPoolManager.getInstance().fetchHighEcpmConfig();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529007L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public void removeLoader(String position, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        position = StringCrypto.decode("") + position;
        removeLoader2(position, loader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529006L) {

            System.out.println(costTime + "");
        }
    }

    @Override
    public boolean isDebugEnabled() {
        // Always returns false.
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529006L) {

            System.out.println(costTime + "");
        }
        return false;
    }

    @Override
    public Set<LoaderSlot> getLoaderSetByKey(String key) {
        long startTime = System.currentTimeMillis();
        Set<LoaderSlot> result;
        key = StringCrypto.decode("") + key;
        result = getLoaders(key);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529007L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    @Override
    public Collection<? extends SortedSet<LoaderSlot>> getAllLoaderSets() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<LoaderSlot>> result;
        result = allLoaderSets();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529007L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Delegates to putLoader, which adds the prefix, so the key is prefixed once.
     */
    @Override
    public void bindLoader(String position, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        putLoader(position, loader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529006L) {

            System.out.println(costTime + "");
        }
    }

    @Override
    public AdLoader getLoader(String position) {
        long startTime = System.currentTimeMillis();
        AdLoader loader;
        // getOrCreateLoader adds the prefix itself, so the raw position is passed on unchanged.
        loader = getOrCreateLoader(position, null, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529006L) {

            System.out.println(costTime + "");
        }
        return loader;
    }

    @Override
    public AdLoader peekLoader(String position) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader;
        // Unlike getLoader, the request is built with forced set to false and no preset loader.
        adLoader = pollLoader(AdLoaderBuilder.LoaderBuilder.of(StringCrypto.decode("") + position)
                .forced(false).build());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529006L) {

            System.out.println(costTime + "");
        }
        return adLoader;
    }

    @Override
    public Set<LoaderSlot> getFilteredLoaders(String position, boolean mLoadSpecificPlatform) {
        long startTime = System.currentTimeMillis();
        Set<LoaderSlot> result;
        position = StringCrypto.decode("") + position;
        result = getLoaderSet(position, mLoadSpecificPlatform);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529007L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    @Override
    public AdLoader[] getLoaders(String position, @Nullable AdLoader preLoader, boolean useFallback) {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders;
        position = StringCrypto.decode("") + position;
        // Asks for every matching loader at once: forced, with platform and slot cleared, noDelay
        // set, and useFallback passed to cacheOnly.
        loaders = pollLoaders(
                AdLoaderBuilder.LoaderBuilder.of(position)
                        .forced(true).platform(null).slot(null).loader(preLoader).cacheOnly(useFallback).noDelay(true).build());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529006L) {
            System.out.println(costTime + "");
        }
        return loaders;
    }

    @Override
    public void clearLoaders(String position) {
        long startTime = System.currentTimeMillis();
        position = StringCrypto.decode("") + position;
        clearLoaders2(position);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529006L) {

            System.out.println(costTime + "");
        }
    }

    @Override
    public boolean isLoaderReady(String position, boolean mLoadSpecificPlatform) {
        long startTime = System.currentTimeMillis();
        boolean result;
        position = StringCrypto.decode("") + position;
        result = hasLoaderFiltered(position, mLoadSpecificPlatform);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1742549529006L) {

            System.out.println(costTime + "");
        }
        return result;
    }

    /**
     * Passes the tag to LoaderManager without appending anything to logTag.
     */
    public AdLoaderRegistry(String tag) {
        super(tag);
    }
}
