/*
 * Runs ad preloading in two layers. loadAdConfigs fetches a preload configuration through
 * AdConfigManager, and processPreLoad starts up to adLoadQueueSize loads from that config's
 * position list. Each load's success or failure callback starts the next list entry, so a sliding
 * window of requests stays in flight. Keys of in-flight requests sit in a HashSet guarded by a
 * read-write lock, and both the preload chain and showAdWithMode use it, so either path skips a
 * key the other has started. When the in-flight config list drains and forceRefresh was requested,
 * preLoadIfNeeded asks AdPositionManager to refresh position configs. fillAdFromCache and
 * showAdWithMode serve single slots, and a holder class supplies the lazily created singleton.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import com.dalritro.pipi.wallpaper.base.ad.AdTag;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器。
 */
public class AdPreloader {
    /**
     * 日志标签。
     */
    private static final String logTag = StringCrypto.decode("");

    /**
     * 预加载中孔位ID集合：
     * 记录已添加预加载任务的孔位ID，避免重复处理
     */
    private final Set<String> loadingPosIds = new HashSet<>();
    /**
     * 缓存的广告配置列表：
     * 线程安全的存储，保存正在处理的预加载请求
     */
    private final List<PreLoadBean.AdConfigBean> cachedAdConfigs = new CopyOnWriteArrayList<>();
    /**
     * 读写锁：
     * 保证对loadingPosIds集合的读写线程安全
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * 广告位配置刷新请求标记
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * 预加载配置请求标记
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * 广告服务启动标记
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * 最大队列大小: 一次连续预加载的广告个数
     */
    private int maxQueueSize = 3;

