/*
 * Base class for a loader bound to one ad platform placement: subclasses send the request in
 * loadAd and display in showAd. load starts a request at most once. The platform result comes back
 * through onLoadSuccess or recordLoadError and ends in finishLoad, which hands the loader to the
 * waterfall, chain or queue attached last, or reports failure straight to the listener. Readiness
 * combines the ready and valid flags with an expiry window measured from load success. A shown or
 * invalidated loader needs a fresh instance, which copy and createLoader build through
 * AdLoaderFactory5. Many public methods are extra names forwarding to a few core ones.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import org.json.JSONObject;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdBidInfo;
import unnamed.SdkCore;
import unnamed.AdCache;
import unnamed.AdRequest;
import unnamed.Catalog;
import unnamed.EntryFinder;
import unnamed.AdLoaderFactory5;
import unnamed.AdContainer;
import unnamed.AdData;
import unnamed.AdListener5;
import unnamed.AdLoadChain;
import unnamed.AdLogger;
import unnamed.AdObject2;
import unnamed.AdPositionConfig;
import unnamed.AdProvider2;
import unnamed.AdQueueManager;
import unnamed.AdRequestManager;
import unnamed.AdWaterfall;
import unnamed.ChainAdLoader;
import unnamed.LoaderSlot;
import unnamed.StringCrypto;

/**
 * 一个广告源代码位的加载器：向广告平台请求广告、记录价格与状态，并在所属的瀑布流（{@link AdWaterfall}）里排队。
 * 子类接入具体平台：{@link #loadAd()} 发起请求，{@link #showAd(Activity)} 展示，{@link #getAdSourceType()} 给出广告形式。
 */
public abstract class AdLoader {
    protected static final String TAG = StringCrypto.decode("");

    /** 状态：未开始、加载中、已加载、加载失败、已展示、已关闭 */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_SHOWN = 4;
    public static final int STATUS_CLOSED = 5;

    protected final Context context;
    protected final AdProvider2 adProvider;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected AdListener5 adListener;
    protected final AdContainer adContainer;
    /** 请求的广告位 id */
    protected final String positionId;
    /** 广告平台的代码位 id */
    protected final String adPositionId;
    /** 同 adPositionId */
    protected final String codeId;
    /** 同 adPositionId */
    protected final String adId;
    /** 同 positionId */
    protected final String adUnitId;
    /** 同 positionId */
    protected final String placementName;
    /**
     * Built in the constructor from a decoded prefix plus positionId, so loaders for one position
     * share a log tag.
     */
    protected final String logTag;
    /** 同 logTag */
    protected final String adTag;
    protected String methodName = StringCrypto.decode("");

    /**
     * In this class only release writes it, setting null; whatever a subclass stores is what
     * getAdObject returns.
     */
    protected Object adObject;
    protected int state;
    protected int status = STATUS_IDLE;
    /**
     * 0 until setBidData accepts non-null data, then 1, which is what isServerBidding tests;
     * nothing here sets it back to 0.
     */
    protected int bidType;

    /**
     * finishLoad sets completed with loadCompleted, and onLoadSuccess and recordLoadError set
     * success with loadSucceeded; ready and loaded become true only in onLoadSuccess.
     */
    public boolean completed;
    public boolean success;
    public boolean ready;
    public boolean loaded;
    /**
     * Cleared by release, onCancelled, recordShowFailure, prepareTrim and setReplaced(true), and
     * set again by prepare; isReady requires it.
     */
    public boolean valid = true;
    public boolean processed;
    public boolean preload;
    public boolean discarded;
    public boolean hasBid;
    public boolean loadCompleted;
    public boolean loadSucceeded;
    public Double sortPrice;
    public int priority;
    public int priorityLevel;
    public String loaderName;
    public String markTag;
    public int markSequence;

