package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager {

    // 状态标志位
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 1 << 1; // 2
    private static final int FLAG_4 = 1 << 2; // 4
    private static final int FLAG_32 = 1 << 5; // 32
    private static final int FLAG_256 = 1 << 8; // 256

    public volatile boolean isDestroyed;

    @Deprecated
    public static final String LEGACY_VALUE = StringCrypto.decode("");

    private String logTag;

    private final String positionId;//广告位ID
    /**
     * 当前状态集合
     */
    private int flagBits = 0;
    private final AtomicBoolean loadingFlag; // 正在加载标志
    private boolean closed;//标记广告是否已关闭
    private boolean hasShown = false;//是否展现标志（是否调用展现方法,不是广告是否展示）
    /**
     * 是否在缓存中命中标识
     */
    private boolean cacheHit;
    /**
     * 缓存的广告加载器
     */
    private AdLoader cachedLoader;
    /**
     * 广告缓存管理器
     */
    private final AdPositionController adCache;
    private AdWaterfall adConfigHolder;
    /**
     * 广告事件侦听
     */
    private AdEventListener2 adCallback;
    private AdRequestConfig requestConfig;
    /**
     * 准备显示的AdLoader实例
     */
    private AdLoader pendingLoader= null;
    public static long DEFAULT_TIMEOUT_MS = 1000 * 5;//默认超时
    public String requestId;//请求id

    private String adUnitId;
    private int adPositionType;//广告位类型
    private String  adPositionTypeName;//广告位类型名称
    private String vAdPosId;

    /**
     * 发起广告请求
     */
    private void requestAd2() {
        long start = System.currentTimeMillis();

        if (!SdkCore.isInitialized()) {
            if (adCallback != null) {
                adCallback.onAdFailed(StringCrypto.decode(""));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529086L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (isLoading2()) {
            AdLogger.e(this.logTag, StringCrypto.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529086L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        isDestroyed = false;
        hasShown = false; // 每次请求都重置

        AdConfig adConfig = AdConfigCache.getStrategyConfig();
        List<String> cachedList = adConfig != null ? adConfig.blockedPositions : null;

        if (cachedList != null && cachedList.size() > 0 && cachedList.contains(positionId)) {
            StringCrypto.decode("");
            AdLogger.w(this.logTag, StringCrypto.decode(""));

            if (adCallback != null) {
                adCallback.onAdFailed(StringCrypto.decode(""));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529086L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // 重设缓存
        adCache.reset();
        if (isCancelled()) {
            AdLogger.i(this.logTag, StringCrypto.decode("") + positionId);
            AdRequestManager self = this;
            TaskExecutor.getInstance().execute(() -> self.postRequestAd());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529087L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (isSuspended()) {
            AdLogger.i(this.logTag, StringCrypto.decode("") + positionId);
            AdRequestManager self = this;
            TaskExecutor.getInstance().execute(() -> self.postLoadTask());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529087L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        TaskExecutor.post(() -> loadAdConfig());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529087L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 在特定位置显示广告
     *
     * @param tagId tagId
     * @param data  广告位配置
     */
    private void showAdAtPosition(Activity activity, int tagId, PositionConfigBean data) {
        long start = System.currentTimeMillis();

        AdLogger.d(
                StringCrypto.decode(""),
                StringCrypto.decode("") + positionId + StringCrypto.decode("") + (adConfigHolder != null) +
                        StringCrypto.decode("") + cacheHit + StringCrypto.decode("") + this
        );

        if (isLoading2() || flagBits == 0 || data == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529088L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        AdLoader cachedLoader = getLoader();
        if (cacheHit && cachedLoader != null) {
            hasShown = true;
            pendingLoader = cachedLoader;
            showAdAt(activity, tagId);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529088L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // 保留位置信息
        vAdPosId = data.getVAdPosId();
        adPositionType= data.getAdPositionType();
        adPositionTypeName=data.getAdPositionTypeName();

        AdLoader[] adLoaders = getLoaders();
        AdLoader adLoader = adLoaders[0];
        AdLogger.d(StringCrypto.decode(""), StringCrypto.decode("") + adLoader);

        if (adLoader != null && !adLoader.isDisabled() && !isBetterThanLimit(data, adLoader)) {

            AdLogger.d(StringCrypto.decode(""),
                    StringCrypto.decode("") + adLoader.getSource() + StringCrypto.decode("") + adLoader.getCodeId() + StringCrypto.decode("") + adLoader.getAdStyle() + StringCrypto.decode("")
                            + adLoader.needsNewInstance() + StringCrypto.decode("") + adLoader.getEcpm() + StringCrypto.decode("") + adLoader.getLoadState() + StringCrypto.decode("")
                            + adLoader.getLoadInfo() + StringCrypto.decode("") + adUnitId);

            if (adLoader.needsNewInstance()) {
                adLoader = adLoader.newInstance(activity, this, requestConfig, adUnitId, adCallback);
                if (adLoader != null && adConfigHolder != null) {
                    adLoader.setWaterfall(adConfigHolder);
                }
            }

            if (adLoader != null) {
                adCache.logRequest(this, positionId, adUnitId);
                hasShown = true;
                pendingLoader = adLoader;

                String placement = adConfigHolder != null ? adConfigHolder.getPlacement() : getAppTag();
                StatsReporter.reportPair(positionId, placement);

                if (adLoader.getSource() != null && StringCrypto.decode("").equals(adLoader.getSource().getType())) {
                    AdLoaderHelper2.loadAdWithFallback(adLoader, adLoader, adLoaders[1]);
                }

                adLoader.show(activity, tagId, true);

                ItemState content = getOrCreateSlotState(placement);
                if (content != null && content.isRunning()) {
                    markClosed(data);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549529088L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }

        reportPositionInfo(data, tagId);

        if (adCallback != null) {
            AdTagInfo adTagInfo = new AdTagInfo();
            adTagInfo.setTagId(701);
            adTagInfo.setTagName(StringCrypto.decode(""));
            adCallback.onError(adTagInfo);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529088L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取广告加载器
     */
    public static AdLoader getAdLoader(AdRequestManager distribution, PositionConfigBean data, boolean deep) {
        long start = System.currentTimeMillis();

        AdLoader result = distribution.resolveAdLoader(data, deep);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529089L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    private AdLoader resolveAdLoader(PositionConfigBean data, boolean deep) {
        long start = System.currentTimeMillis();

        String versionId = getPositionId();
        String tagId = getStatusCode();
        String tag = getStateLabel();

        boolean positionClosed = (getCurrentRequest() != null && getCurrentRequest().isRendered());
        AdLoader adPageLoader = null;

        if (!positionClosed) {
            boolean positionEnabled = AdPositionManager.getInstance().checkPositionEnabled(positionId, data);
            if (positionEnabled) {
                AdLogger.d(logTag, StringCrypto.decode(""));
                adPageLoader = LoaderManager.getTracker().findLoader(tagId, false);

                if (adPageLoader != null) {
                    AdLogger.d(logTag, StringCrypto.decode("") + adPageLoader.getCodeId());
                    AdLogger.d(logTag, StringCrypto.decode("") + adPageLoader.getEcpm());
                } else {
                    AdLogger.d(logTag, StringCrypto.decode(""));
                    AdPositionManager.getInstance().refreshPosition(tagId);
                }
            } else {
                AdLogger.d(logTag, StringCrypto.decode(""));
            }
        } else {
            AdLogger.d(logTag, StringCrypto.decode(""));
        }

        AdLoader adPageLoader2 = LoaderManager.getMonitor().acquireLoader(tag, getLogTag(), getSlotId(), false);
        boolean recordLoader = LoaderManager.getMonitor().isTracked(versionId, tag);

        if (adPageLoader2 != null) {
            AdLogger.d(logTag, StringCrypto.decode("") + adPageLoader2.getCodeId());
            AdLogger.d(logTag, StringCrypto.decode("") + adPageLoader2.getEcpm());
        } else {
            AdLogger.d(logTag, StringCrypto.decode(""));
        }

        // 从缓存中获取广告加载器
        AdLoader cachedLoader = null;
        if (data.isEnableCache()) {
            AdLogger.d(logTag, StringCrypto.decode(""));
            cachedLoader = LoaderManager.getSettings().getCachedLoader(versionId);
            if (cachedLoader != null) {
                AdLogger.d(logTag, StringCrypto.decode("") + cachedLoader.getCodeId());
                AdLogger.d(logTag, StringCrypto.decode("") + cachedLoader.getEcpm());
            } else {
                AdLogger.d(logTag, StringCrypto.decode(""));
            }
        } else {
            AdLogger.d(logTag, StringCrypto.decode(""));
        }

        AdLoader finalLoader = pickBetterLoader(cachedLoader, pickBetterLoader(adPageLoader, adPageLoader2));

        if (adPageLoader == null && cachedLoader == null && !recordLoader) {
            AdLogger.i(logTag, StringCrypto.decode(""));
            finalLoader = null;
        }
        if (finalLoader != null) {
            if (adPageLoader != null && finalLoader != adPageLoader) {
                adPageLoader.getBidInfo().setOwnEcpm(adPageLoader.getEcpm());
                double keepPriceValue = finalLoader.getEcpm();
                adPageLoader.getBidInfo().setWinEcpm(keepPriceValue);
            }
            AdLogger.d(logTag, StringCrypto.decode("") + finalLoader.getCodeId());

            if (!deep) {
                finalLoader.markUsed();
            }
            if (finalLoader.isFromTracker()) {
                requestId = tagId;
            }
            if (finalLoader.isFromMonitor()) {
                requestId = tag;
            }
            requestId = versionId;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529087L) {
                System.out.println(elapsed + "");
            }
            return finalLoader;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529087L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    /**
     * 累积
     *
     * @param flag 旗帜
     */
    private void addStatusFlag(int flag) {
        long start = System.currentTimeMillis();

        flagBits = flagBits | flag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529086L) {
            System.out.println(elapsed + "");
        }
    }

    private void removeStatusFlag(int flag) {
        long start = System.currentTimeMillis();

        flagBits = flagBits & ~flag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529086L) {
            System.out.println(elapsed + "");
        }
    }

    private void releaseAd() {
        long start = System.currentTimeMillis();

        loadingFlag.compareAndSet(true, false);
        if (!cacheHit) {
            AdManager3.getInstance().onRequestReleased(this);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529088L) {
            System.out.println(elapsed + "");
        }
    }
}
