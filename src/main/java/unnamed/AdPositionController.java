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

    public static final String TAG = StringDecoder.decode("");

    public static final int MODE_SECONDARY = 0;
    public static final int MODE_PRIMARY = 1;

    private final String posId;
    private final AdPositionState cache;
    private Long startUptime;

    private final AtomicBoolean loaded;
    private final AtomicBoolean loading;

    public AdPositionController(String posId) {
        this.posId = posId;
        this.cache = new AdPositionState();
        this.cache.setPosId(posId);
        this.loaded = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    private void prepareCache(int mode, String pluginId) {
        long _st = System.currentTimeMillis();
        AdConfig2 config = DebugConfig.getConfig();
        if (config != null && DebugConfig.isDebug()) {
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

    private void refreshCache(AdChain chain) {
        long _st = System.currentTimeMillis();
        cache.setCachePriority(findPriority(chain));
        Logger.log(TAG, StringDecoder.decode(""));
        StatsReporter.reportRefresh(cache);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    private void loadAd(AdRequest request) {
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
        cache.setChainResult(walkChain(request.getChain()));
        if (!cacheCleared) {
            loading.set(false);
            loaded.set(false);
            refreshCache(request.getChain());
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

    private int walkChain(AdChain chain) {
        long _st = System.currentTimeMillis();
        String tag = TAG;
        Logger.trace(tag, StringDecoder.decode(""));
        int result = -2;
        if (chain == null) {
            Logger.trace(tag, StringDecoder.decode(""));
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529074L) {
                System.out.println(_cost + "");
            }
            return -1;
        }
        AdChain node = unwrapNode(chain);
        if (node == null) {
            Logger.trace(tag, StringDecoder.decode(""));
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529074L) {
                System.out.println(_cost + "");
            }
            return -2;
        }
        do {
            Logger.trace(tag, StringDecoder.decode("") + node.getPriority());
            boolean isLoaded = node.isLoaded();
            boolean isFailed = node.isFailed();
            if (isLoaded) {
                Logger.trace(tag, StringDecoder.decode("") + node.getPriority());
                break;
            }
            if (isFailed) {
                AdChain nextNode = node.getNext();
                if (nextNode == null) {
                    Logger.log(tag, StringDecoder.decode(""));
                    result = -2;
                    break;
                }
                node = nextNode;
                continue;
            }
            boolean isActive = !node.isFinished();
            if (node.isReady() && (chain.isBidding() || node instanceof AdNodeLeaf)) {
                result = 0;
                Logger.trace(tag, StringDecoder.decode("") + result);
                break;
            } else if (isActive) {
                if (node.isBidding()) {
                    AdLoader adLoader = node.getLoader();
                    if (adLoader != null) {
                        result = adLoader.getPriority();
                    }
                    Logger.trace(tag, StringDecoder.decode("") + result);
                    break;
                } else {
                    result = node.getPriority();
                    Logger.trace(tag, StringDecoder.decode("") + result);
                    break;
                }
            } else {
                AdChain nextNode = node.getNext();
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

    private String extractName(AdCallback callback) {
        long _st = System.currentTimeMillis();
        String result = callback != null ? callback.getName() : null;
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
        return result;
    }

    private AdChain unwrapNode(AdChain chain) {
        long _st = System.currentTimeMillis();
        if (chain.getPriority() == 0 && chain instanceof AdNodeWrapper) {
            chain = ((AdNodeWrapper) chain).getInner();
        }
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
        return chain;
    }

    private void checkLoadState(AdRequest request) {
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

    private void startLoad(AdRequest request) {
        long _st = System.currentTimeMillis();
        Logger.log(TAG, StringDecoder.decode(""));
        performLoad(request);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    public void logRequest(AdRequest request, String posId, String parentId) {
        long _st = System.currentTimeMillis();
        if (!DebugConfig.getConfig().isEnabled()) {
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

    public void onLoadResult(AdRequest request, AdLoader loader, AdErrorInfo errorInfo) {
        long _st = System.currentTimeMillis();
        if (errorInfo == null || errorInfo.getCode() != 701) {
            if (cache.getCacheKey() == null || !DebugConfig.getConfig().isEnabled()) {
                Logger.log(TAG, StringDecoder.decode(""));
            } else {
                if (loader != null) {
                    cache.setEcpm(loader.getPriceInfo().getEcpm());
                    cache.setBidPrice(loader.getPriceInfo().getBidPrice());
                }
                cache.setLoadSuccess(false);
                cache.setErrorCode(errorInfo.getCode());
                cache.setErrorMessage(errorInfo.getMessage());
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

    public void updateCacheNode(AdChain node) {
        long _st = System.currentTimeMillis();
        Logger.log(TAG, StringDecoder.decode(""));
        refreshCache(node);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    public void setStateFailed() {
        long _st = System.currentTimeMillis();
        cache.setCacheState(2);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529073L) {
            System.out.println(_cost + "");
        }
    }

    public void performLoad(AdRequest request) {
        long _st = System.currentTimeMillis();
        AdLoader loader = request.getLoader();
        AdCallback callback = request.getCallback();
        String pluginId = (request.getChain() != null) ? request.getChain().getSourceKey() : "";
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
        loading.set(true);
        long now = SystemClock.uptimeMillis();
        cache.setRequestTime(now);
        if (cache.getFirstRequestTime() == null) {
            cache.setFirstRequestTime(now);
        }
        long durationFromRequest = cache.getRequestTime() - cache.getCacheStartTime();
        long durationFromStart = cache.getElapsedTime();
        String tag = TAG;
        Logger.log(tag, StringDecoder.decode("") + durationFromRequest + StringDecoder.decode("") + durationFromStart);
        AdBidInfo bidInfo = request.getInstance(pluginId).getBidInfo();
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
        cache.setReused(false);
        AdRequest.AdRequestChecker checker = new AdRequest.AdRequestChecker(request);
        if (checker.isLoading()) {
            if (loader != null) {
                cache.setReused(true);
                cache.setCacheState(4);
            } else {
                cache.setCacheState(3);
            }
            cache.setHitResult(-2);
        } else {
            long st = System.currentTimeMillis();
            int priority = walkChain(request.getChain());
            cache.setHitResult(priority);
            long et = System.currentTimeMillis();
            long cost = et - st;
            Logger.log(tag, StringDecoder.decode("") + cache.getHitResult() + StringDecoder.decode("") + cost + StringDecoder.decode(""));
        }
        if (cache.getTraceId() == null) {
            cache.setTraceId(cache.getDefaultTraceId());
        }
        boolean mark = loaded.compareAndSet(false, true);
        if (mark) {
            Logger.log(tag, StringDecoder.decode(""));
            markCacheLoaded();
        }
        Logger.log(tag, StringDecoder.decode(""));
        StatsReporter.reportLoad(cache);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

    public void requestLoad(AdRequest request, AdLoader loader) {
        long _st = System.currentTimeMillis();
        if (cache.getCacheKey() == null || !DebugConfig.getConfig().isEnabled()) {
            Logger.log(TAG, StringDecoder.decode(""));
        } else {
            if (loader != null) {
                cache.setEcpm(loader.getPriceInfo().getEcpm());
                cache.setBidPrice(loader.getPriceInfo().getBidPrice());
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

    public void applyCallbackInfo(AdConfigWrapper.AdSettingEntry setting) {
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

    public void setExpireTime(long duration) {
        long _st = System.currentTimeMillis();
        cache.setExpireTime(duration);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529073L) {
            System.out.println(_cost + "");
        }
    }

    public int findPriority(AdChain source) {
        long _st = System.currentTimeMillis();
        String tag = TAG;
        Logger.trace(tag, StringDecoder.decode(""));
        int priority = -1;
        if (source == null) {
            Logger.trace(tag, StringDecoder.decode(""));
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529074L) {
                System.out.println(_cost + "");
            }
            return -1;
        }
        AdChain node = unwrapNode(source);
        if (node == null) {
            Logger.trace(tag, StringDecoder.decode(""));
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529074L) {
                System.out.println(_cost + "");
            }
            return -2;
        }
        boolean isFactory = node instanceof AdLoadFactory;
        if (isFactory) {
            Logger.trace(tag, StringDecoder.decode(""));
            long _et = System.currentTimeMillis();
            long _cost = _et - _st;
            if (_cost > 1742549529074L) {
                System.out.println(_cost + "");
            }
            return -1;
        }
        do {
            Logger.trace(tag, StringDecoder.decode("") + node.getPriority());
            if (node.isCacheHit()) {
                priority = node.getPriority();
                Logger.trace(tag, StringDecoder.decode("") + priority);
                break;
            }
            boolean leafMissing = (node.getNext() == null);
            boolean terminal = node.isTerminal();
            if (leafMissing && terminal) {
                Logger.trace(tag, StringDecoder.decode(""));
                long _et = System.currentTimeMillis();
                long _cost = _et - _st;
                if (_cost > 1742549529074L) {
                    System.out.println(_cost + "");
                }
                return -1;
            }
            if (node.isLoaded()) {
                priority = node.getPriority();
                Logger.trace(tag, StringDecoder.decode("") + priority);
                break;
            }
            AdChain next = node.getNext();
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

    public void startCache(String cacheKey) {
        long _st = System.currentTimeMillis();
        if (!TextUtils.isEmpty(cacheKey)) {
            cache.setCallbackName(cacheKey);
        }
        if (!DebugConfig.getConfig().isEnabled()) {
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
        StatsReporter.reportStart(cache);
        long _et = System.currentTimeMillis();
        long _cost = _et - _st;
        if (_cost > 1742549529074L) {
            System.out.println(_cost + "");
        }
    }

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
