/*
 * Picks the single best loaded ad slot for each ad type and hands the result to a callback. The
 * slots come from two loader collections held by LoaderManager: the tracker and the monitor. A
 * CompositeSelector asks FallbackSelector and then PrimarySelector for their per-type candidates.
 * Each of them takes the first slot in every sorted set that passes a matcher chain, and
 * CompositeSelector merges their results by eCPM, breaking ties by expiry or load time.
 * dispatchSelection removes expired slots and reports the whole map, while loadLoader reports one
 * ad type through TaskExecutor2.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Holds one selector tree and one matcher chain, both built once in the constructor and reused for
 * every selection call.
 */
public class AdLoaderSelector2 {
    public final static int ONE_MINUTE_MS = 60 * 1000;
    public final static int MILLIS_PER_SECOND = 1000;
    /**
     * Expiry window in minutes, which ExpiryFilter uses only when no cache config is available.
     */
    public final static int DEFAULT_LIMIT = 10;
    private final SelectionStrategy rootSelector;
    private final LoaderMatcher strategy;

    /**
     * May be null; dispatchSelection then still computes the selection but reports it nowhere.
     */
    private final AdCallback callback;

    private static final String LOG_TAG = StringCrypto.decode("");

    /**
     * Takes a raw HashMap; logLoaders reads its entries as Integer keys mapped to LoaderSlot
     * values.
     */
    public static void logSelection(HashMap loaders) {
        final long start3 = System.currentTimeMillis();
        logLoaders(loaders);
        final long end3 = System.currentTimeMillis();

        final long elapsedTime3 = end3 - start3;
        if (elapsedTime3 > 1742549528533L) {
            System.out.println(elapsedTime3 + "");
        }
    }

    /**
     * Writes one log line per ad type with the loader's kind (chosen by isBidding, then isCached),
     * its position, source and eCPM; an empty map gets a single line instead.
     */
    private static void logLoaders(HashMap<Integer, LoaderSlot> loaders) {
        final long start = System.currentTimeMillis();
        if (loaders.size() > 0) {
            for (Integer entry : loaders.keySet()) {
                LoaderSlot slot = loaders.get(entry);
                // Null slots and slots without a loader are skipped rather than logged.
                AdLoader loader = slot != null ? slot.adLoader : null;
                if (loader != null) {
                    String adType = StringCrypto.decode(loader.isBidding() ? "" : loader.isCached() ? "" : "");
                    AdLogger.log(LOG_TAG, StringCrypto.decode("") + adType + StringCrypto.decode("")
                            + entry + StringCrypto.decode("") + loader.getPositionId() + StringCrypto.decode("") + loader.getSourceName()
                            + StringCrypto.decode("") + loader.getEcpm());
                }
            }
        } else {
            AdLogger.log(LOG_TAG, StringCrypto.decode(""));
        }
        final long end = System.currentTimeMillis();
        final long elapsedTime = end - start;
        if (elapsedTime > 1742549528533L) {
            System.out.println(elapsedTime + "");
        }
    }

    public AdLoaderSelector2(AdCallback callback) {
        this.callback = callback;
        // Each filter calls its delegate first, so ExpiryFilter is evaluated first, then
        // PriceFilter, then ValidityFilter. A slot matches only if all three accept it, and once
        // one stage rejects it the later stages skip their own checks.
        strategy = new ValidityFilter(new PriceFilter(new ExpiryFilter(null)));
        // Fallback results are merged before primary ones, which decides which slot is kept when
        // eCPM and load time are both equal.
        this.rootSelector = new CompositeSelector(new FallbackSelector(), new PrimarySelector());
    }


    @WorkerThread
    public void dispatchSelection() {
        final long startGetTopLoaders = System.currentTimeMillis();
        // Passing removeExpired=true makes CompositeSelector drop every slot flagged expired
        // before the map is reported.
        HashMap<Integer, LoaderSlot> best = rootSelector.select(strategy, true);
        if (callback != null) {
            // Turns a null result into an empty map, so the callback always receives a non-null
            // map.
            if (best == null) {
                best = new HashMap<>();
            }
            this.callback.onLoadersSelected(best);
        }
        final long endGetTopLoaders = System.currentTimeMillis();
        final long elapsedGetTopLoaders = endGetTopLoaders - startGetTopLoaders;
        if (elapsedGetTopLoaders > 1742549528532L) {
            System.out.println(elapsedGetTopLoaders + "");
        }
    }


