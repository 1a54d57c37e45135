package unnamed;
import android.os.Handler;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.math.BigDecimal;

public class AdRequestManager {

    private final AdPositionController adCache;

    private int flagBits = 0;

    /**
     * 链路首节点
     */
    private AdWaterfall adConfigHolder;

    private AdLoader pendingLoader = null;

    private AdLoader cachedLoader;

    public String requestId;

    private AdStrategy clock;

    private StringBuilder logBuffer;

    private final String positionId;

    private final Handler mainHandler;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private long startTimeMillis;

    private boolean closed;

    private boolean cacheHit;

    public String getFlagsBinary() {
        long tt = System.currentTimeMillis();

        String str = Integer.toBinaryString(flagBits);

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529086")) > 0) {
            System.out.println(vvv + "");
        }

        return str;
    }

    public boolean isStarted() {
        long tt = System.currentTimeMillis();

        boolean flag = hasFlag(1);

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529086")) > 0) {
            System.out.println(vvv + "");
        }

        return flag;
    }

    public boolean isCancelled() {
        long tt = System.currentTimeMillis();

        boolean flag = hasFlag(128);

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529086")) > 0) {
            System.out.println(vvv + "");
        }

        return flag;
    }

    public boolean isSuspended() {
        long tt = System.currentTimeMillis();

        boolean flag = hasFlag(1024);

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529086")) > 0) {
            System.out.println(vvv + "");
        }

        return flag;
    }

    public boolean isFlag8Set() {
        long tt = System.currentTimeMillis();

        boolean flag = hasFlag(8);

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529086")) > 0) {
            System.out.println(vvv + "");
        }

        return flag;
    }

    public void reset() {
        long tt = System.currentTimeMillis();

        resetLoadFlags();
        addStatusFlag(256);
        addStatusFlag(2);
        requestAd2();

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529086")) > 0) {
            System.out.println(vvv + "");
        }

    }

    public void loadAsync() {
        long tt = System.currentTimeMillis();

        TaskExecutor2.execute(this::cleanup, false);

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529088")) > 0) {
            System.out.println(vvv + "");
        }

    }

    public long getStatValue(String key) {
        long tt = System.currentTimeMillis();

        long startTime = adCache.getStartUptime(key);

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529088")) > 0) {
            System.out.println(vvv + "");
        }

        return startTime;
    }

    public boolean isChainValid() {
        long tt = System.currentTimeMillis();

        if (adConfigHolder == null) {

            BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
            if (vvv.compareTo(new BigDecimal("1742549529088")) > 0) {
                System.out.println(vvv + "");
            }

            return true;
        }

        AdWaterfall config = adConfigHolder;

        while (config != null) {
            if (!config.isChainReady()) {

                BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
                if (vvv.compareTo(new BigDecimal("1742549529088")) > 0) {
                    System.out.println(vvv + "");
                }

                return false;
            }
            config = config.getParent();
        }

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529088")) > 0) {
            System.out.println(vvv + "");
        }

        return true;
    }

    public AdLoader getCurrentLoader() {
        long tt = System.currentTimeMillis();

        AdLoader loader = pendingLoader;

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529089")) > 0) {
            System.out.println(vvv + "");
        }

        return loader;
    }

    public AdProvider2 getAdData() {
        long tt = System.currentTimeMillis();

        AdLoader loader = getLoader();

        AdProvider2 data = loader != null ? loader.getAdProvider() : null;

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529087")) > 0) {
            System.out.println(vvv + "");
        }

        return data;
    }

    public synchronized void requestAd(String eventId) {
        long tt = System.currentTimeMillis();

        ItemState itemEntity = getOrCreateSlotState(eventId);

        boolean isReady = itemEntity.isRunning();
        int startTime = itemEntity.getWeight();
        int count = itemEntity.getCount();
        int startUptime = itemEntity.getLevel();
        String endTime = itemEntity.getLabel();
        AdPositionConfig reportStatus = itemEntity.getHolder();
        int nodeIndex2 = reportStatus.getVisitCount();
        boolean isLoading = reportStatus.isLocked();
        String costValue = reportStatus.getBaseUrl();

        String cacheKey = adCache.getCacheKey();

        reportStatus.setDomain(cacheKey);

        boolean dispatched = false;

        if (!isReady) {
            AdLoader loader = getLoader();
            long startHandleTime = reportStatus.getStartTime();

            long endHandleTime = SystemClock.uptimeMillis();

            // 待定加载器属于该广告位且出价更高时，改用待定加载器
            if (pendingLoader != null && pendingLoader.getAdPositionId().equals(eventId)) {
                if (loader == null || loader.getEcpm() < pendingLoader.getEcpm()) {
                    loader = pendingLoader;
                    AdLogger.debug(StringCrypto.decode("") + positionId,
                            StringCrypto.decode("") + pendingLoader.getSourceId());
                }
            }

            if (loader != null) {
                AdPositionConfig resultStatus;
                if (loader.isFromCache() && !loader.getAdPositionId().equals(eventId)) {

                    StringCrypto.decode("");
                    AdLogger.info(StringCrypto.decode("") + positionId, StringCrypto.decode(""));

                    if (isLoading()) {
                        reportStatus.setPath(reportStatus.getLocale());
                        reportStatus.setKey(reportStatus.getAuthor3());
                        reportStatus.setThreshold(reportStatus.getScore3());
                        reportStatus.setTitle(reportStatus.getShortName());
                        reportStatus.setLastUpdate(SystemClock.elapsedRealtime() - clock.elapsedUptime());
                    }
                    resultStatus = reportStatus;
                } else {
                    resultStatus = loader.getReportStatus();
                    resultStatus.setAdSourceId(loader.getSourceId());

                    if (isLoading()) {
                        resultStatus.setPath(loader.getSourceId());
                        resultStatus.setKey(loader.getAdProvider().getKey());
                        resultStatus.setThreshold(loader.getEcpm());
                        resultStatus.setTitle(loader.getReportStatus().getShortName());
                        resultStatus.setLastUpdate(loader.getLoadedTime() - clock.elapsedUptime());
                    }
                }
                AdLogger.debug(StringCrypto.decode("") + positionId, StringCrypto.decode("") + resultStatus.getLocale() + StringCrypto.decode("") + resultStatus.getTypeName() + StringCrypto.decode("") + resultStatus.getScore3());
                setReportStatus(resultStatus, getEcpmProvider());

                if (isLoading()) {
                    resultStatus.setAnnotation(StringCrypto.decode(""));
                    resultStatus.setDigestText(clock.getKey());
                    resultStatus.setHeaderValue(clock.getHeaderValue());
                    resultStatus.setDuration(clock.getDuration());
                    resultStatus.setNickname(clock.getNickname());
                } else if (isFallbackMode()) {
                    resultStatus.setAnnotation(StringCrypto.decode(""));
                } else if (isSuspended()) {
                    resultStatus.setAnnotation(StringCrypto.decode(""));
                } else if (isRewarded()) {
                    resultStatus.setAnnotation(StringCrypto.decode(""));
                } else if (isPreloadEnabled()) {
                    resultStatus.setAnnotation(StringCrypto.decode(""));
                } else if (isBlocked()) {
                    resultStatus.setAnnotation(StringCrypto.decode(""));
                }
                if (loader.getAdObject() != null) {
                    resultStatus.setDepth(loader.getAdObject().hashCode());
                }

                resultStatus.setForceRefresh(reportStatus.getOptionalFlag());
                resultStatus.setPageIndex(startTime);
                resultStatus.setItemCount(count);
                resultStatus.setPriority2(startUptime);
                resultStatus.setImagePath(endTime);
                resultStatus.setVisitCount(nodeIndex2);
                resultStatus.setVisible(isLoading);
                resultStatus.setBaseUrl(costValue);
                // report时间
                long requestUptime = itemEntity.getRequestUptime();
                long elapsedRealtime = endHandleTime - requestUptime;
                if (elapsedRealtime <= 0) {
                    elapsedRealtime = SystemClock.uptimeMillis() - requestUptime;
                }

                adCache.setExpireTime(elapsedRealtime);

                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode(""));
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + resultStatus.getLocale() + StringCrypto.decode("") + elapsedRealtime);
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode(""));
                StatsReporter.reportAdTiming(resultStatus, requestUptime, endHandleTime, elapsedRealtime);

                itemEntity.setRunning(true);

                if (itemEntity.isVisible()) {
                    itemEntity.setVisible(false);
                    adCache.updateCacheNode(adConfigHolder);
                }

                AdPositionConfig bidStatus = loader.getReportStatus();
                BidRecordCache.getInstance().putBidRecord(true, bidStatus.getPlatformName(), loader.getAdType(), bidStatus.getTypeName(), loader.getSourceId(), loader.getBidValue(), bidStatus.getCostValue(), bidStatus.getAuthor3(), false, System.currentTimeMillis());
            } else {
                setReportStatus(reportStatus, getEcpmProvider());

                if (isLoading()) {
                    reportStatus.setAnnotation(StringCrypto.decode(""));
                } else if (isFallbackMode()) {
                    reportStatus.setAnnotation(StringCrypto.decode(""));
                } else if (isSuspended()) {
                    reportStatus.setAnnotation(StringCrypto.decode(""));
                } else if (isRewarded()) {
                    reportStatus.setAnnotation(StringCrypto.decode(""));
                } else if (isPreloadEnabled()) {
                    reportStatus.setAnnotation(StringCrypto.decode(""));
                } else if (isBlocked()) {
                    reportStatus.setAnnotation(StringCrypto.decode(""));
                }
                reportStatus.setDepth(hashCode());
                reportStatus.setPageIndex(startTime);
                reportStatus.setItemCount(count);
                reportStatus.setPriority2(startUptime);
                reportStatus.setImagePath(endTime);

                reportStatus.setLastUpdate2(SystemClock.uptimeMillis());
                StatsReporter.reportAdTiming(reportStatus, startHandleTime, endHandleTime, reportStatus.getRemainingBudget());

                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode(""));
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + positionId + StringCrypto.decode("") + reportStatus.getRemainingBudget());
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode(""));
                adCache.setExpireTime(reportStatus.getRemainingBudget());

                itemEntity.setRunning(true);

                if (itemEntity.isVisible()) {
                    itemEntity.setVisible(false);
                    adCache.updateCacheNode(adConfigHolder);
                }
            }

            dispatched = true;
        } else {
            AdLogger.debug(StringCrypto.decode("") + positionId, StringCrypto.decode(""));
        }

        dispatchEvent(requestId);

        if (dispatched) {
            dismiss(null);
        }

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529088")) > 0) {
            System.out.println(vvv + "");
        }

    }

    public boolean isReadyToShow() {
        long tt = System.currentTimeMillis();

        if (adConfigHolder != null) {
            if (adConfigHolder.isReady()) {
                boolean flag = !isBetterThanLimit(null, getLoader());

                BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
                if (vvv.compareTo(new BigDecimal("1742549529088")) > 0) {
                    System.out.println(vvv + "");
                }

                return flag;
            }

            BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
            if (vvv.compareTo(new BigDecimal("1742549529088")) > 0) {
                System.out.println(vvv + "");
            }

            return false;
        }

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529088")) > 0) {
            System.out.println(vvv + "");
        }

        return false;
    }

    public String getLog() {
        long tt = System.currentTimeMillis();

        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }

        String result = logBuffer.toString();

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529086")) > 0) {
            System.out.println(vvv + "");
        }

        return result;
    }

    public int getChainLength() {

        long tt = System.currentTimeMillis();

        int len = 0;
        AdWaterfall config = adConfigHolder;
        if (config instanceof AdQueueManager) {
            config = ((AdQueueManager) config).getHeadChain();
        }

        if (config == null) {
            len = 1;
        }

        while (config != null) {
            config = config.getParent();
            len += 1;
        }

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529086")) > 0) {
            System.out.println(vvv + "");
        }

        return len;
    }

    public String getLogTag() {
        long tt = System.currentTimeMillis();

        String logTag = positionId;

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529088")) > 0) {
            System.out.println(vvv + "");
        }

        return logTag;
    }
}
