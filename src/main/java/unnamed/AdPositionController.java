/*
 * Keeps the reporting state of one ad position in a single AdPositionState and sends snapshots of
 * it to StatsReporter as requests, loads and results happen. The config methods fill in
 * descriptive and strategy fields, and startCache or markCacheLoaded give the state a new cache
 * key. logRequest then flows through checkLoadState, startLoad and performLoad, which records
 * request timing, bid data and a hit result taken from the waterfall before reporting the unit
 * load. requestLoad and onLoadResult record a success or a failure and end in loadAd, which walks
 * the chain again, clears the loaded and loading flags and reports bidding. Most recording steps
 * do nothing until a cache key exists, so a key must be assigned before results are recorded.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 每个广告位对应一个缓存状态控制器。
 */
public class AdPositionController {

    /**
     * Log tag passed to every Logger and AdLogger call in this class.
     */
    public static final String TAG = StringDecoder.decode("");

    /**
     * Mode values for prepareCache; with MODE_SECONDARY it can only activate the config, while
     * MODE_PRIMARY may also start the cache when no key exists yet.
     */
    public static final int MODE_SECONDARY = 0;
    public static final int MODE_PRIMARY = 1;

    /**
     * Position id given at construction; fillCacheConfig writes it back into the state, so it is
     * kept even if a config bean carries other data.
     */
    private final String posId;
    /**
     * One state object per controller; every method changes it in place, and getCache and
     * StatsReporter receive this same reference.
     */
    private final AdPositionState cache;
    /**
     * Uptime of the first logRequest since construction or the last reset; null means no request
     * has been logged yet.
     */
    private Long startUptime;

    /**
     * True once a cache key has been assigned for the current cycle; loadAd sets it back to false
     * when it clears the cycle.
     */
    private final AtomicBoolean loaded;
    /**
     * Set to true only by performLoad after its guards pass; checkLoadState skips a new load only
     * when both flags are true.
     */
    private final AtomicBoolean loading;