    @WorkerThread
    public void loadLoader(int adType, LoadCallback loadCallback) {
        final long start2 = System.currentTimeMillis();
        // Passing false means removeStale does not run, and an equal-eCPM tie goes to the slot
        // loaded more recently.
        HashMap<Integer, LoaderSlot> best = rootSelector.select(strategy, false);
        // The int ad type is boxed to an Integer key; a type with no candidate gives null here.
        LoaderSlot bestSlot = (LoaderSlot) best.get(adType);
        if (bestSlot == null) {
            AdLogger.log(LOG_TAG, StringCrypto.decode("") + adType + StringCrypto.decode(""));
            // Both branches hand the callback to TaskExecutor2 instead of calling it directly.
            TaskExecutor2.execute(() -> {
                final long start = System.currentTimeMillis();
                loadCallback.onResult(null);
                final long end = System.currentTimeMillis();
                final long elapsedTime = end - start;
                if (elapsedTime > 1742549528533L) {
                    System.out.println(elapsedTime + "");
                }
            });
        } else {
            TaskExecutor2.execute(() -> {
                final long start = System.currentTimeMillis();
                // Only the ad type, eCPM and bid data are copied into a CachedAdInfo; the slot
                // itself is not passed on.
                loadCallback.onResult(new CachedAdInfo(bestSlot.adLoader.getAdType(), bestSlot.adLoader.getEcpm(), bestSlot.adLoader.getBidData()));
                final long end = System.currentTimeMillis();
                final long elapsedTime = end - start;
                if (elapsedTime > 1742549528533L) {
                    System.out.println(elapsedTime + "");
                }
            });

        }
        final long end2 = System.currentTimeMillis();
        final long elapsedTime2 = end2 - start2;
        if (elapsedTime2 > 1742549528532L) {
            System.out.println(elapsedTime2 + "");
        }
    }

    /**
     * Merges the per-type maps of its child selectors into one map, keeping the highest-eCPM slot
     * for each ad type.
     */
    public static final class CompositeSelector implements SelectionStrategy {
        private final List<SelectionStrategy> strategies;

        private void removeStale(HashMap<Integer, LoaderSlot> best) {
            final long start2 = System.currentTimeMillis();
            if (best == null || best.size() <= 0) {
                return;
            }
            // Keys are collected first and removed afterwards, because removing from the map while
            // iterating its entrySet would throw ConcurrentModificationException.
            List<Integer> keysToBeRemoved = new ArrayList<>();
            for (Map.Entry<Integer, LoaderSlot> entry : best.entrySet()) {
                // Every value must be non-null here, since isExpired is called on it directly.
                if (entry.getValue().isExpired()) {
                    keysToBeRemoved.add(entry.getKey());
                }
            }
            if (keysToBeRemoved.size() > 0) {
                for (Integer key : keysToBeRemoved) {
                    LoaderSlot removedLoaderSlot = best.remove(key);
                    if (removedLoaderSlot != null) {
                        AdLoader removedAdLoader = removedLoaderSlot.adLoader;
                        String tag = StringCrypto.decode(removedAdLoader.isBidding() ? "" : removedAdLoader.isCached() ? "" : "");
                        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + tag + StringCrypto.decode("") + key + StringCrypto.decode("") + removedAdLoader.getPositionId() + StringCrypto.decode("") + removedAdLoader.getSourceName() + StringCrypto.decode("") + removedAdLoader.getEcpm() + StringCrypto.decode(""));
                    }
                }

            }
            final long end2 = System.currentTimeMillis();
            final long elapsedTime2 = end2 - start2;
            if (elapsedTime2 > 1742549528526L) {
                System.out.println(elapsedTime2 + "");
            }
        }

        /**
         * Inserts newLoader unless the existing entry beats it, and a higher eCPM always wins. For
         * example, current 2.0 and new 3.0 replaces the entry, while current 3.0 and new 2.0 keeps
         * it. A missing current slot or loader counts as price 0.0.
         */
        private void putBest(HashMap<Integer, LoaderSlot> best, Integer adType, LoaderSlot newLoader, boolean removeExpired) {
            final long start = System.currentTimeMillis();
            if (!best.containsKey(adType)) {
                best.put(adType, newLoader);
            } else {
                LoaderSlot currentLoader = best.get(adType);
                double currentPrice = currentLoader != null && currentLoader.adLoader != null
                        ? currentLoader.adLoader.getEcpm()
                        : 0.0D;
                int compare = Double.compare(newLoader.adLoader.getEcpm(), currentPrice);
                if (compare > 0) {
                    best.put(adType, newLoader);
                } else if (compare == 0) {
                    // On an exact eCPM tie while pruning, the existing slot stays but is flagged
                    // expired if either side is expired. removeStale then drops that ad type
                    // entirely instead of keeping the other slot. The flag is set on the shared
                    // LoaderSlot, so it remains after this call.
                    if (removeExpired) {
                        if (currentLoader.isExpired() || newLoader.isExpired()) {
                            currentLoader.setExpired(true);
                        }
                    } else if (currentLoader.getLoadTime() < newLoader.getLoadTime()) {
                        best.put(adType, newLoader);
                    }
                }

            }
            final long end = System.currentTimeMillis();
            final long elapsedTime = end - start;
            if (elapsedTime > 1742549528526L) {
                System.out.println(elapsedTime + "");
            }
        }

