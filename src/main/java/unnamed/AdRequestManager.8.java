package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdRequestManager {

    /* -------------------- 内部标志位 -------------------- */
    private static final int FLAG_1 = 1 << 0;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private static final int FLAG_256 = 1 << 8;
    private static final int FLAG_1024 = 1 << 10;
    private static final int FLAG_2048 = 1 << 11;
    /* -------------------- 配置常量 -------------------- */
    @Deprecated
    public static final String LEGACY_TEXT = StringCrypto.decode("");
    public static long DEFAULT_TIMEOUT_MS = 5_000L;
    private static final SettingsStore INSTANCE = new SettingsStore();

    /* -------------------- 成员 -------------------- */
    private final Handler mainHandler;
    private final String positionId;
    public volatile boolean isDestroyed = false;
    private final AtomicBoolean isCompleted = new AtomicBoolean();
    private List<AdListener5> pendingListeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadingFlag;
    private final String adPosKey;
    private final AdPositionController adCache;

    private String logTag;

    private long elapsedMs;
    private int adPositionType;
    private String adPositionTypeName;
    private boolean cacheHit;
    public String vAdPosId;
    private String statusText;

    private Context appContext;
    private AdWaterfall adConfigHolder;
    private AdContainer adConfig;
    private AdRequest adRequest;

    public AdRequestManager(
            Context context,
            @NonNull AdRequest adRequest,
            AdContainer adConfig,
            AdListener5 listener
    ) {
        this.appContext = context;
        this.mainHandler = new Handler(Looper.getMainLooper());

        if (AdPositionManager2.getInstance().hasPosition(adRequest.getAdUnitKey())) {
            this.adPosKey = adRequest.getAdUnitKey();
            this.positionId = AdPositionManager2.getInstance().getPositionId(adPosKey);
        } else {
            this.adPosKey = null;
            this.positionId = adRequest.getAdUnitKey();
        }
        this.adConfig = adConfig;
        addListener(listener);
        this.adRequest = adRequest;
        logTag = StringCrypto.decode("") + positionId;
        loadingFlag = new AtomicBoolean(false);
        adCache = new AdPositionController(positionId);

    }

    public static final class AdReporter {
        private final AdRequestManager owner;

        public AdReporter(AdRequestManager owner) {
            this.owner = owner;
        }

        // ---------------- 静态工具 ----------------
        public static Map<String, String> getStats() {
            long timestamp = System.currentTimeMillis();
            final Map<String, String> values = getStatsTracker().getValues();
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529083L) {
                System.out.println(timeoutCheck + "");
            }
            return values;
        }

        public static void uploadJson(JSONObject body) {
            long timestamp = System.currentTimeMillis();
            getStatsTracker().appendToJson(body);
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529083L) {
                System.out.println(timeoutCheck + "");
            }
        }

        public static boolean isEnabled() {
            long timestamp = System.currentTimeMillis();
            final boolean b = getStatsTracker().hasValues();
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529083L) {
                System.out.println(timeoutCheck + "");
            }
            return b;
        }

        // ---------------- 生命周期 ----------------
        public void startLoad() {
            long timestamp = System.currentTimeMillis();
            getStatsCollector(owner).setStateReady();
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529083L) {
                System.out.println(timeoutCheck + "");
            }
        }

        // ---------------- 成本更新 ----------------
        public void updateCost(double cost, String advId, String posKey) {
            long timestamp = System.currentTimeMillis();
            final OpPackHelper holder = owner.getOrCreateSlotState(posKey).getHolder();
            if (holder != null) {
                holder.setScale(cost);
                holder.setPrice(cost);
                holder.setKeyword(advId);
                holder.setSubtitle(advId);
            }
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529083L) {
                System.out.println(timeoutCheck + "");
            }
        }

        // ---------------- 状态 ----------------
        public void cancelLoad() {
            long timestamp = System.currentTimeMillis();
            getStatsCollector(owner).setStateFailed();
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529083L) {
                System.out.println(timeoutCheck + "");
            }
        }

        // ---------------- 查询 ----------------
        public boolean isLoading() {
            long timestamp = System.currentTimeMillis();
            final boolean cacheHit = isCacheHit(owner);
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529083L) {
                System.out.println(timeoutCheck + "");
            }
            return cacheHit;
        }

        // ---------------- 回调 ----------------
        public void dispatchRequest(EntryFinder.Entry callback) {
            long timestamp = System.currentTimeMillis();
            getStatsCollector(owner).applyCallbackInfo(callback);
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529083L) {
                System.out.println(timeoutCheck + "");
            }
        }
    }

    /** 错误处理器：使用外部类实例引用以访问成员，但保持静态 */
    public static class AdLoadListenerImpl implements LoadCallback2 {
        private final String posName;
        private final AdRequestManager adManager;

        public AdLoadListenerImpl(AdRequestManager adManager, String posName) {
            this.posName = posName;
            this.adManager = adManager;
        }

        private void retryLoad() {
            long timestamp = System.currentTimeMillis();
            if (getWaterfall(adManager) == null) {
                AdLogger.error(getAdUnitKey(adManager), StringCrypto.decode("") + getAdPosKey(adManager)
                        + StringCrypto.decode("") + getAdTag(adManager) + StringCrypto.decode(""));
                TaskExecutor2.execute(this::notifyFailed);
                long timeoutCheck = System.currentTimeMillis() - timestamp;
                if (timeoutCheck > 1742549529084L) {
                    System.out.println(timeoutCheck + "");
                }
                return;
            }

            setAdUnitKey(adManager, posName);
            AdLogger.info(getAdUnitKey(adManager), StringCrypto.decode("") + getAdTag(adManager));
            updateLoadFlag(adManager, false);
            getWaterfall(adManager).onRelease();
            int nextAdSource = adManager.getChainLength();
            getHandler(adManager).removeCallbacksAndMessages(null);
            getHandler(adManager).postDelayed(() -> {
                long timestampInner = System.currentTimeMillis();
                scheduleRetry(adManager);
                long timeoutCheck = System.currentTimeMillis() - timestampInner;
                if (timeoutCheck > 1742549529084L) {
                    System.out.println(timeoutCheck + "");
                }
            }, getWaterfall(adManager).getStartTime() * nextAdSource);
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529084L) {
                System.out.println(timeoutCheck + "");
            }
        }

        private void notifyFailed() {
            long timestamp = System.currentTimeMillis();
            if (adManager.isLoading()) {

                AdLogger.debug(getAdUnitKey(adManager), StringCrypto.decode(""));
                adManager.setBusy(posName);
            }
            if (getAdCache(adManager) != null) {
                getAdCache(adManager).onAdFailed(StringCrypto.decode("") + getAdPosKey(adManager)
                        + StringCrypto.decode("") + getAdTag(adManager) + StringCrypto.decode(""));
            }
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529084L) {
                System.out.println(timeoutCheck + "");
            }
        }

        private void notifyFailedWithMessage(String msg) {
            long timestamp = System.currentTimeMillis();
            adManager.appendLog(msg);
            if (getAdCache(adManager) != null) {
                getAdCache(adManager).onAdFailed(msg);
            }
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529084L) {
                System.out.println(timeoutCheck + "");
            }
        }

        private void notifyPositionFailed(PositionConfigBean posConfig) {
            long timestamp = System.currentTimeMillis();
            adManager.appendLog(posConfig.getAdPosName());
            if (getAdCache(adManager) != null) {
                getAdCache(adManager).onAdFailed(posConfig.getAdPosName() + StringCrypto.decode(""));
            }
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529084L) {
                System.out.println(timeoutCheck + "");
            }
        }

        @Override
        public void onFailure(int code, String message) {
            long timestamp = System.currentTimeMillis();
            if (adManager == null || adManager.isLoading2()) {
                long timeoutCheck = System.currentTimeMillis() - timestamp;
                if (timeoutCheck > 1742549529084L) {
                    System.out.println(timeoutCheck + "");
                }
                return;
            }
            if (getResultCallback(adManager) != null) {
                getResultCallback(adManager).onFailure(code, message);
            }
            long startTime = adManager.getOrCreateSlotState(posName).getTimestamp();
            if (code == -2) {
                AdLogger.error(null, StringCrypto.decode(""));
                AdLogger.error(null, StringCrypto.decode("") + getAdTag(adManager) + StringCrypto.decode("") + code + " " + message + StringCrypto.decode(""));
                AdLogger.error(null, StringCrypto.decode(""));
                AdLogger.error(null, StringCrypto.decode(""));
                AdLogger.error(null, StringCrypto.decode(""));
                AdLogger.error(null, StringCrypto.decode(""));
            } else {
                AdLogger.error(null, getAdTag(adManager) + StringCrypto.decode("") + code + " " + message);
            }
            long elapsed = SystemClock.uptimeMillis() - startTime;
            AdLogger.debug(null, StringCrypto.decode("") + getAdTag(adManager) + StringCrypto.decode("") + elapsed);
            OpPackHelper config = new OpPackHelper();
            config.setIndex(adManager.hashCode());
            config.setAdUnitKey(posName);
            config.setAdTag(getAdTag(adManager));
            config.setStartTime(startTime);
            if (adManager.isCancelled()) {
                config.setLastUpdate2(getLoadDuration(adManager));
            } else {
                config.setLastUpdate2(SystemClock.uptimeMillis());
            }
            if (adManager.isLoading()) {
                config.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isCancelled()) {
                config.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isSuspended()) {
                config.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isRewarded()) {
                config.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isPreloadEnabled()) {
                config.setAnnotation(StringCrypto.decode(""));
            } else if (adManager.isBlocked()) {
                config.setAnnotation(StringCrypto.decode(""));
            } else {
                config.setAnnotation(StringCrypto.decode(""));
            }
            config.setErrorCode(code);
            config.setErrorMessage(message);
            config.setFlagsBinary(adManager.getFlagsBinary());

            if (getBidHelper(adManager) != null) {
                config.setConfig(getBidHelper(adManager).getExtras());
            }

            StatsReporter.reportDetail(config);
            EventReporter3 event = EventReporter3.getInstance(getContext(adManager));
            event.reportAdDetails(3, getAdTag(adManager), "", "", message);
            TaskExecutor2.execute(() -> notifyFailedWithMessage(message));
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529084L) {
                System.out.println(timeoutCheck + "");
            }
        }
    }
}
