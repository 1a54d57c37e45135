package unnamed;
import android.content.Context;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager {

    private static final int FLAG_BIT_512 = 512;
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_32 = 32;
    private static final int FLAG_128 = 128;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;
    @Deprecated
    public static final String EMPTY_STRING = 
        StringCrypto.decode("");

    private final String positionId;
    private String vAdPosId;

    private String logTag;
    private AdEventListener2 adCallback;
    private AdContainer adConfig;
    /**
     * 通知哪些正在尝试加载的回调
     */
    private List<AdListener5> pendingListeners = new CopyOnWriteArrayList<>();

    private final AdPositionController adCache;

    private final Map<String, ItemState> loaderCache = new ConcurrentHashMap<>();
    private boolean closed;
    public volatile boolean isDestroyed;
    private AdLoader pendingLoader = null;
    public String requestId;
    private LoadCallback2 configSource;
    private AdWaterfall adConfigHolder;
    private boolean cacheHit;
    private Context appContext;
    private final AtomicBoolean loadingFlag;
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private final Handler mainHandler;
    private long elapsedMs;
    private long lastTickMillis;
    private long startTimeMillis;
    private AdLoader cachedLoader;
    private String sceneName;

    private void dispatchError(AdTagInfo record) {
        long b = System.currentTimeMillis();
        adCache.reportError(this, getLoader(), record);
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
    }

    public static String setVAdPosId(AdRequestManager requestManager, String vAdPosId) {
        long b = System.currentTimeMillis();
        requestManager.vAdPosId = vAdPosId;
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
        return vAdPosId;
    }

    private void initWaterfall(PositionConfigBean bean, AdLoader loader) {
        long b = System.currentTimeMillis();
        AdLoadParams params = new AdLoadParams();
        params.setRequestManager(this);
        params.setPositionId(positionId);
        params.setAdListener(adCallback);
        params.setContext(appContext);
        params.setLoadCallback(configSource);
        params.setStgId(bean.getStgId());
        params.setAdPositionType(bean.getAdPositionType());
        params.setCacheType(loader.getCacheType() == 0 ? 0 : 1);
        params.setLoadMode(loader.getLoadMode());
        adConfigHolder = ChainAdLoader.create(params, loader);
        appendLog(StringCrypto.decode("")
                + loader.getSource().getName());
        appendLog(StringCrypto.decode("")
                + loader.getCacheType());
        appendLog(StringCrypto.decode("")
                + loader.getAdStyle());
        appendLog(StringCrypto.decode(""));
        appendLog(StringCrypto.decode("")
                + loader.getSlotId());
        adCache.recordConfig(bean);
        adConfigHolder.start();
        long a = System.currentTimeMillis();
        if (a - b > 1742549529087L) {
            System.out.println(a - b + "");
        }
    }

    private void stopLoading() {
        long b = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        loadingFlag.compareAndSet(true, false);
        cacheHit = true;
        long a = System.currentTimeMillis();
        if (a - b > 1742549529088L) {
            System.out.println(a - b + "");
        }
    }

    public static AdWaterfall getAdConfigHolder(
            AdRequestManager requestManager) {
        long b = System.currentTimeMillis();
        AdWaterfall waterfall = requestManager.adConfigHolder;
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
        return waterfall;
    }

    public static AdLoader getCachedLoader(AdRequestManager requestManager) {
        long b = System.currentTimeMillis();
        AdLoader loader = requestManager.cachedLoader;
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
        return loader;
    }

    private void loadAdsAsync(AdLoadManager.LoadParams params,
                              Runnable runnable) {
        long b = System.currentTimeMillis();
        AdLoadManager.loadAds(params, (positionChain) -> runOnBackground(runnable,
                positionChain));
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
    }

    private void setWaterfallAndRun(AdWaterfall waterfall, Runnable runnable) {
        long b = System.currentTimeMillis();
        adConfigHolder = waterfall;
        runnable.run();
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
    }

    public static void postTaskFor(AdRequestManager keyBidRecoverHandler, AdTagInfo errorCode) {
        long b = System.currentTimeMillis();
        keyBidRecoverHandler.postTask(errorCode);
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
    }

    public static void sendStatusFor(AdRequestManager requestManager, String status) {
        long b = System.currentTimeMillis();
        requestManager.sendStatus(status);
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
    }

    public static void saveSetting(final String key, final String value) {
        long b = System.currentTimeMillis();
        INSTANCE.putString(key, value);
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
    }

    public static void removeSetting(String key) {
        long b = System.currentTimeMillis();
        INSTANCE.remove(key);
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
    }

    public static void finishRequestFor(AdRequestManager requestManager) {
        long b = System.currentTimeMillis();
        requestManager.finishRequest();
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
    }

    public static boolean setCacheHit(AdRequestManager requestManager, boolean cacheHit) {
        long b = System.currentTimeMillis();
        requestManager.cacheHit = cacheHit;
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
        return cacheHit;
    }

    public int getLoadState() {
        long b = System.currentTimeMillis();
        if (isRequesting()) {
            long a = System.currentTimeMillis();
            if (a - b > 1742549529089L) {
                System.out.println(a - b + "");
            }
            return 2;
        } else if (isLoading()) {
            long a = System.currentTimeMillis();
            if (a - b > 1742549529089L) {
                System.out.println(a - b + "");
            }
            return 3;
        } else if (isRewarded()) {
            long a = System.currentTimeMillis();
            if (a - b > 1742549529089L) {
                System.out.println(a - b + "");
            }
            return 4;
        } else if (isPreloadEnabled()) {
            long a = System.currentTimeMillis();
            if (a - b > 1742549529089L) {
                System.out.println(a - b + "");
            }
            return 5;
        } else if (isSuspended()) {
            long a = System.currentTimeMillis();
            if (a - b > 1742549529089L) {
                System.out.println(a - b + "");
            }
            return 6;
        } else if (isBlocked()) {
            long a = System.currentTimeMillis();
            if (a - b > 1742549529089L) {
                System.out.println(a - b + "");
            }
            return 7;
        }
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
        return -1;
    }

    public void setHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem,
                                  long timeMillis, long elapsedMs) {
        long b = System.currentTimeMillis();
        resetLoadFlags();
        addStatusFlag(64);
        this.highEcpmItem = highEcpmItem;
        this.startTimeMillis = timeMillis;
        this.elapsedMs = elapsedMs;
        requestAd2();
        long a = System.currentTimeMillis();
        if (a - b > 1742549529086L) {
            System.out.println(a - b + "");
        }
    }

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    public void setLogTag(String tag) {
        long b = System.currentTimeMillis();
        logTag = tag;
        long a = System.currentTimeMillis();
        if (a - b > 1742549529086L) {
            System.out.println(a - b + "");
        }
    }

    public void setAdListener(AdListener5 adCallback) {
        long start = System.currentTimeMillis();
        this.adCallback = new AdEventListener2(adCallback, pendingListeners) {
            @Override
            public void onAdError(AdTagInfo errorRecord) {
                long b = System.currentTimeMillis();
                AdReporter.reportRecord(AdRequestManager.getPositionIdOf(AdRequestManager.this), errorRecord);
                postTaskFor(AdRequestManager.this, errorRecord);
                super.onAdError(errorRecord);
                long a = System.currentTimeMillis();
                if(a -b > 1742549529082L){
                    System.out.println(a -b+"");
                }
            }

            @Override
            public void onAdFailed(String failReason) {
                long b = System.currentTimeMillis();
                AdLogger.info(
                        getAdUnitKey(AdRequestManager.this),
                        AdRequestManager.this + StringCrypto.decode(""));
                if (isStarted()) {
                    AdReporter.reportAdEvent(getPositionIdOf(AdRequestManager.this), failReason);
                }
                runPendingRelease(AdRequestManager.this);
                if(StringCrypto.decode("").equals(failReason)){
                    isDestroyed = true;
                }
                super.onAdFailed(failReason);
                long a = System.currentTimeMillis();
                if(a -b > 1742549529082L){
                    System.out.println(a -b+"");
                }
            }

            @Override
            public void onAdClosed() {
                long b = System.currentTimeMillis();
                setBusy(AdRequestManager.this, true);
                super.onAdClosed();
                long a = System.currentTimeMillis();
                if(a -b > 1742549529082L){
                    System.out.println(a -b+"");
                }
            }

            private void loadLater() {
                long b = System.currentTimeMillis();
                getStatsCollector(AdRequestManager.this).requestLoad(
                        AdRequestManager.this, getLoader());
                long a = System.currentTimeMillis();
                if(a -b > 1742549529082L){
                    System.out.println(a -b+"");
                }
            }

            @Override
            public void onAdLoaded() {
                long b = System.currentTimeMillis();
                AdLoader loader = getLoader();
                LoaderScheduler.handleLoaderResult(AdRequestManager.this, loader);
                AdLogger.info(
                        getAdUnitKey(AdRequestManager.this),
                        AdRequestManager.this
                                + StringCrypto.decode("")
                                + (loader != null ? loader.getStatusCode() : -1));
                if (isBetterThanLimit(null, loader)) {
                    onAdFailed(StringCrypto.decode(""));
                    long a = System.currentTimeMillis();
                    if(a -b > 1742549529082L){
                        System.out.println(a -b+"");
                    }
                    return;
                }
                if (isStarted()) {
                    AdReporter.reportLoader(getPositionIdOf(AdRequestManager.this),
                            getLoader());
                }
                runPendingRelease(AdRequestManager.this);
                super.onAdLoaded();
                // 分情况缓存：没有开启缓存、开启缓存、是否有广告位
                if (isLoading2() && loader != null && !loader.isCached()
                        && !loader.isShown() && loader.getCacheType() != 0) {
                    if (isCancelled()) {
                        LoaderManager.getCacheInstance().cacheLoader(requestId, loader);
                    } else {
                        LoaderManager.getInstance().putLoader(
                                requestId, loader);
                    }
                }
                long a = System.currentTimeMillis();
                if(a -b > 1742549529082L){
                    System.out.println(a -b+"");
                }
            }

            @Override
            public void onAdShown() {
                long b = System.currentTimeMillis();
                AdReporter.logDebug(getPositionIdOf(AdRequestManager.this));
                TaskExecutor2.execute(() -> loadLater());
                super.onAdShown();
                long a = System.currentTimeMillis();
                if(a -b > 1742549529082L){
                    System.out.println(a -b+"");
                }
            }
        };
        long end = System.currentTimeMillis();
        if (end - start > 1742549529086L) {
            System.out.println(end - start + "");
        }
    }

    private static final SettingsStore INSTANCE = new SettingsStore();

    public static String getPositionIdOf(AdRequestManager mgr) {
        long b = System.currentTimeMillis();
        String id = mgr.positionId;
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
        return id;
    }

    public static void startLoadAd(
            AdRequestManager requestManager, String requestId, PositionConfigBean config,
            Runnable runnable) {
        long b = System.currentTimeMillis();
        requestManager.loadAd(requestId, config, runnable);
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
    }

    private void applyPendingLoader(PositionConfigBean bean) {
        long b = System.currentTimeMillis();
        AdLoader loader = pendingLoader;
        AdWaterfall waterfall;
        if (loader != null && (waterfall = adConfigHolder) != null) {
            loader.setWaterfall(waterfall);
            if (pendingLoader.getBidResult() != null) {
                AdLoader pending = pendingLoader;
                pending.setBidPrice(pending.getBidResult().getPrice());
            } else {
                AdLogger.error(StringCrypto.decode(""),
                        StringCrypto.decode(""));
            }
        } else {
            AdLogger.error(StringCrypto.decode(""),
                    StringCrypto.decode("")
                    + pendingLoader + StringCrypto.decode("")
                    + adConfigHolder);
        }
        long a = System.currentTimeMillis();
        if (a - b > 1742549529088L) {
            System.out.println(a - b + "");
        }
    }

    private AdLoader pickBetterLoader(AdLoader loader, AdLoader tail) {
        long b = System.currentTimeMillis();
        if (tail == null) {
            long a = System.currentTimeMillis();
            if (a - b > 1742549529087L) {
                System.out.println(a - b + "");
            }
            return loader;
        }

        if (loader == null) {
            long a = System.currentTimeMillis();
            if (a - b > 1742549529087L) {
                System.out.println(a - b + "");
            }
            return tail;
        }

        AdLoader better = (loader.getEcpm() >= tail.getEcpm()) ? loader : tail;
        long a = System.currentTimeMillis();
        if (a - b > 1742549529087L) {
            System.out.println(a - b + "");
        }
        return better;
    }



}