        @Override
        public HashMap<Integer, LoaderSlot> select(LoaderMatcher strategy, boolean removeExpired) {
            final long start3 = System.currentTimeMillis();
            HashMap<Integer, LoaderSlot> best = new HashMap<>();
            for (SelectionStrategy selector : this.strategies) {
                HashMap<Integer, LoaderSlot> rootBest = selector.select(strategy, removeExpired);
                if (rootBest != null) {
                    for (Map.Entry<Integer, LoaderSlot> entry : rootBest.entrySet()) {
                        putBest(best, entry.getKey(), entry.getValue(), removeExpired);
                    }
                }
            }
            if (removeExpired) {
                removeStale(best);
            }
            logSelection(best);

            final long end3 = System.currentTimeMillis();
            final long elapsedTime3 = end3 - start3;
            if (elapsedTime3 > 1742549528526L) {
                System.out.println(elapsedTime3 + "");
            }
            return best;
        }

        /**
         * Arrays.asList wraps the varargs array in a fixed-size list, so no child selector can be
         * added or removed after construction.
         */
        private CompositeSelector(SelectionStrategy... strategies) {
            this.strategies = Arrays.asList(strategies);
        }
    }


    /**
     * Draws candidates from LoaderManager.getMonitor(); its selection logic is the same as
     * FallbackSelector's, which reads the tracker instead.
     */
    public static final class PrimarySelector implements SelectionStrategy {
        @Override
        public HashMap<Integer, LoaderSlot> select(LoaderMatcher strategy, boolean needCompareExpiry) {
            final long start5 = System.currentTimeMillis();
            // Each sorted set is walked in its own order, so that ordering decides which matching
            // slot becomes the candidate.
            Collection<? extends SortedSet<LoaderSlot>> loaderSlots = LoaderManager.getMonitor().getAllLoaderSets();
            if (loaderSlots.size() == 0) {
                AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
            }
            HashMap<Integer, LoaderSlot> best = new HashMap<>();

            // Only the first matching slot of each sorted set is considered
            for (SortedSet<LoaderSlot> slots : loaderSlots) {
                for (LoaderSlot slot : slots) {
                    if (strategy.matches(slot)) {
                        AdLoader adLoader = slot.adLoader;
                        int adType = adLoader.getAdType();
                        // A match that is not expired, or any match when expiry is not compared,
                        // is stored only if its type has no entry yet. The first set in iteration
                        // order therefore wins that type. In every case the rest of this set is
                        // skipped.
                        if (!needCompareExpiry || !slot.isExpired()) {
                            if (best.get(adType) == null) {
                                AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + adLoader.getAdType() + StringCrypto.decode("") + adLoader.getSourceName() + StringCrypto.decode("") + adLoader.getEcpm());
                                best.put(adType, slot);
                            }
                            break;
                        }
                        // Reached only for an expired match while expiry is compared. That slot
                        // overwrites any earlier entry for its type, and CompositeSelector prunes
                        // it later because removeExpired has the same value.
                        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + adLoader.getAdType() + StringCrypto.decode("") + adLoader.getSourceName() + StringCrypto.decode("") + adLoader.getEcpm() + StringCrypto.decode(""));
                        best.put(adType, slot);
                        break;
                    }
                }
            }
            // Logs the chosen slot for each type, or a single line when nothing matched.
            if (best.size() > 0) {
                for (Map.Entry<Integer, LoaderSlot> entry : best.entrySet()) {
                    LoaderSlot slot = entry.getValue();
                    AdLoader adLoader = slot != null ? slot.adLoader : null;
                    if (adLoader != null) {
                        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + entry.getKey() + StringCrypto.decode("") + adLoader.getSourceName() + StringCrypto.decode("") + adLoader.getEcpm());
                    }
                }
            } else {
                AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
            }

            final long end5 = System.currentTimeMillis();
            final long elapsedTime5 = end5 - start5;
            if (elapsedTime5 > 1742549528531L) {
                System.out.println(elapsedTime5 + "");
            }
            return best;
        }

        private PrimarySelector() {
        }
    }

    /**
     * Uses the same first-match-per-set rule as PrimarySelector, but reads from
     * LoaderManager.getTracker().
     */
    public static final class FallbackSelector implements SelectionStrategy {
        @Override
        public HashMap<Integer, LoaderSlot> select(LoaderMatcher strategy, boolean needCompareExpiry) {
            final long start = System.currentTimeMillis();
            Collection<? extends SortedSet<LoaderSlot>> loaderSlots = LoaderManager.getTracker().getAllLoaderSets();
            if (loaderSlots.size() == 0) {
                AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
            }
            HashMap<Integer, LoaderSlot> best = new HashMap<>();

            // Only the first matching slot of each sorted set is considered
            for (SortedSet<LoaderSlot> slots : loaderSlots) {
                for (LoaderSlot slot : slots) {
                    if (strategy.matches(slot)) {
                        AdLoader adLoader = slot.adLoader;
                        int adType = adLoader.getAdType();
                        // As in PrimarySelector, the first valid match per type is kept, while an
                        // expired match overwrites the type's entry.
                        if (!needCompareExpiry || !slot.isExpired()) {
                            if (best.get(adType) == null) {
                                AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + adLoader.getAdType() + StringCrypto.decode("") + adLoader.getSourceName() + StringCrypto.decode("") + adLoader.getEcpm());
                                best.put(adType, slot);
                            }
                            break;
                        }
                        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + adLoader.getAdType() + StringCrypto.decode("") + adLoader.getSourceName() + StringCrypto.decode("") + adLoader.getEcpm() + StringCrypto.decode(""));
                        best.put(adType, slot);
                        break;
                    }
                }
            }
            if (best.size() > 0) {
                for (Map.Entry<Integer, LoaderSlot> entry : best.entrySet()) {
                    LoaderSlot loaderSlot = entry.getValue();
                    AdLoader adLoader = loaderSlot != null ? loaderSlot.adLoader : null;
                    if (adLoader != null) {
                        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + entry.getKey() + StringCrypto.decode("") + adLoader.getSourceName() + StringCrypto.decode("") + adLoader.getEcpm());
                    }
                }
            } else {
                AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
            }
            final long end = System.currentTimeMillis();
            final long elapsedTime = end - start;
            if (elapsedTime > 1742549528528L) {
                System.out.println(elapsedTime + "");
            }
            return best;
        }

        private FallbackSelector() {
        }
    }


    /**
     * Implementations return a map from ad type to the chosen slot; CompositeSelector accepts a
     * null result from a child.
     */
    public interface SelectionStrategy {
        HashMap<Integer, LoaderSlot> select(LoaderMatcher matcher, boolean needCompareExpiry);
    }

    /**
     * Accepts a slot only when its ad type has a configured price limit and its eCPM reaches that
     * limit's minimum.
     */
    public static final class PriceFilter extends AbstractFilter {
        public PriceFilter(LoaderMatcher delegate) {
            super(delegate);
        }

        @Override
        public boolean matches(LoaderSlot slot) {
            final long start3 = System.currentTimeMillis();
            boolean validate = true;
            if (this.delegate != null) {
                validate = this.delegate.matches(slot);
            }

            if (validate) {
                AdLoader adLoader = slot.adLoader;
                int adType = adLoader.getAdType();
                double price = adLoader.getEcpm();
                List<AdConfig.PriceLimit> loadLimits = null;
                // With no cache config, loadLimits stays null, so the no-limit rule below rejects
                // every slot.
                if (this.getConfig() != null) {
                    loadLimits = this.getConfig().priceLimits;
                }
                // Slots whose ad type has no configured limit are rejected
                boolean hasLimit = false;
                if (loadLimits != null) {
                    // Only the first limit entry for the type is used. The check is >=, so for
                    // example minEcpm 5.0 accepts price 5.0 and rejects 4.99.
                    for (AdConfig.PriceLimit loadLimit : loadLimits) {
                        if (adType == loadLimit.adType) {
                            validate = price >= loadLimit.minEcpm;
                            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + adType + StringCrypto.decode("") + adLoader.getSourceName() + StringCrypto.decode("") + price + StringCrypto.decode("") + loadLimit.minEcpm + StringCrypto.decode("") + StringCrypto.decode(validate ? "" : ""));
                            hasLimit = true;
                            break;
                        }
                    }
                }

                if (!hasLimit) {
                    AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + adType + StringCrypto.decode("") + adLoader.getSourceName() + StringCrypto.decode("") + price + StringCrypto.decode(""));
                    validate = false;
                }
            }
            final long end3 = System.currentTimeMillis();
            final long elapsedTime3 = end3 - start3;
            if (elapsedTime3 > 1742549528524L) {
                System.out.println(elapsedTime3 + "");
            }
            return validate;
        }
    }


    /**
     * Rejects slots that are flagged expired and slots loaded at least expireMinutes ago.
     */
    public static final class ExpiryFilter extends AbstractFilter {
        public ExpiryFilter(LoaderMatcher delegate) {
            super(delegate);
        }

        @Override
        public boolean matches(LoaderSlot slot) {
            final long start2 = System.currentTimeMillis();
            boolean validate = true;
            if (this.delegate != null) {
                validate = this.delegate.matches(slot);
            }

            if (validate) {
                // DEFAULT_LIMIT (10 minutes) applies only when there is no cache config; otherwise
                // the configured expireMinutes is used as is.
                int loadMinutes = DEFAULT_LIMIT;
                if (this.getConfig() != null) {
                    loadMinutes = this.getConfig().expireMinutes;
                }
                long loadTime = slot.getLoadTime();
                // Elapsed time is measured against SystemClock.elapsedRealtime(), so getLoadTime()
                // must use that same clock for the window to hold.
                long timeElapsed = SystemClock.elapsedRealtime() - loadTime;
                int adType = slot.adLoader.getAdType();
                String providerName = slot.adLoader.getSourceName();
                if (slot.isExpired()) {
                    AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + adType + StringCrypto.decode("") + providerName + StringCrypto.decode("") + timeElapsed / 1000L + StringCrypto.decode(""));
                    validate = false;
                } else {
                    // Matches while the slot has been loaded for less than the configured number of minutes
                    long xMinutes = (long) loadMinutes * 60L * 1000L;
                    // Worked example: 10 minutes gives 600000 ms, so a slot loaded 540000 ms ago
                    // passes and one loaded exactly 600000 ms ago fails. The long cast keeps the
                    // product from overflowing int for large minute counts.
                    validate = timeElapsed < xMinutes;
                    AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + adType + StringCrypto.decode("") + providerName + StringCrypto.decode("") + timeElapsed / 1000L + StringCrypto.decode("") + loadMinutes + StringCrypto.decode("") + StringCrypto.decode(validate ? "" : ""));
                }
            }
            final long end2 = System.currentTimeMillis();
            final long elapsedTime2 = end2 - start2;
            if (elapsedTime2 > 1742549528530L) {
                System.out.println(elapsedTime2 + "");
            }
            return validate;
        }
    }

    /**
     * Last stage of the chain: rejects slots whose loader reports itself invalid.
     */
    public static final class ValidityFilter extends AbstractFilter {
        public ValidityFilter(LoaderMatcher delegate) {
            super(delegate);
        }

        @Override
        public boolean matches(LoaderSlot slot) {
            final long start = System.currentTimeMillis();
            boolean validate = true;
            if (this.delegate != null) {
                validate = this.delegate.matches(slot);
            }

            if (validate) {
                AdLoader adLoader = slot.adLoader;
                validate = !adLoader.isInvalid();
                AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + adLoader.getAdType() + StringCrypto.decode("") + adLoader.getSourceName() + StringCrypto.decode("") + adLoader.isInvalid() + StringCrypto.decode("") + StringCrypto.decode(validate ? "" : ""));
            }
            final long end = System.currentTimeMillis();
            final long elapsedTime = end - start;
            if (elapsedTime > 1742549528527L) {
                System.out.println(elapsedTime + "");
            }
            return validate;
        }
    }

    /**
     * Single predicate over a LoaderSlot; filters chain by delegating to another matcher.
     */
    public interface LoaderMatcher {
        boolean matches(LoaderSlot slot);
    }

    /**
     * Base for the chained filters; each subclass calls its delegate first and treats a null
     * delegate as a pass.
     */
    public abstract static class AbstractFilter implements LoaderMatcher {
        /**
         * Public and mutable, so the chain can be rewired after construction.
         */
        public LoaderMatcher delegate;

        /**
         * Reads the cache config on every call, so a changed config takes effect on the next
         * match. Returns null when no strategy config is loaded.
         */
        public AdConfig.CacheConfig getConfig() {
            final long start = System.currentTimeMillis();
            AdConfig.CacheConfig r = AdConfigCache.getStrategyConfig() != null ? AdConfigCache.getStrategyConfig().cacheConfig : null;
            final long end = System.currentTimeMillis();
            final long elapsedTime = end - start;
            if (elapsedTime > 1742549528525L) {
                System.out.println(elapsedTime + "");
            }
            return r;
        }

        public AbstractFilter(LoaderMatcher delegate) {
            this.delegate = delegate;
        }
    }
}