    /**
     * Seeded from the item's ecpmPrice (0 with no item); setEcpm overwrites it, and getPrice and
     * getBidPrice return it.
     */
    private double ecpm;
    private int flags;
    private int index;
    private int order;
    private int errorCode;
    private String errorMessage;
    private int loadMode;
    private long timeoutMillis;
    private long loadTimeStamp;
    /**
     * Set to elapsedRealtime in onLoadSuccess; while it is 0, isExpired stays false.
     */
    private long loadedTime;
    private String scene;
    private boolean active = true;
    private boolean showCounted;
    private boolean used;
    private boolean cached;
    private boolean selected;
    private boolean loadStarted;
    private boolean timedOut;
    private AdLoader next;
    private AdLoader prev;
    private AdLoader winner;
    private AdLoader runnerUp;
    /**
     * The target finishLoad reports to. setWaterfall, both attach methods, attachChain and
     * bindManager each overwrite it, so the last such call decides where results go.
     */
    private AdWaterfall waterfall;
    private AdLoadChain ownerChain;
    private ChainAdLoader parentChain;
    private AdQueueManager parentQueue;
    private AdRequestManager requestManager;
    /** 本次请求的 id（广点通竞价请求里作会话 id），开始加载时记下 */
    protected String appId;
    protected PositionConfigBean positionConfig;
    protected final AdPositionConfig adStatistics = new AdPositionConfig();
    /** 同 adStatistics */
    protected final AdPositionConfig tracker = adStatistics;
    private final AdBidInfo bidInfo = new AdBidInfo();

    /**
     * positionConfigItem may be null, giving null ids and name and a zero price and priority. The
     * id aliases are final and set here, so codeId and adId always equal adPositionId, and
     * adUnitId and placementName always equal positionId.
     */
    public AdLoader(Context context, AdProvider2 adProvider, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener5 adListener, AdContainer adContainer, String positionId) {
        this.context = context;
        this.adProvider = adProvider;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.adContainer = adContainer;
        this.positionId = positionId;
        this.adPositionId = positionConfigItem != null ? positionConfigItem.getAdId() : null;
        this.codeId = adPositionId;
        this.adId = adPositionId;
        this.adUnitId = positionId;
        this.placementName = positionId;
        this.ecpm = positionConfigItem != null ? positionConfigItem.getEcpmPrice() : 0;
        this.priority = positionConfigItem != null ? positionConfigItem.getPriorityS() : 0;
        this.loaderName = positionConfigItem != null ? positionConfigItem.getAdName() : null;
        this.logTag = StringCrypto.decode("") + positionId;
        this.adTag = logTag;
    }

    /** 广告形式：各平台的加载器按自己的形式覆写，未覆写的为 OTHER */
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /** 向广告平台请求广告；结果经 {@link #adListener} 与 {@link #finishLoad()} 报回 */
    public abstract void loadAd();

    /** 展示已加载的广告 */
    public abstract void showAd(Activity activity);

    // ---------------- 加载 ----------------

    public void load() {
        // Runs once until stopLoad, resetState or prepare clears loadStarted. appId comes from the
        // bound request manager, so bindRequest must run first or it stays null. A Throwable from
        // loadAd becomes a failure; a null message is recorded as the text null by String.valueOf.
        if (loadStarted) {
            return;
        }
        loadStarted = true;
        status = STATUS_LOADING;
        loadTimeStamp = SystemClock.elapsedRealtime();
        appId = getRequestId();
        AdLogger.info(logTag, StringCrypto.decode("") + getAdName());
        try {
            loadAd();
        } catch (Throwable t) {
            recordLoadError(String.valueOf(t.getMessage()));
            finishLoad();
        }
    }

    public void startLoad() {
        load();
    }

    /** 记录加载失败原因 */
    public void recordLoadError(String message) {
        // Marks failure but does not end the load; finishLoad must follow for the waterfall or
        // listener to hear of it. errorCode is always overwritten with -1 here.
        errorCode = -1;
        errorMessage = message;
        success = false;
        loadSucceeded = false;
        logStatus(message);
    }

    /** 记一条加载状态日志 */
    public void logStatus(String hint) {
        AdLogger.info(logTag, hint);
    }

