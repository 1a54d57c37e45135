/*
 * Builds the loading structure for one ad position from its configuration and hands it to a
 * callback. loadAds first walks the bid configs and gathers each ready loader into one shared bid
 * group: a WaterfallAdTask normally, or an AdFallbackLoader in cascade mode. It then walks the
 * waterfall configs and groups consecutive items of equal priority into chains linked through
 * setParent. Every loader comes from requestLoader, which looks up a platform adapter and tries
 * loadWithFactories, and loadSingleItem adds per-item eCPM and show-count gates for waterfall
 * items. PlatformChecker supplies three skip checks used in the same order by both paths, and the
 * callback receives the bid group with the chain list attached, or the chain list alone.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告加载管理器
 * <p>
 * 负责广告加载的创建和配置
 */
public class AdLoadManager {

    /**
     * 广告加载结果
     */
    public static final class LoadResult {

        /**
         * 广告加载器
         */
        public AdLoader loader;
        /**
         * 结果消息
         */
        public String message;
        /**
         * 是否被过滤
         */
        public boolean filtered;
    }

    /**
     * 平台检查器，用于检查广告平台是否可用
     */
    public static final class PlatformChecker {

        /**
         * Private, but the enclosing class can still call it; loadAds and loadSingleItem create a
         * fresh checker for each config item they examine.
         */
        private PlatformChecker() {}

        /**
         * 判断是否跳过广告平台
         *
         * @param item 广告配置项
         * @return true表示跳过
         */
        public boolean shouldSkipPlatform(PositionConfigBean.PositionConfigItem item) {
            // Every return in this method is false, so a caller's skip branch for this check is
            // not taken as the code stands; the start time only feeds the elapsed-time print.
            long startTime = System.currentTimeMillis();
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // equals is called on the platform name, so an item whose getAdPlatform returns null
            // throws NullPointerException here before any comparison happens.
            String positionName = item.getAdPlatform();

            item.getAdPositionType();
            if (positionName.equals(StringDecoder.decode(""))) {
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                long duration = System.currentTimeMillis() - startTime;
                // Elapsed milliseconds are printed only when they exceed this fixed bound; the
                // returned value never depends on this branch.
                if (duration > 1742549528957L) {
                    System.out.println(duration + "");
                }
                return false;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549528957L) {
                System.out.println(duration + "");
            }
            return false;
        }

        /**
         * 判断是否跳过广告位
         *
         * @param item 广告配置项
         * @return true表示跳过
         */
        public boolean shouldSkipPosition(PositionConfigBean.PositionConfigItem item) {
            // Only logs and returns false; the item is never read, so the caller's code-3 skip
            // branch does not run.
            long startTime = System.currentTimeMillis();
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549528957L) {
                System.out.println(duration + "");
            }
            return false;
        }

