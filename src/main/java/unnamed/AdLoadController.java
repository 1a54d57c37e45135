/*
 * Runs one remote config/bid request for the ad chain held in a shared AdQueueManager.
 * startLoading collects the best price per provider key from the loader list, posts a five-second
 * timeout on the manager's handler, and sends a Snapshot to AdConfigManager with this object as
 * the callback. The request ends through onConfigLoaded, onFailure or the timeout, and each of
 * these then reaches retryOrShow. retryOrShow either hands the config to the sub-scheduler or
 * marks the chain finished and re-dispatches. The loading flag is set once and never cleared here,
 * so startLoading does its work at most once per instance.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController implements AdLoadTask, LoadCallback2 {
    /**
     * Delay in milliseconds before onTimeout runs; it then reports failure code 500.
     */
    public static final int TIMEOUT_MILLIS = 5000;

    private final String TAG;
    private final AdQueueManager context;
    private final Runnable timeoutTask;
    private final AtomicBoolean loading;
    private final AdRequestManager reporter;

    /**
     * Set only by onTimeout, after its failure report, so a late config or failure callback
     * returns early.
     */
    private volatile boolean finished;
    /**
     * Set only when onConfigLoaded accepts a config; retryOrShow uses it to choose between
     * releasing the sub-scheduler and finishing the chain.
     */
    private volatile boolean bidReceived;
    /**
     * Uptime at dispatch, used as the start time in failure stats and to measure the round trip in
     * onConfigLoaded.
     */
    private long lastRequestTime;
    private String logPrefix;

    public AdLoadController(AdQueueManager node) {
        context = node;
        TAG = node.logTag;
        reporter = node.slot;
        loading = new AtomicBoolean(false);
        finished = false;
        // Kept as one Runnable instance so removeCallbacks cancels the same object that
        // startLoading posted.
        timeoutTask = this::onTimeout;
    }

    private void onTimeout() {
        // onFailure runs before finished is set; in the other order it would return early and
        // nothing would be reported.
        onFailure(500, StringDecoder.decode(""));
        finished = true;
    }

    private String toJson(Map<?, ?> value) {
        // Skips serialization when logging is off, since the result only feeds a debug line.
        if(value == null || !Logger.isEnabled()) return "";
        return JSON.toJSONString(value);
    }

    private boolean isBidReceived() {
        return bidReceived;
    }

    private void reportBid(double value, String adKey, String unitId) {
        new AdRequestManager.AdReporter(reporter).updateCost(value, adKey, unitId);
    }

    /**
     * Walks the loader list from context.head and keeps the highest price per report key. A loader
     * that is neither ready nor cached is skipped, and a cached loader with no bid counts as -1.
     * For example, two ready loaders under key "a" priced 1.2 and 3.0 give {a=3.0}. The overall
     * maximum starts at 0, so only a positive price picks a best provider, and it is reported
     * through reportBid.
     */
    private Map<String, Double> collectPrices() {
        Map<String, Double> providerMap = new HashMap<>();
        double maxValue = 0;
        String bestProvider;
        bestProvider = StringDecoder.decode("");

        AdLoader current = context.head;
        while (current != null) {
            if(!current.isReady() && !current.isCached()) {
                current = current.getNext();
                continue;
            }
            String key = current.getReportStatus().getKey();
            double value = (current.isReady() || current.hasBid) ? current.getPrice() : -1;

            if (!providerMap.containsKey(key)) {
                providerMap.put(key, value);
            } else {
                Double existing = providerMap.get(key);
                double currentValue = (existing != null) ? existing : -1;
                if(value > currentValue) {
                    providerMap.put(key, value);
                }
            }

            // The comparison is strict, so on a tie the earlier loader stays best.
            if(value > maxValue) {
                maxValue = value;
                bestProvider = key;
            }

            current = current.getNext();
        }

        reportBid(maxValue, bestProvider, context.adUnitId);
        return providerMap;
    }

    private void markAdsCompleted() {
        context.finished = true;
        context.preloadEnabled = true;
    }

    private void finishLoadAndReport() {
        context.isStarted = true;
        Logger.warn(TAG, logPrefix + StringDecoder.decode(""));
        startLoading();
    }

    @Override
    public void onFailure(int code, String reason) {
        Logger.debug(TAG, logPrefix + StringDecoder.decode("") + code + StringDecoder.decode("")  + reason);
        context.messageHandler.removeCallbacks(timeoutTask);

        // No stats are written after a timeout has already reported, or without a reporter, or
        // while reporter.isLoading2() is true.
        if(finished || reporter == null || reporter.isLoading2()) {
            return;
        }

        long now = SystemClock.uptimeMillis();
        AdPositionConfig stats = new AdPositionConfig();
        stats.setDepth(reporter.hashCode());
        stats.setUnitId(context.adUnitId);
        stats.setTag(reporter.getLogTag());
        stats.setStartTime(lastRequestTime);
        stats.setLastUpdate2(now);
        stats.setAnnotation(StringDecoder.decode(""));
        stats.setIndex(code);
        stats.setPhone(reason);
        stats.setDescription2(StringDecoder.decode(""));
        stats.setFlagsBinary(reporter.getFlagsBinary());
        // Each field of the record comes from this request: code, reason, start and end uptimes,
        // unit id and reporter flags.
        stats.setLevel(4);
        StatsReporter.reportAdLoad(stats);

        retryOrShow();
    }


    @Override
    public Runnable createTimeoutRunnable() {
        return () -> finishLoadAndReport();
    }

    @Override
    public void updateLoadState() {
        // started stays true only while another loader remains; otherwise the head is released. A
        // dispatch is scheduled in both cases.
        AdLoader next = context.findNextLoader();
        context.started = next != null;
        if(!context.started) {
            context.releaseHead(true);
        }
        context.scheduleDispatch();
    }

    @Override
    public void retryOrShow() {
        // The sub-scheduler is released only when it exists and a bid was accepted; every other
        // case ends the chain here.
        if(context.subScheduler == null || !isBidReceived()) {
            if(!isBidReceived()) {
                Logger.warn(TAG, logPrefix + StringDecoder.decode(""));
            } else {
                Logger.warn(TAG, logPrefix + StringDecoder.decode(""));
            }
            context.started = false;
            markAdsCompleted();

            if(context.preloadEnabled) {
                context.scheduleDispatch();
            } else {
                context.startLoadingChain();
            }
        } else {
            Logger.debug(TAG, logPrefix + StringDecoder.decode(""));
            context.subScheduler.onRelease();
        }
    }

    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        Logger.debug(TAG, logPrefix + StringDecoder.decode(""));
        context.messageHandler.removeCallbacks(timeoutTask);

        if (finished) {
            Logger.debug(TAG, logPrefix + StringDecoder.decode(""));
            return;
        }

        // A missing or empty ad config is treated as a failure with code -500.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            Logger.debug(TAG, logPrefix + StringDecoder.decode(""));
            onFailure(-500, StringDecoder.decode(""));
            return;
        }

        // The config is handed to the sub-scheduler below, so it must be an AdNodeLeaf.
        if(!(context.subScheduler instanceof AdNodeLeaf)) {
            Logger.debug(TAG, logPrefix + StringDecoder.decode(""));
            onFailure(-500, StringDecoder.decode(""));
            return;
        }

        Logger.debug(TAG, logPrefix + StringDecoder.decode(""));
        bidReceived = true;

        // Round trip since dispatchResult. A request sent at 10,000 ms uptime and answered at
        // 10,750 passes 750 to setTimeoutMs.
        long elapsed = SystemClock.uptimeMillis() - lastRequestTime;
        AdNodeLeaf leaf = (AdNodeLeaf) context.subScheduler;
        leaf.setTimeoutMs(elapsed);
        leaf.setConfig(config);

        retryOrShow();
    }

    @Override
    public void startLoading() {
        if (!loading.compareAndSet(false, true)) {
            return;
        }

        Map<String, Double> priceMap = collectPrices();

        new AdRequestManager.AdReporter(context.slot).cancelLoad();

        // The timeout is posted before the request goes out, so a fast callback's removeCallbacks
        // still finds it.
        context.messageHandler.postDelayed(timeoutTask, TIMEOUT_MILLIS);
        dispatchResult(priceMap, this);
    }

    @Override
    public void cancelLoad() {
        // isPaused makes only the first call trigger a load.
        if (!context.isPaused) {
            context.isPaused = true;
            Logger.debug(TAG, logPrefix + StringDecoder.decode(""));
            startLoading();
        }
    }

    public void dispatchResult(Map<String, Double> extra, LoadCallback2 callback) {
        if (SdkCore.isDebugConfig()) {
            Logger.debug(TAG, logPrefix + StringDecoder.decode("") + toJson(extra));
        }

        // Packs position key, position, unit id, chain size, the slot's eCPM and enabled flag, the
        // collected prices and the callback into one request.
        Snapshot snapshot = Snapshot.builder()
                .withNote(context.positionKey)
                .withTitle(context.adPosition)
                .withLabel(context.adUnitId)
                .withCount(context.getChainSize())
                .withAmount(context.slot.getEcpm())
                .withEnabled(context.slot.getEnabledFlag())
                .withState(1)
                .withValues(extra)
                .withDetail(callback)
                .build();

        lastRequestTime = SystemClock.uptimeMillis();
        AdConfigManager.getInstance(context.context).loadPosition(snapshot);
    }

    @Override
    public boolean canLoadMore() {
        // Copies the prefix that every later log line uses. Until this runs, logPrefix is null and
        // log lines begin with "null".
        logPrefix = context.logPrefix;

        if(context.subScheduler == null) {
            markAdsCompleted();
        }

        Logger.debug(TAG, logPrefix + StringDecoder.decode(""));
        // An empty chain finishes at once and returns false.
        if (context.isEmpty()) {
            Logger.warn(TAG, logPrefix + StringDecoder.decode(""));
            markAdsCompleted();
            retryOrShow();
            return false;
        }

        return true;
    }
}
