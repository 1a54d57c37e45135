/*
 * Keeps configured ad positions preloaded until each one's cache count reaches the item's minimum,
 * using a position config read from a local cache or fetched from the server. startLoading fetches
 * the config, makes its items the pending queue and drains up to a batch of them; each queued
 * load's listener calls processNext, so the queue advances one completion at a time until it is
 * empty and no load is running, which clears the loading flag and starts the ad service.
 * refreshPosition, requestAd and preloadPosition load a single matching position outside that
 * queue. After a finished load, handleLoadResult posts a delayed retry whose delay grows with a
 * per-position retry count, until the cache count is high enough. loadingPools (behind a
 * read-write lock), inFlightPools and the loading flag are the shared state that stop one position
 * being loaded, or retried, twice at once.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Used as a process-wide singleton through getInstance, so every callback, retry and external
 * caller works on the same queue, counters and position sets.
 */
public final class AdPositionManager {

    private static final String TAG = StringCrypto.decode("");

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which the JVM
     * does once and under its class-init lock, so the manager is created lazily on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        private static final AdPositionManager INSTANCE = new AdPositionManager();
        public static AdPositionManager getInstance() {
            long start = System.currentTimeMillis();
            AdPositionManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528933L) {
                System.out.println(elapsed + "");
            }
            return instance;
        }
    }

    /**
     * 获取单例实例
     */
    public static AdPositionManager getInstance() {
        long start = System.currentTimeMillis();
        // Delegates to the holder, so the outer class can be loaded without creating the manager.
        AdPositionManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    /**
     * Time of the last successful server config fetch; isConfigExpired measures staleness from it,
     * and at its initial 0 every config counts as expired until one fetch succeeds.
     */
    private long configTime;
    /**
     * Stamped when a config fetch starts and passed with loadTime to each AdRequestManager through
     * setHighEcpmConfig.
     */
    private long requestTime;

    /**
     * Set whenever a config is applied, or a server fetch fails, and passed along with requestTime
     * to each request.
     */
    private long loadTime;

    /**
     * Queue for the startLoading batch; setPendingItems replaces it wholesale, and loadPosition
     * removes the item it handles, which is what lets processNext and drainPending keep reading
     * index 0.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * Position types (stringified) with a load in flight; a plain HashSet, so every read and write
     * goes through lock.
     */
    private final Set<String> loadingPools = new HashSet<>();

    /**
     * Retry number per position type; values may be missing or null, which getRetryCount covers
     * through ensureRetryEntry.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * Position types with a delayed retry already posted; handleLoadResult and requestAd both
     * refuse to start more work for them until retryLoad clears the entry.
     */
    private final Set<String> inFlightPools = Collections.synchronizedSet(new HashSet<>());

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Receivers of a LoadEvent on each successful load; an ArrayList, so a listener added twice is
     * called twice.
     */
    private final List<Listener2<LoadEvent>> listeners = new ArrayList<>();

    /**
     * True while a startLoading batch is running; requestAd returns early while it is set, and
     * only the batch end paths or a failed fetch reset it.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Loads one position if its cache is short: reads the config (cache first, server when
     * expired), finds the first item whose type matches and hands it to fetchPosition; retryLoad
     * re-enters the cycle through here.
     */
    public void refreshPosition(String positionType) {
        long start = System.currentTimeMillis();
        // Nothing is fetched unless the preloader reports it is requesting; a retry landing here
        // while it is not simply ends its chain, with the retry count already stored.
        if (!AdPreloader.getInstance().isRequesting()) {
            AdLogger.warn(TAG, StringCrypto.decode("") + positionType + StringCrypto.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528934L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdLogger.info(TAG, StringCrypto.decode("") + positionType);
        // Runs asynchronously on the executors, so this method returns before any item is
        // examined.
        scheduleConfigFetch(new BidCallback() {
            @Override
            public void onSuccess(Object object) {
                long start = System.currentTimeMillis();
                onItemsLoaded((List) object);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528931L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFail(String message) {
                long start = System.currentTimeMillis();
                AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528931L) {
                    System.out.println(elapsed + "");
                }
            }
            public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long start = System.currentTimeMillis();
                // A null or empty item list means there is no config to act on; only a log line is
                // written.
                if (items == null || items.isEmpty()) {
                    AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + positionType + StringCrypto.decode(""));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1742549528931L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    // Position types are ints on the item but strings here, so matching is on
                    // String.valueOf; only the first matching item is used, then the loop returns.
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        // Loads only when the cache is below the item's minimum; a position that
                        // is already full is just logged.
                        if (!AdPositionManager.checkCache(AdPositionManager.this, item)) {
                            AdPositionManager.requestLoad(AdPositionManager.this, item);
                        } else {
                            AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + item.getAdPositionType() + StringCrypto.decode(""));
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1742549528931L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                }
                AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + positionType + StringCrypto.decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528931L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Merges success pool items first and error pool items second into a new list, skipping either
     * part when null or empty. The order matters: lookups take the first match, so a type in
     * poolConfigs wins over the same type in errorPoolConfigs. bean must not be null.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean bean) {
        long start = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> poolConfigs = bean.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            items.addAll(poolConfigs);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPoolConfigs = bean.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            items.addAll(errorPoolConfigs);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
        return items;
    }

    private void scheduleConfigFetch(BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long start = System.currentTimeMillis();
        // Stamped before the task is queued, so it marks when the fetch was asked for rather than
        // when it ran.
        requestTime = System.currentTimeMillis();
        // dispatchConfig reads the cached config on this executor, then hands off to TaskExecutor2
        // for handleConfig, so the callback always runs after this method returns.
        TaskExecutor.execute(() -> dispatchConfig(callback));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Continues the batch after a queued load finishes. The head is read without removal because
     * loadPosition removes it in both of its branches.
     */
    private void processNext() {
        long start = System.currentTimeMillis();
        if (!pendingItems.isEmpty()) {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem next = pendingItems.get(0);
            loadPosition(next);
        } else if (!hasLoadingPositions()) {
            AdLogger.debug(TAG, StringCrypto.decode(""));
            // Ending the batch clears the flag so requestAd works again, then starts the ad
            // service.
            loading.compareAndSet(true, false);
            AdPreloader.getInstance().startAdService();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Starts a queued load for one item, or drops the item when its position already has a load
     * running. Whichever branch runs, the item leaves pendingItems, which is what lets the callers
     * loop on index 0.
     */
    private void loadPosition(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        String positionType = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        // A busy position is skipped, not waited for: the item is dropped and processNext moves
        // straight to the new head, so one call can consume several items in a row.
        if (isPoolLoading(positionType)) {
            AdLogger.info(TAG, StringCrypto.decode("") + positionType + StringCrypto.decode("") + poolId);
            pendingItems.remove(item);
            processNext();
        } else {
            AdRequest request = new AdRequest(poolId);
            // Queued loads pass an AdContainer, unlike fetchPosition which passes null.
            AdRequestManager manager = new AdRequestManager(SdkCore.getAppContext(), request, new AdContainer());
            manager.setAdListener(new AdListener4() {
                @Override
                public void onAdLoaded() {
                    long start = System.currentTimeMillis();
                    AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + positionType + StringCrypto.decode("") + poolId);
                    // The position leaves loadingPools before processNext runs, so
                    // hasLoadingPositions can see the set empty when this was the last load.
                    AdPositionManager.removeLoadingPoolOf(AdPositionManager.this, positionType);
                    AdPositionManager.triggerNext(AdPositionManager.this);
                    // Listeners hear about the loaded ad before handleLoadResult decides whether a
                    // retry is needed.
                    AdPositionManager.dispatchEvent(AdPositionManager.this, manager.getAdData2(), item.getAdPositionType());
                    AdPositionManager.finishPosition(AdPositionManager.this, true, positionType, item);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1742549528930L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    long start = System.currentTimeMillis();
                    AdLogger.warn(StringCrypto.decode(""), StringCrypto.decode("") + positionType + StringCrypto.decode("") + poolId);
                    AdPositionManager.removeLoadingPoolOf(AdPositionManager.this, positionType);
                    AdPositionManager.triggerNext(AdPositionManager.this);
                    List<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                    List<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                    // A failed load schedules a retry only when the item has any ad or bid
                    // configs; without them the position is dropped until something else loads it
                    // again.
                    boolean hasConfigs = ((adConfig != null && !adConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty()));
                    if (hasConfigs) {
                        AdPositionManager.finishPosition(AdPositionManager.this, false, positionType, item);
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1742549528930L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
            AdLogger.info(TAG, StringCrypto.decode("") + positionType + StringCrypto.decode("") + poolId);
            manager.setAdUnitKey(StringCrypto.decode("") + poolId);
            manager.setHighEcpmConfig(item, requestTime, loadTime);
            // Dequeued and marked loading only after the request is configured; both listener
            // callbacks undo the mark through removeLoadingPoolOf.
            pendingItems.remove(item);
            addLoadingPool(positionType);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static bridge so the anonymous listeners can reach the private handleLoadResult on a given
     * manager.
     */
    public static void finishPosition(AdPositionManager manager, boolean loaded, String positionType, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        manager.handleLoadResult(loaded, positionType, item);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Decides after any load, success or failure, whether the position needs another attempt.
     * Success resets the count first, so the next retry starts again from minDuration.
     */
    private void handleLoadResult(boolean loaded, String positionType, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        if (loaded) {
            resetRetryCount(positionType);
        }
        // A position whose cache has reached its minimum stops the retry chain here.
        if (hasEnoughCache(item)) {
            AdLogger.debug(TAG, StringCrypto.decode("") + item.getAdPositionType() + StringCrypto.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528934L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Only one delayed retry per position may be pending; a second result arriving in that
        // window is ignored.
        if (inFlightPools.contains(positionType)) {
            AdLogger.warn(TAG, StringCrypto.decode("") + positionType + StringCrypto.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528934L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The stored count is not bumped here; retryLoad stores it when it fires. Example: stored
        // 0, so this is retry 1 and calcRetryDelay yields minDuration seconds.
        int retryCount = getRetryCount(positionType) + 1;
        int delay = calcRetryDelay(retryCount, item);
        AdLogger.info(TAG, StringCrypto.decode("") + positionType + StringCrypto.decode("") + delay + StringCrypto.decode("") + retryCount);
        TaskExecutor2.postDelayed(() -> retryLoad(item, positionType, retryCount), delay);
        // Marked after posting, but the delayed task cannot run before this line on a positive
        // delay, and retryLoad removes the mark again.
        inFlightPools.add(positionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Runs when a posted retry comes due. Either path clears the in-flight mark, so
     * handleLoadResult may schedule again.
     */
    private void retryLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionType, int retryCount) {
        long start = System.currentTimeMillis();
        String tag = TAG;
        AdLogger.debug(tag, StringCrypto.decode("") + item.getAdPositionType() + StringCrypto.decode(""));
        // The cache may have filled during the delay, from another load; in that case the chain
        // ends and the count returns to 0.
        if (hasEnoughCache(item)) {
            AdLogger.debug(tag, StringCrypto.decode("") + item.getAdPositionType() + StringCrypto.decode(""));
            resetRetryCount(positionType);
            inFlightPools.remove(positionType);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528935L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The count is saved and the mark cleared before refreshPosition, so that load's result
        // can post retry retryCount + 1 with a longer delay.
        setRetryCount(positionType, retryCount);
        inFlightPools.remove(positionType);
        refreshPosition(positionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Compares the tracker's loader count for the stringified position type with the item's
     * minCacheCount. Example: 2 cached with a minimum of 3 gives false, so the position keeps
     * loading; a minimum of 0 or less is always met.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        String positionType = String.valueOf(item.getAdPositionType());
        RewardCache cacheStore = LoaderManager.getTracker();
        int cacheCount = cacheStore.getLoaderCount(positionType, true);
        boolean enough = cacheCount >= item.minCacheCount;
        AdLogger.debug(TAG, StringCrypto.decode("") + positionType + StringCrypto.decode("") + cacheCount + StringCrypto.decode("") + item.minCacheCount);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
        return enough;
    }

    /**
     * Always yields a number: ensureRetryEntry runs first, so unboxing the map value cannot hit
     * null.
     */
    private int getRetryCount(String positionType) {
        long start = System.currentTimeMillis();
        ensureRetryEntry(positionType);
        int retryCount = retryCounts.get(positionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
        return retryCount;
    }

    /**
     * HashMap allows a key mapped to null, so both an absent key and a null value are turned into
     * 0.
     */
    private void ensureRetryEntry(String positionType) {
        long start = System.currentTimeMillis();
        if (retryCounts.containsKey(positionType)) {
            if (retryCounts.get(positionType) == null) {
                retryCounts.put(positionType, 0);
            }
        } else {
            retryCounts.put(positionType, 0);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static bridge so listener callbacks can advance the queue on a given manager.
     */
    public static void triggerNext(AdPositionManager manager) {
        long start = System.currentTimeMillis();
        manager.processNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
    }
    /**
     * Lets the startLoading callback clear the flag when the config fetch fails.
     */
    public static AtomicBoolean getLoadingFlag(AdPositionManager manager) {
        long start = System.currentTimeMillis();
        AtomicBoolean flag = manager.loading;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
        return flag;
    }

    /**
     * Static bridge the listeners use to clear a position's loading mark.
     */
    public static void removeLoadingPoolOf(AdPositionManager manager, String positionType) {
        long start = System.currentTimeMillis();
        manager.removeLoadingPool(positionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Delay grows linearly from minDuration to maxDuration over stepCount retries; result in milliseconds.
     */
    public static int calcRetryDelay(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        // Clamped to at least 1 so stepCount of 0 or 1 cannot divide by zero. Example: min 10, max
        // 60, stepCount 6 gives steps 5, stepSize 10; retry 1 is 10 s, retry 3 is 30 s, retry 8
        // would be 80 but is capped to 60 s.
        int steps = Math.max(1, item.stepCount - 1);
        // Integer division drops the remainder: min 10, max 25, stepCount 4 gives stepSize 5, so
        // the cap is reached at retry 4.
        int stepSize = (item.maxDuration - item.minDuration) / steps;
        int delaySeconds = item.minDuration + (retryCount - 1) * stepSize;
        delaySeconds = Math.min(delaySeconds, item.maxDuration);
        AdLogger.debug(TAG, StringCrypto.decode("") + item.minDuration + StringCrypto.decode("") + item.maxDuration + StringCrypto.decode("") + item.stepCount + StringCrypto.decode("") + stepSize + StringCrypto.decode("") + delaySeconds + StringCrypto.decode(""));
        // Seconds become milliseconds in int arithmetic, so configured durations must stay below
        // about 2.1 million seconds for the result to stay positive.
        int delayMillis = delaySeconds * 1000;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
        return delayMillis;
    }

    /**
     * Returns the value it stored, which lets callers use it inline.
     */
    public static long setLoadTime(AdPositionManager manager, long time) {
        long start = System.currentTimeMillis();
        manager.loadTime = time;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
        return time;
    }

    /**
     * Writes 0 directly rather than removing the key, so the next getRetryCount sees 0.
     */
    private void resetRetryCount(String positionType) {
        long start = System.currentTimeMillis();
        retryCounts.put(positionType, 0);
        AdLogger.debug(TAG, StringCrypto.decode("") + positionType + StringCrypto.decode(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the retry number that retryLoad is now running, which the next handleLoadResult
     * increments.
     */
    private void setRetryCount(String positionType, int retryCount) {
        long start = System.currentTimeMillis();
        retryCounts.put(positionType, retryCount);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static bridge the startLoading callback uses to begin draining the new queue.
     */
    public static void triggerDrain(AdPositionManager manager, int maxCount) {
        long start = System.currentTimeMillis();
        manager.drainPending(maxCount);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
    }

    private void addLoadingPool(String positionType) {
        long start = System.currentTimeMillis();
        // Writes take the exclusive lock; isPoolLoading and hasLoadingPositions take the shared
        // one.
        lock.writeLock().lock();
        try {
            loadingPools.add(positionType);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528935L) {
                System.out.println(elapsed + "");
            }
        }
    }

    private void removeLoadingPool(String positionType) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingPools.remove(positionType);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528935L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * True while any position, from the queue or from fetchPosition, has a load running;
     * processNext waits on this before ending the batch.
     */
    private boolean hasLoadingPositions() {
        long start = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingPools.size() > 0;
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528935L) {
                System.out.println(elapsed + "");
            }
        }
    }
    /**
     * Checks one stringified position type against the running loads under the read lock.
     */
    private boolean isPoolLoading(String positionType) {
        long start = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingPools.contains(positionType);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528935L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Starts a batch: prunes items whose cache is already full, then starts up to maxCount loads;
     * the rest are picked up one at a time by processNext as loads finish.
     */
    private void drainPending(int maxCount) {
        long start = System.currentTimeMillis();
        // An empty or null queue ends the batch at once: the flag is cleared and the ad service
        // started.
        if (pendingItems == null || pendingItems.isEmpty()) {
            AdLogger.info(TAG, StringCrypto.decode(""));
            loading.compareAndSet(true, false);
            AdPreloader.getInstance().startAdService();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528934L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> satisfied = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            // Pruning is done by the cache check alone, so a position that is already full never
            // takes a load slot.
            if (hasEnoughCache(item)) {
                satisfied.add(item);
            }
        }
        pendingItems.removeAll(satisfied);
        // If every item was already satisfied, the batch ends the same way as an empty queue.
        if (pendingItems.isEmpty()) {
            AdLogger.info(TAG, StringCrypto.decode(""));
            AdPreloader.getInstance().startAdService();
            loading.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528934L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // count is min(maxCount, queue size). Example: 5 items, 2 already full, maxCount 2: 3
        // remain, 2 loads start, and the third waits for a processNext. With maxCount of 0 or less
        // nothing starts and the flag stays set.
        int count = maxCount;
        if (pendingItems.size() < maxCount) {
            count = pendingItems.size();
        }
        for (int index = 0; index < count; index++) {
            // A skipped busy position makes loadPosition pull further items through processNext,
            // so the queue can run out before count iterations; this check stops the loop then.
            if (pendingItems.isEmpty()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528934L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            loadPosition(pendingItems.get(0));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * On-demand top-up for one position; source appears only in the log line.
     */
    public void requestAd(String positionType, String source) {
        long start = System.currentTimeMillis();
        // While a batch is running the request is dropped, and so is one for a position with a
        // retry pending.
        if (loading.get()) {
            AdLogger.warn(TAG, StringCrypto.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528934L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (inFlightPools.contains(positionType)) {
            AdLogger.warn(TAG, StringCrypto.decode("") + positionType + StringCrypto.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528934L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByPosition(positionType);
        // A null item covers both an expired or missing config and a type that is not configured;
        // each of these, or a short cache, leads to a server fetch.
        if (item == null || !hasEnoughCache(item)) {
            AdLogger.debug(TAG, StringCrypto.decode("") + source + StringCrypto.decode("") + positionType + StringCrypto.decode(""));
            // getInstance returns this same singleton, so this is equivalent to calling
            // preloadPosition on this instance.
            getInstance().preloadPosition(positionType);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Begins a full preload pass: raises the loading flag, reads the config, and on success makes
     * its items the pending queue and drains batchSize of them.
     */
    public void startLoading(int batchSize) {
        long start = System.currentTimeMillis();
        AdLogger.info(AdPositionManager.TAG, StringCrypto.decode(""));
        // compareAndSet from false means a second call while a batch runs leaves the flag set and
        // still starts another fetch.
        loading.compareAndSet(false, true);
        scheduleConfigFetch(new BidCallback() {
            @Override
            public void onFail(String message) {
                long start = System.currentTimeMillis();
                AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + message);
                // A failed fetch leaves no batch to end, so the flag is cleared here so requestAd
                // works again.
                AdPositionManager.getLoadingFlag(AdPositionManager.this).compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528930L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSuccess(Object object) {
                long start = System.currentTimeMillis();
                onItemsLoaded((List) object);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528930L) {
                    System.out.println(elapsed + "");
                }
            }

            public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long start = System.currentTimeMillis();
                // The item list itself becomes the queue, not a copy, and drainPending and
                // loadPosition remove entries from it.
                AdPositionManager.setPendingItems(AdPositionManager.this, items);
                AdPositionManager.triggerDrain(AdPositionManager.this, batchSize);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528930L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Looks the position up in the cached config only, with no fetch. It returns null when the
     * config is expired, which also covers a null bean, so collectItems is never given null.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByPosition(String positionType) {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = AdConfigCache.getHighEcpmPositionConfig();
        if (isConfigExpired(bean)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528935L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectItems(bean);
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
            // First match wins, with success pool items checked before error pool items.
            if (String.valueOf(item.getAdPositionType()).equals(positionType)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528935L) {
                    System.out.println(elapsed + "");
                }
                return item;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    public static boolean checkCache(AdPositionManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        boolean enough = manager.hasEnoughCache(item);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
        return enough;
    }

    /**
     * The cached config is considered stale after 12 hours.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean bean) {
        long start = System.currentTimeMillis();
        // Because configTime starts at 0 and only a successful server fetch sets it, a cached bean
        // counts as expired until one fetch in this process has succeeded.
        boolean expired = System.currentTimeMillis() - configTime > 12 * 60 * 60 * 1000L || bean == null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
        return expired;
    }

    public void addListener(Listener2<LoadEvent> listener) {
        long start = System.currentTimeMillis();
        // No duplicate check; removeListener takes out only one occurrence.
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean removeListener(Listener2<LoadEvent> listener) {
        long start = System.currentTimeMillis();
        boolean removed = listeners.remove(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
        return removed;
    }
    private void notifyListeners(AdData adData, int positionType) {
        long start = System.currentTimeMillis();
        for (Listener2<LoadEvent> listener : listeners) {
            // Each listener gets its own new LoadEvent with the fixed code 2 and the int position
            // type.
            listener.onEvent(new LoadEvent(adData, 2, positionType));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
    }
    /**
     * Static bridge the load listeners use to notify listeners with the request's ad data.
     */
    public static void dispatchEvent(AdPositionManager manager, AdData adData, int positionType) {
        long start = System.currentTimeMillis();
        manager.notifyListeners(adData, positionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
    }

    public static List setPendingItems(AdPositionManager manager, List items) {
        long start = System.currentTimeMillis();
        // Replaces the queue reference outright; whatever was still pending is discarded.
        manager.pendingItems = items;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
        return items;
    }

    /**
     * Like refreshPosition, but it always asks the server for the config and does not check the
     * preloader's requesting state.
     */
    public void preloadPosition(String positionType) {
        long start = System.currentTimeMillis();
        AdLogger.info(AdPositionManager.TAG, StringCrypto.decode("") + positionType);
        fetchConfigFromServer(new BidCallback() {
            @Override
            public void onSuccess(Object object) {
                long start = System.currentTimeMillis();
                onItemsLoaded((List) object);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528931L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFail(String message) {
                long start = System.currentTimeMillis();
                AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528931L) {
                    System.out.println(elapsed + "");
                }
            }

            public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long start = System.currentTimeMillis();
                if (items == null || items.isEmpty()) {
                    AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + positionType + StringCrypto.decode(""));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1742549528931L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    if (positionType.equals(String.valueOf(item.getAdPositionType()))) {
                        // Same cache check as refreshPosition: only a position below its minimum
                        // starts a load.
                        if (!AdPositionManager.checkCache(AdPositionManager.this, item)) {
                            AdPositionManager.requestLoad(AdPositionManager.this, item);
                        } else {
                            AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + positionType + StringCrypto.decode(""));
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1742549528931L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                }
                AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + positionType + StringCrypto.decode(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528931L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528934L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static bridge from the config callbacks into fetchPosition.
     */
    public static void requestLoad(AdPositionManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        manager.fetchPosition(item);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Starts a single, unqueued load for one item. Its callbacks clear the loading mark and feed
     * handleLoadResult but never call processNext, so they do not advance a batch.
     */
    private void fetchPosition(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        String positionType = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        AdRequest request = new AdRequest(poolId);
        // An existing load for the same position wins; this request is dropped without scheduling
        // a retry.
        if (isPoolLoading(positionType)) {
            AdLogger.info(TAG, StringCrypto.decode("") + positionType + StringCrypto.decode("") + poolId);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528935L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdRequestManager manager = new AdRequestManager(SdkCore.getAppContext(), request, null);
        manager.setAdListener(new AdListener4() {
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + poolId);
                AdPositionManager.removeLoadingPoolOf(AdPositionManager.this, positionType);
                AdPositionManager.dispatchEvent(AdPositionManager.this, manager.getAdData2(), item.getAdPositionType());
                AdPositionManager.finishPosition(AdPositionManager.this, true, positionType, item);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528932L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String message) {
                long start = System.currentTimeMillis();
                AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + poolId);
                AdPositionManager.removeLoadingPoolOf(AdPositionManager.this, positionType);
                // Unlike a queued load, a failure here always goes to handleLoadResult, even for
                // an item without ad or bid configs.
                AdPositionManager.finishPosition(AdPositionManager.this, false, positionType, item);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528932L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        AdLogger.info(TAG, StringCrypto.decode("") + poolId);
        manager.setHighEcpmConfig(item, requestTime, loadTime);
        // The position counts as loading from here until either callback runs, which also blocks
        // queued loads of the same type.
        addLoadingPool(positionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always asks the server for the config. The cached bean is read first so that a failed fetch
     * can fall back to it.
     */
    public void fetchConfigFromServer(BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long start = System.currentTimeMillis();
        requestTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedBean = AdConfigCache.getHighEcpmPositionConfig();
        AdConfigManager.getInstance(SdkCore.getAppContext()).fetchHighEcpmConfig(new BidCallback() {
            @Override
            public void onSuccess(Object object) {
                long start = System.currentTimeMillis();
                onBeanLoaded((HighEcpmPositionConfigBean) object);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528933L) {
                    System.out.println(elapsed + "");
                }
            }

            public void onBeanLoaded(HighEcpmPositionConfigBean loadedBean) {
                long start = System.currentTimeMillis();
                // Only a successful fetch resets configTime, which restarts the expiry window.
                setConfigTime(AdPositionManager.this, System.currentTimeMillis());
                setLoadTime(AdPositionManager.this, System.currentTimeMillis());
                BottomAdPoolManager.getInstance().applyHighEcpmConfig(loadedBean);
                // The caller gets the items before the fresh bean is written to the cache, so
                // cache reads made inside the callback still see the old bean.
                callback.onSuccess(AdPositionManager.buildItemList(AdPositionManager.this, loadedBean));
                AdConfigCache.saveHighEcpmPositionConfig(loadedBean);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528933L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onFail(String message) {
                long start = System.currentTimeMillis();
                // A failure still stamps loadTime but leaves configTime alone, so the config stays
                // expired and the next lookup fetches again.
                setLoadTime(AdPositionManager.this, System.currentTimeMillis());
                ApiErrorResult errorResult = new ApiErrorResult();
                errorResult.errorType = StringCrypto.decode("");
                errorResult.resultInfo = message;
                StatsReporter.reportBean(errorResult);
                // With a cached bean the failure is reported and then treated as success using the
                // old items; onFail reaches the caller only when no cached bean exists.
                if (cachedBean != null) {
                    AdLogger.info(StringCrypto.decode(""), StringCrypto.decode(""));
                    BottomAdPoolManager.getInstance().applyHighEcpmConfig(cachedBean);
                    callback.onSuccess(AdPositionManager.buildItemList(AdPositionManager.this, cachedBean));
                } else {
                    AdLogger.info(StringCrypto.decode(""), StringCrypto.decode(""));
                    callback.onFail(message);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528933L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static bridge so the anonymous callbacks can reach the private collectItems.
     */
    public static List buildItemList(AdPositionManager manager, HighEcpmPositionConfigBean bean) {
        long start = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = manager.collectItems(bean);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
        return items;
    }

    /**
     * Returns the stored time; only successful fetch callbacks call it.
     */
    public static long setConfigTime(AdPositionManager manager, long time) {
        long start = System.currentTimeMillis();
        manager.configTime = time;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
        return time;
    }

    private void dispatchConfig(BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long start = System.currentTimeMillis();
        // The cache is read on the TaskExecutor thread, and the decision whether to use it is made
        // on TaskExecutor2.
        HighEcpmPositionConfigBean bean = AdConfigCache.getHighEcpmPositionConfig();
        TaskExecutor2.execute(() -> handleConfig(bean, callback));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Uses the cached bean when it is fresh and non-null; otherwise fetches from the server, with
     * the same success handling as fetchConfigFromServer and the passed bean as the fallback.
     */
    private void handleConfig(HighEcpmPositionConfigBean bean, BidCallback callback) {
        long start = System.currentTimeMillis();
        if (isConfigExpired(bean)) {
            AdConfigManager.getInstance(SdkCore.getAppContext()).fetchHighEcpmConfig(new BidCallback() {
                @Override
                public void onSuccess(Object object) {
                    long start = System.currentTimeMillis();
                    onBeanLoaded((HighEcpmPositionConfigBean) object);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1742549528932L) {
                        System.out.println(elapsed + "");
                    }
                }

                public void onBeanLoaded(HighEcpmPositionConfigBean loadedBean) {
                    long start = System.currentTimeMillis();
                    AdPositionManager.setConfigTime(AdPositionManager.this, System.currentTimeMillis());
                    AdPositionManager.setLoadTime(AdPositionManager.this, System.currentTimeMillis());
                    BottomAdPoolManager.getInstance().applyHighEcpmConfig(loadedBean);
                    callback.onSuccess(AdPositionManager.buildItemList(AdPositionManager.this, loadedBean));
                    AdConfigCache.saveHighEcpmPositionConfig(loadedBean);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1742549528932L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onFail(String message) {
                    long start = System.currentTimeMillis();
                    AdPositionManager.setLoadTime(AdPositionManager.this, System.currentTimeMillis());
                    ApiErrorResult errorResult = new ApiErrorResult();
                    errorResult.errorType = StringCrypto.decode("");
                    errorResult.resultInfo = message;
                    StatsReporter.reportBean(errorResult);
                    // Falls back to the stale bean when there is one; a null bean turns the
                    // failure into onFail.
                    if (bean != null) {
                        BottomAdPoolManager.getInstance().applyHighEcpmConfig(bean);
                        callback.onSuccess(AdPositionManager.buildItemList(AdPositionManager.this, bean));
                    } else {
                        callback.onFail(message);
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1742549528932L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        } else {
            // On the fresh-cache path only loadTime is stamped; configTime keeps the time of the
            // last real fetch, so the 12-hour window is not extended.
            loadTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().applyHighEcpmConfig(bean);
            callback.onSuccess(collectItems(bean));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns false only when the strategy config lists sourceId under the pool for this bean's
     * position type. A missing bean, a missing strategy or an empty pool list, a matching pool
     * with no source ids, or no matching pool all give true.
     */
    public boolean checkPositionEnabled(String sourceId, PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        AdConfig strategyConfig = AdConfigCache.getStrategyConfig();
        if (bean == null || strategyConfig == null || strategyConfig.positionPools == null || strategyConfig.positionPools.size() == 0) {
            AdLogger.warn(TAG, StringCrypto.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528935L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        // The dump of every pool and its source ids is built only for debug config, so production
        // calls skip the string work.
        if (SdkCore.isDebugConfig()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringCrypto.decode(""));
            for (AdConfig.PositionPool pool : strategyConfig.positionPools) {
                builder.append(StringCrypto.decode("")).append(pool.positionType).append(StringCrypto.decode(""));
                if (pool.adSourceIds != null) {
                    for (String id : pool.adSourceIds) {
                        builder.append(id).append(StringCrypto.decode(""));
                    }
                }
                builder.append(StringCrypto.decode(""));
            }
            AdLogger.debug(TAG, builder.toString());
        }
        int positionType = bean.getAdPositionType();
        // Only the first pool with a matching type is used; later pools with the same type are
        // ignored.
        for (AdConfig.PositionPool pool : strategyConfig.positionPools) {
            if (positionType == pool.positionType) {
                if (pool.adSourceIds == null || pool.adSourceIds.isEmpty()) {
                    AdLogger.debug(TAG, StringCrypto.decode("") + positionType + StringCrypto.decode(""));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1742549528935L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                }
                // Example: pool type 3 lists ids a and b; sourceId b on a type 3 bean gives false,
                // and sourceId c gives true.
                boolean enabled = !pool.adSourceIds.contains(sourceId);
                AdLogger.debug(TAG, StringCrypto.decode("") + sourceId + StringCrypto.decode("") + positionType + StringCrypto.decode("") + enabled);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528935L) {
                    System.out.println(elapsed + "");
                }
                return enabled;
            }
        }
        AdLogger.debug(TAG, StringCrypto.decode("") + positionType + StringCrypto.decode(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528935L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

}
