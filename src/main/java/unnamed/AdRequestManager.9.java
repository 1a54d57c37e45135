package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager {
    @Deprecated
    public static final String LEGACY_KEY = StringCrypto.decode("");
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_256 = 1 << 8;
    private static final int FLAG_512 = 1 << 9;
    private static final int FLAG_1024 = 1 << 10;
    private static final int FLAG_2048 = 1 << 11;
    public static long defaultTimeoutMs = 5000L;
    private static final RequestRegistry REGISTRY = new RequestRegistry();
    private final String positionId;
    private final AtomicBoolean isCompleted = new AtomicBoolean();
    private int adPositionType;
    public String requestId;
    private List<AdListener5> pendingListeners = new CopyOnWriteArrayList<>();
    private AdWaterfall adConfigHolder;
    private long lastRequestTime;
    private long elapsedMs;
    private Context appContext;
    private long lastTickMillis;
    public volatile boolean isDestroyed;

    public static class AdLoadListenerImpl implements LoadCallback2 {
        private final String uniqueId;
        private final AdRequestManager adManager;

        // 收到广告位配置后：依次尝试缓存与已有加载器，否则上报并发起新的请求
        @Override
        public void onConfigLoaded(PositionConfigBean positionConfigBean) {
            long start = System.currentTimeMillis();
            if (adManager == null || adManager.isLoading2()) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1742549529083L) {
                    System.out.println(cost + "");
                }
                return;
            }
            if (AdRequestManager.getResultCallback(adManager) != null) {
                AdRequestManager.getResultCallback(adManager).onConfigLoaded(positionConfigBean);
            }
            AdRequestManager.setPosId(adManager, positionConfigBean.getVAdPosId());
            AdRequestManager.setLoadState(adManager, positionConfigBean.getAdPositionType());
            AdRequestManager.setRequestToken(adManager, positionConfigBean.getAdPositionTypeName());
            AdRequestManager.getStatsCollector(adManager).fillCacheConfig(positionConfigBean, uniqueId);
            if (adManager.isCancelled() || adManager.isSuspended()) {
                adManager.requestId = String.valueOf(positionConfigBean.getAdPositionType());
            } else {
                adManager.requestId = adManager.getPositionId();
            }
            if (positionConfigBean.isAutoStrategy() || positionConfigBean.isBidStrategy()) {
                AdLogger.info(StatsReporter.TAG, adManager.getDisplayName() + StringCrypto.decode(""));
                AdPositionManager2.getInstance().markRefreshPending();
            }
            if (adManager.isStarted()) {
                if (!TextUtils.isEmpty(AdRequestManager.getLookupKey(adManager))) {
                    if (AdCachePool.getInstance().tryDeliver(AdRequestManager.getLookupKey(adManager), adManager)) {
                        AdLogger.debug(AdRequestManager.getAdUnitKey(adManager), StringCrypto.decode("") + AdRequestManager.getAdPositionTypeKey(adManager) + StringCrypto.decode("") + AdRequestManager.getLookupKey(adManager) + StringCrypto.decode(""));
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1742549529083L) {
                            System.out.println(cost + "");
                        }
                        return;
                    }
                    AdLogger.debug(AdRequestManager.getAdUnitKey(adManager), StringCrypto.decode("") + AdRequestManager.getAdPositionTypeKey(adManager) + StringCrypto.decode("") + AdRequestManager.getLookupKey(adManager) + StringCrypto.decode(""));
                }
                AdLoader adLoader = AdRequestManager.getAdLoader(adManager, positionConfigBean, false);
                if (adLoader != null) {
                    AdRequestManager.handleLoadResult(adManager, positionConfigBean, adLoader, uniqueId);
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1742549529083L) {
                        System.out.println(cost + "");
                    }
                    return;
                }
            }
            if (adManager.isFlag8Set() && AdRequestManager.getLoader(adManager) != null) {
                AdRequestManager.bindLoader(adManager, positionConfigBean, AdRequestManager.getLoader(adManager));
                AdLogger.debug(AdRequestManager.getAdUnitKey(adManager), AdRequestManager.getAdPositionTypeKey(adManager) + " " + AdRequestManager.getLookupKey(adManager)
                        + StringCrypto.decode(""));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1742549529083L) {
                    System.out.println(cost + "");
                }
                return;
            }
            if (adManager.isFlag128Set() && AdRequestManager.getAdLoader(adManager, positionConfigBean, true) != null) {
                AdLogger.warn(AdRequestManager.getAdUnitKey(adManager), AdRequestManager.getAdPositionTypeKey(adManager) + " " + AdRequestManager.getLookupKey(adManager) + StringCrypto.decode(""));
                AdRequestManager.getStatsCollector(adManager).applyConfigAlt(positionConfigBean);
                if (AdRequestManager.getAdCache(adManager) != null) {
                    AdRequestManager.getAdCache(adManager).onAdLoaded();
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1742549529083L) {
                    System.out.println(cost + "");
                }
                return;
            }
            AdRequestManager.getStatsCollector(adManager).applyConfig(positionConfigBean);
            // 广告源类型
            int adSourceType = AdPositionManager2.getInstance().getAdSource(positionConfigBean.getAdPositionType()).sourceType;
            ItemState slotInfo = adManager.getOrCreateSlotState(uniqueId);
            long timestamp = slotInfo.getTimestamp();
            if (positionConfigBean.isEmpty() && !TextUtils.isEmpty(positionConfigBean.getStgId())) {
                AdPositionConfig report = AdPositionConfig.fromPositionBean(positionConfigBean);
                report.setDepth(adManager.hashCode());
                StatsReporter.applyPositionConfig(report, positionConfigBean);
                report.setPosName(uniqueId);
                report.setPositionId(AdRequestManager.getAdPositionTypeKey(adManager));
                report.setStartTime(SystemClock.uptimeMillis());
                if (adManager.isPrefetchMode()) {
                    report.setAnnotation(StringCrypto.decode(""));
                } else if (adManager.isCancelled()) {
                    report.setAnnotation(StringCrypto.decode(""));
                } else if (adManager.isSuspended()) {
                    report.setAnnotation(StringCrypto.decode(""));
                } else if (adManager.isRewarded()) {
                    report.setAnnotation(StringCrypto.decode(""));
                } else if (adManager.isPreloadEnabled()) {
                    report.setAnnotation(StringCrypto.decode(""));
                } else if (adManager.isBlocked()) {
                    report.setAnnotation(StringCrypto.decode(""));
                } else {
                    report.setAnnotation(positionConfigBean.isConfigFromCache() ? StringCrypto.decode("") : StringCrypto.decode(""));
                }
                report.setVisible(positionConfigBean.isConfigFromCache());
                if (adManager.isCancelled()) {
                    report.setLastUpdate2(AdRequestManager.getRequestStartTime(adManager));
                } else {
                    report.setLastUpdate2(SystemClock.uptimeMillis());
                }
                report.setIndex(0);
                report.setCreationTime(adSourceType);
                report.setFlags(adManager.getFlagsBinary());
                if (AdRequestManager.getBidHelper(adManager) != null) {
                    report.setExtras(AdRequestManager.getBidHelper(adManager).getExtras());
                }
                StatsReporter.reportDetail(report);
                AdLogger.debug(AdRequestManager.getAdUnitKey(adManager), AdRequestManager.getAdPositionTypeKey(adManager) + " " + AdRequestManager.getLookupKey(adManager) + StringCrypto.decode(""));
                TaskExecutor2.execute(() -> notifyPositionFailed(positionConfigBean));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1742549529084L) {
                    System.out.println(cost + "");
                }
                return;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            slotInfo.setItemId(uptimeMillis);
            AdPositionConfig report = AdPositionConfig.fromPositionBean(positionConfigBean);
            report.setPosName(uniqueId);
            report.setPositionId(AdRequestManager.getAdPositionTypeKey(adManager));
            report.setVisitCount(positionConfigBean.getFillAdTargetNum());
            report.setStartTime(uptimeMillis);
            if (adManager.isPrefetchMode()) {
                report.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isCancelled()) {
                report.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isSuspended()) {
                report.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isRewarded()) {
                report.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isPreloadEnabled()) {
                report.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isBlocked()) {
                report.setAnnotation(StringCrypto.decode(""));
            } else {
                report.setAnnotation(positionConfigBean.isConfigFromCache() ? StringCrypto.decode("") : StringCrypto.decode(""));
            }
            report.setCreationTime(adSourceType);
            report.setVisible(positionConfigBean.isConfigFromCache());
            report.setActive(positionConfigBean.isUsePresetCache());
            report.setBaseUrl(positionConfigBean.getUseLocalStgReason());
            report.setFlags(adManager.getFlagsBinary());
            if (AdRequestManager.getBidHelper(adManager) != null) {
                report.setExtras(AdRequestManager.getBidHelper(adManager).getExtras());
            }
            report.setScore(adManager.getEcpm());
            StatsReporter.applyPositionConfig(report, positionConfigBean);
            slotInfo.attachSession(report);
            // 其他上报流程
            AdPositionConfig sp = AdPositionConfig.fromPositionBean(positionConfigBean);
            StatsReporter.applyPositionConfig(sp, positionConfigBean);
            sp.setPosName(uniqueId);
            sp.setDepth(adManager.hashCode());
            sp.setPositionId(AdRequestManager.getAdPositionTypeKey(adManager));
            sp.setStartTime(timestamp);
            if (adManager.isPrefetchMode()) {
                sp.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isCancelled()) {
                sp.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isSuspended()) {
                sp.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isRewarded()) {
                sp.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isPreloadEnabled()) {
                sp.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isBlocked()) {
                sp.setAnnotation(StringCrypto.decode(""));
            } else {
                sp.setAnnotation(positionConfigBean.isConfigFromCache() ? StringCrypto.decode("") : StringCrypto.decode(""));
            }
            sp.setVisible(positionConfigBean.isConfigFromCache());
            sp.setBaseUrl(positionConfigBean.getUseLocalStgReason());
            if (adManager.isCancelled()) {
                sp.setLastUpdate2(AdRequestManager.getRequestStartTime(adManager));
            } else {
                sp.setLastUpdate2(SystemClock.uptimeMillis());
            }
            sp.setIndex(0);
            sp.setCreationTime(adSourceType);
            sp.setFlags(adManager.getFlagsBinary());
            if (AdRequestManager.getBidHelper(adManager) != null) {
                sp.setExtras(AdRequestManager.getBidHelper(adManager).getExtras());
            }
            StatsReporter.reportDetail(sp);
            adManager.appendLog(StringCrypto.decode("") + AdRequestManager.getAdPosKey(adManager));
            adManager.appendLog(StringCrypto.decode("") + AdRequestManager.getAdPositionTypeKey(adManager));
            adManager.appendLog(StringCrypto.decode("") + positionConfigBean.getCpAdPosId());
            adManager.appendLog(StringCrypto.decode("") + positionConfigBean.getVAdPosId());
            adManager.appendLog(StringCrypto.decode("") + positionConfigBean.getAdPosName());
            adManager.appendLog(StringCrypto.decode("") + positionConfigBean.getStgId());
            AdLogger.warn(AdRequestManager.getAdUnitKey(adManager), StringCrypto.decode("") + AdRequestManager.getAdPosKey(adManager) + StringCrypto.decode("") + AdRequestManager.getAdPositionTypeKey(adManager) + StringCrypto.decode(""));
            AdLogger.warn(AdRequestManager.getAdUnitKey(adManager), StringCrypto.decode("") + AdRequestManager.getAdPosKey(adManager) + StringCrypto.decode("") + AdRequestManager.getAdPositionTypeKey(adManager) + StringCrypto.decode("") + positionConfigBean.getVAdPosId());
            // 分发请求方法
            AdRequestManager.dispatchLoad(adManager, uniqueId, positionConfigBean, () -> retryLoad());
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549529084L) {
                System.out.println(cost + "");
            }
        }
    }
}
