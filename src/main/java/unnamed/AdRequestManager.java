/*
 * Runs the request, show and report cycle for one ad position. Entry methods such as reset,
 * setStrategy, setLoader, setCallback and closeAndReset clear the flagBits bit set, add the bits
 * for their kind of request and call requestAd2. After its SDK, block-list and in-progress checks,
 * requestAd2 takes one of three routes: the normal config load, a reload of the cached config, or
 * the high-eCPM handler. doLoadAd reuses a cached or already-loaded loader that clears the bid
 * floor; otherwise it asks AdConfigManager for the position with an AdLoadListenerImpl, which
 * builds the waterfall (adConfigHolder) through loadAd. Showing and per-slot ItemState reporting
 * read the same flags, loadingFlag, waterfall, pendingLoader and requestId, so a request's bits
 * must be set before requestAd2 runs.
 */
package unnamed;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import com.blankj.utilcode.util.ToastUtils;
import java.math.BigDecimal;
import android.text.TextUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;
import org.json.JSONObject;

/**
 * 广告请求管理类
 */
public class AdRequestManager {
    // 状态标志位
    private static final int FLAG_16 = 16;
    /**
     * Single-bit masks OR-ed into flagBits. The accessors below test the same bit values, partly
     * through literals instead of these names: 1 isStarted, 2 isPaused, 4 isLoading and
     * isRequesting, 8 isFlag8Set, 16 isLoaded, 32 isExpired and isStale, 64 isFallbackMode and
     * getPriority, 128 isCancelled, 256 isRewardedFlag, 512 isPreloadEnabled and isRefreshEnabled,
     * 1024 isSuspended, 2048 isBlocked.
     */
    private static final int FLAG_4 = 4;
    private static final int FLAG_64 = 64;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_256 = 256;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2 = 2;
    private static final int FLAG_128 = 128;
    private static final int FLAG_32 = 32;
    private static final int FLAG_1 = 1;
    private static final int FLAG_8 = 8;
    private static final int FLAG_BIT_512 = 512;
    @Deprecated
    public static final String EMPTY_STRING = StringCrypto.decode("");
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    /**
     * Static, so every AdRequestManager shares it; setPositionFlag is the method here that writes
     * to it.
     */
    private static final FlagStore FLAG_STORE = new FlagStore();
    private int statusCode;
    private long startTimeMillis;
    private AdWaterfall adWaterfall;
    /**
     * Uptime stamped by finishRequest and 0 before that. handleHighEcpmItem uses it as the request
     * time of the slot it creates, so the timing that requestAd(String) reports later is measured
     * from the last finished request.
     */
    private long lastRequestTime;
    private AdTask pendingTask;
    /**
     * Set true by stopLoading or setCacheHit. While it is true, releaseAd does not notify
     * AdManager3, showAdAtPosition passes the current loader straight to showAdAt, and
     * showCachedAd fails at once with code 701 when no position config is cached.
     */
    private boolean cacheHit;
    /**
     * Supplied by setHighEcpmConfig. getBidLimitEcpm reads its bidLimitEcpm as the fallback bid
     * floor, and handleHighEcpmItem reports the item as either a loaded config or a failure.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * Set by reportLoadedAd, on this manager and on the loader's own manager, and by markClosed.
     * isShowing, isFinished and getEnabledFlag test it.
     */
    private boolean closed;
    /**
     * Loader handed in by setLoader. doLoadAd attaches it with attachLoader when bit 8 is set and
     * a config is available, without asking the server.
     */
    private AdLoader cachedLoader;
    /**
     * Set by setHighEcpmConfig. AdLoadListenerImpl.onFailure reports it as the last-update value
     * when the request carries the cancelled bit.
     */
    private long elapsedMs;
    /**
     * Id of the current request. loadAdConfig and loadWithConfig reassign it, doLoadAd sets it to
     * the position id and resolveAdLoader sets it again. getSourceKey, getAdSource and the loader
     * cache put in onAdLoaded all key off it, so its value depends on which of these ran last.
     */
    public String requestId;
    private String sessionId;
    private String sourceTag;
    /**
     * LoadCallback2 that showCachedAd builds when no position config is cached.
     * AdLoadListenerImpl.onFailure forwards each failure to it through getResultCallback.
     */
    private LoadCallback2 configSource;
    /**
     * Uptime of the last load request
     */
    private long lastTickMillis;
    /**
     * Wrapper built by setAdListener inside the constructor, so it exists even when the caller
     * passed no listener. Listener callbacks in this class go through it, and destroy unbinds it
     * from this manager.
     */
    private AdCache adCallback;
    private HighEcpmConfigHolder highEcpmConfigHolder;
    /**
     * loadAd clears it each time it destroys the old waterfall; onAdClosed and notifyFailed set
     * it. While it is true, loadAd skips its debug warning about a previous loader that never
     * became ready.
     */
    private boolean busy;
    private AdPositionController positionController;
    private String currentTag;
    private StringBuilder logBuffer;
    /**
     * Extra listeners added through addListener. The same list object is handed to the
     * AdEventListener2 wrapper, so listeners added after construction reach it. The copy-on-write
     * list lets addListener run on any thread.
     */
    private List<AdListener5> pendingListeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean isReleased = new AtomicBoolean();
    /** 广告加载状态标志位，使用位运算管理多种状态 */
    private int flagBits = 0;
    /**
     * Per-key ItemState records created on demand by getOrCreateSlotState. Keys mix request ids,
     * ad unit ids and placements. clearSlot removes an entry, and the next lookup of that key
     * builds a new one.
     */
    private final Map<String, ItemState> loaderCache = new ConcurrentHashMap<>();
    /**
     * Reset by requestAd2 and set once an ad is handed over for display. While it is true,
     * getLoader falls back to the best ranked candidate when the waterfall has no usable loader.
     */
    private boolean hasShown = false;
    /**
     * Loader chosen for display by showAdAtPosition. requestAd(String) prefers it when it belongs
     * to the reported position and bids higher. runPendingRelease releases it once a different
     * loader is current.
     */
    private AdLoader pendingLoader = null;
    private Context appContext;
    /**
     * Handler on the main looper. retryLoad posts its delayed retry here, and both retryLoad and
     * stopLoading first remove every callback and message queued on it.
     */
    private final Handler mainHandler;
    /**
     * Set only in the constructor. It is null when AdPositionManager2 does not know the request's
     * unit key; otherwise it keeps that key, and positionId is looked up from it.
     */
    private final String adPosKey;
    private final String positionId;
    /**
     * Caller-supplied AdContainer. loadAndShow replaces it when given a non-null one, and destroy
     * sets it to null.
     */
    private AdContainer adConfig;
    private AdRequest adRequest;
    /**
     * Tag used for log output
     */
    private String logTag;
    /**
     * Guards doLoadAd so one load proceeds at a time: its compareAndSet from false to true fails
     * while a load is under way. releaseAd, stopLoading and retryLoad clear it. onLoaderFinished
     * treats a guard that is still set as a failed load.
     */
    private final AtomicBoolean loadingFlag;
    private AdStrategy strategy;
    /**
     * Cleared at the start of each requestAd2. The listener wrapper sets it when a failure reason
     * equals a fixed StringCrypto constant.
     */
    public volatile boolean isDestroyed;

    /**
     * Delegates to the four-argument constructor with no AdContainer and no listener.
     */
    public AdRequestManager(Context contextRef, @NonNull AdRequest adRequest) {
        this(contextRef, adRequest, null, null);
    }