    /**
     * The state gets the position id right away, so reports sent before fillCacheConfig still
     * carry it.
     */
    public AdPositionController(String posId) {
        this.posId = posId;
        this.cache = new AdPositionState();
        this.cache.setPosId(posId);
        this.loaded = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Acts only when SdkCore returns a config and the debug check passes; otherwise both modes do
     * nothing. In primary mode with an empty cache key, pluginId is handed to startCache as the
     * callback name.
     */
    private void prepareCache(int mode, String pluginId) {
        long _st = System.currentTimeMillis();
        SdkInitConfig config = SdkCore.getConfig();
        if (config != null && SdkCore.isDebugConfig()) {
            config.setActive(true);
            if (mode == MODE_PRIMARY && TextUtils.isEmpty(cache.getCacheKey())) {
                startCache(pluginId);
            }
        }
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Finds the priority with findPriority (not walkChain) and stores it before reporting, so the
     * bidding report carries the value computed from this chain.
     */
    private void refreshCache(AdWaterfall chain) {
        long _st = System.currentTimeMillis();
        cache.setCachePriority(findPriority(chain));
        Logger.log(TAG, StringDecoder.decode(""));
        StatsReporter.reportAdBidding(cache);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * A stored response code of 500 with a non-empty instance key and an instance not yet handled
     * marks that instance handled once. That turn then keeps the loaded and loading flags and
     * sends no bidding report.
     */
    private void loadAd(AdRequestManager request) {
        long _st = System.currentTimeMillis();
        boolean cacheCleared = false;
        if (cache.getResponseCode() == 500) {
            String posKey = cache.getInstanceKey();
            if (!TextUtils.isEmpty(posKey)) {
                AdInstance adInstance = request.getInstance(posKey);
                if (!adInstance.isHandled()) {
                    adInstance.setHandled(true);
                    cacheCleared = true;
                }
            }
        }
        // The chain result is stored in both branches, so the state always holds the latest
        // walkChain value even when the rest is skipped.
        cache.setChainResult(walkChain(request.getLoaderHolder()));
        // Clearing both flags means the next checkLoadState sees loaded as false and assigns a
        // fresh cache key before the next load.
        if (!cacheCleared) {
            loading.set(false);
            loaded.set(false);
            refreshCache(request.getLoaderHolder());
        } else {
            Logger.log(TAG,
                    StringDecoder.decode(""));
        }
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Turns the waterfall's progress into one number: -1 for a null chain, -2 when unwrapping
     * yields null, 0 when a ready node is reached, a loader or node priority when an unfinished
     * node is reached, and -2 otherwise.
     */
    private int walkChain(AdWaterfall chain) {
        long _st = System.currentTimeMillis();
        String tag = TAG;
        AdLogger.trace(tag, StringDecoder.decode(""));
        // result changes only right before a break, so a walk that runs off the end of the chain
        // returns this -2.
        int result = -2;
        if (chain == null) {
            AdLogger.trace(tag, StringDecoder.decode(""));
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529074L) {
                System.out.println(_cost + "");
            }
            return -1;
        }
        AdWaterfall node = unwrapNode(chain);
        if (node == null) {
            AdLogger.trace(tag, StringDecoder.decode(""));
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529074L) {
                System.out.println(_cost + "");
            }
            return -2;
        }
        // Example: with A failed and B unfinished, not bidding and at priority 3, A is skipped
        // through getNext and the walk returns 3.
        do {
            AdLogger.trace(tag, StringDecoder.decode("") + node.getPriority());
            boolean isLoaded = node.isLoaded();
            boolean isFailed = node.isFailed();
            // A loaded node ends the walk without setting result, so the result is -2 here.
            if (isLoaded) {
                AdLogger.trace(tag, StringDecoder.decode("") + node.getPriority());
                break;
            }
            // Failed nodes are skipped; a failed last node ends the walk with -2.
            if (isFailed) {
                AdWaterfall nextNode = node.getNext();
                if (nextNode == null) {
                    Logger.log(tag, StringDecoder.decode(""));
                    result = -2;
                    break;
                }
                node = nextNode;
                continue;
            }
            boolean isActive = !node.isFinished();
            // The bidding check is made on the original chain, not on the unwrapped node, while
            // the leaf check is made on the current node.
            if (node.isReady() && (chain.isBidding() || node instanceof AdNodeLeaf)) {
                result = 0;
                AdLogger.trace(tag, StringDecoder.decode("") + result);
                break;
            } else if (isActive) {
                // A bidding node reports its loader's priority, or leaves -2 when it has no
                // loader.
                if (node.isBidding()) {
                    AdLoader adLoader = node.getLoader();
                    if (adLoader != null) {
                        result = adLoader.getPriority();
                    }
                    AdLogger.trace(tag, StringDecoder.decode("") + result);
                    break;
                } else {
                    result = node.getPriority();
                    AdLogger.trace(tag, StringDecoder.decode("") + result);
                    break;
                }
            } else {
                // A finished node that is not ready is passed over in the same way as a failed
                // one.
                AdWaterfall nextNode = node.getNext();
                if (nextNode == null) {
                    Logger.log(tag, StringDecoder.decode(""));
                    break;
                }
                node = nextNode;
            }

        } while (node != null);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
        return result;
    }

    /**
     * Each call replaces any earlier key with a new id, so anything holding the old key no longer
     * matches the state.
     */
    private void markCacheLoaded() {
        long _st = System.currentTimeMillis();
        cache.setCacheKey(IdGenerator.newId());
        Logger.log(TAG, StringDecoder.decode("") + cache.getCacheKey());
        loaded.set(true);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Null-safe: a missing callback gives null, which prepareCache treats like an empty name and
     * so does not start the cache.
     */
    private String extractName(AdContainer callback) {
        long _st = System.currentTimeMillis();
        String result = callback != null ? callback.getTag() : null;
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
        return result;
    }

    /**
     * Goes down one level only: a priority-0 AdQueueManager is replaced by its sub-scheduler,
     * which may be null; callers return -2 in that case.
     */
    private AdWaterfall unwrapNode(AdWaterfall chain) {
        long _st = System.currentTimeMillis();
        if (chain.getPriority() == 0 && chain instanceof AdQueueManager) {
            chain = ((AdQueueManager) chain).getSubScheduler();
        }
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
        return chain;
    }

    /**
     * Skips the load only when a key is assigned and a load is in progress. If no key is assigned
     * it makes one first, so the null-key guard in performLoad passes; if a key exists it is
     * reused.
     */
    private void checkLoadState(AdRequestManager request) {
        long _st = System.currentTimeMillis();
        boolean isCached = loaded.get();
        boolean isLoading = loading.get();
        if (isCached && isLoading) {
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529073L) {
                System.out.println(_cost + "");
            }
            return;
        }
        if (!isCached) {
            Logger.log(TAG, StringDecoder.decode(""));
            markCacheLoaded();
        } else {
            Logger.log(TAG, StringDecoder.decode(""));
        }
        startLoad(request);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529073L) {
            System.out.println(_cost + "");
        }
    }

    private void startLoad(AdRequestManager request) {
        long _st = System.currentTimeMillis();
        Logger.log(TAG, StringDecoder.decode(""));
        performLoad(request);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Nothing is checked or recorded while the SDK config is disabled. Otherwise the load check
     * runs first, and startUptime is set only on the first call, so later calls log the current
     * uptime next to the original one.
     */
    public void logRequest(AdRequestManager request, String posId, String parentId) {
        long _st = System.currentTimeMillis();
        if (!SdkCore.getConfig().isEnabled()) {
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529073L) {
                System.out.println(_cost + "");
            }
            return;
        }
        checkLoadState(request);
        if (startUptime == null) {
            long now = SystemClock.uptimeMillis();
            Logger.log(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + parentId + StringDecoder.decode("") + now);
            startUptime = now;
        } else {
            Logger.log(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + parentId + StringDecoder.decode("") + SystemClock.uptimeMillis() + StringDecoder.decode("") + startUptime);
        }
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529073L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * A result whose tag id is 701 is ignored completely. Any other result, including a null
     * errorInfo, is stored as a failure with code 0 and an empty message for null, but only when a
     * cache key exists and the config is enabled.
     */
    public void onLoadResult(AdRequestManager request, AdLoader loader, AdTagInfo errorInfo) {
        long _st = System.currentTimeMillis();
        if (errorInfo == null || errorInfo.getTagId() != 701) {
            if (cache.getCacheKey() == null || !SdkCore.getConfig().isEnabled()) {
                Logger.log(TAG, StringDecoder.decode(""));
            } else {
                if (loader != null) {
                    cache.setEcpm(loader.getBidInfo().getEcpm());
                    cache.setBidPrice(loader.getBidInfo().getBidPrice());
                }
                cache.setLoadSuccess(false);
                cache.setErrorCode(errorInfo != null ? errorInfo.getTagId() : 0);
                cache.setErrorMessage(errorInfo != null ? errorInfo.getTagName() : "");
                Logger.log(TAG, StringDecoder.decode(""));
                loadAd(request);
            }
        }
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Read-only: when no request has been logged, the current uptime is returned and logged but
     * not stored, so repeated calls can return different values.
     */
    public long getStartUptime(String callbackId) {
        long _st = System.currentTimeMillis();
        Long baseTime = startUptime;
        long ts = baseTime != null ? baseTime : SystemClock.uptimeMillis();
        Logger.log(TAG, StringDecoder.decode("") + posId + StringDecoder.decode("") + callbackId + StringDecoder.decode("") + ts);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529073L) {
            System.out.println(_cost + "");
        }
        return ts;
    }

    /**
     * Uses secondary mode, so it can activate the debug config but never assigns a cache key.
     */
    public void prepareForPos(String pluginId) {
        long _st = System.currentTimeMillis();
        prepareCache(MODE_SECONDARY, pluginId);
        Logger.log(TAG, StringDecoder.decode(""));
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Returns the live state object, not a copy, so callers see every later change.
     */
    public AdPositionState getCache() {
        long _st = System.currentTimeMillis();
        AdPositionState state = cache;
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
        return state;
    }

    /**
     * Sets load mode 0. The state becomes 1 when the bean has at least one ad config item, and 2
     * when the list is null or empty.
     */
    public void applyConfig(PositionConfigBean request) {
        long _st = System.currentTimeMillis();
        cache.setLoadMode(0);
        cache.setStrategyId(request.getAutoStrategyId());
        cache.setStrategyType(request.getAutoStrategyType());
        boolean hasConfig = request.getAdConfig() != null && request.getAdConfig().size() > 0;
        if (hasConfig) {
            setStateReady();
        } else {
            setStateFailed();
        }
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529073L) {
            System.out.println(_cost + "");
        }
    }

    public void setStateReady() {
        long _st = System.currentTimeMillis();
        cache.setCacheState(1);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529073L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Null until startCache or markCacheLoaded has run; several methods use null as the signal to
     * record nothing.
     */
    public String getCacheKey() {
        long _st = System.currentTimeMillis();
        String result = cache.getCacheKey();
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529073L) {
            System.out.println(_cost + "");
        }
        return result;
    }

    /**
     * Same as applyConfig except that it sets load mode 1.
     */
    public void applyConfigAlt(PositionConfigBean config) {
        long _st = System.currentTimeMillis();
        cache.setLoadMode(1);
        cache.setStrategyId(config.getAutoStrategyId());
        cache.setStrategyType(config.getAutoStrategyType());
        boolean hasConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasConfig) {
            setStateReady();
        } else {
            setStateFailed();
        }
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529073L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Public entry to refreshCache; it recomputes the priority and reports bidding without
     * touching the flags.
     */
    public void updateCacheNode(AdWaterfall node) {
        long _st = System.currentTimeMillis();
        Logger.log(TAG, StringDecoder.decode(""));
        refreshCache(node);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * State 2 is also the value applyConfig and applyConfigAlt choose for an empty ad config list.
     */
    public void setStateFailed() {
        long _st = System.currentTimeMillis();
        cache.setCacheState(2);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529073L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Records a load attempt. It leaves without changes when no cache key exists after
     * prepareCache, or when the loader holder is missing or has an empty source key. Otherwise it
     * stamps timing, copies bid data, sets the reuse state and hit result, and reports the unit
     * load.
     */
    public void performLoad(AdRequestManager request) {
        long _st = System.currentTimeMillis();
        AdLoader loader = request.getLoader();
        AdContainer callback = request.getAdCallback();
        String pluginId = (request.getLoaderHolder() != null) ? request.getLoaderHolder().getSourceKey() : "";
        // The callback's tag is passed as the callback name, so in debug config this call can
        // start the cache and assign the key checked next.
        prepareCache(MODE_PRIMARY, extractName(callback));
        if (cache.getCacheKey() == null) {
            String tag = TAG;
            Logger.log(tag, StringDecoder.decode(""));
            Logger.log(tag, StringDecoder.decode(""));
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529074L) {
                System.out.println(_cost + "");
            }
            return;
        }
        if (TextUtils.isEmpty(pluginId)) {
            Logger.log(TAG, StringDecoder.decode(""));
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529074L) {
                System.out.println(_cost + "");
            }
            return;
        }
        // Set before the guards that follow can fail, so from here on this load counts as in
        // progress.
        loading.set(true);
        long now = SystemClock.uptimeMillis();
        cache.setRequestTime(now);
        // The first request time is kept until reset, while requestTime is overwritten on every
        // load.
        if (cache.getFirstRequestTime() == null) {
            cache.setFirstRequestTime(now);
        }
        // Example: with cache start time 1000 and request time 1800, durationFromRequest is 800
        // ms; this relies on startCache having set the start time with the same uptime clock.
        long durationFromRequest = cache.getRequestTime() - cache.getCacheStartTime();
        long durationFromStart = cache.getElapsedTime();
        String tag = TAG;
        Logger.log(tag, StringDecoder.decode("") + durationFromRequest + StringDecoder.decode("") + durationFromStart);
        AdBidInfo bidInfo = request.getInstance(pluginId).getBidInfo();
        // A non-empty bid id copies the full bid; without one, bidding mode 1 stores win price -1
        // with empty ids, and other modes store win price 0 and keep the earlier ids.
        if (bidInfo != null && !TextUtils.isEmpty(bidInfo.getBidId())) {
            cache.setEcpm(bidInfo.getEcpm());
            cache.setBidPrice(bidInfo.getBidPrice());
            cache.setWinPrice(bidInfo.getWinPrice());
            cache.setBidId(bidInfo.getBidId());
            cache.setBidSource(bidInfo.getBidSource());
        } else if (cache.getBiddingMode() == 1) {
            cache.setWinPrice(-1.0);
            cache.setBidId("");
            cache.setBidSource("");
        } else {
            cache.setWinPrice(0.0);
        }
        // Reset first so that only the loading branch can mark the state as reused.
        cache.setReused(false);
        AdRequestManager.AdReporter checker = new AdRequestManager.AdReporter(request);
        // When the reporter says the request is already loading, the chain is not walked: state 4
        // with reuse when a loader is given, state 3 without one, and hit result -2.
        if (checker.isLoading()) {
            if (loader != null) {
                cache.setReused(true);
                cache.setCacheState(4);
            } else {
                cache.setCacheState(3);
            }
            cache.setHitResult(-2);
        } else {
            // Only this branch times the chain walk, and the cost goes to the log.
            long st = System.currentTimeMillis();
            int priority = walkChain(request.getLoaderHolder());
            cache.setHitResult(priority);
            long et = System.currentTimeMillis();
            long cost = et - st;
            Logger.log(tag, StringDecoder.decode("") + cache.getHitResult() + StringDecoder.decode("") + cost + StringDecoder.decode(""));
        }
        // A trace id is filled in only when missing; reset sets it back to null so the next cycle
        // gets the default again.
        if (cache.getTraceId() == null) {
            cache.setTraceId(cache.getDefaultTraceId());
        }
        // The compare-and-set succeeds only when nothing earlier in this cycle set loaded, so an
        // existing key is replaced only when loaded was still false.
        boolean mark = loaded.compareAndSet(false, true);
        if (mark) {
            Logger.log(tag, StringDecoder.decode(""));
            markCacheLoaded();
        }
        Logger.log(tag, StringDecoder.decode(""));
        StatsReporter.reportAdUnitLoad(cache);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Records a successful load only when a cache key exists and the config is enabled. Because
     * the response code is set to 200 just before loadAd, the handled-instance branch there is
     * skipped and the flags are cleared.
     */
    public void requestLoad(AdRequestManager request, AdLoader loader) {
        long _st = System.currentTimeMillis();
        if (cache.getCacheKey() == null || !SdkCore.getConfig().isEnabled()) {
            Logger.log(TAG, StringDecoder.decode(""));
        } else {
            if (loader != null) {
                cache.setEcpm(loader.getBidInfo().getEcpm());
                cache.setBidPrice(loader.getBidInfo().getBidPrice());
            }
            cache.setLoadSuccess(true);
            cache.setResultCode(0);
            cache.setResponseCode(200);
            cache.setErrorMessage("");
            Logger.log(TAG, StringDecoder.decode(""));
            loadAd(request);
        }
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Clears the per-cycle values for a new round, with load mode 2 and the same -1 win price used
     * for bidding mode 1. It keeps the cache key, the loaded and loading flags, the strategy id
     * and the request time.
     */
    public void reset() {
        long _st = System.currentTimeMillis();
        cache.setExpireTime(0);
        startUptime = null;
        cache.setLoadMode(2);
        cache.setTraceId(null);
        cache.setFirstRequestTime(null);
        cache.setChainResult(-1);
        cache.setEcpm(0.0);
        cache.setBidPrice(0.0);
        cache.setWinPrice(-1.0);
        cache.setBidSource("");
        cache.setBidId("");
        cache.setCacheState(0);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529073L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * A null entry or empty key leaves the strategy id as it is; any other key that differs from
     * the stored id replaces it.
     */
    public void applyCallbackInfo(EntryFinder.Entry setting) {
        long _st = System.currentTimeMillis();
        String pluginKey = setting != null ? setting.key : null;
        if (TextUtils.isEmpty(pluginKey)) {
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529073L) {
                System.out.println(_cost + "");
            }
            return;
        }
        String currentKey = cache.getStrategyId();
        if (TextUtils.isEmpty(currentKey) || !pluginKey.equals(currentKey)) {
            cache.setStrategyId(pluginKey);
        }
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529073L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Stored as given; reset puts it back to 0.
     */
    public void setExpireTime(long duration) {
        long _st = System.currentTimeMillis();
        cache.setExpireTime(duration);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529073L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Finds the priority of the node that holds or has loaded an ad: -1 for a null source, for an
     * AdLoadFactory or when nothing matches, and -2 when unwrapping yields null.
     */
    public int findPriority(AdWaterfall source) {
        long _st = System.currentTimeMillis();
        String tag = TAG;
        AdLogger.trace(tag, StringDecoder.decode(""));
        int priority = -1;
        if (source == null) {
            AdLogger.trace(tag, StringDecoder.decode(""));
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529074L) {
                System.out.println(_cost + "");
            }
            return -1;
        }
        AdWaterfall node = unwrapNode(source);
        if (node == null) {
            AdLogger.trace(tag, StringDecoder.decode(""));
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529074L) {
                System.out.println(_cost + "");
            }
            return -2;
        }
        boolean isFactory = node instanceof AdLoadFactory;
        if (isFactory) {
            AdLogger.trace(tag, StringDecoder.decode(""));
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529074L) {
                System.out.println(_cost + "");
            }
            return -1;
        }
        // Example: with A neither hit nor loaded and B a cache hit at priority 2, A is passed over
        // and the walk returns 2.
        do {
            AdLogger.trace(tag, StringDecoder.decode("") + node.getPriority());
            // The cache-hit test comes before the terminal test, so a terminal last node that is a
            // cache hit still returns its priority.
            if (node.isCacheHit()) {
                priority = node.getPriority();
                AdLogger.trace(tag, StringDecoder.decode("") + priority);
                break;
            }
            boolean leafMissing = (node.getNext() == null);
            boolean terminal = node.isTerminal();
            // A terminal node with no successor ends the search with -1 before its loaded state is
            // checked.
            if (leafMissing && terminal) {
                AdLogger.trace(tag, StringDecoder.decode(""));
                long _et = System.currentTimeMillis();
                long _cost = _et - _st;
                if (_cost > 1742549529074L) {
                    System.out.println(_cost + "");
                }
                return -1;
            }
            if (node.isLoaded()) {
                priority = node.getPriority();
                AdLogger.trace(tag, StringDecoder.decode("") + priority);
                break;
            }
            AdWaterfall next = node.getNext();
            if (next == null) {
                break;
            }
            node = next;
        } while (node != null);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
        return priority;
    }

    /**
     * A non-empty argument is stored as the callback name even when the config is disabled. Only
     * an enabled config records the start time used by performLoad's duration, assigns a new key
     * and reports the request.
     */
    public void startCache(String cacheKey) {
        long _st = System.currentTimeMillis();
        if (!TextUtils.isEmpty(cacheKey)) {
            cache.setCallbackName(cacheKey);
        }
        if (!SdkCore.getConfig().isEnabled()) {
            Logger.log(TAG, StringDecoder.decode(""));
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529074L) {
                System.out.println(_cost + "");
            }
            return;
        }
        cache.setCacheStartTime(SystemClock.uptimeMillis());
        Logger.log(TAG, StringDecoder.decode(""));
        markCacheLoaded();
        StatsReporter.reportAdUnitRequest(cache);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Copies descriptive fields from the bean; the last priority comes from the final item in the
     * list, not the highest. Example: items with priorities 1, 5, 2 store 2, and a null or empty
     * list stores 0.
     */
    public void fillCacheConfig(PositionConfigBean adPosId, String crowdInfo) {
        long _st = System.currentTimeMillis();
        cache.setPosId(posId);
        cache.setPosName(adPosId.getAdPosName());
        cache.setPositionType(adPosId.getAdPositionType());
        cache.setPositionTypeName(adPosId.getAdPositionTypeName());
        cache.setVirtualPosId(adPosId.getVAdPosId());
        cache.setVirtualPosName(adPosId.getVadPosName());
        cache.setStgId(adPosId.getStgId());
        cache.setStgName(adPosId.getStgName());
        cache.setCrowdId(adPosId.getCrowdId());
        cache.setCrowdInfo(crowdInfo);
        PositionConfigBean.PositionConfigItem lastItem = null;
        boolean hasList = adPosId.getAdConfig() != null && adPosId.getAdConfig().size() > 0;
        if (hasList) {
            lastItem = adPosId.getAdConfig().get(adPosId.getAdConfig().size() - 1);
        }
        int priority = lastItem != null ? lastItem.getPriorityS() : 0;
        cache.setLastPriority(priority);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529073L) {
            System.out.println(_cost + "");
        }
    }
}