    /**
     * 从加载中集合中移除孔位ID
     * @param adPosId 广告孔位ID
     */
    private void removeLoadingId(String adPosId) {
        // Takes the write lock because loadingPosIds is a plain HashSet that isAdLoading reads and
        // that load callbacks write from other threads. Removing a key that is not present leaves
        // the set unchanged, so a second callback for the same key has no further effect.
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingPosIds.remove(adPosId);
        } finally {
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            // 耗时打印, 阈值实际上不会达到
            if (end - start > 1742549528964L) {
                System.out.println(end - start + "");
            }
        }
    }

    /**
     * 处理预加载请求
     */
    private void processPreLoad(PreLoadBean preLoadBean, boolean forceRefresh) {
        long start = System.currentTimeMillis();
        // Without an initialized SDK nothing is loaded and dispatchPreLoadState is not called, so
        // this response triggers no position refresh. The loading flag set by loadAdConfigs also
        // stays set, because only a fetch failure clears it.
        if (!SdkCore.isInitialized()) {
            AdLogger.warn(null, StringCrypto.decode(""));
            long end = System.currentTimeMillis();
            if (end - start > 1742549528964L) {
                System.out.println(end - start + "");
            }
            return;
        }
        // The configured size replaces maxQueueSize before the emptiness check, so even an empty
        // response changes the size that preLoadIfNeeded later passes to AdPositionManager. A size
        // of zero or less makes the loop below run no times. For example, adLoadQueueSize 0 with
        // four configs starts nothing, and since the empty-list branch is not taken, no dispatch
        // happens either.
        int loadCount = preLoadBean.adLoadQueueSize;
        // 更新最大队列大小
        this.maxQueueSize = loadCount;
        AdLogger.info(logTag, StringCrypto.decode("") + maxQueueSize);
        List<PreLoadBean.AdConfigBean> list = preLoadBean.positionList;
        AdLogger.info(logTag, StringCrypto.decode("") + list.toString());
        // 当预加载配置为空时
        if (list.isEmpty()) {
            AdLogger.info(logTag, StringCrypto.decode(""));
            // With nothing to preload, the method dispatches at once. With forceRefresh set and no
            // earlier configs still in cachedAdConfigs, this triggers the position refresh
            // immediately.
            dispatchPreLoadState(forceRefresh);
            long end = System.currentTimeMillis();
            if (end - start > 1742549528964L) {
                System.out.println(end - start + "");
            }
            return;
        }
        // 配置数量少于队列大小时, 只加载已有的配置
        if (list.size() < maxQueueSize) {
            // Caps the initial window at the list length. A queue size of 3 with 2 configs gives
            // loadCount 2. With 5 configs it stays 3, and the remaining 2 wait for completion
            // callbacks to pick them up through preLoadList.
            loadCount = list.size();
        }

        // Always passes the head, because preLoadAd removes whichever entry it handles. A skipped
        // entry (one already loaded or already in flight) makes preLoadAd recurse into the next
        // head, so one iteration can consume several entries and start only one load.
        for (int i = 0; i < loadCount; i++) {
            // Needed because skips inside preLoadAd can empty the list before loadCount iterations
            // are done; without this check, get(0) would throw on the empty list.
            if (list.isEmpty()) {
                long end = System.currentTimeMillis();
                if (end - start > 1742549528964L) {
                    System.out.println(end - start + "");
                }
                return;
            }
            preLoadAd(list, list.get(0), forceRefresh);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 预加载队列处理完后, 决定是否刷新广告位配置。
     * @param forceRefresh 是否在队列为空时刷新配置
     */
    private void dispatchPreLoadState(boolean forceRefresh) {
        // A refresh is requested only when the caller asked for it and no preload remains in
        // cachedAdConfigs. Every load callback calls this method, so the completion that leaves
        // the in-flight list empty is the one that triggers it. The other two branches only log.
        long start = System.currentTimeMillis();
        // 队列中已无正在加载的配置时, 刷新广告位配置
        if (forceRefresh && cachedAdConfigs.isEmpty()) {
            preLoadIfNeeded();
        } else if (!forceRefresh) {
            AdLogger.debug(logTag, StringCrypto.decode(""));
        } else {
            AdLogger.debug(logTag, StringCrypto.decode(""));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 添加预加载孔位ID到加载集合中
     */
    private void addLoadingId(String adPosId) {
        // Uses the write lock for the same reason as removeLoadingId. Adding a key that is already
        // present leaves the set unchanged and the add reports nothing back, so callers test
        // isAdLoading first.
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // 添加预加载孔位ID
            loadingPosIds.add(adPosId);
        } finally {
            lock.writeLock().unlock();
            long end = System.currentTimeMillis();
            if (end - start > 1742549528964L) {
                System.out.println(end - start + "");
            }
        }
    }

    /**
     * 检查指定孔位是否正在预加载
     * @param adPosId 广告孔位ID
     */
    private boolean isAdLoading(String adPosId) {
        long start = System.currentTimeMillis();
        try {
            // Several readers may hold the read lock together. The contains result is computed
            // before the finally block releases the lock.
            lock.readLock().lock();
            // 检查是否包含指定的孔位ID
            return loadingPosIds.contains(adPosId);
        } finally {
            // 释放读锁
            lock.readLock().unlock();
            long end = System.currentTimeMillis();
            if (end - start > 1742549528964L) {
                System.out.println(end - start + "");
            }
        }
    }

    /**
     * 预加载列表中的下一个广告配置
     */
    private void preLoadList(List<PreLoadBean.AdConfigBean> list, boolean forceRefresh) {
        // Starts at most one more entry, the current head. An empty list ends the chain without
        // action, and the callbacks' following call to dispatchPreLoadState then decides whether
        // to refresh.
        long start = System.currentTimeMillis();
        if (!list.isEmpty()) {
            preLoadAd(list, list.get(0), forceRefresh);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 预加载广告孔位内容
     */
    private void preLoadAd(List<PreLoadBean.AdConfigBean> list, PreLoadBean.AdConfigBean adConfigBean, boolean forceRefresh) {
        long start = System.currentTimeMillis();
        // 广告孔位ID
        String adPosId = adConfigBean.adPosId;
        // Deduplication and the existing-loader check use vAdPosId when it is non-empty, otherwise
        // adPosId. For example, adPosId "a" with vAdPosId "v" is tracked under "v", while the
        // AdRequest below is still built with "a".
        String vAdPosId = adConfigBean.vAdPosId;
        // vAdPosId为空时使用广告孔位ID, 否则使用vAdPosId
        String loadKey;
        if (TextUtils.isEmpty(vAdPosId)) {
            loadKey = adPosId;
        } else {
            loadKey = vAdPosId;
        }
        // If a loader already exists for the key, nothing needs loading. The entry is dropped from
        // the list and the next head is tried straight away by recursion through preLoadList.
        if (LoaderManager.getSettings().hasLoader2(loadKey)) {
            AdLogger.info(logTag, StringCrypto.decode("") + adPosId + StringCrypto.decode("") + vAdPosId);
            // 移除该配置, 继续下一个
            list.remove(adConfigBean);
            preLoadList(list, forceRefresh);
            long end = System.currentTimeMillis();
            if (end - start > 1742549528964L) {
                System.out.println(end - start + "");
            }
            return;
        }
        // 正在加载中
        if (isAdLoading(loadKey)) {
            AdLogger.info(logTag, StringCrypto.decode("") + adPosId + StringCrypto.decode("") + vAdPosId);
            // 若已在加载中, 则移除该配置, 继续下一个
            list.remove(adConfigBean);
            // Same skip as above, for a key that this chain or showAdWithMode already has in
            // flight. The dropped entry is not retried later.
            preLoadList(list, forceRefresh);
        } else {
            // Marks the key before the request is built, so any later check on another thread
            // already sees it as loading.
            addLoadingId(loadKey);
            AdRequest adRequest = new AdRequest(adPosId);
            // Both listener callbacks do the same work. Each frees the key, drops the config from
            // cachedAdConfigs, starts the next list entry, and then dispatches. Each completion
            // therefore replaces itself with at most one new load, and the window holds at
            // loadCount until the list runs out.
            AdRequestManager adRequestManager = new AdRequestManager(SdkCore.getAppContext(), adRequest, new AdContainer(), new AdListener4() {
                @Override
                public void onAdFailed(String str) {
                    long callbackStart = System.currentTimeMillis();
                    // Failure advances the chain exactly like success. The failed entry has
                    // already left the list and is not queued again.
                    super.onAdFailed(str);
                    // 移除当前预加载id
                    removeLoadingId(loadKey);
                    cachedAdConfigs.remove(adConfigBean);
                    AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + adPosId + StringCrypto.decode("") + vAdPosId);
                    AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + cachedAdConfigs.size() + StringCrypto.decode("") + cachedAdConfigs.toString());
                    // 继续预加载下一个广告配置
                    preLoadList(list, forceRefresh);
                    // Runs after preLoadList, so a newly started entry is already in
                    // cachedAdConfigs and keeps the refresh from firing while work remains.
                    dispatchPreLoadState(forceRefresh);
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1742549528962L) {
                        System.out.println(callbackEnd - callbackStart + "");
                    }
                }

                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    // 移除当前预加载id
                    removeLoadingId(loadKey);
                    cachedAdConfigs.remove(adConfigBean);
                    AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + adPosId + StringCrypto.decode("") + vAdPosId);
                    AdLogger.info(StringCrypto.decode(""), StringCrypto.decode("") + cachedAdConfigs.size() + StringCrypto.decode("") + cachedAdConfigs.toString());
                    // 继续预加载下一个广告配置
                    preLoadList(list, forceRefresh);
                    dispatchPreLoadState(forceRefresh);
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1742549528962L) {
                        System.out.println(callbackEnd - callbackStart + "");
                    }
                }
            });

            // 从待加载列表移到加载中列表
            list.remove(adConfigBean);
            // Both list moves happen before the load is started. The chain will no longer offer
            // this entry, and a callback arriving directly from the load call still finds the
            // entry in cachedAdConfigs to remove.
            cachedAdConfigs.add(adConfigBean);

            // The same emptiness test on vAdPosId that chose loadKey also chooses the call:
            // loadVirtualPosition when a virtual id is set, reset() otherwise.
            if (!TextUtils.isEmpty(vAdPosId)) {
                adRequestManager.loadVirtualPosition();
            } else {
                adRequestManager.reset();
            }

            AdLogger.info(logTag, StringCrypto.decode("") + adPosId + StringCrypto.decode("") + vAdPosId);
            AdLogger.info(logTag, StringCrypto.decode("") + cachedAdConfigs.size() + StringCrypto.decode("") + cachedAdConfigs.toString());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 单例持有者（静态内部类实现）
     */
    public static class SingletonHolder {
        // 静态内部类，只有在调用getInstance()方法时才会初始化
        private static final AdPreloader INSTANCE = new AdPreloader();

        private SingletonHolder() {
        }

        /**
         * 获取AdPreloader单例实例
         * @return AdPreloader单例实例
         */
        public static AdPreloader getInstance() {
            long start = System.currentTimeMillis();
            // INSTANCE is created once, when SingletonHolder is first initialized under the JVM's
            // class-initialization lock, so this method needs no locking of its own.
            AdPreloader adPreloader = INSTANCE;
            long end = System.currentTimeMillis();
            if (end - start > 1742549528963L) {
                System.out.println(end - start + "");
            }
            return adPreloader;
        }
    }

    /**
     * 获取单例实例
     * @return AdPreloader | 单例实例
     */
    public static AdPreloader getInstance() {
        long start = System.currentTimeMillis();
        // Delegates to the holder, which creates the single instance on the first call from either
        // getInstance.
        AdPreloader adPreloader = SingletonHolder.getInstance();
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
        return adPreloader;
    }

    /**
     * 预加载广告位的广告：只加载，不展示
     * @param activity 加载时所在的页面
     * @param tag 广告位
     */
    public static void preload(Activity activity, AdTag tag) {
        // Does not touch this instance's flags or loading set. It builds an AdController loader
        // for the tag and hands it the activity through showAd.
        new AdController.AdLoaderBuilder(tag).build().showAd(activity);
    }

    /**
     * 显示广告内容
     * @param slot 广告插槽
     */
    public void showAd(AdWaterfall slot) {
        long start = System.currentTimeMillis();
        // Always uses cache mode, so showAdWithMode may return without loading when the slot's
        // config or existing content says so.
        showAdWithMode(slot, true);
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 发起广告配置加载请求
     */
    public void preLoadAds() {
        long start = System.currentTimeMillis();
        // Passes forceRefresh true, so when the preload list drains and nothing is in flight, the
        // position configs are refreshed.
        loadAdConfigs(true);
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 检查预加载配置请求标记
     * @return boolean | 是否已发起预加载配置请求
     */
    public boolean isLoading() {
        long start = System.currentTimeMillis();
        // True from the first successful compareAndSet in loadAdConfigs until a fetch failure
        // resets it. A successful fetch leaves it true.
        boolean result = loading.get();
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * 使用缓存填充广告内容
     * @param adRequestManager 广告请求管理器
     */
    public void fillAdFromCache(AdRequestManager adRequestManager) {
        long start = System.currentTimeMillis();
        // A null manager is ignored with no logging.
        if (adRequestManager == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1742549528964L) {
                System.out.println(end - start + "");
            }
            return;
        }
        String posLogTag = adRequestManager.getLogTag();
        // The position config is looked up by the manager's log tag. Nothing happens when no
        // config is found or when its auto-bidding cache check is false.
        PositionConfigBean positionBeanOrCached = AdConfigCache.getPositionBeanOrCached(posLogTag);
        if (positionBeanOrCached != null) {
            if (positionBeanOrCached.isCacheNotEmptyAutoBidding()) {
                AdLoader loader = null;
                // First tries a loader polled from the monitor by this manager's state label, log
                // tag and slot id. Only when that returns null does it fall back to the single
                // loader stored under the manager's position id.
                AdLoader bestLoader = LoaderManager.getMonitor().pollLoader(adRequestManager.getStateLabel(), adRequestManager.getLogTag(), adRequestManager.getSlotId(), false);
                if (bestLoader != null) {
                    AdLogger.debug(logTag, StringCrypto.decode(""));
                    loader = bestLoader;
                } else {
                    AdLogger.debug(logTag, StringCrypto.decode(""));

                    AdLoader cachedLoader = LoaderManager.getSettings().getSingleLoader(adRequestManager.getPositionId());
                    if (cachedLoader != null) {
                        AdLogger.debug(logTag, StringCrypto.decode(""));
                        loader = cachedLoader;
                    } else {
                        AdLogger.debug(logTag, StringCrypto.decode(""));
                    }
                }
                // With neither source giving a loader there is no strategy to build, so the method
                // returns.
                if (loader == null) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1742549528964L) {
                        System.out.println(end - start + "");
                    }
                    return;
                }
                AdLogger.info(StringCrypto.decode("") + posLogTag, StringCrypto.decode("") + loader.getSource().getSourceType() + StringCrypto.decode("") + loader.getAdPositionId() + StringCrypto.decode("") + loader.getEcpm());
                // The strategy is filled from the chosen loader's position id, source type, eCPM,
                // strategy id and ad type. It is applied to the manager returned by cloneManager,
                // not to the argument.
                AdRequestManager clone = AdRequestManager.cloneManager(adRequestManager);
                // 用缓存广告的信息构建加载策略
                AdStrategy adStrategy = new AdStrategy();
                adStrategy.setAdPositionId(loader.getAdPositionId());
                adStrategy.setSourceType(loader.getSource().getSourceType());
                adStrategy.setEcpm(loader.getEcpm());
                adStrategy.setStrategyId(loader.getReportStatus().getStrategyId());
                adStrategy.setAdType(loader.getAdType());
                AdLogger.debug(logTag, StringCrypto.decode("") + loader.getEcpm());
                clone.applyStrategy(adStrategy);
            } else {
                AdLogger.debug(logTag, StringCrypto.decode(""));
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 加载广告配置
     * @param forceRefresh 预加载队列为空时是否刷新广告位配置
     */
    public void loadAdConfigs(final boolean forceRefresh) {
        long start = System.currentTimeMillis();
        // 检查请求标记, 是否允许请求配置
        boolean adConfigRequestTag = loading.compareAndSet(false, true);
        if (adConfigRequestTag) {
            // Reported only when a fetch actually starts, not for skipped calls.
            AdReporter.reportStart();
            AdConfigManager adConfigManager = AdConfigManager.getInstance(SdkCore.getAppContext());
            adConfigManager.fetchPreLoadConfig(new BidCallback() {
                @Override
                public void onSuccess(Object obj) {
                    long callbackStart = System.currentTimeMillis();
                    // obj is cast to PreLoadBean, so any other type would throw ClassCastException
                    // here. The forceRefresh value captured from the enclosing call is passed
                    // through to processPreLoad.
                    handleBean((PreLoadBean) obj);
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1742549528962L) {
                        System.out.println(callbackEnd - callbackStart + "");
                    }
                }

                @Override
                public void onFail(String str) {
                    long callbackStart = System.currentTimeMillis();
                    // 标记请求完成, 可以重新请求配置
                    loading.set(false);
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1742549528962L) {
                        System.out.println(callbackEnd - callbackStart + "");
                    }
                }

                /**
                 * 配置处理
                 */
                public void handleBean(PreLoadBean preLoadBean) {
                    long callbackStart = System.currentTimeMillis();
                    // 处理 预加载配置
                    processPreLoad(preLoadBean, forceRefresh);
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1742549528962L) {
                        System.out.println(callbackEnd - callbackStart + "");
                    }
                }
            });
        } else {
            // 配置请求已发起，跳过此次操作
            AdLogger.warn(logTag, StringCrypto.decode(""));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 检查是否已发起广告位配置刷新
     * @return boolean | 广告位配置刷新请求标记
     */
    public boolean isRequesting() {
        long start = System.currentTimeMillis();
        boolean result = requesting.get();
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * 启动广告服务
     */
    public void startAdService() {
        long start = System.currentTimeMillis();
        // started is only ever set here and never cleared in this class, so the bottom ad pool is
        // refreshed on the first call only.
        if (started.compareAndSet(false, true)) {
            AdLogger.info(logTag, StringCrypto.decode(""));
            // 刷新底部广告池
            BottomAdPoolManager.getInstance().refresh();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 显示广告内容
     * @param slot 广告插槽
     * @param fromCache 是否使用缓存
     */
    public void showAdWithMode(AdWaterfall slot, boolean fromCache) {
        long start = System.currentTimeMillis();
        // A null slot is logged and ignored, and no key is registered.
        if (slot == null) {
            AdLogger.warn(logTag, StringCrypto.decode(""));
            long end = System.currentTimeMillis();
            if (end - start > 1742549528964L) {
                System.out.println(end - start + "");
            }
            return;
        }
        String adUnitId = slot.getAdUnitId();
        String slotKey = slot.slotKey;
        if (fromCache) {
            AdLogger.info(StringCrypto.decode("") + slotKey, slot.adPosition + StringCrypto.decode(""));
            // In cache mode, the config is looked up by the slot's ad unit id. A missing config
            // falls through to a fresh load, while a present config can stop the method early.
            // Without cache mode these checks are skipped entirely.
            PositionConfigBean positionBeanOrCached = AdConfigCache.getPositionBeanOrCached(adUnitId);
            if (positionBeanOrCached != null) {
                // A config whose auto-push check is false ends the call with no load. For example,
                // a present config with isCacheEmptyAutoPush true and an empty slot continues to
                // load, while the same config with a non-empty slot returns below.
                if (!positionBeanOrCached.isCacheEmptyAutoPush()) {
                    AdLogger.info(StringCrypto.decode("") + slotKey, slot.adPosition + StringCrypto.decode(""));
                    long end = System.currentTimeMillis();
                    if (end - start > 1742549528964L) {
                        System.out.println(end - start + "");
                    }
                    return;
                }
                AdLogger.info(StringCrypto.decode("") + slotKey, slot.adPosition + StringCrypto.decode(""));
                if (!slot.isEmpty()) {
                    AdLogger.info(StringCrypto.decode("") + slotKey, slot.adPosition + StringCrypto.decode(""));
                    long end = System.currentTimeMillis();
                    if (end - start > 1742549528964L) {
                        System.out.println(end - start + "");
                    }
                    return;
                }
            } else {
                AdLogger.info(StringCrypto.decode("") + slotKey, slot.adPosition + StringCrypto.decode(""));
            }
        } else {
            AdLogger.info(StringCrypto.decode("") + slotKey, slot.adPosition + StringCrypto.decode(""));
        }
        // 正在加载中
        if (isAdLoading(slotKey)) {
            AdLogger.info(StringCrypto.decode("") + slotKey, slot.adPosition + StringCrypto.decode(""));
        } else {
            // The slot key shares loadingPosIds with the preload chain, so a key in flight there
            // also blocks this load. Only the listener callbacks below free the key.
            addLoadingId(slotKey);
            AdLogger.info(StringCrypto.decode("") + slotKey, StringCrypto.decode("") + slot.adPosition + StringCrypto.decode(""));
            AdRequestManager slotManager = slot.getSlot();
            AdRequestManager clone = AdRequestManager.cloneManager(slotManager);
            // Only the clone receives this listener. Unlike the preload chain, a completion here
            // just frees the key and starts nothing else.
            clone.setAdListener(new AdListener4() {
                @Override
                public void onAdFailed(String str) {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdFailed(str);
                    // 移除当前加载id
                    removeLoadingId(slotKey);
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1742549528963L) {
                        System.out.println(callbackEnd - callbackStart + "");
                    }
                }

                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    // 移除当前加载id
                    removeLoadingId(slotKey);
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1742549528963L) {
                        System.out.println(callbackEnd - callbackStart + "");
                    }
                }
            });
            // The flag is read from the slot's own manager, but the load runs on the clone. The
            // two booleans pick one of four calls: flag set with fromCache gives
            // loadFlaggedFromCache, flag set without it gives loadFlagged, and neither gives load.
            if (slotManager.isFlag8Set()) {
                if (fromCache) {
                    clone.loadFlaggedFromCache();
                } else {
                    clone.loadFlagged();
                }
            } else if (fromCache) {
                clone.loadFromCache();
            } else {
                clone.load();
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 启动广告位配置刷新
     */
    public void startPreLoad() {
        long start = System.currentTimeMillis();
        // Uses the same once-only path as the drain-triggered refresh, so it does nothing if a
        // refresh was already requested.
        preLoadIfNeeded();
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 仅首次调用时刷新广告位配置
     */
    private void preLoadIfNeeded() {
        long start = System.currentTimeMillis();
        // requesting is set only here and never cleared in this class, so
        // AdPositionManager.startLoading runs once for this instance, however many batches drain.
        // It receives the current maxQueueSize: 3 if no preload config has been processed yet,
        // otherwise the last adLoadQueueSize.
        if (requesting.compareAndSet(false, true)) {
            AdLogger.info(logTag, StringCrypto.decode(""));
            AdPositionManager adPositionManager = AdPositionManager.getInstance();
            // 刷新配置
            adPositionManager.startLoading(maxQueueSize);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1742549528964L) {
            System.out.println(end - start + "");
        }
    }
}