    /** 广告平台回了广告 */
    public void onLoadSuccess() {
        // Ignored once completed is set, so a platform callback arriving after onTimeout has
        // finished the load cannot turn it into a success.
        if (completed) {
            return;
        }
        success = true;
        loadSucceeded = true;
        loaded = true;
        ready = true;
        status = STATUS_LOADED;
        // Starts the expiry clock read by isExpired.
        loadedTime = SystemClock.elapsedRealtime();
        finishLoad();
    }

    /** 一次加载结束（成功或失败）：通知所在瀑布流；不在瀑布流里时直接回调失败 */
    public void finishLoad() {
        // completed is not checked first, so each call reports to the waterfall or listener again.
        completed = true;
        loadCompleted = true;
        // On success status stays as it was, STATUS_LOADED when coming from onLoadSuccess.
        if (!success) {
            status = STATUS_FAILED;
        }
        AdLogger.info(logTag, StringCrypto.decode("") + getAdName() + StringCrypto.decode("") + success);
        // With a waterfall, both outcomes go to onLoaderLoad. Without one, only failure reaches
        // the listener, carrying the last recorded errorMessage (null if none), and success
        // produces no callback here.
        if (waterfall != null) {
            waterfall.onLoaderLoad(this);
        } else if (!success && adListener != null) {
            adListener.onAdFailed(errorMessage);
        }
    }

    // ---------------- 结束加载、记失败原因的其他叫法 ----------------

    /** 同 finishLoad */
    public void onLoadEnd() {
        finishLoad();
    }

    /**
     * This method and each one down to resetLoadState only call finishLoad: they end the load with
     * whatever success already holds and record no reason of their own.
     */
    public void beginBidding() {
        finishLoad();
    }

    public void applyStatusUpdate() {
        finishLoad();
    }

    public void notifyNoAd() {
        finishLoad();
    }

    public void resetAdReference() {
        finishLoad();
    }

    public void markLoadFailed() {
        finishLoad();
    }

    public void reportSplashError() {
        finishLoad();
    }

    public void clearRewardState() {
        finishLoad();
    }

    public void handleNoAd() {
        finishLoad();
    }

    public void clearAdState() {
        finishLoad();
    }

    public void resetLoadState() {
        finishLoad();
    }

    /** 同 recordLoadError */
    public void onLoadFailed(String message) {
        recordLoadError(message);
    }

    /**
     * This method and each one down to onLoadError only call recordLoadError, so they mark failure
     * without ending the load.
     */
    public void logMessage(String message) {
        recordLoadError(message);
    }

    public void dispatchCallback(String message) {
        recordLoadError(message);
    }

    public void notifyError(String message) {
        recordLoadError(message);
    }

    public void handleLoadError(String message) {
        recordLoadError(message);
    }

    public void reportError(String message) {
        recordLoadError(message);
    }

    public void reportLoadFailMessage(String message) {
        recordLoadError(message);
    }

    public void postMessage(String message) {
        recordLoadError(message);
    }

    public void onLoadError(String message) {
        recordLoadError(message);
    }

    /**
     * The error is recorded before errorCode is set, since recordLoadError writes -1; the other
     * order would lose the code. Example: code 3 with message timeout gives errorMessage 3timeout
     * and errorCode 3.
     */
    public void handleLoadError(int code, String message) {
        recordLoadError(code + message);
        errorCode = code;
    }

    /**
     * Clearing loadStarted lets load run again; only a loader still loading goes back to
     * STATUS_IDLE, and completed, success and errorMessage are kept.
     */
    public void stopLoad() {
        loadStarted = false;
        if (status == STATUS_LOADING) {
            status = STATUS_IDLE;
        }
    }

    /**
     * timedOut is set even when the load already finished; only an unfinished load is failed and
     * reported.
     */
    public void onTimeout() {
        timedOut = true;
        if (!completed) {
            recordLoadError(StringCrypto.decode(""));
            finishLoad();
        }
    }

    /**
     * Invalidating keeps isReady false even if the platform later reports success, until prepare
     * sets valid again.
     */
    public void onCancelled() {
        stopLoad();
        valid = false;
    }

    /**
     * Only clears active, turning isDisabled and isBlocked true; a running request is left alone.
     */
    public void onSuspended() {
        active = false;
    }

