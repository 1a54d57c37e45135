package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads and tracks the ad of one ad position.
 */
public class AdRequest {
    @Deprecated
    public static final String DECODED_TEXT = StringDecoder.decode("");
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_256 = 256;
    private static final int FLAG_BIT_512 = 512;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2048 = 2048;
    public static long DEFAULT_TIMEOUT_MS = 5 * 1000;
    private static final AdLogHelper INSTANCE = new AdLogHelper();

    private AdCache adCallback;
    private final AtomicBoolean loadingFlag;
    private final String adPosKey;
    private final String positionId;
    private Context appContext;
    private AdLoader cachedLoader;
    private AdCallback adConfig;
    private String vAdPosId;
    private AdRequestInfo adRequest;
    private final AdEventDispatcher adCache;
    /**
     * Uptime of the last load request
     */
    private long lastTickMillis;
    public String requestId;
    private AdInstance adConfigHolder;
    private long startTimeMillis;
    private long elapsedMs;
    private int adPositionType;
    private final AtomicBoolean isCompleted = new AtomicBoolean();
    private String adUnitId;
    /**
     * Tag used for log output
     */
    private String logTag;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private String adPositionTypeName;
    private AdPoolItemWrapper adNotifier;
    private boolean closed;

    /**
     * Load specific ad with given configuration
     */
    private void doLoadAd(@Nullable PositionConfigBean config, String adUnitId) {
        long start = System.currentTimeMillis();
        lastTickMillis = SystemClock.uptimeMillis();
        int bidStrategy = config != null ? config.getBidStrategyType() : 0;
        Logger.debug(logTag, StringDecoder.decode("") + getLogTag() + StringDecoder.decode("") + Snapshot.stateName(bidStrategy));
        this.adUnitId = adUnitId;
        if (isStarted()) {
            AdBidInfo mockReportEntity = new AdBidInfo();
            mockReportEntity.setPositionId(positionId);
            mockReportEntity.setRequestTag(adUnitId);
            AdLoadReporter.reportAdInstall(mockReportEntity);
            if (config != null) {
                vAdPosId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();
                adCache.fillCacheConfig(config, adUnitId);
                requestId = getPositionId();
                if (!TextUtils.isEmpty(vAdPosId)) {
                    if (AdManager3.getInstance().handleRequest(vAdPosId, this)) {
                        Logger.info(logTag, positionId + " " + vAdPosId + StringDecoder.decode(""));
                        long time = System.currentTimeMillis() - start;
                        if (time > 1742549529087L) {
                            System.out.println(time + "");
                        }
                        return;
                    }
                    Logger.info(logTag, positionId + " " + vAdPosId + StringDecoder.decode(""));
                }
            }
            if (!loadingFlag.compareAndSet(false, true)) {
                Logger.warn(logTag, StringDecoder.decode(""));
                long time = System.currentTimeMillis() - start;
                if (time > 1742549529087L) {
                    System.out.println(time + "");
                }
                return;
            }
            // Reuse a loader that is already loaded and still usable
            if (!isChainValid()) {
                AdLoader validLoader = getLoader();
                if (validLoader != null && !validLoader.isBusy() && !isBetterThanLimit(config, validLoader) && !LoaderEntry.isValid(validLoader)) {
                    Logger.warn(logTag, StringDecoder.decode(""));
                    if (adCallback != null) {
                        adCallback.onAdLoaded();
                    }
                    long time = System.currentTimeMillis() - start;
                    if (time > 1742549529087L) {
                        System.out.println(time + "");
                    }
                    return;
                }
            }
            String chainType = getCurrentRequest() != null ? getCurrentRequest().getAdId() : null;
            adCache.startCache(chainType);
            if (config != null) {
                vAdPosId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();
                AdLoader loader = resolveAdLoader(config, false);
                if (loader != null && !isBetterThanLimit(config, loader)) {
                    reportLoadedAd(config, loader, adUnitId);
                    if (!Snapshot.isActiveState(bidStrategy)) {
                        Snapshot snapshot = Snapshot.builder().withNote(adPosKey).withTitle(positionId).withCount(adPositionType).withLabel(adUnitId).withAmount(getEcpm()).withPriority(getPriority()).withState(bidStrategy).build();
                        AdConfigManager.getInstance(appContext).loadPosition(snapshot);
                    }
                    long time = System.currentTimeMillis() - start;
                    if (time > 1742549529087L) {
                        System.out.println(time + "");
                    }
                    return;
                }
            }
        }
        if (isFlag8Set() && config != null) {
            vAdPosId = config.getVAdPosId();
            adPositionType = config.getAdPositionType();
            adPositionTypeName = config.getAdPositionTypeName();
            requestId = getPositionId();
            AdLoader loader = cachedLoader;
            if (loader != null) {
                attachLoader(config, loader);
                Logger.info(logTag, positionId + " " + vAdPosId + StringDecoder.decode(""));
            }
            long time = System.currentTimeMillis() - start;
            if (time > 1742549529087L) {
                System.out.println(time + "");
            }
            return;
        }
        if (isFlag128Set() && config != null) {
            vAdPosId = config.getVAdPosId();
            AdLoader loader = resolveAdLoader(config, true);
            if (loader != null && !isBetterThanLimit(config, loader)) {
                Logger.debug(logTag, positionId + " " + vAdPosId + StringDecoder.decode(""));
                adCache.applyConfigAlt(config);
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
                long time = System.currentTimeMillis() - start;
                if (time > 1742549529087L) {
                    System.out.println(time + "");
                }
                return;
            }
        }
        Logger.info(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
        getOrCreateSlotState(adUnitId).setTimestamp(SystemClock.uptimeMillis());
        adPositionType = config != null ? config.getAdPositionType() : 0;
        Snapshot snapshot = Snapshot.builder().withNote(adPosKey).withTitle(positionId).withCount(adPositionType).withLabel(adUnitId).withAmount(getEcpm()).withPriority(getPriority()).withState(bidStrategy).withDetail(new AdLoadListenerImpl(this, adUnitId)).withEnabled(adConfig != null && adConfig.isDestroyed()).build();
        AdConfigManager.getInstance(appContext).loadPosition(snapshot);
        long time = System.currentTimeMillis() - start;
        if (time > 1742549529087L) {
            System.out.println(time + "");
        }
    }

    /**
     * Get AD position key
     */
    public static String getAdPosKey(AdRequest loader) {
        long start = System.currentTimeMillis();
        String result = loader.adPosKey;
        long time = System.currentTimeMillis() - start;
        if (time > 1742549529089L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Get application context
     */
    public static Context getContext(AdRequest loader) {
        long start = System.currentTimeMillis();
        Context result = loader.appContext;
        long time = System.currentTimeMillis() - start;
        if (time > 1742549529089L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Report loaded ad information
     */
    private void reportLoadedAd(PositionConfigBean config, AdLoader loader, String adUnitId) {
        long start = System.currentTimeMillis();
        AdLoadParams mockAdMetadata = new AdLoadParams();
        mockAdMetadata.setSummary(this);
        mockAdMetadata.setTitle(positionId);
        mockAdMetadata.setAttachment(adCallback);
        mockAdMetadata.setAppContext(appContext);
        mockAdMetadata.setAdContainer(adConfig);
        mockAdMetadata.setCode(config.getStgId());
        mockAdMetadata.setCount(config.getAdPositionType());
        mockAdMetadata.setLabel(adUnitId);
        mockAdMetadata.setSize(loader.getStatus() == 0 ? 0 : 1);
        AdRequest manager = loader.getManager();
        if (manager != null) {
            manager.closed = true;
            if (manager.isLoading() || manager.isCancelled()) {
                if (manager.isCancelled()) {
                    loader.getReport().setModuleId(config.getModuleId());
                    loader.getReport().setModuleName(config.getModuleName());
                    loader.getReport().setAdPosName(config.getAdPosName());
                    loader.getReport().setAdPositionType(config.getAdPositionType());
                    loader.getReport().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                if (config.isLocalCacheConfig()) {
                    loader.getReport().setStatusText(StringDecoder.decode(""));
                } else {
                    loader.getReport().setStatusText(StringDecoder.decode(""));
                }
            }
        }
        adConfigHolder = AdInstanceFactory.create(mockAdMetadata, loader);
        this.closed = true;
        appendLog(StringDecoder.decode("") + loader.getInfo().getSourceName());
        appendLog(StringDecoder.decode("") + loader.getStatus());
        appendLog(StringDecoder.decode("") + loader.getPosKey());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + loader.getCreateInfo());
        adCache.applyConfigAlt(config);
        this.adConfigHolder.onRelease();
        long time = System.currentTimeMillis() - start;
        if (time > 1742549529087L) {
            System.out.println(time + "");
        }
    }

    /**
     * Set report status based on ad state
     */
    private void setReportStatus(AdBidInfo mockAdBean, AdPositionState stateChange) {
        long start = System.currentTimeMillis();
        mockAdBean.setDomain(stateChange.getSourceName());
        if (isLoading()) {
            mockAdBean.setRetryCount(3);
        } else if (isCancelled()) {
            mockAdBean.setRetryCount(4);
        } else if (isPaused() || isExpired()) {
            if (isRewarded()) {
                mockAdBean.setRetryCount(1);
            } else if (isPreloadEnabled()) {
                mockAdBean.setRetryCount(2);
            } else if (isBlocked()) {
                mockAdBean.setRetryCount(2);
            } else {
                mockAdBean.setRetryCount(0);
            }
        } else {
            mockAdBean.setRetryCount(0);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1742549529088L) {
            System.out.println(time + "");
        }
    }
}