        /**
         * 判断是否跳过广告平台（外层循环检查）
         *
         * @param item 广告配置项
         * @return true表示跳过
         */
        public boolean shouldSkipAdPlatform(PositionConfigBean.PositionConfigItem item) {
            // Same shape as shouldSkipPlatform, including the NullPointerException on a null
            // platform name; both return paths give false.
            long startTime = System.currentTimeMillis();
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            String positionName = item.getAdPlatform();
            if (positionName.equals(StringDecoder.decode(""))) {
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1742549528956L) {
                    System.out.println(duration + "");
                }
                return false;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549528956L) {
                System.out.println(duration + "");
            }
            return false;
        }
    }

    /**
     * 加载参数封装类，避免方法参数过多
     */
    public static final class LoadParams {

        /**
         * 场景
         */
        public String scene;
        /**
         * 超时时间
         */
        public long timeoutMillis;
        /**
         * 上下文
         */
        public Context context;
        /**
         * 广告配置
         */
        public PositionConfigBean positionConfig;
        /**
         * 广告请求管理器
         */
        public AdRequestManager request;
        /**
         * 日志标签
         */
        public String sourceTag;
        /**
         * 广告监听
         */
        public AdRequest listener;
        /**
         * 是否级联
         */
        public boolean cascade;
    }

    /**
     * 异步加载广告（从配置中循环加载）
     *
     * @param params     加载参数
     * @param onComplete 加载完成回调
     */
    @WorkerThread
    public static void loadAds(LoadParams params, ResultCallback4<AdWaterfall> onComplete) {
        // Meant for a worker thread. On normal completion it calls onComplete exactly once, with
        // either the bid group or the head of the chain list, and that head can be null.
        long startTime = System.currentTimeMillis();
        // 解包参数
        String scene = params.scene;
        // The cascade flag is held as onlyFromCache; in both loops it chooses between the cascade
        // classes (AdFallbackLoader, FallbackAdLoader, BidCascadeChain, TimedRewardAdLoader) and
        // their normal counterparts.
        boolean onlyFromCache = params.cascade;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        AdRequestManager adRequestManager = params.request;
        // Two different tags: the request manager's log tag reaches the loaders and each
        // DataRecord's title, while params.sourceTag is used only as each DataRecord's name.
        String sourceTag = adRequestManager.getLogTag();
        String sourceTag2 = params.sourceTag;
        AdCache onAdLoaded = adRequestManager.getAdNotifier();
        AdContainer adCallback = adRequestManager.getAdCallback();
        AdRequest listener = params.listener;
        // The same timeout goes to every loader through requestLoader and is also stored as the
        // shared lease's timestamp.
        long timeout = params.timeoutMillis;

        // 自动策略类型
        int autoStrategyType = positionConfig.getAutoStrategyType();
        // 自动策略开关
        boolean isAutoStrategyEnabled = positionConfig.isAutoStrategy();
        // 竞价策略开关
        boolean isBidStrategyEnabled = positionConfig.isBidStrategy();
        // 当前为竞价模式，且有竞价配置，且非缓存配置
        boolean isAllBidStrategyEnabled =
                isBidStrategyEnabled &&
                        // 有竞价配置
                        (positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0) &&
                        // 非缓存配置
                        !positionConfig.isConfigFromCache();

        // 调试日志
        if (AdLogger.isDebugEnabled() && isBidStrategyEnabled && !isAllBidStrategyEnabled) {
            if (positionConfig.isConfigFromCache()) {
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode("") + sourceTag
                                + StringDecoder.decode(""));
            } else {
                AdLogger.logInfo(StringDecoder.decode(""),
                        StringDecoder.decode("") + sourceTag
                                + StringDecoder.decode(""));
            }
        }

        // Read once, so every DataRecord built in both loops carries the same strategy id, type
        // and flags.
        String autoStrategyId = positionConfig.getAutoStrategyId();
        // Collects the waterfall loaders that loadSingleItem accepts; at the end it is handed the
        // bid group, but only when auto strategy is off.
        AdLoaderMarker adLoaderMarker = new AdLoaderMarker(sourceTag);
        int positionType = positionConfig.getAdPositionType();

        // 从配置中获取广告源类型的加载模式和优先级
        AdConfig.PositionTypeInfo strategyEntry = AdPositionManager2.getInstance()
                .getPositionType(positionType);
        // 加载策略模式
        int loadStrategyMode = strategyEntry.loadMode;
        // 优先级
        int strategyPriority = strategyEntry.priority;

        // Null lists become empty ones so both for-each loops run without null checks; an empty
        // list simply skips its loop.
        List<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<>();
        // In pure-bid mode this list is then swapped for one empty item. The second loop loads
        // nothing from it, but still uses it to open exactly one chain of the pure-bid type at
        // priority 1.
        List<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig() != null ? positionConfig.getAdConfig() : new ArrayList<>();

        // 纯竞价加载处理
        if (isAllBidStrategyEnabled) {
            // 1. 创建新的列表
            adConfig = new ArrayList<>();
            // 2. 添加空配置用于占位
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }

        // 广告平台过滤器（调试用）
        PositionFilter platformFilter = SdkCore.isDebugConfig()
                ? new AdPlatformFilter()
                : null;

        // 缓存数据记录
        DataRecord.Lease dataRecord = new DataRecord.Lease();
        // One lease is shared by every DataRecord built in both loops through setRecordKey. It
        // carries the listener and the timeout.
        dataRecord.setHandle(listener);
        dataRecord.setTimestamp(timeout);
        // 非级联时的竞价任务
        WaterfallAdTask waterfallTask = null;
        // 级联时的竞价任务
        AdFallbackLoader fallbackLoader = null;
        // 是否过滤了广告平台
        boolean isPlatformFiltered = false;
        // 竞价配置加载处理
        for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            // 调试模式下过滤广告平台
            if (platformFilter != null) {
                // The filter exists only under the debug config. A matching item is dropped before
                // any loader is created, and the flag later produces a single toast.
                if (platformFilter.matches(item)) {
                    isPlatformFiltered = true;
                    continue;
                }
            }
            // 获取广告加载器
            AdLoader mAdLoader = requestLoader(scene, context, item,
                    onAdLoaded, adCallback, listener, timeout, sourceTag, adRequestManager, loadStrategyMode);
            // requestLoader has already reported why (code 501 or 502), so here the item is only
            // logged and skipped.
            if (mAdLoader == null) {
                String platformName = item.getAdPlatform();
                AdLogger.logError(null, StringDecoder.decode("") + platformName);
                AdLogger.logError(null, platformName + StringDecoder.decode(""));
                continue;
            }
            // 绑定广告配置
            mAdLoader.setPositionConfig(positionConfig);

            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""),
                    item.getAdId());
            // The three checks run in a fixed order with count codes 1, 2 and 3. The first one
            // that returns true reports its code and skips the item, so the later checks do not
            // run.
            PlatformChecker platformChecker = new PlatformChecker();

            if (platformChecker.shouldSkipAdPlatform(item)) {
                StatsReporter.reportCount(mAdLoader.getReportInfo(), 1);
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                continue;
            }

            if (platformChecker.shouldSkipPlatform(item)) {
                StatsReporter.reportCount(mAdLoader.getReportInfo(), 2);
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                continue;
            }
            if (platformChecker.shouldSkipPosition(item)) {
                StatsReporter.reportCount(mAdLoader.getReportInfo(), 3);
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                continue;
            }

            // 确认广告是否可用
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // A loader that is not ready is dropped without a report and joins no group.
            if (!mAdLoader.isReady()) {
                continue;
            } else {
                // 准备广告配置（统一管理参数传递）
                DataRecord config = new DataRecord();
                // A record is filled for every ready item but is only used when this item creates
                // the group; later items' records are discarded. Size is 0 here, while in the
                // waterfall loop size holds the chain priority.
                config.setSummary(adRequestManager);
                config.setSize(0);
                config.setTitle(sourceTag);
                config.setName(sourceTag2);
                config.setAttachment(onAdLoaded);
                config.setAppContext(context);
                config.setDescriptor(adCallback);
                config.setCode(positionConfig.getStgId());
                config.setCount(positionType);
                config.setLabel(scene);
                config.setFillAdTargetNum(positionConfig.getFillAdTargetNum());
                config.setRecordKey(dataRecord);
                config.setActive(isAutoStrategyEnabled);
                config.setQuantity(autoStrategyType);
                config.setFilePath(autoStrategyId);
                config.setEnabled(isBidStrategyEnabled);

                // In non-cascade mode every ready loader joins one WaterfallAdTask, created lazily
                // on the first loader with a strategy from createStrategy. Each loader's report
                // group becomes the task's group id.
                if (!onlyFromCache) {
                    // 普通策略
                    if (waterfallTask == null) {
                        waterfallTask = new WaterfallAdTask(config);
                        waterfallTask.setPriority(strategyPriority);
                        waterfallTask.setLoadTask(createStrategy(
                                waterfallTask,
                                isAutoStrategyEnabled,
                                isAllBidStrategyEnabled));
                    }
                    waterfallTask.appendLoader(mAdLoader);
                    mAdLoader.getReportInfo().setReportGroup(waterfallTask.getGroupId());
                } else {
                    // In cascade mode only loaders that report cascade support join the
                    // AdFallbackLoader. The rest are deactivated, reported with code 508 and
                    // skipped, the same rule loadSingleItem applies.
                    if (mAdLoader.isCascadeEnabled()) {
                        if (fallbackLoader == null) {
                            fallbackLoader = new AdFallbackLoader(config);
                            fallbackLoader.setPriority(strategyPriority);
                            fallbackLoader.setLoadTask(createStrategy(
                                    fallbackLoader,
                                    isAutoStrategyEnabled,
                                    isAllBidStrategyEnabled));
                        }
                        fallbackLoader.appendLoader(mAdLoader);
                        mAdLoader.getReportInfo().setReportGroup(fallbackLoader.getGroupId());
                    } else {
                        mAdLoader.setActive(false);
                        StatsReporter.reportAdCallback(mAdLoader.getReportInfo(), 508, StringDecoder.decode(""));
                        AdLogger.logError(null, StringDecoder.decode("")
                                + item.getAdPlatform());
                        continue;
                    }
                }
            }
        }

        // 按优先级组建广告链
        int previousPriority = -1;
        // queueManager is the head and currentChain the tail of the chain list. Starting
        // previousPriority at -1 makes the first accepted item open a chain, unless its priority
        // is itself -1.
        AdWaterfall currentChain = null;
        AdWaterfall queueManager = null;

        for (PositionConfigBean.PositionConfigItem item : adConfig) {
            // 自动策略或纯竞价模式下不在此处加载广告
            boolean needLoadAd = false;
            // Items are loaded through loadSingleItem only when neither auto strategy nor pure bid
            // is on. Otherwise no loader is made and the priority is forced to 1, so three items
            // in auto mode give one empty chain that the second and third items reuse.
            if (!isAutoStrategyEnabled && !isAllBidStrategyEnabled) {
                needLoadAd = true;
            }

            AdLoader adLoader = null;
            if (needLoadAd) {
                LoadResult loadResult = loadSingleItem(params, item, strategyEntry, platformFilter);
                // The |= keeps the flag set once any item in either loop has been filtered.
                isPlatformFiltered |= loadResult.filtered;
                // 加载失败，不创建广告链
                adLoader = loadResult.loader;
                // A rejected item is skipped before the priority comparison, so it neither opens a
                // chain nor changes previousPriority.
                if (adLoader == null) continue;
                // 标记成功
                adLoaderMarker.markLoader(adLoader);
            }
            int currentPriority = item.getPriorityS();
            if (!needLoadAd) {
                // 不加载广告时，优先级固定为1
                currentPriority = 1;
            }
            AdWaterfall newChain;

            // 如果优先级发生变化，创建新链
            if (previousPriority != currentPriority) {
                // A chain opens only when the priority differs from the previous accepted item,
                // not from all earlier ones. Priorities 3,3,5,3 give three chains: 3 with two
                // loaders, then 5, then a second 3.
                DataRecord config = new DataRecord();
                config.setSummary(adRequestManager);
                // The chain's config priority is stored as the record size; positionType goes in
                // as count.
                config.setSize(currentPriority);
                config.setTitle(sourceTag);
                config.setName(sourceTag2);
                config.setAttachment(onAdLoaded);
                config.setAppContext(context);
                config.setDescriptor(adCallback);
                config.setCode(positionConfig.getStgId());
                config.setLabel(scene);
                config.setRecordKey(dataRecord);
                config.setCount(positionType);
                config.setFillAdTargetNum(positionConfig.getFillAdTargetNum());
                config.setRecordKey(dataRecord);
                config.setActive(isAutoStrategyEnabled);
                config.setQuantity(autoStrategyType);
                config.setFilePath(autoStrategyId);
                config.setEnabled(isBidStrategyEnabled);

                // Auto strategy is tested first, so it wins over pure bid. Auto gives
                // FallbackAdLoader (cascade) or PositionAdChain. Pure bid gives BidCascadeChain
                // (cascade) or FallbackAdLoader2. Plain mode gives TimedRewardAdLoader (cascade)
                // or AdWaterfallChain.
                if (isAutoStrategyEnabled) {
                    if (onlyFromCache) {
                        newChain = new FallbackAdLoader(
                                config, positionConfig);
                    } else {
                        newChain = new PositionAdChain(
                                config, positionConfig);
                    }

                } else {
                    // 纯竞价模式
                    if (isAllBidStrategyEnabled) {
                        if (onlyFromCache) {
                            newChain = new BidCascadeChain(
                                    config,
                                    positionConfig);
                        } else {
                            newChain = new FallbackAdLoader2(
                                    config, positionConfig);
                        }
                    } else {
                        // 普通加载方式
                        if (onlyFromCache) {
                            newChain = new TimedRewardAdLoader(config);
                        } else {
                            newChain = new AdWaterfallChain(
                                    config);
                        }
                    }
                }

                // 设置观察者关系
                AdQueueManager rewardOrder = onlyFromCache ? fallbackLoader : waterfallTask;
                // The bid group for the current mode is added as an observer of each chain. It is
                // null when the bid loop accepted no loader, and then no observer is added.
                if (rewardOrder != null) {
                    newChain.addObserver(rewardOrder);
                }
                newChain.setPriority(strategyPriority);
                // 链接新节点
                if (queueManager == null) {
                    queueManager = newChain;
                } else {
                    // The previous tail's parent becomes the new chain, so following setParent
                    // from the head visits chains in config order.
                    currentChain.setParent(newChain);
                }

                currentChain = newChain;
                previousPriority = currentPriority;
            } else {
                // 复用当前链
                newChain = currentChain;
            }

            // 添加广告加载器，需要广告进行加载的时候才需要添加
            if (needLoadAd && adLoader != null) {
                // In auto and pure-bid modes nothing is appended, so the chains built here hold no
                // loaders from this loop.
                newChain.appendLoader(adLoader);
            }

        }

        // A single toast per call, however many items were filtered.
        if (isPlatformFiltered) {
            ToastUtils.showShort(StringDecoder.decode(""));
        }

        // The bid loop builds only the group for the current mode, so the other candidate is null
        // and this picks the group that exists, if any.
        AdQueueManager rewardOrder = onlyFromCache ? fallbackLoader : waterfallTask;
        // In auto strategy the second loop never marks a loader, and this step is skipped;
        // rewardOrder may be null when it runs.
        if (!isAutoStrategyEnabled) {
            // 标记未加载成功的广告
            adLoaderMarker.markLoaders(rewardOrder, sourceTag);
        }
        // When a bid group exists, the chain list becomes its sub-scheduler and the group is
        // delivered. Otherwise the chain head is delivered, which is null if no chain was built,
        // for example with an empty waterfall list in plain mode or every item rejected.
        if (rewardOrder != null) {
            if (queueManager != null) {
                rewardOrder.setSubScheduler(queueManager);
            }
            onComplete.onResult(rewardOrder);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549528958L) {
                System.out.println(duration + "");
            }
            return;
        }
        onComplete.onResult(queueManager);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549528958L) {
            System.out.println(duration + "");
        }
    }

    /**
     * 创建策略任务
     */
    private static AdLoadTask createStrategy(AdQueueManager queueHandler, boolean isAutoStrategyEnabled, boolean isAllBidEnabled) {
        // Called once per bid group, when it is created. Auto strategy is checked before pure bid,
        // so both on gives BannerAdSource; pure bid alone gives AdLoadController; neither gives
        // DefaultStrategy.
        long startTime = System.currentTimeMillis();
        AdLoadTask task = isAutoStrategyEnabled ?
                new BannerAdSource(queueHandler) :
                isAllBidEnabled ?
                        new AdLoadController(queueHandler) :
                        new DefaultStrategy(queueHandler);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549528958L) {
            System.out.println(duration + "");
        }
        return task;
    }

    /**
     * 加载单个广告配置项，封装广告加载的完整流程
     *
     * @param params         广告加载参数封装
     * @param positionConfig 单个广告位配置项
     * @param strategyEntry  广告源类型加载优先级和加载模式
     * @param platformFilter 平台过滤器（可为空）
     * @return 加载结果封装类
     */
    public static LoadResult loadSingleItem(
            LoadParams params,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdConfig.PositionTypeInfo strategyEntry,
            @Nullable PositionFilter platformFilter) {
        // Every early return leaves result.loader null and sets a message; only the debug filter
        // sets filtered. loadAds treats a null loader as "skip this item".
        long startTime = System.currentTimeMillis();
        LoadResult result = new LoadResult();

        // 解包参数
        String scene = params.scene;
        boolean onlyFromCache = params.cascade;
        Context context = params.context;
        PositionConfigBean positionConfigGroup = params.positionConfig;
        AdRequestManager adRequestManager = params.request;
        String sourceTag = adRequestManager.getLogTag();
        AdCache onAdLoaded = adRequestManager.getAdNotifier();
        AdContainer adCallback = adRequestManager.getAdCallback();
        AdRequest listener = params.listener;
        long timeout = params.timeoutMillis;
        // 解包策略参数
        int loadStrategyMode = strategyEntry.loadMode;
        // strategyPriority becomes the loader's report group at the end, whereas bid loaders in
        // loadAds take their task's group id.
        int strategyPriority = strategyEntry.priority;

        // 调试模式平台过滤
        if (platformFilter != null) {
            // The filter runs first, so a filtered item never creates a loader and never touches
            // the eCPM gate.
            if (platformFilter.matches(positionConfig)) {
                result.filtered = true;
                // 提前返回，不进行后续加载
                result.message = StringDecoder.decode("");
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1742549528958L) {
                    System.out.println(duration + "");
                }
                return result;
            }
        }

        // 当前ecpm不低于该广告源ecpm时不再加载
        Double thirdEcpm = positionConfig.getThirdEcpm();
        // The eCPM gate applies only while the manager is loading and both values are non-null. A
        // current 12.0 against an item at 10.0 is skipped; against 15.0 it proceeds; a null on
        // either side also proceeds.
        if (adRequestManager.isLoading() &&
                adRequestManager.getEcpm() != null && thirdEcpm != null &&
                adRequestManager.getEcpm() >= thirdEcpm) {
            // 提前返回，不进行后续加载
            result.message = StringDecoder.decode("")
                    + positionConfig.getAdId() + StringDecoder.decode("") + thirdEcpm
                    + StringDecoder.decode("")
                    + adRequestManager.getEcpm() + StringDecoder.decode("");
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549528958L) {
                System.out.println(duration + "");
            }
            return result;
        }
        // 加载广告
        AdLoader mAdLoader = requestLoader(scene, context, positionConfig,
                onAdLoaded, adCallback, listener, timeout, sourceTag, adRequestManager
                , loadStrategyMode);

        // requestLoader has already reported the cause, so only the message and error log are
        // added here.
        if (mAdLoader == null) {
            result.message = StringDecoder.decode("") + positionConfig.getAdPlatform();
            AdLogger.logError(null, result.message);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549528958L) {
                System.out.println(duration + "");
            }
            return result;
        }

        // 绑定广告配置
        mAdLoader.setPositionConfig(positionConfigGroup);

        // In cascade mode, a loader without cascade support is deactivated and reported with code
        // 508 before the item is rejected, matching the bid loop.
        if (onlyFromCache && !mAdLoader.isCascadeEnabled()) {
            mAdLoader.setActive(false);
            StatsReporter.reportAdCallback(mAdLoader.getReportInfo(), 508, StringDecoder.decode(""));
            result.message = StringDecoder.decode("") + positionConfig.getAdPlatform();
            AdLogger.logError(null, result.message);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549528958L) {
                System.out.println(duration + "");
            }
            return result;
        }

        AdLogger.logDebug(StringDecoder.decode(""),
                StringDecoder.decode(""));
        AdLogger.logDebug(StringDecoder.decode(""),
                StringDecoder.decode(""));
        AdLogger.logDebug(StringDecoder.decode(""),
                positionConfig.getAdId());
        // Same three checks, order and count codes as in the bid loop; each skip sets the message
        // and returns with no loader.
        PlatformChecker platformChecker = new PlatformChecker();
        if (platformChecker.shouldSkipAdPlatform(positionConfig)) {
            StatsReporter.reportCount(mAdLoader.getReportInfo(), 1);
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            result.message = StringDecoder.decode("");
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549528958L) {
                System.out.println(duration + "");
            }
            return result;
        }
        if (platformChecker.shouldSkipPlatform(positionConfig)) {
            StatsReporter.reportCount(mAdLoader.getReportInfo(), 2);
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            result.message = StringDecoder.decode("");
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549528958L) {
                System.out.println(duration + "");
            }
            return result;
        }
        if (platformChecker.shouldSkipPosition(positionConfig)) {
            StatsReporter.reportCount(mAdLoader.getReportInfo(), 3);
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            result.message = StringDecoder.decode("");
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549528958L) {
                System.out.println(duration + "");
            }
            return result;
        }

        // Cleared by default and set only when the show-count gate below applies to this item.
        mAdLoader.setShowCounted(false);
        AdLogger.logDebug(StringDecoder.decode(""),
                StringDecoder.decode(""));
        String displayStatsKey = positionConfig.getRecordShowCountKey();
        // The gate applies only when the key is non-null, the group's limit is not
        // Integer.MAX_VALUE, and the item's thirdEcpm is non-null and at least the limit; the int
        // limit is compared with the unboxed Double.
        if (displayStatsKey != null) {
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode("") + displayStatsKey);
            int ecpmThreshold = positionConfigGroup.getEcpmLimit();
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode("") + ecpmThreshold);
            if (ecpmThreshold != Integer.MAX_VALUE) {
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode("") + thirdEcpm);
                if (thirdEcpm != null) {
                    // 判断该广告是否需要计算累计播放量
                    if (thirdEcpm >= ecpmThreshold) {
                        AdLogger.logDebug(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        int maxShowCount = positionConfig.getMaxShowCount();
                        AdLogger.logDebug(StringDecoder.decode(""),
                                StringDecoder.decode("") + maxShowCount);
                        // Example with limit 50, thirdEcpm 80.0 and max 3: a stored count of 3
                        // reports code 4 and skips; a count of 2 accepts the loader with
                        // showCounted true. With thirdEcpm 40.0 the count is never read.
                        int showCount = ExposureCounter.getInstance().getStringCount(displayStatsKey);
                        AdLogger.logDebug(StringDecoder.decode(""),
                                StringDecoder.decode("") + showCount);
                        // Set before the maximum is compared, so a loader skipped just below still
                        // carries the flag, but that loader is discarded with the result.
                        mAdLoader.setShowCounted(true);
                        if (showCount >= maxShowCount) {
                            StatsReporter.reportCount(mAdLoader.getReportInfo(), 4);
                            AdLogger.logDebug(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            AdLogger.logDebug(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            AdLogger.logDebug(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            AdLogger.logDebug(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            result.message = StringDecoder.decode("");
                            long duration = System.currentTimeMillis() - startTime;
                            if (duration > 1742549528958L) {
                                System.out.println(duration + "");
                            }
                            return result;
                        }
                    } else {
                        AdLogger.logDebug(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        AdLogger.logDebug(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                } else {
                    AdLogger.logDebug(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            } else {
                AdLogger.logDebug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        } else {
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        AdLogger.logDebug(StringDecoder.decode(""),
                StringDecoder.decode(""));
        AdLogger.logDebug(StringDecoder.decode(""),
                StringDecoder.decode(""));
        AdLogger.logDebug(StringDecoder.decode(""),
                StringDecoder.decode(""));

        // Reaching here means every gate passed; the loader is returned with the position type's
        // priority as its report group.
        mAdLoader.getReportInfo().setReportGroup(strategyPriority);
        result.loader = mAdLoader;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549528958L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * 加载广告
     *
     * @param scene              场景
     * @param context            上下文
     * @param positionConfigItem 广告配置
     * @param onAdLoaded         加载回调
     * @param adCallback         广告位容器
     * @param listener           请求信息
     * @param timeout            超时时间
     * @param sourceTag          请求标签
     * @param loadManager        广告请求管理器
     * @param loadStrategyMode   加载模式
     * @return 广告加载器，失败时为 null
     */
    public static AdLoader requestLoader(String scene,
                                         Context context,
                                         PositionConfigBean.PositionConfigItem positionConfigItem,
                                         AdCache onAdLoaded,
                                         AdContainer adCallback,
                                         AdRequest listener,
                                         long timeout,
                                         String sourceTag,
                                         AdRequestManager loadManager,
                                         int loadStrategyMode) {
        // Returns null in two cases, no adapter (reported 501) or a generic AdRequestTask
        // (reported 502); otherwise it returns a configured loader.
        long startTime = System.currentTimeMillis();
        AdLoader mLoader = null;
        String platformName = positionConfigItem.getAdPlatform();
        AdProvider2 adapter = AdSourceManager.getInstance().getAdapter(platformName);
        if (adapter == null) {
            AdLogger.logError(null, StringDecoder.decode("") + platformName);
            // 未找到适配器，使用兜底适配器上报错误
            FallbackAdapter fallbackAdapter = new FallbackAdapter(platformName);
            // This task is built only to report code 501 through its report info; it is not
            // returned.
            AdRequestTask adRequestTask = new AdRequestTask(context, fallbackAdapter, positionConfigItem, onAdLoaded, adCallback, sourceTag);
            StatsReporter.reportAdCallback(adRequestTask.getReportInfo(), 501, StringDecoder.decode(""));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549528958L) {
                System.out.println(duration + "");
            }
            return mLoader;
        }

        // 创建广告加载器
        mLoader = loadWithFactories(context, adapter, positionConfigItem, onAdLoaded, adCallback, sourceTag);

        // loadWithFactories returns a non-null loader on every path, so configuration goes ahead
        // without a null check, even for a loader that is rejected just below.
        mLoader.setRequestInfo(listener);
        mLoader.setTimeoutMillis(timeout);
        mLoader.bindRequest(loadManager, scene);
        mLoader.setScene(scene);
        mLoader.setLoadMode(loadStrategyMode);
        mLoader.getReportInfo().setReportTag(scene);

        // instanceof also matches the generic task that loadWithFactories returns when all three
        // factories give null, so that case ends as null with code 502.
        if (mLoader instanceof AdRequestTask) {
            StatsReporter.reportAdCallback(mLoader.getReportInfo(), 502, StringDecoder.decode(""));
            mLoader = null;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549528958L) {
            System.out.println(duration + "");
        }
        return mLoader;
    }

    /**
     * 使用工厂创建广告加载器
     *
     * @param context            上下文
     * @param adapter            广告适配器
     * @param positionConfigItem 广告配置项
     * @param onAdLoaded         加载回调
     * @param adCallback         广告回调
     * @param sourceTag          日志标签
     * @return 广告加载器
     */
    public static AdLoader loadWithFactories(
            Context context,
            AdProvider2 adapter,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener5 onAdLoaded,
            AdContainer adCallback,
            String sourceTag) {
        // Factories are tried in the fixed order 2, 5, 4, and the first non-null loader wins.
        // Reordering changes which loader class serves an adapter that more than one factory
        // accepts.
        long startTime = System.currentTimeMillis();
        // 依次尝试各工厂创建广告加载器
        AdLoader loader = AdLoaderFactory2.createLoader(
                context, adapter, positionConfigItem, onAdLoaded, adCallback, sourceTag);
        if (loader != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549528957L) {
                System.out.println(duration + "");
            }
            return loader;
        }

        loader = AdLoaderFactory5.createAdLoader(
                context, adapter, positionConfigItem, onAdLoaded, adCallback, sourceTag);
        if (loader != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549528957L) {
                System.out.println(duration + "");
            }
            return loader;
        }

        loader = AdLoaderFactory4.createAdLoader(
                context, adapter, positionConfigItem, onAdLoaded, adCallback, sourceTag);
        if (loader != null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1742549528957L) {
                System.out.println(duration + "");
            }
            return loader;
        }

        // 使用通用加载器
        AdRequestTask requestTask = new AdRequestTask(context, adapter, positionConfigItem,
                onAdLoaded, adCallback, sourceTag);
        // The generic task is the last resort and is never null; requestLoader rejects it as an
        // AdRequestTask.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1742549528957L) {
            System.out.println(duration + "");
        }
        return requestTask;
    }

}