    /**
     * ready and valid both go false, so isReady fails and canRelease and isTrimmable turn true.
     */
    public void release() {
        adObject = null;
        valid = false;
        ready = false;
    }

    /**
     * Clears the outcome and start flags but leaves ready, loaded, valid, loadedTime and the ad
     * object, so a previously loaded ad can still pass isReady.
     */
    public void resetState() {
        completed = false;
        success = false;
        loadCompleted = false;
        loadSucceeded = false;
        loadStarted = false;
        status = STATUS_IDLE;
        errorCode = 0;
        errorMessage = null;
    }

    // ---------------- 展示 ----------------

    public void show(Activity activity, int containerId) {
        show(activity, containerId, false);
    }

    public void show(Activity activity, int containerId, boolean fromCache) {
        // A loader that is not ready reports failure to its listener, if any, and returns with
        // status unchanged. Otherwise it is marked shown and used before showAd, so
        // needsNewInstance turns true.
        if (!isReady()) {
            if (adListener != null) {
                adListener.onAdFailed(StringCrypto.decode(""));
            }
            return;
        }
        status = STATUS_SHOWN;
        markUsed();
        showAd(activity);
    }

    // ---------------- 状态 ----------------

    public boolean isReady() {
        // Example: an ad with adType 1 that loaded successfully is ready for 30 minutes, then
        // turns not ready through isExpired alone, with no state change.
        return ready && valid && !isExpired();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return status == STATUS_LOADING;
    }

    public boolean isLoadStarted() {
        return loadStarted;
    }

    public boolean isFinished() {
        return completed;
    }