    /**
     * Static bridge to the private showInternal. The anonymous LoadCallback2 in showCachedAd uses
     * it once a position config arrives.
     */
    public static void accessShowInternal(AdRequestManager manager, Activity activity, int i, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.showInternal(activity, i, bean);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    /**
     * Returns the logTag field, unlike the instance getLogTag(), which returns positionId.
     */
    public static String getLogTag(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = manager.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Writes statusCode and returns the value written, so callers can use the assignment inline.
     */
    public static int setStatusCode(AdRequestManager manager, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.statusCode = i;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
        return i;
    }

    /**
     * 释放广告Loader资源
     */
    private void releaseLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1742549529088L) {
                System.out.println(l + "");
            }
            return;
        }
        // Stops the loader before releasing it. A null loader has already returned above.
        loader.stopLoad();
        loader.release();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529088L) {
            System.out.println(l + "");
        }
    }

    public static String getCurrentTag(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = manager.currentTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
        return s;
    }

    /**
     * Runs handleHighEcpmConfig on TaskExecutor2. requestAd2 reaches this through postLoadTask
     * when the suspended bit is set.
     */
    private void postHandleHighEcpmConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor2.execute(() -> handleHighEcpmConfig());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529087L) {
            System.out.println(l + "");
        }
    }

    public static String setSourceTag(AdRequestManager manager, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.sourceTag = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
        return s;
    }

    public static void accessHandleLoadedAd(AdRequestManager manager, PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.handleLoadedAd(bean, loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    /**
     * 以相同的请求参数创建一个新的实例
     */
    public static AdRequestManager createCopy(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = manager.appContext;
        // A destroyed source has a null appContext, so the copy falls back to the SDK application
        // context. The container is duplicated with copy(), whereas cloneManager shares the same
        // AdContainer object.
        Context context1 = context == null ? SdkCore.getAppContext() : context;
        AdContainer container = manager.adConfig;
        AdContainer containerCopy = container != null ? container.copy() : null;
        AdRequestManager copy = new AdRequestManager(context1, manager.adRequest, containerCopy);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529086L) {
            System.out.println(l + "");
        }
        return copy;
    }

    public static LoadCallback2 getConfigSource(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        LoadCallback2 callback = manager.configSource;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
        return callback;
    }

    public static AdStrategy getStrategy(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStrategy adStrategy = manager.strategy;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
        return adStrategy;
    }

    /**
     * Posts to TaskExecutor2 with false as the second argument. runTask stores the task in
     * pendingTask and then runs the runnable on that executor's thread.
     */
    private void postTask(Runnable runnable, AdTask task) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor2.post(() -> runTask(task, runnable), false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    public static void accessReportLoadedAd(AdRequestManager manager, PositionConfigBean bean, AdLoader loader, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.reportLoadedAd(bean, loader, s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    /**
     * 重置加载标志位
     */
    private void resetLoadFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each public entry, such as reset, setStrategy or closeAndReset, calls this before adding
        // its own bits, so the previous request's bits are dropped first. dismiss also calls it to
        // end a request.
        flagBits = 0;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529086L) {
            System.out.println(l + "");
        }
    }

    /**
     * Static; it writes to the process-wide FLAG_STORE, not to any one manager.
     */
    public static void setPositionFlag(String s, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        FLAG_STORE.put(s, z);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    public static long getElapsedMs(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = manager.elapsedMs;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1742549529089L) {
            System.out.println(l1 + "");
        }
        return l;
    }

    /**
     * 按已保存的高价配置项回调加载结果，没有配置项时通知失败
     */
    private void handleHighEcpmItem() {
        long currentTimeMillis = System.currentTimeMillis();
        if (highEcpmItem != null) {
            // Each call makes a fresh request id and seeds that slot with lastRequestTime. That
            // time is 0 until finishRequest has run once.
            String s = StatsReporter.newRequestId();
            getItemState(s).setRequestTime(lastRequestTime);
            // A successful item takes the same onConfigLoaded path as a server config. A failed
            // one is reported with code -1 and the item's errorMsg. AdLoadListenerImpl ignores
            // both while isLoading2() is true.
            if (highEcpmItem.isSuccess()) {
                new AdLoadListenerImpl(this, s).onConfigLoaded(highEcpmItem);
            } else {
                new AdLoadListenerImpl(this, s).onFailure(-1, highEcpmItem.errorMsg);
            }
        } else {
            // No stored item: the failure goes straight to the listener wrapper.
            AdCache callback = adCallback;
            if (callback != null) {
                callback.onAdFailed(StringCrypto.decode(""));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    public static void accessDoLoad(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.doLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    private void postLoadWithConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // The config is read on the calling thread and may be null. doLoadAd accepts a null
        // config, skips every branch that needs one, and falls through to a fresh server load.
        PositionConfigBean bean = AdConfigCache.getPositionConfig(positionId);
        String s = StatsReporter.newRequestId();
        TaskExecutor2.execute(() -> loadWithConfig(bean, s));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    /**
     * 销毁广告请求任务和资源
     */
    private void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.debug(logTag,
                this + StringCrypto.decode(""));
        // Marked released before any callback or loader is touched.
        isReleased.set(true);
        AdCache callback = adCallback;
        if (callback != null) {
            // 解除回调与当前实例的关联
            callback.bindManager(null);
        }
        // getLoader may fall back to ranking candidates when hasShown is set. The loader is
        // released only when AdManager3 still tracks this manager and the loader reports
        // canRelease; in every other case it is only logged and kept.
        AdLoader loader = getLoader();
        if (loader != null) {
            if (!AdManager3.getInstance().contains(this)) {
                AdLogger.debug(logTag,
                        this
                        + StringCrypto.decode(""));
            } else if (loader.canRelease()) {
                AdLogger.debug(logTag,
                        this + StringCrypto.decode("") + loader);
                releaseLoader(loader);
            }
        }
        // With the context and container gone, createCopy falls back to the SDK context for this
        // instance.
        appContext = null;
        adConfig = null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    /**
     * 按高价配置持有者中的配置项回调加载结果，没有配置项时通知失败
     */
    private void handleHighEcpmConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.debug(logTag,
                StringCrypto.decode(""));
        HighEcpmConfigHolder holder = highEcpmConfigHolder;
        // Unlike handleHighEcpmItem, the item comes from highEcpmConfigHolder instead of the
        // highEcpmItem field, and the slot's request time is the current uptime.
        if (holder != null && holder.getConfigItem() != null) {
            String s = StatsReporter.newRequestId();
            getItemState(s).setRequestTime(SystemClock.uptimeMillis());
            if (highEcpmConfigHolder.getConfigItem().isSuccess()) {
                new AdLoadListenerImpl(this, s)
                        .onConfigLoaded(highEcpmConfigHolder.getConfigItem());
            } else {
                new AdLoadListenerImpl(this, s)
                        .onFailure(-1,
                        highEcpmConfigHolder.getConfigItem().errorMsg);
            }
        } else {
            AdCache callback = adCallback;
            if (callback != null) {
                callback.onAdFailed(StringCrypto.decode(""));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
    }

    private void postHandleHighEcpmItem() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor2.execute(() -> handleHighEcpmItem());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529087L) {
            System.out.println(l + "");
        }
    }

    /**
     * 上报广告位统计信息，未传入配置时按广告位标识查找
     */
    private void reportPositionStat(PositionConfigBean bean, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        StatParams params = new StatParams();
        // Source ids and names come from the AdContainer only when one is attached; without one,
        // those fields stay unset.
        AdContainer container = adConfig;
        if (container != null) {
            params.setSourceId(container.getAdId());
            params.setPositionId(positionId);
            params.setOriginSourceId(adConfig.getAdId());
            params.setSourceName(adConfig.getTag());
        }
        // A null bean falls back to the cached config for positionId. If that is also missing,
        // only the container fields are reported.
        if (bean == null) {
            bean = AdConfigCache.getPositionConfig(positionId);
        }
        if (bean != null) {
            params.setCpAdPosId(bean.getCpAdPosId());
            params.setVAdPosId(bean.getVAdPosId());
            params.setVAdPosName(bean.getVadPosName());
            params.setAdPosName(bean.getAdPosName());
            params.setAdPositionType(bean.getAdPositionType());
            params.setAdPositionTypeName(bean.getAdPositionTypeName());
            params.setActionType(StringCrypto.decode(""));
            // The caller's tag id is sent as the action code; showAdAtPosition passes the tag id
            // it was asked to show at.
            params.setActionCode(String.valueOf(i));
            params.setActionDesc(StringCrypto.decode(""));
            params.setStgId(bean.getStgId());
            params.setStgName(bean.getStgName());
            params.setCrowdId(bean.getCrowdId());
            params.setModuleId(bean.getModuleId());
            params.setModuleName(bean.getModuleName());
            params.setEcpmLimit(bean.getEcpmLimit());
            params.setSessionId(sessionId);
        }
        // Reported as event 701, the same code showAdAtPosition gives the listener when no loader
        // could be shown.
        StatsReporter.reportFullEvent(params, getEcpmProvider(), 701,
                StringCrypto.decode(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529088L) {
            System.out.println(l + "");
        }
    }

    public static boolean isCacheHit(AdRequestManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = manager.cacheHit;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529089L) {
            System.out.println(l + "");
        }
        return z;
    }

    /**
     * 检查广告加载标志位
     */
    private boolean hasFlag(int flagBit) {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when every bit of the mask is set. Example: with flagBits 6 (binary 110),
        // hasFlag(4) is true but hasFlag(12) is false because bit 8 is clear.
        boolean z = (flagBits & flagBit) == flagBit;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1742549529086L) {
            System.out.println(l + "");
        }
        return z;
    }

    // from AdRequestManager.2.java

    @Deprecated
    public static final String LEGACY_VALUE = StringCrypto.decode("");
    /**
     * 广告缓存管理器
     */
    private final AdPositionController adCache;
    /**
     * Current waterfall. initWaterfall, reportLoadedAd and setWaterfallAndRun replace it; loadAd
     * destroys the previous one before a new load; getLoader, isChainValid, getChainLength and
     * sendStatus walk it.
     */
    private AdWaterfall adConfigHolder;
    private AdContainer requestConfig;//请求id

    /**
     * Ad unit id of the running request. doLoadAd sets it to the id it is given, retryLoad sets it
     * to the listener's posName, and setAdUnitKey sets it directly.
     */
    private String adUnitId;
    private int adPositionType;//广告位类型
    private String  adPositionTypeName;//广告位类型名称
    private String vAdPosId;

    /**
     * 发起广告请求
     */
    private void requestAd2() {
        long start = System.currentTimeMillis();

        // Without an initialised SDK the request fails through the listener, and no flag or field
        // is changed.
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

        // Returns after logging while isCompleted is set; the bits the caller just added stay in
        // place.
        if (isLoading2()) {
            AdLogger.e(this.logTag, StringCrypto.decode(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529086L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Per-request reset. A new request is not destroyed and has shown nothing yet, which also
        // stops getLoader from falling back to ranked candidates.
        isDestroyed = false;
        hasShown = false; // 每次请求都重置

        AdConfig adConfig = AdConfigCache.getStrategyConfig();
        // The strategy config's blockedPositions list can veto this position. A missing config or
        // list lets the request through.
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
        // The routes are tested in order, so a request carrying both the cancelled (128) and
        // suspended (1024) bits takes this one. It reloads the cached position config on
        // TaskExecutor2 through postRequestAd and loadWithConfig.
        if (isCancelled()) {
            AdLogger.i(this.logTag, StringCrypto.decode("") + positionId);
            AdRequestManager self = this;
            TaskExecutor2.execute(() -> self.postRequestAd());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529087L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // Suspended requests, as set by setCallback, skip the server config. They are answered
        // from highEcpmConfigHolder through handleHighEcpmConfig.
        if (isSuspended()) {
            AdLogger.i(this.logTag, StringCrypto.decode("") + positionId);
            AdRequestManager self = this;
            TaskExecutor2.execute(() -> self.postLoadTask());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529087L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // Default route: loadAdConfig, posted to TaskExecutor, makes a fresh request id and
        // reaches doLoadAd through requestAd.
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

        // Nothing is shown while isCompleted is set, when no request bits are set (never started,
        // or already dismissed), or without a position config.
        if (isLoading2() || flagBits == 0 || data == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529088L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        AdLoader cachedLoader = getLoader();
        // With cacheHit, the current loader goes to showAdAt, which schedules showCachedAd on
        // TaskExecutor2 instead of showing on this thread.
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

        // getLoaders returns a two-slot array with the highest-eCPM candidate first. Slot 1 is
        // kept for loadAdWithFallback.
        AdLoader[] adLoaders = getLoaders();
        AdLoader adLoader = adLoaders[0];
        AdLogger.d(StringCrypto.decode(""), StringCrypto.decode("") + adLoader);

        // The top candidate is used only when it exists, is not disabled and clears the bid floor.
        // Otherwise control falls to the failure report below.
        if (adLoader != null && !adLoader.isDisabled() && !isBetterThanLimit(data, adLoader)) {

            AdLogger.d(StringCrypto.decode(""),
                    StringCrypto.decode("") + adLoader.getAdSource() + StringCrypto.decode("") + adLoader.getSourceId() + StringCrypto.decode("") + adLoader.getAdSourceType() + StringCrypto.decode("")
                            + adLoader.needsNewInstance() + StringCrypto.decode("") + adLoader.getEcpm() + StringCrypto.decode("") + adLoader.getStatus() + StringCrypto.decode("")
                            + adLoader.toString() + StringCrypto.decode("") + adUnitId);

            // A loader that needs a new instance is rebuilt for this activity and request, and the
            // rebuilt one is tied to the current waterfall when there is one. A null rebuild falls
            // through to the failure report.
            if (adLoader.needsNewInstance()) {
                adLoader = adLoader.createLoader(activity, this, requestConfig, adUnitId, adCallback);
                if (adLoader != null && adConfigHolder != null) {
                    adLoader.setWaterfall(adConfigHolder);
                }
            }

            if (adLoader != null) {
                // The show is logged with the position controller before hasShown and
                // pendingLoader change, so getLoader's fallback and requestAd(String) see the
                // chosen loader from here on.
                adCache.logRequest(this, positionId, adUnitId);
                hasShown = true;
                pendingLoader = adLoader;

                // The placement comes from the waterfall when there is one, else from the ad unit
                // id. The same value keys the slot state checked after showing.
                String placement = adConfigHolder != null ? adConfigHolder.getPlacement() : getAppTag();
                StatsReporter.reportPair(positionId, placement);

                // The second candidate is wired in as fallback only for a source whose name equals
                // a fixed StringCrypto constant.
                if (adLoader.getAdSource() != null && StringCrypto.decode("").equals(adLoader.getAdSource().getSourceName())) {
                    LoaderCallbacks.loadAdWithFallback(adLoader, adLoader, adLoaders[1]);
                }

                adLoader.show(activity, tagId, true);

                // If requestAd(String) has already marked this placement's slot as running, the
                // request is closed and bit 2 is added.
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

        // Failure path: a position stat is reported with the tag id, then the listener gets an
        // AdTagInfo with id 701.
        reportPositionInfo(data, tagId);

        if (adCallback != null) {
            AdTagInfo adTagInfo = new AdTagInfo();
            adTagInfo.setTagId(701);
            adTagInfo.setTagName(StringCrypto.decode(""));
            adCallback.onAdError(adTagInfo);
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

        // Static bridge so other classes can run resolveAdLoader; deep=true leaves the chosen
        // loader unmarked.
        AdLoader result = distribution.resolveAdLoader(data, deep);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529089L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    private AdLoader resolveAdLoader(PositionConfigBean data, boolean deep) {
        long start = System.currentTimeMillis();

        // versionId is vAdPosId when set, else positionId. tagId and tag are both the ad position
        // type as text, so the tracker and the monitor are keyed the same way.
        String versionId = getPositionId();
        String tagId = getStatusCode();
        String tag = getStateLabel();

        // When the attached AdContainer reports it is rendered, the tracker is not consulted at
        // all.
        boolean positionClosed = (getCurrentRequest() != null && getCurrentRequest().isRendered());
        AdLoader adPageLoader = null;

        if (!positionClosed) {
            boolean positionEnabled = AdPositionManager.getInstance().checkPositionEnabled(positionId, data);
            if (positionEnabled) {
                AdLogger.d(logTag, StringCrypto.decode(""));
                // Tracker lookup without cache use. On a miss, AdPositionManager is asked to
                // refresh that position.
                adPageLoader = LoaderManager.getTracker().getLoaderForPosition(tagId, false);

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

        // The monitor is polled whatever the tracker returned. recordLoader says whether the
        // monitor holds an entry for versionId under tag.
        AdLoader adPageLoader2 = LoaderManager.getMonitor().pollLoader(tag, getLogTag(), getSlotId(), false);
        boolean recordLoader = LoaderManager.getMonitor().containsLoader(versionId, tag);

        if (adPageLoader2 != null) {
            AdLogger.d(logTag, StringCrypto.decode("") + adPageLoader2.getCodeId());
            AdLogger.d(logTag, StringCrypto.decode("") + adPageLoader2.getEcpm());
        } else {
            AdLogger.d(logTag, StringCrypto.decode(""));
        }

        // 从缓存中获取广告加载器
        AdLoader cachedLoader = null;
        // The settings cache is consulted only when the position config enables caching.
        if (data.isEnableCache()) {
            AdLogger.d(logTag, StringCrypto.decode(""));
            cachedLoader = LoaderManager.getSettings().getSingleLoader(versionId);
            if (cachedLoader != null) {
                AdLogger.d(logTag, StringCrypto.decode("") + cachedLoader.getCodeId());
                AdLogger.d(logTag, StringCrypto.decode("") + cachedLoader.getEcpm());
            } else {
                AdLogger.d(logTag, StringCrypto.decode(""));
            }
        } else {
            AdLogger.d(logTag, StringCrypto.decode(""));
        }

        // Ties keep the first argument. Example: cached 4.0, tracker 5.0, monitor 5.0: the inner
        // call keeps the tracker loader (5.0 ties 5.0), and the outer call prefers it over the
        // cached 4.0.
        AdLoader finalLoader = pickBetterLoader(cachedLoader, pickBetterLoader(adPageLoader, adPageLoader2));

        // A monitor loader alone is not enough. With no tracker loader, no settings loader and no
        // monitor record, the result is dropped to null.
        if (adPageLoader == null && cachedLoader == null && !recordLoader) {
            AdLogger.i(logTag, StringCrypto.decode(""));
            finalLoader = null;
        }
        if (finalLoader != null) {
            // When the tracker's loader lost, its bid info records its own eCPM and the winning
            // eCPM.
            if (adPageLoader != null && finalLoader != adPageLoader) {
                adPageLoader.getBidInfo().setOwnEcpm(adPageLoader.getEcpm());
                double keepPriceValue = finalLoader.getEcpm();
                adPageLoader.getBidInfo().setWinEcpm(keepPriceValue);
            }
            AdLogger.d(logTag, StringCrypto.decode("") + finalLoader.getCodeId());

            // doLoadAd's started branch passes false, so the winner is marked used. The bit-128
            // branch passes true and only inspects it.
            if (!deep) {
                finalLoader.markUsed();
            }
            if (finalLoader.isCached()) {
                requestId = tagId;
            }
            if (finalLoader.isCached()) {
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

        // Example: flagBits 2 with flag 128 becomes 130. Adding a bit that is already set changes
        // nothing.
        flagBits = flagBits | flag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529086L) {
            System.out.println(elapsed + "");
        }
    }

    private void removeStatusFlag(int flag) {
        long start = System.currentTimeMillis();

        // Example: flagBits 20 (16 | 4) with flag 4 becomes 16. Clearing a bit that is not set
        // changes nothing.
        flagBits = flagBits & ~flag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529086L) {
            System.out.println(elapsed + "");
        }
    }

    private void releaseAd() {
        long start = System.currentTimeMillis();

        // Clears the load guard only if it was set. AdManager3 is told of the release only when
        // the request did not end through a cache hit.
        loadingFlag.compareAndSet(true, false);
        if (!cacheHit) {
            AdManager3.getInstance().onRequestReleased(this);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529088L) {
            System.out.println(elapsed + "");
        }
    }

    // from AdRequestManager.3.java

    private static final SettingsStore INSTANCE = new SettingsStore();

    /**
     * 位置开始请求广告
     **/
    private void requestAd(PositionConfigBean positionConfigBean, String requestId) {
        long __perfStart = System.currentTimeMillis();

        // Thin wrapper; the branching happens in doLoadAd.
        doLoadAd(positionConfigBean, requestId);

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
    }

    /**
     * 销毁当前广告链后分发加载参数
     **/
    private void loadAd(String requestId, PositionConfigBean positionConfigBean, Runnable callback) {
        long __perfStart = System.currentTimeMillis();

        // Without an ad config, nothing is built unless the position uses a bid strategy, and the
        // old waterfall is kept.
        if (positionConfigBean.getAdConfig() == null && !positionConfigBean.isBidStrategy()) {
            long __perfEnd = System.currentTimeMillis();
            long __perfCost = __perfEnd - __perfStart;
            if (__perfCost > 1742549529086L) {
                System.out.println(__perfCost + "");
            }
            return;
        }
        // The previous waterfall is destroyed before a new one is requested. In debug config, a
        // first loader that never became ready is logged and toasted, unless onAdClosed or
        // notifyFailed set busy.
        if (adConfigHolder != null) {
            if (SdkCore.isDebugConfig()) {
                AdLoader firstLoader = getLoader();
                if (firstLoader != null) {
                    if (!firstLoader.isReady()) {
                        if (!busy) {
                            AdLogger.logError(logTag, StringCrypto.decode(""));
                            AdLogger.logError(logTag, StringCrypto.decode(""));
                            ToastUtils.showShort(StringCrypto.decode(""));
                        }
                    }
                }
            }
            busy = false;
            adConfigHolder.destroy();
        }

        // Example: doLoadAd stamped lastTickMillis at 10000 and it is now 10350, so 350 ms is
        // passed on as timeoutMillis.
        long now = SystemClock.uptimeMillis();
        long duration = now - lastTickMillis;
        // Cascade mode is on when any of bits 32, 4, 128 or 1024 is set. isStale and isExpired
        // test the same bit 32.
        final boolean needReload = isStale()
                || isLoading()
                || isExpired()
                || isCancelled()
                || isSuspended();

        // The request id becomes the scene, the position key the source tag and adRequest the
        // listener; this manager is passed as the request.
        final AdLoadManager.LoadParams adCallbackParams = new AdLoadManager.LoadParams();
        adCallbackParams.scene = requestId;
        adCallbackParams.sourceTag = adPosKey;
        adCallbackParams.cascade = needReload;
        adCallbackParams.context = appContext;
        adCallbackParams.request = this;
        adCallbackParams.positionConfig = positionConfigBean;
        adCallbackParams.listener = adRequest;
        adCallbackParams.timeoutMillis = duration;

        Runnable task = () -> loadAdsAsync(adCallbackParams, callback);
        // With async loading enabled in the SDK config, the load runs on TaskExecutor; otherwise
        // it runs on the calling thread.
        if (SdkCore.getConfig().isAsyncLoadEnabled()) {
            TaskExecutor.execute(task);
        } else {
            task.run();
        }

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529086L) {
            System.out.println(__perfCost + "");
        }
    }

    public static void trackEvent(String key, int eventType) {
        long __perfStart = System.currentTimeMillis();

        // Static; writes to the shared SettingsStore INSTANCE, which AdReporter.getStats also
        // reads.
        INSTANCE.putInt(key, eventType);

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
    }

    /**
     * 在主线程处理加载失败
     **/
    private void postTask(AdTagInfo tagInfo) {
        long __perfStart = System.currentTimeMillis();

        // Posted to TaskExecutor2; handleLoadFailed then clears bit 4 and notifies the listener.
        TaskExecutor2.post(() -> handleLoadFailed(tagInfo));

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529086L) {
            System.out.println(__perfCost + "");
        }
    }

    /**
     * 广告展示动作
     **/
    private void showAd(Activity activity, int triggerType) {
        long __perfStart = System.currentTimeMillis();

        // Shows only when isCompleted is clear and a waterfall exists. The request is logged and
        // reported under the waterfall's placement before the show.
        if (!isLoading2()) {
            if (adConfigHolder != null) {
                adCache.logRequest(this, positionId, adConfigHolder.getPlacement());
                StatsReporter.reportPair(positionId, adConfigHolder.getPlacement());
                adConfigHolder.show(activity, triggerType);
            }
        }

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
    }

    /**
     * 处理广告结果
     *
     * @param loader AdLoader
     */
    private void onLoaderFinished(AdLoader loader) {
        long __perfStart = System.currentTimeMillis();

        // The position controller records the load first. If loadingFlag is still set afterwards,
        // the load counts as failed with code 500.
        adCache.performLoad(this);

        if (loadingFlag.get()) {
            AdTagInfo result = new AdTagInfo(500, StringCrypto.decode(""));
            postTask(result);
        }

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
    }

    public static Handler getHandler(AdRequestManager adRequestManager) {
        long __perfStart = System.currentTimeMillis();

        Handler __retVal = adRequestManager.mainHandler;

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
        return __retVal;
    }

    /**
     * 获取当前广告请求器
     */
    private AdLoader[] getLoaders() {
        long __perfStart = System.currentTimeMillis();

        // First two candidates from AdLoaderSelector; either slot may be null.
        AdLoader[] selected = AdLoaderSelector.pickLoaders(positionId, this, null, true, false);
        if(selected != null && selected[0] != null) {
            AdLogger.logInfo(StringCrypto.decode(""), StringCrypto.decode("") + selected[0].getAdSourceType() + StringCrypto.decode("") + selected[0].getPositionId() + StringCrypto.decode("") + selected[0].getAdType() + StringCrypto.decode("") + selected[0].getPriority() + StringCrypto.decode("") + selected[0].getEcpm() + StringCrypto.decode("") + selected[0].getPriority() + StringCrypto.decode("") + selected[0].getPositionId() + StringCrypto.decode("") + adUnitId);
        }
        if(selected != null && selected[1] != null) {
            AdLogger.logInfo(StringCrypto.decode(""), StringCrypto.decode("") + selected[1].getAdSourceType() + StringCrypto.decode("") + selected[1].getPositionId() + StringCrypto.decode("") + selected[1].getAdType() + StringCrypto.decode("") + selected[1].getPriority() + StringCrypto.decode("") + selected[1].getEcpm() + StringCrypto.decode("") + selected[1].getPriority() + StringCrypto.decode("") + selected[1].getPositionId() + StringCrypto.decode("") + adUnitId);
        }


        // requestId keys two more lookups: level 0 reads the registry and level 1 the tracker.
        String best = getSourceKey();
        AdLoader saveLoader = null;
        AdLoader cacheLoader = null;
        if (best != null) {
            saveLoader = createLoader(best, adUnitId, 0);
            if (saveLoader != null) {
                AdLogger.logInfo(StringCrypto.decode(""), StringCrypto.decode("") + saveLoader.getAdSourceType() + StringCrypto.decode("") + saveLoader.getPositionId() + StringCrypto.decode("") + saveLoader.getAdType() + StringCrypto.decode("") + saveLoader.getPriority() + StringCrypto.decode("") + saveLoader.getEcpm() + StringCrypto.decode("") + saveLoader.getPriority() + StringCrypto.decode("") + saveLoader.getPositionId() + StringCrypto.decode("") + adUnitId);
            }
            cacheLoader = createLoader(best, adUnitId, 1);
            if (cacheLoader != null) {
                AdLogger.logInfo(StringCrypto.decode(""), StringCrypto.decode("") + cacheLoader.getAdSourceType() + StringCrypto.decode("") + cacheLoader.getPositionId() + StringCrypto.decode("") + cacheLoader.getAdType() + StringCrypto.decode("") + cacheLoader.getPriority() + StringCrypto.decode("") + cacheLoader.getEcpm() + StringCrypto.decode("") + cacheLoader.getPriority() + StringCrypto.decode("") + cacheLoader.getPositionId() + StringCrypto.decode("") + adUnitId);
            }
        }

        // 按 ecpm 从高到低把两个候选加载器插入前两位
        AdLoader[] resultLoader = new AdLoader[]{selected[0], selected[1]};
        // Each extra loader is merged into the two slots by eCPM, and ties go to the newcomer.
        // Example: selected [A 5.0, B 3.0] and registry S 4.0 give [A, S]; tracker C 6.0 then
        // gives [C, A].
        if (resultLoader[0] == null) {
            resultLoader[0] = saveLoader;
        } else if (saveLoader != null) {
            if (saveLoader.getEcpm() >= resultLoader[0].getEcpm()) {
                resultLoader[1] = resultLoader[0];
                resultLoader[0] = saveLoader;
            } else if (resultLoader[1] == null) {
                resultLoader[1] = saveLoader;
            } else {
                if (saveLoader.getEcpm() >= resultLoader[1].getEcpm()) {
                    resultLoader[1] = saveLoader;
                }
            }
        }

        // The same merge for the tracker loader runs after the registry one, so it can push either
        // earlier entry down or out.
        if (resultLoader[0] == null) {
            resultLoader[0] = cacheLoader;
        } else if (cacheLoader != null) {
            if (cacheLoader.getEcpm() >= resultLoader[0].getEcpm()) {
                resultLoader[1] = resultLoader[0];
                resultLoader[0] = cacheLoader;
            } else {
                if (resultLoader[1] == null) {
                    resultLoader[1] = cacheLoader;
                } else {
                    if (cacheLoader.getEcpm() >= resultLoader[1].getEcpm()) {
                        resultLoader[1] = cacheLoader;
                    }
                }
            }
        }

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529088L) {
            System.out.println(__perfCost + "");
        }
        return resultLoader;
    }

    /**
     * 按广告链的类型给该请求打标签
     **/
    private void sendStatus(String requestId) {
        long __perfStart = System.currentTimeMillis();

        AdWaterfall adConfig = adConfigHolder;
        // Queue-based waterfalls get their own pair of labels; only the outer object's type is
        // checked.
        boolean isQueue = adConfig instanceof AdQueueManager;
        boolean hasOneGroup = false;
        boolean hasThreeGroup = false;

        // Walks the chain through getParent, noting whether any node has fewer than two entries
        // and whether any has two or more. The walk stops as soon as both have been seen.
        while (adConfig != null) {
            if (adConfig.getChainSize() < 2) {
                if (!hasOneGroup) {
                    hasOneGroup = true;
                }
            } else {
                if (!hasThreeGroup) {
                    hasThreeGroup = true;
                }
            }
            if (hasOneGroup && hasThreeGroup) {
                break;
            }
            adConfig = adConfig.getParent();
        }

        String __retVal;
        // Four labels, chosen by whether a multi-entry node was seen and whether the waterfall is
        // a queue. A chain of single-entry nodes, or no waterfall at all, takes the second pair.
        if (hasThreeGroup) {
            __retVal = isQueue ? StringCrypto.decode("") : StringCrypto.decode("");
        } else {
            __retVal = isQueue ? StringCrypto.decode("") : StringCrypto.decode("");
        }

        // The label is stored on the slot for the given request id, and the slot is created if
        // needed.
        ItemState itemState = getOrCreateSlotState(requestId);
        itemState.setLabel(__retVal);

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529086L) {
            System.out.println(__perfCost + "");
        }
    }

    public static SettingsStore getStatsTracker() {
        long __perfStart = System.currentTimeMillis();

        SettingsStore __retVal = INSTANCE;

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
        return __retVal;
    }

    public static AdContainer getBidHelper(AdRequestManager adRequestManager) {
        long __perfStart = System.currentTimeMillis();

        AdContainer __retVal = adRequestManager.adConfig;

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
        return __retVal;
    }

    public static boolean setBusy(AdRequestManager adRequestManager, boolean b) {
        long __perfStart = System.currentTimeMillis();

        // Assigns and returns the new busy value.
        boolean __retVal = adRequestManager.busy = b;

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
        return __retVal;
    }

    private AdLoader getFirstLoader() {
        long __perfStart = System.currentTimeMillis();

        // Best ranked candidate from getLoaders; getLoader uses it when the waterfall has nothing
        // usable after a show.
        AdLoader __retVal = getLoaders()[0];

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529088L) {
            System.out.println(__perfCost + "");
        }
        return __retVal;
    }

    public static AdCache getAdCache(AdRequestManager adRequestManager) {
        long __perfStart = System.currentTimeMillis();

        AdCache __retVal = adRequestManager.adCallback;

        long __perfEnd = System.currentTimeMillis();
        long __perfCost = __perfEnd - __perfStart;
        if (__perfCost > 1742549529089L) {
            System.out.println(__perfCost + "");
        }
        return __retVal;
    }

    // from AdRequestManager.4.java
    private String sceneName;

    private void dispatchError(AdTagInfo record) {
        long b = System.currentTimeMillis();
        // Passes the current loader, which may be null, together with the error to the position
        // controller.
        adCache.onLoadResult(this, getLoader(), record);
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
        DataRecord params = new DataRecord();
        params.setSummary(this);
        params.setTitle(positionId);
        params.setAttachment(adCallback);
        params.setAppContext(appContext);
        params.setDescriptor(adConfig);
        params.setCode(bean.getStgId());
        params.setCount(bean.getAdPositionType());
        // Cache type 0 maps to size 0; any other type maps to 1.
        params.setSize(loader.getCacheType() == 0 ? 0 : 1);
        params.setLevel(loader.getLoadMode());
        // The new chain replaces adConfigHolder without destroying the old one; loadAd is where an
        // old waterfall gets destroyed.
        adConfigHolder = ChainAdLoader.create(params, loader);
        appendLog(StringCrypto.decode("")
                + loader.getAdSource().getSourceName());
        appendLog(StringCrypto.decode("")
                + loader.getCacheType());
        appendLog(StringCrypto.decode("")
                + loader.getAdSourceType());
        appendLog(StringCrypto.decode(""));
        appendLog(StringCrypto.decode("")
                + loader.getSourceId());
        // The position controller receives the config before the chain starts.
        adCache.applyConfig(bean);
        adConfigHolder.onStart();
        long a = System.currentTimeMillis();
        if (a - b > 1742549529087L) {
            System.out.println(a - b + "");
        }
    }

    private void stopLoading() {
        long b = System.currentTimeMillis();
        // Removes every pending callback on the main handler, including a retry queued by
        // retryLoad, then clears the load guard and marks a cache hit.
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
        // AdLoadManager hands back the built chain; runOnBackground stores it as the waterfall
        // before running the callback.
        AdLoadManager.loadAds(params, (positionChain) -> runOnBackground(runnable,
                positionChain));
        long a = System.currentTimeMillis();
        if (a - b > 1742549529089L) {
            System.out.println(a - b + "");
        }
    }

    private void setWaterfallAndRun(AdWaterfall waterfall, Runnable runnable) {
        long b = System.currentTimeMillis();
        // The waterfall is set before the runnable runs, so AdLoadListenerImpl.retryLoad sees the
        // new chain.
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

    /**
     * The first matching check decides, in this order: isRequesting (bit 4) gives 2, isLoading
     * (also bit 4) 3, bit 256 gives 4, 512 gives 5, 1024 gives 6 and 2048 gives 7; no match gives
     * -1.
     */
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
        // Starts a high-eCPM request with only bit 64 set, which raises getPriority to 1. The
        // stored item also supplies the bid floor through getBidLimitEcpm.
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
        // Each override reports or adjusts state before delegating to AdEventListener2, which
        // holds the caller's listener and the shared pendingListeners list.
        this.adCallback = new AdEventListener2(adCallback, pendingListeners) {
            @Override
            public void onAdError(AdTagInfo errorRecord) {
                long b = System.currentTimeMillis();
                // The error is reported for the position, then handed to postTask, so
                // handleLoadFailed clears bit 4 and later sends the error's tag name through
                // onAdFailed.
                unnamed.AdReporter.reportRecord(AdRequestManager.getPositionIdOf(AdRequestManager.this), errorRecord);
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
                // Failures are reported only for requests that carry the started bit.
                if (isStarted()) {
                    unnamed.AdReporter.reportAdEvent(getPositionIdOf(AdRequestManager.this), failReason);
                }
                // A pending loader that is not the current one is released before the caller hears
                // of the failure.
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
                // A close marks the manager busy, which silences loadAd's debug warning on the
                // next load.
                setBusy(AdRequestManager.this, true);
                super.onAdClosed();
                long a = System.currentTimeMillis();
                if(a -b > 1742549529082L){
                    System.out.println(a -b+"");
                }
            }

            private void loadLater() {
                long b = System.currentTimeMillis();
                // Asks the position controller to load again with the current loader; onAdShown
                // runs this on TaskExecutor2.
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
                // LoaderScheduler sees the loaded loader before any floor check.
                AdLoader loader = getLoader();
                LoaderScheduler.handleLoaderResult(AdRequestManager.this, loader);
                AdLogger.info(
                        getAdUnitKey(AdRequestManager.this),
                        AdRequestManager.this
                                + StringCrypto.decode("")
                                + (loader != null ? loader.getStatus() : -1));
                // A loader under the bid floor becomes a failure instead of a load, and the
                // caller's onAdLoaded is not called.
                if (isBetterThanLimit(null, loader)) {
                    onAdFailed(StringCrypto.decode(""));
                    long a = System.currentTimeMillis();
                    if(a -b > 1742549529082L){
                        System.out.println(a -b+"");
                    }
                    return;
                }
                if (isStarted()) {
                    unnamed.AdReporter.reportLoader(getPositionIdOf(AdRequestManager.this),
                            getLoader());
                }
                // A pending loader that is not the current one is released before the caller is
                // told of the load.
                runPendingRelease(AdRequestManager.this);
                super.onAdLoaded();
                // 分情况缓存：没有开启缓存、开启缓存、是否有广告位
                if (isLoading2() && loader != null && !loader.isCached()
                        && !loader.isShown() && loader.getCacheType() != 0) {
                    // While isCompleted is set, a loader that is not yet cached or shown and has a
                    // non-zero cache type is stored under requestId: in the tracker for cancelled
                    // requests, otherwise in the registry.
                    if (isCancelled()) {
                        LoaderManager.getTracker().putLoader(requestId, loader);
                    } else {
                        LoaderManager.getRegistry().putLoader(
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
                unnamed.AdReporter.logDebug(getPositionIdOf(AdRequestManager.this));
                // Reloading is scheduled on TaskExecutor2 before the caller hears of the show.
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
        // Needs both a pending loader and a waterfall. When bid info exists, the loader's eCPM is
        // replaced by its bid price; every other case is only logged.
        if (loader != null && (waterfall = adConfigHolder) != null) {
            loader.setWaterfall(waterfall);
            if (pendingLoader.getBidInfo() != null) {
                AdLoader pending = pendingLoader;
                pending.setEcpm(pending.getBidInfo().getBidPrice());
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

        // Ties keep the first argument: 3.0 against 3.0 returns loader, 2.5 against 3.0 returns
        // tail. A null on one side returns the other, and two nulls give null.
        AdLoader better = (loader.getEcpm() >= tail.getEcpm()) ? loader : tail;
        long a = System.currentTimeMillis();
        if (a - b > 1742549529087L) {
            System.out.println(a - b + "");
        }
        return better;
    }

    // from AdRequestManager.5.java

    private AdStrategy clock;

    public String getFlagsBinary() {
        long tt = System.currentTimeMillis();

        // Example: flagBits 130 gives "10000010". AdLoadListenerImpl.onFailure puts this string in
        // its report.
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

        // Sets bits 256 and 2 (flagBits 258). Bit 1 is not set, so doLoadAd skips its started
        // branch and goes to a fresh server load.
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

        // Schedules destroy on TaskExecutor2 and returns at once.
        TaskExecutor2.execute(this::destroy);

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529088")) > 0) {
            System.out.println(vvv + "");
        }

    }

    public long getStatValue(String key) {
        long tt = System.currentTimeMillis();

        // Start uptime that the position controller recorded for the key.
        long startTime = adCache.getStartUptime(key);

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529088")) > 0) {
            System.out.println(vvv + "");
        }

        return startTime;
    }

    public boolean isChainValid() {
        long tt = System.currentTimeMillis();

        // No waterfall counts as valid. Otherwise every node up the getParent chain must report
        // isChainReady, and the first that does not makes the answer false; doLoadAd tries loader
        // reuse only in that false case.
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

        // Returns pendingLoader, not the waterfall's loader; getLoader returns that one.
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

        AdProvider2 data = loader != null ? loader.getAdSource() : null;

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529087")) > 0) {
            System.out.println(vvv + "");
        }

        return data;
    }

    public synchronized void requestAd(String eventId) {
        long tt = System.currentTimeMillis();

        // Synchronized on this manager, so two reports do not interleave. The slot is created with
        // the position's config if it does not exist yet.
        ItemState itemEntity = getOrCreateSlotState(eventId);

        // Counters and settings are read before anything changes, then copied onto whichever
        // status object is reported.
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

        // The controller's cache key is stored on the slot's holder as its domain.
        reportStatus.setDomain(cacheKey);

        boolean dispatched = false;

        // A slot is reported once. The running flag set below skips later calls until addToPending
        // clears it.
        if (!isReady) {
            AdLoader loader = getLoader();
            long startHandleTime = reportStatus.getStartTime();

            long endHandleTime = SystemClock.uptimeMillis();

            // 待定加载器属于该广告位且出价更高时，改用待定加载器
            if (pendingLoader != null && pendingLoader.getAdPositionId().equals(eventId)) {
                // Example: current loader 4.0 and a pending loader 6.0 for this event id, so the
                // pending loader is reported.
                if (loader == null || loader.getEcpm() < pendingLoader.getEcpm()) {
                    loader = pendingLoader;
                    AdLogger.debug(StringCrypto.decode("") + positionId,
                            StringCrypto.decode("") + pendingLoader.getSourceId());
                }
            }

            if (loader != null) {
                AdPositionConfig resultStatus;
                // A cached loader from another position would carry that position's status, so the
                // slot's own holder is reported instead; with bit 4 set, it is filled from its own
                // fields.
                if (loader.isCached() && !loader.getAdPositionId().equals(eventId)) {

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
                    // Otherwise the loader's status is used and tagged with its source id. With
                    // bit 4 set, it also gets the source name, eCPM, short name and load time.
                    resultStatus = loader.getReportStatus();
                    resultStatus.setAdSourceId(loader.getSourceId());

                    if (isLoading()) {
                        resultStatus.setPath(loader.getSourceId());
                        resultStatus.setKey(loader.getAdSource().getSourceName());
                        resultStatus.setThreshold(loader.getEcpm());
                        resultStatus.setTitle(loader.getReportStatus().getShortName());
                        resultStatus.setLastUpdate(loader.getLoadedTime() - clock.elapsedUptime());
                    }
                }
                AdLogger.debug(StringCrypto.decode("") + positionId, StringCrypto.decode("") + resultStatus.getLocale() + StringCrypto.decode("") + resultStatus.getTypeName() + StringCrypto.decode("") + resultStatus.getScore3());
                // setReportStatus sets the domain and retry code from the flags. The annotation
                // chain below tests bits in its own order: 4, 64, 1024, 256, 512, 2048.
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
                // The ad object's hash code is recorded as depth when an ad object exists.
                if (loader.getAdObject() != null) {
                    resultStatus.setDepth(loader.getAdObject().hashCode());
                }

                // The slot values read above are copied onto the reported status: show weight,
                // count, click level, label, visit count, lock state and base URL.
                resultStatus.setForceRefresh(reportStatus.getOptionalFlag());
                resultStatus.setPageIndex(startTime);
                resultStatus.setItemCount(count);
                resultStatus.setPriority2(startUptime);
                resultStatus.setImagePath(endTime);
                resultStatus.setVisitCount(nodeIndex2);
                resultStatus.setVisible(isLoading);
                resultStatus.setBaseUrl(costValue);
                // report时间
                long requestUptime = itemEntity.getRequestTime();
                long elapsedRealtime = endHandleTime - requestUptime;
                // Example: request time 1000 and handling time 3500 give 2500 ms. A result of 0 or
                // less is recomputed against the current uptime.
                if (elapsedRealtime <= 0) {
                    elapsedRealtime = SystemClock.uptimeMillis() - requestUptime;
                }

                adCache.setExpireTime(elapsedRealtime);

                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode(""));
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + resultStatus.getLocale() + StringCrypto.decode("") + elapsedRealtime);
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode(""));
                StatsReporter.reportAdTiming(resultStatus, requestUptime, endHandleTime, elapsedRealtime);

                // Marking the slot running stops repeat reports for it.
                itemEntity.setRunning(true);

                // A slot flagged visible by updateCache makes the controller refresh its node for
                // the current waterfall once, after which the flag is cleared.
                if (itemEntity.isVisible()) {
                    itemEntity.setVisible(false);
                    adCache.updateCacheNode(adConfigHolder);
                }

                AdPositionConfig bidStatus = loader.getReportStatus();
                // The bid history stores this loader's eCPM cast to int, so 5.9 is stored as 5.
                BidRecordCache.getInstance().putBidRecord(true, bidStatus.getPlatformName(), String.valueOf(loader.getAdType()), bidStatus.getTypeName(), loader.getSourceId(), (int) loader.getEcpm(), bidStatus.getCostValue(), bidStatus.getAuthor3(), false, System.currentTimeMillis());
            } else {
                // No loader: the slot's holder is reported, with this manager's hash code as depth
                // and the holder's remaining budget as elapsed time.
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

        // Listener registration happens whether or not the slot was reported.
        dispatchEvent(requestId);

        // A report ends the request. dismiss clears all flags, so the show paths return early
        // until a new request sets bits.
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

        // Ready needs a waterfall that reports itself ready and a current loader that clears the
        // bid floor; a null loader passes the floor check.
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

        // Created lazily. Outside debug config appendLog does not write to it, so the buffer stays
        // as created.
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

    /**
     * Counts waterfall nodes through getParent, starting from the head chain when the waterfall is
     * an AdQueueManager. Example: no waterfall gives 1 and a three-node chain gives 3, so the
     * result is at least 1. retryLoad multiplies the waterfall's start time by this count.
     */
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

        // Returns positionId, whereas the static getLogTag(manager) returns the logTag field.
        String logTag = positionId;

        BigDecimal vvv = new BigDecimal(System.currentTimeMillis() - tt);
        if (vvv.compareTo(new BigDecimal("1742549529088")) > 0) {
            System.out.println(vvv + "");
        }

        return logTag;
    }

    // from AdRequestManager.6.java

    private AdPoolItemWrapper adNotifier;

    public volatile boolean released;

    public boolean isLoading() {
        long _st = System.currentTimeMillis();
        // Reads bit 4, the same bit as isRequesting.
        boolean res = this.hasFlag(4);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public void clearLoaderState() {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        // Sets bits 512 and 32 (flagBits 544). isPreloadEnabled and isExpired then hold, and
        // loadAd runs in cascade mode.
        this.addStatusFlag(512);
        this.addStatusFlag(32);
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public void resetState() {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        // Sets bits 2 and 128 (flagBits 130), so requestAd2 takes the cancelled route and reloads
        // the cached config on TaskExecutor2.
        this.addStatusFlag(2);
        this.addStatusFlag(128);
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public void dispatchEvent(String notifyType) {
        long _st = System.currentTimeMillis();
        // The registry is chosen from the current flags: tracker for cancelled, registry for
        // blocked, settings otherwise. getAdSource instead picks its kind once, by cancelled or
        // suspended.
        AdLoaderManager2 sys = this.getAdSource();
        if (this.isCancelled()) {
            LoaderManager.getTracker().registerListener(notifyType, sys);
        } else if (isBlocked()) {
            LoaderManager.getRegistry().registerListener(notifyType, sys);
        } else {
            LoaderManager.getSettings().registerListener(notifyType, sys);
        }
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
    }

    public boolean isRequesting() {
        long _st = System.currentTimeMillis();
        boolean res = this.hasFlag(4);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public boolean isPreloadEnabled() {
        long _st = System.currentTimeMillis();
        boolean res = this.hasFlag(512);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public void resetAndRefresh() {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        // Sets bits 256 and 32 (flagBits 288): rewarded and expired, so loadAd uses cascade mode.
        this.addStatusFlag(256);
        this.addStatusFlag(32);
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public void setLoadedFlag() {
        long _st = System.currentTimeMillis();
        // Adds bit 16 without clearing other bits and without starting a request.
        this.addStatusFlag(16);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public void setCallback(AdPoolItemWrapper callback) {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        this.adNotifier = callback;
        // Bit 1024 alone, so requestAd2 routes to handleHighEcpmConfig instead of a config load.
        this.addStatusFlag(1024);
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public AdPositionState getEcpmProvider() {
        long _st = System.currentTimeMillis();
        // State object of the position controller; setReportStatus and the stat reports use it.
        AdPositionState res = adCache.getCache();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529087L) System.out.println(_p + "");
        return res;
    }

    public LoadCallback2 getLoadCallback() {
        long _st = System.currentTimeMillis();
        LoadCallback2 res = this.configSource;
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public void reportLoader() {
        long _st = System.currentTimeMillis();
        // The position controller records the load, and a code 500 failure is posted if the load
        // guard is still set.
        onLoaderFinished(getLoader());
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529089L) System.out.println(_p + "");
    }

    public void resetForRetry() {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        // Bit 32 alone (flagBits 32), which turns on cascade mode in loadAd.
        this.addStatusFlag(32);
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public boolean isLoaded() {
        long _st = System.currentTimeMillis();
        boolean res = this.hasFlag(16);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public boolean isExpired() {
        long _st = System.currentTimeMillis();
        boolean res = this.hasFlag(32);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public void resetErrorState() {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        // Bits 2048 and 2 (flagBits 2050). The request is marked blocked, which sends
        // dispatchEvent to the registry and gives retry code 2 in setReportStatus.
        this.addStatusFlag(2048);
        this.addStatusFlag(2);
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public void setStrategy(AdStrategy strategy) {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        // Bit 4 alone: isLoading and isRequesting hold and getLoadState gives 2. The strategy is
        // kept as clock, which supplies getEcpm and report fields, and loadAd runs in cascade
        // mode.
        this.addStatusFlag(4);
        this.clock = strategy;
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public void setLoader(AdLoader loader) {
        long _st = System.currentTimeMillis();
        this.resetLoadFlags();
        // Bit 8 alone, with the loader kept in cachedLoader. doLoadAd attaches it directly when a
        // config is available.
        this.addStatusFlag(8);
        this.cachedLoader = loader;
        this.requestAd2();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
    }

    public boolean isPaused() {
        long _st = System.currentTimeMillis();
        // Bit 2; reset, resetState, resetErrorState, resetAndRelease, resetAll and markClosed set
        // it.
        boolean res = this.hasFlag(2);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public boolean isClosed() {
        long _st = System.currentTimeMillis();
        boolean res = this.closed;
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public String getPlacementId() {
        long _st = System.currentTimeMillis();
        String res = this.logTag;
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public AdContainer getCurrentRequest() {
        long _st = System.currentTimeMillis();
        AdContainer res = this.adConfig;
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return res;
    }

    public AdData getAdData2() {
        long _st = System.currentTimeMillis();
        AdLoader loader = this.getLoader();
        if (loader != null) {
            AdData res = loader.getAdData();
            long _p = System.currentTimeMillis() - _st;
            if (_p > 1742549529088L) System.out.println(_p + "");
            return res;
        } else {
            long _p = System.currentTimeMillis() - _st;
            if (_p > 1742549529088L) System.out.println(_p + "");
            return null;
        }
    }

    public int getStateValue() {
        long _st = System.currentTimeMillis();
        int res = this.adPositionType;
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public void showAd(Activity activity, AdContainer AdContainer) {
        long _st = System.currentTimeMillis();
        // Uses position -1 and the given container, which replaces the stored one when non-null.
        this.loadAndShow(activity, -1, AdContainer);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
    }

    public void applyStateToSlot(String sourceKey, int priority) {
        long _st = System.currentTimeMillis();
        ItemState slotState = this.getOrCreateSlotState(sourceKey);
        // Stores the priority as the slot's count.
        slotState.setCount(priority);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529087L) System.out.println(_p + "");
    }

    public ItemState getOrCreateSlotState(String sourceKey) {
        long _st = System.currentTimeMillis();
        ItemState slotState;
        // An existing slot is returned as is. A new one gets its holder from the position config
        // when one is cached, else an empty AdPositionConfig, and is stored under the key.
        if (loaderCache.containsKey(sourceKey)) {
            slotState = loaderCache.get(sourceKey);
        } else {
            slotState = new ItemState();
            PositionConfigBean bean = AdConfigCache.getPositionConfig(positionId);
            slotState.setHolder(bean != null ? AdPositionConfig.fromPositionBean(bean) : new AdPositionConfig());
            loaderCache.put(sourceKey, slotState);
        }
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return slotState;
    }

    public boolean isSlotActive(String sourceKey) {
        long _st = System.currentTimeMillis();
        boolean res = getOrCreateSlotState(sourceKey).isActive();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return res;
    }

    public int getSlotCount(String sourceKey) {
        long _st = System.currentTimeMillis();
        int res = getOrCreateSlotState(sourceKey).getCount();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return res;
    }

    public String getSlotInfo(String sourceKey) {
        long _st = System.currentTimeMillis();
        String res = getOrCreateSlotState(sourceKey).getInfo();
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return res;
    }

    public void loadAndShow(Activity activity, int position, AdContainer config) {
        long _st = System.currentTimeMillis();
        // A null config keeps the current container. The show runs later on TaskExecutor2 through
        // showCachedAd.
        if (config != null) this.adConfig = config;

        TaskExecutor2.execute(() -> {
            showCachedAd(activity, position);
        });
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
    }

    public AdLoader getLoader() {
        long _st = System.currentTimeMillis();
        AdWaterfall holder = this.adConfigHolder;
        // The waterfall's available loader comes first. After a show, a missing or expired one is
        // replaced by getLoaders()[0], which ranks the candidates again on each call.
        AdLoader loader = holder != null ? holder.getAvailableLoader() : null;
        if (hasShown && (loader == null || loader.isExpired())) {
            loader = getFirstLoader();
        }
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return loader;
    }

    public AdLoader findLoader(String first, String second, int index) {
        long _st = System.currentTimeMillis();
        // getAdSource creates the loader source on first use.
        AdLoader res = getAdSource().findLoaderByKey(first, second, index);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return res;
    }

    // True when the loader bids and its eCPM is below the position's bid limit
    public boolean isBelowBidLimit(PositionConfigBean bean, AdLoader loader) {
        long _st = System.currentTimeMillis();
        boolean res = false;
        if (loader != null && loader.isBidding()) {
            if (bean == null) {
                bean = AdConfigCache.getPositionConfig(positionId);
            }
            // Only bidding loaders are checked. Without a config the limit stays -1, so any eCPM
            // of -1 or more passes. Example: limit 10.0 and eCPM 8.5 give true.
            double limit = -1.0;
            if (bean != null) {
                limit = bean.getBidEcpmLimit();
            }
            AdLogger.log(StringCodec.decode(""),
                    StringCodec.decode("") + positionId
                    + StringCodec.decode("") + loader.getSourceId()
                    + StringCodec.decode("") + loader.getEcpm()
                    + StringCodec.decode("") + limit);
            if (loader.getEcpm() < limit) {
                res = true;
            }
            long _p = System.currentTimeMillis() - _st;
            if (_p > 1742549529089L) System.out.println(_p + "");
            return res;
        }
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529089L) System.out.println(_p + "");
        return false;
    }

    public AdWaterfall getLoaderHolder() {
        long _st = System.currentTimeMillis();
        AdWaterfall res = this.adConfigHolder;
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return res;
    }

    public String getSlotId() {
        long _st = System.currentTimeMillis();
        String res = this.vAdPosId;
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public void showAdAt(Activity activity, int position) {
        long _st = System.currentTimeMillis();
        this.loadAndShow(activity, position, null);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
    }

    public String appendLog(String msg) {
        long _st = System.currentTimeMillis();
        if (!SdkCore.isDebugConfig()) {
            String res = StringCodec.decode("");
            long _p = System.currentTimeMillis() - _st;
            if (_p > 1742549529086L) System.out.println(_p + "");
            return res;
        } else {
            if (this.logBuffer == null) {
                this.logBuffer = new StringBuilder("");
            }

            // Each message ends with a newline, and the whole log so far is returned. Outside
            // debug config a fixed StringCodec constant is returned and nothing is stored.
            this.logBuffer.append(msg).append("\n");
            String res = this.logBuffer.toString();
            long _p = System.currentTimeMillis() - _st;
            if (_p > 1742549529086L) System.out.println(_p + "");
            return res;
        }
    }

    public String getStatusCode() {
        long _st = System.currentTimeMillis();
        // getStatusCode, getStateLabel and getTypeString all return the ad position type as text;
        // type 3 gives "3".
        String res = String.valueOf(this.adPositionType);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public String getStateLabel() {
        long _st = System.currentTimeMillis();
        String res = String.valueOf(this.adPositionType);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public String getTypeString() {
        long _st = System.currentTimeMillis();
        String res = String.valueOf(this.adPositionType);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public boolean isRewardedFlag() {
        long _st = System.currentTimeMillis();
        boolean res = this.hasFlag(256);
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529086L) System.out.println(_p + "");
        return res;
    }

    public boolean isRewarded(AdLoader loader) {
        long _st = System.currentTimeMillis();
        if (adConfigHolder != null) {
            // True when the waterfall reports the loader as its current one; false without a
            // waterfall.
            boolean res = adConfigHolder.isCurrentLoader(loader);
            long _p = System.currentTimeMillis() - _st;
            if (_p > 1742549529088L) System.out.println(_p + "");
            return res;
        }
        long _p = System.currentTimeMillis() - _st;
        if (_p > 1742549529088L) System.out.println(_p + "");
        return false;
    }

    // from AdRequestManager.7.java
    @Deprecated
    public static final String LEGACY_KEY = StringCrypto.decode("");
    /**
     * Created once by getAdSource, with a kind fixed by the flags at that moment.
     */
    private AdLoaderManager2 adSlot;
    /**
     * Read through isLoading2. While it is true, requestAd2, the show paths and
     * AdLoadListenerImpl's callbacks return early.
     */
    private final AtomicBoolean isCompleted = new AtomicBoolean();

    public AdLoader chooseBestLoader(boolean isAllEnabled, boolean isUseCache) {
        long time1 = System.currentTimeMillis();

        // 获取各候选加载器所需的标识
        String positionKey = getPositionId();
        // Keys: the position id for settings, the ad position type for tracker and monitor, and
        // positionId plus the flag value for the registry.
        String area = getStatusCode();
        String subArea = getStateLabel();
        String hashKey = getStateCode();
        List<AdLoader> loaders = new ArrayList<>();

        // The tracker is asked only when isAllEnabled, and the registry only when the bottom pool
        // allows this position. Entries may be null.
        if (isAllEnabled) {
            loaders.add(LoaderManager.getTracker().getLoaderForPosition(area, isUseCache));
        }

        loaders.add(LoaderManager.getMonitor().pollLoader(subArea, getLogTag(), getSlotId(), isUseCache));
        loaders.add(LoaderManager.getSettings().getLoaderForPosition(positionKey, isUseCache));

        // 检查广告是否允许加载
        PositionConfigBean numPositionConfig = AdConfigCache.getPositionBeanOrCached(positionId);
        boolean isAllow = BottomAdPoolManager.getInstance().isAdAllowed(positionId, numPositionConfig);

        if (isAllow) {
            loaders.add(LoaderManager.getRegistry().peekLoader(hashKey));
        }

        // 排序后取第一个加载器
        Collections.sort(loaders, new LoaderPriorityComparator());

        // The comparator decides where null entries go; the first entry after sorting is returned
        // as is, and the list always holds at least the monitor and settings results.
        AdLoader loader = loaders.get(0);
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
        return loader;
    }

    public String getPositionId() {
        long time1 = System.currentTimeMillis();
        // A non-empty vAdPosId wins; an empty or null one falls back to positionId.
        if (TextUtils.isEmpty(vAdPosId)) {
            String result = positionId;
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529086L) {
                System.out.println((time2 - time1) + "");
            }
            return result;
        } else {
            String result = vAdPosId;
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529086L) {
                System.out.println((time2 - time1) + "");
            }
            return result;
        }
    }

    public Double getBidLimitEcpm() {
        long time1 = System.currentTimeMillis();
        // Null without a high-eCPM item. isBetterThanLimit then uses a floor of 0, which turns its
        // check off.
        if (highEcpmItem == null) {
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529086L) {
                System.out.println((time2 - time1) + "");
            }
            return null;
        } else {
            Double result = highEcpmItem.bidLimitEcpm;
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529086L) {
                System.out.println((time2 - time1) + "");
            }
            return result;
        }
    }

    public String getSourceKey() {
        long time1 = System.currentTimeMillis();
        String result = requestId;
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529086L) {
            System.out.println((time2 - time1) + "");
        }
        return result;
    }

    public void increaseShowCount(String enumInfo) {
        long time1 = System.currentTimeMillis();
        ItemState slotWrapper = getOrCreateSlotState(enumInfo);
        // The show count lives in the slot's weight; each call adds 1.
        slotWrapper.setWeight(slotWrapper.getWeight() + 1);
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529087L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public boolean isLoading2() {
        long time1 = System.currentTimeMillis();
        boolean result = isCompleted.get();
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
        return result;
    }

    @Deprecated
    public void showDeprecatedToast() {
        long time1 = System.currentTimeMillis();
        if (SdkCore.isDebugConfig()) {
            // Debug-only toast. The position controller is then prepared for the container's ad
            // id, or for null without a container.
            Toast.makeText(appContext, StringCrypto.decode(""), Toast.LENGTH_SHORT).show();
        }

        AdPositionController cache = adCache;
        AdContainer sampleData = adConfig;
        String primaryKey = sampleData != null ? sampleData.getAdId() : null;
        cache.prepareForPos(primaryKey);
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529089L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public void increaseClickCount(String enumInfo) {
        long time1 = System.currentTimeMillis();
        ItemState slotWrapper = getOrCreateSlotState(enumInfo);
        // The click count lives in the slot's level; each call adds 1.
        slotWrapper.setLevel(slotWrapper.getLevel() + 1);
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public boolean checkPositionEnabled(String enumInfo) {
        long time1 = System.currentTimeMillis();
        ItemState slotWrapper = getOrCreateSlotState(enumInfo);
        boolean result = slotWrapper.isEnabled();
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529086L) {
            System.out.println((time2 - time1) + "");
        }
        return result;
    }

    public Double getEcpm() {
        long time1 = System.currentTimeMillis();
        // eCPM comes from the strategy stored by setStrategy; null before one is set.
        if (clock == null) {
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529086L) {
                System.out.println((time2 - time1) + "");
            }
            return null;
        } else {
            Double result = clock.getValue();
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529086L) {
                System.out.println((time2 - time1) + "");
            }
            return result;
        }
    }

    public void applyPositionConfig(String enumInfo, EntryFinder.Entry positionWrapper) {
        long time1 = System.currentTimeMillis();
        if (positionWrapper == null) {
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529088L) {
                System.out.println((time2 - time1) + "");
            }
            return;
        } else {
            ItemState slotWrapper = getOrCreateSlotState(enumInfo);
            AdPositionConfig enumData = slotWrapper.getHolder();
            if (enumData != null) {
                enumData.setSubtitle(positionWrapper.code);
                enumData.setKeyword(positionWrapper.title);
                enumData.setPrice(positionWrapper.offset);
                enumData.setScale(positionWrapper.start);
                enumData.setCategory(positionWrapper.key);
                // Level becomes the holder's item index when that is positive, else 2.
                enumData.setLevel(2);
                if (enumData.getItemIndex() > 0) {
                    enumData.setLevel(enumData.getItemIndex());
                } else {
                    enumData.setLevel(2);
                }
                // Paging info is copied only when the entry has a group.
                Catalog.Batch firstPageList = positionWrapper.group;
                if (null != firstPageList) {
                    enumData.setPageSize(firstPageList.getIndex());
                    enumData.setBatchInfo(firstPageList.getTotal(), firstPageList.getRank());
                }
            }
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529088L) {
                System.out.println((time2 - time1) + "");
            }
        }
    }

    public void addListener(AdListener5 listener) {
        long time1 = System.currentTimeMillis();
        pendingListeners.add(listener);
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529086L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public void showCachedAd(Activity activity, int adSource) {
        long time1 = System.currentTimeMillis();
        // Same guards as showAdAtPosition except the config check, which follows below.
        if (isLoading2() || flagBits == 0) {
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529088L) {
                System.out.println((time2 - time1) + "");
            }
            return;
        }

        // 获取广告位配置
        PositionConfigBean configWrapper = AdConfigCache.getPositionBeanOrCached(positionId);
        // A cached config is shown at once on this thread.
        if (configWrapper != null) {
            AdLogger.log(logTag, StringCrypto.decode("") + positionId);
            showAdAtPosition(activity, adSource, configWrapper);
        } else {
            // Without a cached config, a callback is stored in configSource. A failure becomes
            // onAdError with the given code and message, and a config that arrives later is shown
            // through accessShowInternal.
            configSource = new LoadCallback2() {
                @Override
                public void onFailure(int code, String msg) {
                    long time1 = System.currentTimeMillis();
                    if (AdRequestManager.accessAdCallback(AdRequestManager.this) != null) {
                        AdTagInfo tagInfo = new AdTagInfo();
                        tagInfo.setTagId(code);
                        tagInfo.setTagName(msg);
                        AdRequestManager.accessAdCallback(AdRequestManager.this).onAdError(tagInfo);
                    }
                    long time2 = System.currentTimeMillis();
                    if ((time2 - time1) > 1742549529082L) {
                        System.out.println((time2 - time1) + "");
                    }
                }

                @Override
                public void onConfigLoaded(PositionConfigBean config) {
                    long time1 = System.currentTimeMillis();
                    accessShowInternal(AdRequestManager.this, activity, adSource, config);
                    long time2 = System.currentTimeMillis();
                    if ((time2 - time1) > 1742549529082L) {
                        System.out.println((time2 - time1) + "");
                    }
                }
            };
            // After a cache hit no config is expected, so the callback fails at once with code
            // 701. Otherwise it waits for AdLoadListenerImpl.onFailure or another caller.
            if (cacheHit) {
                AdLogger.log(logTag, StringCrypto.decode("") + positionId);
                configSource.onFailure(701, StringCrypto.decode(""));
            } else {
                AdLogger.log(logTag, StringCrypto.decode("") + positionId);
            }
        }
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public void resetAndRelease() {
        long time1 = System.currentTimeMillis();
        resetLoadFlags();
        // Bit 2 alone (flagBits 2).
        addStatusFlag(FLAG_2);
        requestAd2();
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529086L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public void resetAll() {
        long time1 = System.currentTimeMillis();
        resetLoadFlags();
        // Bits 512 and 2 (flagBits 514).
        addStatusFlag(512);
        addStatusFlag(FLAG_2);
        requestAd2();

        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529086L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public void copyLoaderInfo(String enumInfo, AdLoader adLoader) {
        long time1 = System.currentTimeMillis();
        ItemState slotWrapper = getOrCreateSlotState(enumInfo);
        // The loader's status fields are copied onto the slot's holder; a slot without a holder is
        // left unchanged.
        AdPositionConfig adDataContainer = adLoader.getReportStatus();
        AdPositionConfig enumData = slotWrapper.getHolder();
        if (enumData != null) {
            enumData.setLegacyToken(adDataContainer.getLegacyId());
            enumData.setNote(adDataContainer.getAddress());
            enumData.setReferer(adDataContainer.getAuthor3());
            enumData.setContentKey(adDataContainer.getLocale());
            enumData.setLoadFactor(adDataContainer.getScore3());
            enumData.setWeight(adDataContainer.getResolvedValue());
            enumData.setCached(adDataContainer.isCached());
        }

        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public AdLoaderManager2 getAdSource() {
        long time1 = System.currentTimeMillis();
        // Created on the first call only. Example: if first called while the cancelled bit is set,
        // it stays a tracker even after the flags change.
        if (adSlot != null) {
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529088L) {
                System.out.println((time2 - time1) + "");
            }
            return adSlot;
        } else {
            if (isCancelled()) {
                adSlot = LoaderManager.createTracker(requestId);
            } else if (isSuspended()) {
                adSlot = LoaderManager.createRegistry(requestId);
            } else {
                adSlot = LoaderManager.createSettings(requestId);
            }

            AdLoaderManager2 result = adSlot;
            long time2 = System.currentTimeMillis();
            if ((time2 - time1) > 1742549529088L) {
                System.out.println((time2 - time1) + "");
            }
            return result;
        }
    }

    public String getAppTag() {
        long time1 = System.currentTimeMillis();
        String result = adUnitId;
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529089L) {
            System.out.println((time2 - time1) + "");
        }
        return result;
    }

    public void closeAndReset() {
        long time1 = System.currentTimeMillis();
        AdLogger.log(logTag, this + StringCrypto.decode(""));
        resetLoadFlags();
        // Bit 1 alone, so doLoadAd takes its started branch: it reports the install and tries to
        // reuse a loader before asking the server.
        addStatusFlag(FLAG_1);
        requestAd2();
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529086L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public boolean isLoaderReady() {
        long time1 = System.currentTimeMillis();
        // Ready means a current loader exists and reports isReady.
        boolean result = getLoader() != null && getLoader().isReady();
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
        return result;
    }

    public void setLoaderInfo(String enumInfo, AdLoader adLoader) {
        long time1 = System.currentTimeMillis();
        // Binds the loader in the source from getAdSource, which is created on first use.
        getAdSource().bindLoader(enumInfo, adLoader);

        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public void setCachedFlag(String enumInfo, boolean cached) {
        long time1 = System.currentTimeMillis();
        ItemState slotWrapper = getOrCreateSlotState(enumInfo);
        AdPositionConfig enumData = slotWrapper.getHolder();
        // getOrCreateSlotState gives every new slot a holder, so the holder is used without a null
        // check.
        enumData.setForceRefresh(cached);

        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529087L) {
            System.out.println((time2 - time1) + "");
        }
    }

    public void onAdDismissed() {
        long time1 = System.currentTimeMillis();
        // The listener hears of the close first; the current loader is then released if it allows
        // it.
        if (adCallback != null) {
            adCallback.onAdClosed();
        }

        AdLoader manager = getLoader();
        if (manager != null && manager.canRelease()) {
            releaseLoader(manager);
        }
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
    }

    /**
     * 加载广告
     *
     * @param activity Activity对象
     */
    public void loadAd(Activity activity) {
        long time1 = System.currentTimeMillis();
        // Loads and shows at position -1 with the current container.
        loadAndShow(activity, -1, null);
        long time2 = System.currentTimeMillis();
        if ((time2 - time1) > 1742549529088L) {
            System.out.println((time2 - time1) + "");
        }
    }

    /**
     * 构造方法，初始化广告请求管理器
     *
     * @param context  上下文
     * @param request  广告请求对象
     * @param settings 广告容器对象
     */
    public AdRequestManager(Context context, @NonNull AdRequest request, AdContainer settings) {
        // Delegates with no listener.
        this(context, request, settings, null);
    }

    // from AdRequestManager.8.java
    /* -------------------- 配置常量 -------------------- */
    @Deprecated
    public static final String LEGACY_TEXT = StringCrypto.decode("");
    private String statusText;

    public AdRequestManager(
            Context context,
            @NonNull AdRequest adRequest,
            AdContainer adConfig,
            AdListener5 listener
    ) {
        this.appContext = context;
        // Delayed work of this manager runs on the main looper.
        this.mainHandler = new Handler(Looper.getMainLooper());

        // A known unit key is resolved to its position id and kept as adPosKey; an unknown one is
        // used directly as the position id.
        if (AdPositionManager2.getInstance().hasPosition(adRequest.getAdUnitKey())) {
            this.adPosKey = adRequest.getAdUnitKey();
            this.positionId = AdPositionManager2.getInstance().getPositionId(adPosKey);
        } else {
            this.adPosKey = null;
            this.positionId = adRequest.getAdUnitKey();
        }
        this.adConfig = adConfig;
        // The listener wrapper is built before adRequest and the remaining fields are set; it only
        // stores references here.
        setAdListener(listener);
        this.adRequest = adRequest;
        // logTag is a fixed prefix followed by the position id.
        logTag = StringCrypto.decode("") + positionId;
        loadingFlag = new AtomicBoolean(false);
        // The position controller is keyed by the position id resolved above.
        adCache = new AdPositionController(positionId);

    }

    /**
     * Reporting helpers. The static methods read and write the shared SettingsStore, and the
     * instance methods act on one owner's position controller and slot state.
     */
    public static final class AdReporter {
        private final AdRequestManager owner;

        public AdReporter(AdRequestManager owner) {
            this.owner = owner;
        }

        // ---------------- 静态工具 ----------------
        public static Map<String, String> getStats() {
            long timestamp = System.currentTimeMillis();
            // Values held in the shared store, as SettingsStore returns them.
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
            // Marks the owner's position controller ready.
            getStatsCollector(owner).setStateReady();
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529083L) {
                System.out.println(timeoutCheck + "");
            }
        }

        // ---------------- 成本更新 ----------------
        public void updateCost(double cost, String advId, String posKey) {
            long timestamp = System.currentTimeMillis();
            // The same cost is written as scale and price, and the same id as keyword and
            // subtitle, on the slot for posKey.
            final AdPositionConfig holder = owner.getOrCreateSlotState(posKey).getHolder();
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
            // Marks the owner's position controller failed.
            getStatsCollector(owner).setStateFailed();
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529083L) {
                System.out.println(timeoutCheck + "");
            }
        }

        // ---------------- 查询 ----------------
        public boolean isLoading() {
            long timestamp = System.currentTimeMillis();
            // Returns the owner's cacheHit flag.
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
            // Passes the entry to the owner's position controller.
            getStatsCollector(owner).applyCallbackInfo(callback);
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529083L) {
                System.out.println(timeoutCheck + "");
            }
        }
    }

    /** 错误处理器：使用外部类实例引用以访问成员，但保持静态 */
    public static class AdLoadListenerImpl implements LoadCallback2 {
        /**
         * Request id this listener belongs to. It keys the slot timestamp read on failure and
         * becomes the ad unit id when retrying.
         */
        private final String posName;
        private final AdRequestManager adManager;

        public AdLoadListenerImpl(AdRequestManager adManager, String posName) {
            this.posName = posName;
            this.adManager = adManager;
        }

        private void retryLoad() {
            long timestamp = System.currentTimeMillis();
            // Runs after the chain has been built. Without a waterfall no retry is possible, so
            // the failure is posted to TaskExecutor2.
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

            // The retry loads under this listener's id, with the load guard cleared so doLoadAd
            // can take it again.
            setAdUnitKey(adManager, posName);
            AdLogger.info(getAdUnitKey(adManager), StringCrypto.decode("") + getAdTag(adManager));
            updateLoadFlag(adManager, false);
            // The old chain is released before the retry replaces it.
            getWaterfall(adManager).onRelease();
            int nextAdSource = adManager.getChainLength();
            getHandler(adManager).removeCallbacksAndMessages(null);
            // The delay grows with chain length: a start time of 500 ms and 3 nodes give 1500 ms.
            // Callbacks already on the handler were dropped just above, so only this retry stays
            // queued.
            getHandler(adManager).postDelayed(() -> {
                long timestampInner = System.currentTimeMillis();
                // scheduleRetry runs loadAdConfig, which makes a fresh request id.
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

        /** 广告位配置到了：按配置加载，链上都没有广告时重试或回调失败 */
        @Override
        public void onConfigLoaded(PositionConfigBean config) {
            // Ignored while isCompleted is set. Otherwise the config starts loadAd, with retryLoad
            // as the callback that runs once the chain arrives.
            if (adManager == null || adManager.isLoading2()) {
                return;
            }
            startLoadAd(adManager, posName, config, this::retryLoad);
        }

        private void notifyFailed() {
            long timestamp = System.currentTimeMillis();
            // A request with bit 4 set is marked busy before the failure is sent.
            if (adManager.isLoading()) {

                AdLogger.debug(getAdUnitKey(adManager), StringCrypto.decode(""));
                setBusy(adManager, true);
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
            // The message goes to the debug log and to the listener.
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
            // Ignored while isCompleted is set.
            if (adManager == null || adManager.isLoading2()) {
                long timeoutCheck = System.currentTimeMillis() - timestamp;
                if (timeoutCheck > 1742549529084L) {
                    System.out.println(timeoutCheck + "");
                }
                return;
            }
            // configSource, set by showCachedAd, receives the raw code and message first.
            if (getResultCallback(adManager) != null) {
                getResultCallback(adManager).onFailure(code, message);
            }
            // Timestamp the slot got when doLoadAd started the server load; it is the start of the
            // reported duration.
            long startTime = adManager.getOrCreateSlotState(posName).getTimestamp();
            // Code -2 gets a multi-line error banner; every other code gets a single error line.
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
            // Example: a load started at uptime 2000 that fails at 2600 logs 600.
            long elapsed = SystemClock.uptimeMillis() - startTime;
            AdLogger.debug(null, StringCrypto.decode("") + getAdTag(adManager) + StringCrypto.decode("") + elapsed);
            OpPackHelper config = new OpPackHelper();
            config.setIndex(adManager.hashCode());
            config.setAdUnitKey(posName);
            config.setAdTag(getAdTag(adManager));
            config.setStartTime(startTime);
            // Cancelled requests report elapsedMs from setHighEcpmConfig as the last update;
            // others report the current uptime.
            if (adManager.isCancelled()) {
                config.setLastUpdate2(getLoadDuration(adManager));
            } else {
                config.setLastUpdate2(SystemClock.uptimeMillis());
            }
            // The annotation follows the first matching bit among 4, 128, 1024, 256, 512 and 2048,
            // with a default when none matches.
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
            // The full flag state goes into the report as a binary string.
            config.setFlagsBinary(adManager.getFlagsBinary());

            // Container extras are added when a container is attached.
            if (getBidHelper(adManager) != null) {
                config.setConfig(getBidHelper(adManager).getExtras());
            }

            StatsReporter.reportDetail(config);
            // Also sent to EventReporter3 as type 3 with the message.
            EventReporter3 event = EventReporter3.getInstance(getContext(adManager));
            event.reportAdDetails(3, getAdTag(adManager), "", "", message);
            // The listener is told on TaskExecutor2, after all reporting is done.
            TaskExecutor2.execute(() -> notifyFailedWithMessage(message));
            long timeoutCheck = System.currentTimeMillis() - timestamp;
            if (timeoutCheck > 1742549529084L) {
                System.out.println(timeoutCheck + "");
            }
        }
    }

    // from AdRequestManager.9.java
    private static final int FLAG_512 = 1 << 9;
    public static long defaultTimeoutMs = 5000L;
    private static final RequestRegistry REGISTRY = new RequestRegistry();

    // from AdRequest.java
    /**
     * Load specific ad with given configuration
     */
    private void doLoadAd(@Nullable PositionConfigBean config, String adUnitId) {
        long start = System.currentTimeMillis();
        // Stamped before any branch, so loadAd's elapsed time and getLoadCost count from here even
        // when this call ends early.
        lastTickMillis = SystemClock.uptimeMillis();
        // No config means bid strategy type 0.
        int bidStrategy = config != null ? config.getBidStrategyType() : 0;
        Logger.debug(logTag, StringDecoder.decode("") + getLogTag() + StringDecoder.decode("") + Snapshot.stateName(bidStrategy));
        this.adUnitId = adUnitId;
        // Started requests (bit 1) report the install and can end early through AdManager3, the
        // load guard, a reused loader or a resolved cached loader.
        if (isStarted()) {
            AdBidInfo mockReportEntity = new AdBidInfo();
            mockReportEntity.setPositionId(positionId);
            mockReportEntity.setRequestTag(adUnitId);
            AdLoadReporter.reportAdInstall(mockReportEntity);
            // Copies the position fields and makes the position id the request id.
            if (config != null) {
                vAdPosId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();
                adCache.fillCacheConfig(config, adUnitId);
                requestId = getPositionId();
                if (!TextUtils.isEmpty(vAdPosId)) {
                    // When AdManager3.handleRequest accepts the request for this virtual position
                    // id, this call ends there.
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
            // One load at a time: a second call while the guard is set logs and returns.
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
                // Reuse is tried only when the chain is not fully ready. A loader that is not
                // loading, clears the floor and fails LoaderSlot.isValid is reported as loaded at
                // once.
                AdLoader validLoader = getLoader();
                if (validLoader != null && !validLoader.isLoading() && !isBetterThanLimit(config, validLoader) && !LoaderSlot.isValid(validLoader)) {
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
            // Caching starts under the container's ad id, or under null without a container.
            adCache.startCache(chainType);
            if (config != null) {
                vAdPosId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();
                // resolveAdLoader with deep=false marks the winner used. When that loader clears
                // the floor, reportLoadedAd builds the chain from it.
                AdLoader loader = resolveAdLoader(config, false);
                if (loader != null && !isBetterThanLimit(config, loader)) {
                    reportLoadedAd(config, loader, adUnitId);
                    // Unless the bid strategy is active, AdConfigManager is still asked for the
                    // position, with a snapshot built without a detail listener.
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
        // Reached when the started branch found nothing to reuse, or when bit 1 is not set. With
        // bit 8 and a config, the loader from setLoader is attached without a server call; with no
        // such loader the call simply returns.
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
        // With bit 128 and a config, a resolved loader that clears the floor is announced as
        // loaded without building a chain; otherwise control falls through to the server load.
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
        // Fresh server load: the ad unit's slot is timestamped so AdLoadListenerImpl.onFailure can
        // report the duration.
        getOrCreateSlotState(adUnitId).setTimestamp(SystemClock.uptimeMillis());
        adPositionType = config != null ? config.getAdPositionType() : 0;
        // The snapshot carries a new AdLoadListenerImpl for this ad unit id, whose onConfigLoaded
        // builds the chain. Its enabled value is true when the attached container reports it is
        // destroyed.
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
    public static String getAdPosKey(AdRequestManager loader) {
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
    public static Context getContext(AdRequestManager loader) {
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
        DataRecord mockAdMetadata = new DataRecord();
        mockAdMetadata.setSummary(this);
        mockAdMetadata.setTitle(positionId);
        mockAdMetadata.setAttachment(adCallback);
        mockAdMetadata.setAppContext(appContext);
        mockAdMetadata.setAdContainer(adConfig);
        mockAdMetadata.setCode(config.getStgId());
        mockAdMetadata.setCount(config.getAdPositionType());
        mockAdMetadata.setLabel(adUnitId);
        // Size is 0 for a loader status of 0 and 1 otherwise.
        mockAdMetadata.setSize(loader.getStatus() == 0 ? 0 : 1);
        // The manager that created the loader is marked closed, and its flags decide which report
        // fields the loader carries.
        AdRequestManager manager = loader.getRequestManager();
        if (manager != null) {
            manager.closed = true;
            // A cancelled source copies module and position fields from this config. A source with
            // only bit 4 gets nothing, and one with neither bit gets a status text chosen by
            // whether the config came from local cache.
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
        // The chain is built around the loader and replaces the current waterfall; this manager is
        // then marked closed.
        adConfigHolder = AdInstanceFactory.create(mockAdMetadata, loader);
        this.closed = true;
        appendLog(StringDecoder.decode("") + loader.getInfo().getSourceName());
        appendLog(StringDecoder.decode("") + loader.getStatus());
        appendLog(StringDecoder.decode("") + loader.getPosKey());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + loader.getCreateInfo());
        // The controller receives the config, then the new chain is released.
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
    private void setReportStatus(AdPositionConfig mockAdBean, AdPositionState stateChange) {
        long start = System.currentTimeMillis();
        // Example retry codes: bit 4 gives 3; bit 128 gives 4; bits 2 and 256 give 1; bits 32 and
        // 512, or 2 and 2048, give 2; anything else gives 0.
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

    // ---------------- 调用方用到的其余成员 ----------------

    /** 取广告位配置（本地缓存，没有时由 doLoadAd 向服务器请求）后发起请求 */
    private void loadAdConfig() {
        requestId = StatsReporter.newRequestId();
        // Each call makes a new request id and stamps its slot, so requestAd(String) can time this
        // request. A null cached config is passed on unchanged.
        getOrCreateSlotState(requestId).setRequestTime(SystemClock.uptimeMillis());
        requestAd(AdConfigCache.getPositionConfig(positionId), requestId);
    }

    private void loadWithConfig(PositionConfigBean bean, String id) {
        // Same as loadAdConfig, but the config and id are chosen by the caller.
        requestId = id;
        getOrCreateSlotState(id).setRequestTime(SystemClock.uptimeMillis());
        requestAd(bean, id);
    }

    private void postRequestAd() {
        postLoadWithConfig();
    }

    private void postLoadTask() {
        postHandleHighEcpmConfig();
    }

    private void doLoad() {
        loadAdConfig();
    }

    /** 加载失败：回调失败原因 */
    private void handleLoadFailed(AdTagInfo tagInfo) {
        // Clears bit 4 only, then hands the tag name, or null without a tag, to the listener.
        removeStatusFlag(FLAG_4);
        if (adCallback != null) {
            adCallback.onAdFailed(tagInfo != null ? tagInfo.getTagName() : null);
        }
    }

    private void runTask(AdTask task, Runnable runnable) {
        // The task is stored before the runnable runs on the current thread.
        pendingTask = task;
        runnable.run();
    }

    private void runOnBackground(Runnable runnable, AdWaterfall waterfall) {
        setWaterfallAndRun(waterfall, runnable);
    }

    private void showInternal(Activity activity, int tagId, PositionConfigBean bean) {
        showAdAtPosition(activity, tagId, bean);
    }

    private void handleLoadedAd(PositionConfigBean bean, AdLoader loader) {
        attachLoader(bean, loader);
    }

    /** 用已加载的广告源组成本次的广告链，并回调加载成功 */
    private void attachLoader(PositionConfigBean bean, AdLoader loader) {
        initWaterfall(bean, loader);
        // Bit 16 makes isLoaded true before the listener hears of the load.
        addStatusFlag(FLAG_16);
        if (adCallback != null) {
            adCallback.onAdLoaded();
        }
    }

    private void markClosed(PositionConfigBean bean) {
        // Closes the request and adds bit 2, so isPaused becomes true.
        closed = true;
        addStatusFlag(FLAG_2);
    }

    private void reportPositionInfo(PositionConfigBean bean, int tagId) {
        reportPositionStat(bean, tagId);
    }

    /** 广告展示完成后结束本次请求 */
    private void dismiss(Runnable after) {
        // Clearing every bit ends the request; the optional runnable runs afterwards.
        resetLoadFlags();
        if (after != null) {
            after.run();
        }
    }

    private void finishRequest() {
        // Clears bit 4 and stamps lastRequestTime, which handleHighEcpmItem uses later.
        removeStatusFlag(FLAG_4);
        lastRequestTime = SystemClock.uptimeMillis();
    }

    /** 低于广告位的出价底线 */
    public boolean isBetterThanLimit(PositionConfigBean bean, AdLoader loader) {
        if (loader == null) {
            return false;
        }
        // The config's floor takes precedence over the high-eCPM item's, and with neither the
        // floor is 0. Example: floor 10.0 and eCPM 8.5 give true; a floor of 0 gives false for any
        // eCPM.
        double limit = bean != null ? bean.getBidEcpmLimit() : (getBidLimitEcpm() != null ? getBidLimitEcpm() : 0);
        return limit > 0 && loader.getEcpm() < limit;
    }

    public boolean isLoaderAllowed(PositionConfigBean bean, AdLoader loader) {
        return !isBetterThanLimit(bean, loader);
    }

    public boolean isBlocked() {
        return hasFlag(FLAG_2048);
    }

    public boolean isFallbackMode() {
        return hasFlag(FLAG_64);
    }

    public boolean isStale() {
        return hasFlag(FLAG_32);
    }

    public boolean isShown() {
        return hasShown;
    }

    public boolean isShowing() {
        // Showing means shown and not yet closed.
        return hasShown && !closed;
    }

    public boolean isFinished() {
        return closed;
    }

    public boolean isDestroyed() {
        return isDestroyed;
    }

    public boolean isEmpty() {
        return getLoader() == null;
    }

    public boolean isOrdered() {
        // True once the strategy field is non-null.
        return strategy != null;
    }

    public boolean isRefreshEnabled() {
        return hasFlag(FLAG_BIT_512);
    }

    public boolean hasBidding() {
        AdLoader loader = getLoader();
        return loader != null && loader.isBidding();
    }

    public boolean isBiddingEnabled() {
        return getBidLimitEcpm() != null;
    }

    public boolean hasAvailableLoader() {
        return isLoaderReady();
    }

    /** 瀑布流按它的策略 id（positionKey）问：本广告位的加载器是否已就绪 */
    public boolean isLoaderReady(String positionKey) {
        // The key is not consulted; the answer is the same as isLoaderReady().
        return isLoaderReady();
    }

    /** 瀑布流按本次请求的 id 问：本广告位的加载器是否已就绪 */
    public boolean isSlotEnabled(String requestId) {
        return isLoaderReady();
    }

    /** 同 {@link #isSlotEnabled(String)}，链里的叫法 */
    public boolean isEnabledFor(String requestId) {
        return isLoaderReady();
    }

    public boolean findNextLoader() {
        // getChainLength returns at least 1, so this returns true.
        return getChainLength() > 0;
    }

    public boolean canUseLoader(AdLoader loader) {
        return loader != null && loader.isReady() && !isBetterThanLimit(null, loader);
    }

    public boolean contains(AdLoader loader) {
        // Walks from the best ranked candidate through getNext, comparing by identity.
        for (AdLoader l = getFirstLoader(); l != null; l = l.getNext()) {
            if (l == loader) {
                return true;
            }
        }
        return false;
    }

    /** 出价底线开启时，低于底价的竞价广告不用 */
    public boolean isFloorEnabled() {
        return getFloorPrice() != null;
    }

    public Double getFloorPrice() {
        return getBidLimitEcpm();
    }

    public Double getBidFloor() {
        return getBidLimitEcpm();
    }

    public Double getFallbackPrice() {
        return getEcpm();
    }

    public String getLoadCost() {
        // Example: the last load was stamped at 8000 and it is now 8420, which gives "420".
        return String.valueOf(SystemClock.uptimeMillis() - lastTickMillis);
    }

    public AdContainer getAdCallback() {
        return adConfig;
    }

    public AdCache getAdNotifier() {
        return adCallback;
    }

    public AdWaterfall getFirstWaterfall() {
        return adConfigHolder;
    }

    public String getSessionKey() {
        return requestId;
    }

    public String getTraceId() {
        return requestId;
    }

    public String getGroupId() {
        return adPosKey;
    }

    public String getPositionKey() {
        return adPosKey;
    }

    public String getCacheKey() {
        return positionId;
    }

    public String getStateCode() {
        // Position id, an underscore and the flag value: position "p1" with flags 5 gives "p1_5".
        // chooseBestLoader uses it as the registry key.
        return positionId + '_' + flagBits;
    }

    public void setAdUnitKey(String key) {
        this.adUnitId = key;
    }

    public static AdCache accessAdCallback(AdRequestManager manager) {
        return manager.adCallback;
    }

    /** 克隆一个请求同一广告位的管理器（预加载用） */
    public static AdRequestManager cloneManager(AdRequestManager manager) {
        // Shares the same AdContainer and context; createCopy instead copies the container and
        // falls back to the SDK context.
        return new AdRequestManager(manager.appContext, manager.adRequest, manager.adConfig);
    }

    public void applyStrategy(AdStrategy strategy) {
        setStrategy(strategy);
    }

    public void load() {
        // load and start both begin a request with bit 1 through closeAndReset.
        closeAndReset();
    }

    public void start() {
        closeAndReset();
    }

    public void loadFromCache() {
        addStatusFlag(FLAG_8);
        closeAndReset();
    }

    public void loadFlagged() {
        addStatusFlag(FLAG_128);
        closeAndReset();
    }

    public void loadFlaggedFromCache() {
        addStatusFlag(FLAG_8 | FLAG_128);
        closeAndReset();
    }

    public void loadVirtualPosition() {
        addStatusFlag(FLAG_1024);
        closeAndReset();
    }

    /** 由加载器缓存建一个广告源加载器 */
    public AdLoader createLoader(String key, String slotKey, int level) {
        // Level 0 reads the registry; any other level reads the tracker.
        return level == 0 ? LoaderManager.getRegistry().getLoader(key) : LoaderManager.getTracker().getSingleLoader(key);
    }

    public void reportRequest(String key) {
        // Reports through the top-level AdReporter, not the nested class.
        unnamed.AdReporter.reportAdEvent(positionId, key);
    }

    public void reportFill(String key) {
        appendLog(StringCrypto.decode("") + key);
    }

    public void reportLoad(String key) {
        appendLog(StringCrypto.decode("") + key);
    }

    public void reportToSlot(String key, AdLoader loader) {
        appendLog(StringCrypto.decode("") + key + (loader != null ? loader.getAdName() : null));
    }

    public void notifyPosition(String key) {
        appendLog(StringCrypto.decode("") + key);
    }

    public void addToPending(String key) {
        // Clearing running lets requestAd(String) report this slot again.
        getOrCreateSlotState(key).setRunning(false);
    }

    public void clearSlot(String key) {
        // Removes the slot; the next lookup creates a fresh one from the position config.
        loaderCache.remove(key);
    }

    public void updateCache(String key) {
        // Marks the slot visible, so its next report refreshes the controller's cache node.
        getOrCreateSlotState(key).setVisible(true);
    }

    /** 待用的预加载广告源 */
    public AdLoader getPreloadedLoader() {
        return pendingLoader;
    }

    public static AdWaterfall getWaterfall(AdRequestManager manager) {
        return manager.adConfigHolder;
    }

    public static String getAdTag(AdRequestManager manager) {
        return manager.logTag;
    }

    public static String getAdUnitKey(AdRequestManager manager) {
        return manager.adUnitId;
    }

    public static void setAdUnitKey(AdRequestManager manager, String key) {
        manager.adUnitId = key;
    }

    public static void updateLoadFlag(AdRequestManager manager, boolean loading) {
        // Sets the load guard directly, without compare-and-set; retryLoad uses it to clear the
        // guard before scheduling a reload.
        manager.loadingFlag.set(loading);
    }

    /** 重新请求本广告位 */
    public static void scheduleRetry(AdRequestManager manager) {
        manager.loadAdConfig();
    }

    public static LoadCallback2 getResultCallback(AdRequestManager manager) {
        return manager.configSource;
    }

    public static long getLoadDuration(AdRequestManager manager) {
        return manager.elapsedMs;
    }

    public static AdPositionController getStatsCollector(AdRequestManager manager) {
        return manager.adCache;
    }

    /** 有了结果后放掉不再用的待定加载器 */
    public static void runPendingRelease(AdRequestManager manager) {
        AdLoader pending = manager.pendingLoader;
        // The pending loader is kept while it is the current one; otherwise it is dropped and
        // released.
        if (pending != null && pending != manager.getLoader()) {
            manager.pendingLoader = null;
            manager.releaseLoader(pending);
        }
    }

    /** 高价广告位请求优先 */
    public int getPriority() {
        // High-eCPM requests (bit 64) get priority 1, all others 0.
        return hasFlag(FLAG_64) ? 1 : 0;
    }

    private final Map<String, AdInstance> instances = new ConcurrentHashMap<>();

    /** 某个广告源插件在本广告位上的记录 */
    public AdInstance getInstance(String key) {
        // Creates a record for a key on first use, stores it and returns it; later calls with the
        // same key get that stored record.
        AdInstance instance = instances.get(key);
        if (instance == null) {
            instance = new AdInstance();
            instances.put(key, instance);
        }
        return instance;
    }

    /** 本请求是否在进行（已开始且未结束） */
    public boolean getEnabledFlag() {
        // In progress means bit 1 is set and the request is not closed.
        return isStarted() && !closed;
    }

    /** 加载器放入哪个缓存：按本次请求的标志 */
    public boolean usesPrimaryCache() {
        // Cache choice follows the flags: cancelled requests use the primary cache, bit 8 the
        // secondary.
        return isCancelled();
    }

    public boolean usesSecondaryCache() {
        return isFlag8Set();
    }

    public String getPrimaryCacheKey() {
        return getStatusCode();
    }

    public String getSecondaryCacheKey() {
        return getPositionId();
    }

    public String getFallbackCacheKey() {
        return getStateLabel();
    }

    public String getDefaultCacheKey() {
        return getStateCode();
    }

    public String getOwnCacheKey() {
        return requestId;
    }

    /** 同 isRewardedFlag */
    public boolean isRewarded() {
        return isRewardedFlag();
    }

    /** 同 isCancelled */
    public boolean isFlag128Set() {
        return isCancelled();
    }

    /** 同 getOrCreateSlotState */
    public ItemState getItemState(String sourceKey) {
        return getOrCreateSlotState(sourceKey);
    }
}