    public boolean isFailed() {
        return completed && !success;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isShown() {
        return status == STATUS_SHOWN || status == STATUS_CLOSED;
    }

    public boolean isInvalid() {
        return !valid;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isTimedOut() {
        return timedOut;
    }

    /** 缓存的广告超过有效期 */
    public boolean isExpired() {
        // Example: adType 1 gives 30 minutes, 1,800,000 ms; loaded at elapsed 1,000,000 ms, the ad
        // expires once the clock passes 2,800,000 ms. The product is computed as a long.
        int minutes = getExpireMinutes();
        return loadedTime > 0 && minutes > 0
                && SystemClock.elapsedRealtime() - loadedTime > minutes * 60_000L;
    }

    /**
     * A missing config item also gives 45.
     */
    public int getExpireMinutes() {
        return positionConfigItem != null && positionConfigItem.getAdType() == 1 ? 30 : 45;
    }

    public boolean isCached() {
        return cached;
    }

    public void markCached() {
        cached = true;
    }

    public boolean isUsed() {
        return used;
    }

    public void markUsed() {
        markUsed(true);
    }

    public void markUsed(boolean used) {
        this.used = used;
    }

    public void markSelected() {
        selected = true;
    }

    public void onSelected() {
        selected = true;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isShowCounted() {
        return showCounted;
    }

    public void setShowCounted(boolean showCounted) {
        this.showCounted = showCounted;
    }

    /**
     * True when the loader is not ready (never loaded, invalidated or expired) or already shown; a
     * ready, unshown ad gives false.
     */
    public boolean canRelease() {
        return !isReady() || isShown();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A bit test, not an equality check: with status STATUS_FAILED (3), both hasStatus(1) and
     * hasStatus(2) return true, and STATUS_IDLE (0) matches no mask.
     */
    public boolean hasStatus(int mask) {
        return (status & mask) != 0;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public void addFlag(int flag) {
        // flags is a bit set that only gains bits here; isForceLoad tests bit value 4 and isVip
        // bit value 16, and hasStatusFlag reads it too.
        flags |= flag;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    // ---------------- 价格 ----------------

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public AdBidInfo getBidInfo() {
        return bidInfo;
    }

    /** 竞价广告源：价格由平台在加载后返回 */
    public boolean isBiddingType() {
        // True as soon as the item holds a thirdEcpm, for example after setThirdEcpm; false when
        // there is no item.
        return positionConfigItem != null && positionConfigItem.getThirdEcpm() != null;
    }

    public boolean isServerBidding() {
        return bidType == 1;
    }

    public boolean isBidding() {
        return isBiddingType() || isServerBidding();
    }

    public boolean isBidReportEnabled() {
        // reportLoss sets discarded, which turns this false; nothing in this class clears
        // discarded.
        return isBidding() && !discarded;
    }

    public AdLoader getWinner() {
        return winner;
    }

    public void setWinner(AdLoader winner) {
        this.winner = winner;
    }

    public AdLoader getRunnerUp() {
        return runnerUp;
    }

    public void setRunnerUp(AdLoader runnerUp) {
        this.runnerUp = runnerUp;
    }

    // ---------------- 身份 ----------------

    public String getPositionId() {
        return positionId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    /** 广告平台的代码位（同 getAdPositionId） */
    public String getPlacementId() {
        return getAdPositionId();
    }

    public String getSourceId() {
        return adPositionId;
    }

    public String getPlatform() {
        return positionConfigItem != null ? positionConfigItem.getAdPlatform() : null;
    }

    public String getAdName() {
        // Returns the item's adName captured at construction, so getName, getLoaderName and
        // getSlotName all give it.
        return loaderName;
    }

    public String getSourceName() {
        return adProvider != null ? adProvider.getSourceName() : null;
    }

    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : 0;
    }

    /** 同 getAdSource */
    public AdProvider2 getSource() {
        return getAdSource();
    }

    /** 同 getAdSource */
    public AdProvider2 getSourceInfo() {
        return getAdSource();
    }

    /** 同 getPositionId */
    public String getCacheKey() {
        return getPositionId();
    }

    /** 同 getSourceId */
    public String getLoaderId() {
        return getSourceId();
    }

    /** 同 getAdName */
    public String getName() {
        return getAdName();
    }

    /** 同 getReportStatus */
    public AdPositionConfig getStatRecord() {
        return getReportStatus();
    }

    public AdProvider2 getAdSource() {
        return adProvider;
    }

    /** 当前用户（激励视频的服务端校验用） */
    public String getUserId() {
        return SdkCore.getUserId();
    }

    public AdListener5 getAdListener() {
        return adListener;
    }

    public void setListener(AdListener5 adListener) {
        this.adListener = adListener;
    }

    public AdContainer getAdContainer() {
        return adContainer;
    }

    public Context getContext() {
        return context;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    /** 上报用的状态记录 */
    public AdPositionConfig getPositionConfig() {
        return adStatistics;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public AdPositionConfig getReportStatus() {
        return adStatistics;
    }

    /** 交给平台的自定义数据（上报记录里的） */
    public String getCustomData() {
        return adStatistics.getCustomData();
    }

    /** 交给平台的媒体附加信息（上报记录里的） */
    public String getMediaExtra() {
        return adStatistics.getMediaExtra();
    }

    /** 竞价请求带的附加数据，同 getCustomData */
    public String getBidExtras() {
        return getCustomData();
    }

    /** 激励视频带给平台的附加信息，同 getCustomData */
    public String buildExtraInfo(boolean forReward) {
        return getCustomData();
    }

    public Object getAdObject() {
        return adObject;
    }

    /** 广告平台给的广告信息（各平台的加载器覆写） */
    public Object getAdInfo() throws Throwable {
        return null;
    }

    /** 销毁：释放广告（各平台的加载器覆写，释放平台的广告对象） */
    public void destroy() {
        release();
    }

    public AdData getAdData() {
        // Null when there is no container.
        return adContainer != null ? adContainer.getAdData() : null;
    }

    public int getPriority() {
        return priority;
    }

    /** 排序的第一级：优先级（同 getPriority） */
    public int getRank() {
        return getPriority();
    }

    /** 排序的第二级：优先层级 */
    public int getTier() {
        return priorityLevel;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public long getLoadTimeStamp() {
        return loadTimeStamp;
    }

    public void setLoadTimeStamp(long loadTimeStamp) {
        this.loadTimeStamp = loadTimeStamp;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    // ---------------- 所在的瀑布流 ----------------

    /** 同 getNext */
    public AdLoader getNextLoader() {
        return getNext();
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdWaterfall getWaterfall() {
        return waterfall;
    }

    public void setWaterfall(AdWaterfall waterfall) {
        this.waterfall = waterfall;
    }

    public void attach(AdWaterfall waterfall) {
        this.waterfall = waterfall;
    }

    public AdLoadChain getOwnerChain() {
        return ownerChain;
    }

    public void attach(AdLoadChain chain) {
        // Assigning chain to waterfall as well means finishLoad reports to the chain; the same
        // holds for attachChain and bindManager.
        this.ownerChain = chain;
        this.waterfall = chain;
    }

    public ChainAdLoader getChain() {
        return parentChain;
    }

    public void attachChain(ChainAdLoader chain) {
        this.parentChain = chain;
        this.waterfall = chain;
    }

    public AdQueueManager getParentQueue() {
        return parentQueue;
    }

    public void bindManager(AdQueueManager queue) {
        this.parentQueue = queue;
        this.waterfall = queue;
    }

    public AdRequestManager getRequestManager() {
        return requestManager;
    }

    public void bindRequest(AdRequestManager requestManager, String scene) {
        // Leaves waterfall alone; the manager's requestId is what load stores in appId and
        // getRequestId returns.
        this.requestManager = requestManager;
        this.scene = scene;
    }

    // ---------------- 复用与分发 ----------------

    /** 同一代码位的新加载器（已展示过的广告不能再展示） */
    public AdLoader copy() {
        // Passes only the constructor arguments, so this call carries over none of this loader's
        // request binding, scene, positionConfig or load state.
        return AdLoaderFactory5.createAdLoader(context, adProvider, positionConfigItem, adListener, adContainer, positionId);
    }

    /** 已展示过或已失效的加载器要换一个新实例才能再用 */
    public boolean needsNewInstance() {
        return used || isShown() || !valid;
    }

    /** 为一次请求建一个新实例，回调交给该请求 */
    public AdLoader createLoader(Context activity, AdRequestManager manager, AdContainer container, String scene, AdCache callback) {
        // A null context or container falls back to this loader's own, and callback becomes the
        // new loader's listener. positionConfig is carried over so getCacheType agrees, and a null
        // from the factory is returned as is.
        AdLoader loader = AdLoaderFactory5.createAdLoader(activity != null ? activity : context, adProvider,
                positionConfigItem, callback, container != null ? container : adContainer, positionId);
        if (loader != null) {
            loader.bindRequest(manager, scene);
            loader.positionConfig = positionConfig;
        }
        return loader;
    }

    /** 瀑布流链的叫法，同 {@link #createLoader} */
    public AdLoader createNext(Context context, AdRequestManager manager, AdContainer container, String scene, AdCache callback) {
        return createLoader(context, manager, container, scene, callback);
    }

    /** 瀑布流展示时的叫法，同 {@link #createLoader} */
    public AdLoader createShowLoader(Context context, AdRequestManager manager, AdContainer container, String scene, AdCache callback) {
        return createLoader(context, manager, container, scene, callback);
    }

    /** 把已加载的结果交给 target 的回调 */
    public void dispatchLoad(AdLoader target) {
        // A null target uses this loader's listener; a target without a listener gets no call.
        AdListener5 listener = target != null ? target.getAdListener() : adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void dispatchLoadWithBackup(AdLoader backup) {
        dispatchLoad(backup != null ? backup : this);
    }

    /** 竞价后持有结果的加载器 */
    public AdLoader takeResult() {
        // After onLoaderWin this is the loader itself, after onLoaderLose the other loader; before
        // either it defaults to this.
        return winner != null ? winner : this;
    }

    public String getRequestId() {
        return requestManager != null ? requestManager.requestId : null;
    }

    public int getTimeout() {
        // Narrowing cast: values within int range pass unchanged, larger ones wrap.
        return (int) timeoutMillis;
    }

    /** 0：不缓存，1：可缓存 */
    public int getCacheType() {
        // Stays 0 until setPositionConfig or createLoader has set positionConfig.
        return positionConfig != null && positionConfig.isEnableCache() ? 1 : 0;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isDisabled() {
        return !active;
    }

    /** 瀑布流开始用本加载器：重置后向广告平台请求 */
    public void prepare() {
        // Clears only the flags that would make load return early; success, ready, loaded and
        // errorMessage keep old values until the new result arrives.
        valid = true;
        completed = false;
        loadCompleted = false;
        loadStarted = false;
        load();
    }

    public void notifyStarted() {
        AdLogger.info(logTag, StringCrypto.decode("") + getAdName());
    }

    /** 展示失败：记下原因，本加载器不再可用 */
    public void recordShowFailure(AdRequestManager manager, String reason) {
        // Does not touch completed, status or success, and keeps an already-bound request manager.
        errorMessage = reason;
        valid = false;
        if (requestManager == null) {
            requestManager = manager;
        }
    }

    public void markFailed(AdRequestManager manager, String reason) {
        // Unlike finishLoad, it sets completed and STATUS_FAILED without telling the waterfall or
        // listener, and leaves loadCompleted unchanged.
        recordLoadError(reason);
        completed = true;
        status = STATUS_FAILED;
        if (requestManager == null) {
            requestManager = manager;
        }
    }

    public void clearCache() {
        cached = false;
    }

    // ---------------- 缓存与竞价的其余状态 ----------------

    /** 可从缓存里清掉：已不可用或已过期 */
    public boolean isTrimmable() {
        // Covers every loader isReady rejects, such as an invalidated or never-loaded one.
        return !isReady() || isExpired();
    }

    public void prepareTrim() {
        valid = false;
    }

    public int getPendingCount() {
        // Counts this loader as one outstanding load until completed is set.
        return completed ? 0 : 1;
    }

    public boolean isPrimaryType() {
        // Compares getAdSourceType, so only a subclass returning REWARD_VIDEO gives true; the base
        // returns OTHER.
        return getAdSourceType() == AdSourceType.REWARD_VIDEO;
    }

    /** 激励视频的加载器（同 isPrimaryType） */
    public boolean isRewardLoader() {
        return isPrimaryType();
    }

    /** 缓存池里的加载器（同 isCached） */
    public boolean isPoolLoader() {
        return isCached();
    }

    /** 同 isCached */
    public boolean isManagedLoader() {
        return isCached();
    }

    public boolean isSecondaryType() {
        return getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    public boolean isCascadeEnabled() {
        // True only for a loader that neither has a config thirdEcpm nor has accepted server bid
        // data.
        return !isBidding();
    }

    public boolean isHighPriority() {
        // priority comes from the item's priorityS, so a zero or negative value gives false.
        return priority > 0;
    }

    public boolean isPreferred() {
        return isBidding() && success;
    }

    public boolean isRetained() {
        // True for a cached loader that still passes isReady.
        return cached && isReady();
    }

    public boolean isForceLoad() {
        return hasFlag(4);
    }

    public boolean isVip() {
        return hasFlag(16);
    }

    /** 兜底广告源：有竞价落败后备用的加载器 */
    public boolean isBackup() {
        return runnerUp != null;
    }

    /** 有兜底广告源（同 isBackup） */
    public boolean getFallbackLoader() {
        return isBackup();
    }

    /** 本次不用（同 isDisabled） */
    public boolean isBlocked() {
        return isDisabled();
    }

    /** 服务端竞价还没有结果 */
    public boolean needsBidResult() {
        // Example: after setBidData with non-null data and before any onLoaderWin or onLoaderLose,
        // this returns true.
        return isServerBidding() && winner == null;
    }

    public void clearSlotKey(AdRequestManager manager, String reason) {
        markFailed(manager, reason);
    }

    public EntryFinder.Entry getEntry() {
        return entry;
    }

    public void setEntry(EntryFinder.Entry entry, Catalog.Metrics metrics) {
        this.entry = entry;
        this.metrics = metrics;
    }

    public void bindSlot(EntryFinder.Entry entry, Catalog.Metrics metrics) {
        setEntry(entry, metrics);
    }

    public AdRequest getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(AdRequest requestInfo) {
        this.requestInfo = requestInfo;
    }

    private EntryFinder.Entry entry;
    private Catalog.Metrics metrics;
    private AdRequest requestInfo;

    public void enableAutoPreload() {
        preload = true;
    }

    /** 被筛掉的加载器本次不用 */
    public void setFiltered(boolean filtered) {
        active = !filtered;
    }

    /** 已被同位的其他加载器取代 */
    public void setReplaced(boolean replaced) {
        // Passing false leaves valid as it is; it does not restore a replaced loader.
        if (replaced) {
            valid = false;
        }
    }

    /** 竞价落败 */
    public void reportLoss(int code, String reason) {
        // Sets discarded, which switches off isBidReportEnabled; unlike recordLoadError it leaves
        // success and completed alone.
        discarded = true;
        errorCode = code;
        errorMessage = reason;
    }

    public JSONObject getBidData() {
        return bidData;
    }

    /** 服务端竞价下发的数据 */
    public boolean setBidData(JSONObject bidData) {
        // A null argument returns false and keeps any earlier data and bidType.
        if (bidData == null) {
            return false;
        }
        this.bidData = bidData;
        bidType = 1;
        return true;
    }

    public void loadWithBidData(JSONObject bidData) {
        // load still runs when bidData is null; if the load already started, only the data
        // changes.
        setBidData(bidData);
        load();
    }

    private JSONObject bidData;
    private int strategyIndex;

    public int getStrategyIndex() {
        return strategyIndex;
    }

    public void setStrategyIndex(int strategyIndex) {
        this.strategyIndex = strategyIndex;
    }

    /**
     * Joins source name, platform id, ecpm and status code between StringCrypto.decode pieces;
     * getCreateInfo returns the same text.
     */
    @Override
    public String toString() {
        return StringCrypto.decode("") + getSourceName() + StringCrypto.decode("") + adPositionId
                + StringCrypto.decode("") + ecpm + StringCrypto.decode("") + status;
    }

    /** 比价结束：本加载器胜出（winnerLoader 为比价时的对手，可为空） */
    public void onLoaderWin(AdLoader winnerLoader) {
        setWinner(this);
        // A non-null argument makes isBackup and getFallbackLoader true.
        setRunnerUp(winnerLoader);
    }

    /** 比价结束：本加载器输给 other */
    public void onLoaderLose(AdLoader other) {
        // winner points at the other loader, so takeResult on this loader returns it.
        setWinner(other);
        loseInfo = other;
    }

    /** 竞价输了时交给广告源的信息：输给的加载器 */
    protected AdLoader loseInfo;

    // ---------------- 调用方用的其他名字 ----------------

    public int getLevel() {
        return getPriority();
    }

    public AdPositionConfig getReportInfo() {
        return getReportStatus();
    }

    public String getLoaderName() {
        return getAdName();
    }

    public double getPrice() {
        return getEcpm();
    }

    public String getAdId() {
        return getSourceId();
    }

    public String getSlotKey() {
        return getPositionId();
    }

    public String getSlotName() {
        return getAdName();
    }

    public double getBidPrice() {
        return getEcpm();
    }

    public String getTraceId() {
        return getRequestId();
    }

    public int getReadyState() {
        return getStatus();
    }

    /**
     * Tests the flags bit set, the same as hasFlag, not status.
     */
    public boolean hasStatusFlag(int flag) {
        return hasFlag(flag);
    }

    /** 同 finishLoad */
    public void notifyFailed() {
        finishLoad();
    }

    public void notifyAdFailed() {
        finishLoad();
    }

    /** 同 recordLoadError */
    public void setErrorMessage(String message) {
        recordLoadError(message);
    }

    public AdPositionConfig getReport() {
        return getReportStatus();
    }

    public AdProvider2 getInfo() {
        return getAdSource();
    }

    public String getPosKey() {
        return getPositionId();
    }

    public String getCreateInfo() {
        return toString();
    }

    public boolean isBusy() {
        // True only while status is STATUS_LOADING.
        return isLoading();
    }

    public String getCodeId() {
        return getSourceId();
    }
}
