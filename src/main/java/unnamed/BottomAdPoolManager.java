/*
 * Keeps each bottom ad position type stocked up to the minimum cache count in its current pool
 * config. It also answers whether an ad source may be shown for a position. refresh flattens the
 * config into one list, and loadPositions and loadItem walk it one item at a time: an item is
 * either skipped or requested, and each request's loaded or failed callback resumes the same list
 * through dispatchLoad. When the list runs out, retryIfNeeded rechecks every collected position
 * type and, through handleFailure, may pause for a fixed interval and start another round via
 * resumeLoading. updateConfig or applyHighEcpmConfig must set poolConfig first, or refresh does
 * nothing.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 底部广告池管理器
 * <p>
 * 主要职责：
 * 1. 管理底部广告的加载策略
 * 2. 控制加载频率和重试机制
 */
public class BottomAdPoolManager {


    /**
     * 初始重试间隔时间（毫秒）
     */
    private static final int WAIT_INTERVAL_MS = 30 * 1000;
    /**
     * 默认最大重试次数
     */
    public static final int DEFAULT_MAX_COUNT = 2;
    private static final String TAG = StringCrypto.decode("");
    /**
     * 单例实例
     */
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();
    /**
     * 初始最大重试次数
     */
    private static final int INITIAL_MAX_COUNT = 2;
    /**
     * 底部广告池配置
     */
    private BottomAdPoolConfig poolConfig;
    /**
     * 暂停状态标志
     * 用于控制加载的开启和停止
     */
    private boolean paused = false;
    /**
     * 连续失败计数
     */
    private final AtomicInteger failureCount = new AtomicInteger(0);
    /**
     * 读写锁
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Position types taken from poolConfig.poolConfigs by collectPositionTypes. Types that appear
     * only in the error pool list are never added. retryIfNeeded and applyHighEcpmConfig iterate
     * this set, so it must be refreshed whenever poolConfig is replaced.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * 最大重试次数
     */
    private int maxCount = INITIAL_MAX_COUNT;
    /**
     * 广告位加载计数器
     * key: 广告位类型
     * value: 当前加载数量
     */
    private final Map<String, Integer> loadCounts = new HashMap<>();
    /**
     * 加载中标志
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * 私有构造函数
     * 防止外部实例化
     */
    private BottomAdPoolManager() {
    }

    /**
     * Clears the set before refilling it, so types from an earlier config disappear. A null
     * success list therefore leaves the set empty, and retryIfNeeded will then treat every round
     * as satisfied.
     */
    private void collectPositionTypes(BottomAdPoolConfig poolConfig) {
        long __start = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> configItems = poolConfig.poolConfigs;

        positionTypes.clear();
        if (configItems != null) {
            for (PositionConfigBean positionConfig : configItems) {
                int positionType = positionConfig.getAdPositionType();
                positionTypes.add(positionType);
                AdLogger.info(TAG, StringCrypto.decode("") + positionType);
            }
        }
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * 减少加载计数（静态包装）
     */
    public static void decrementLoadCount(BottomAdPoolManager bottomAdPoolManager, String positionId) {
        long __start = System.currentTimeMillis();
        bottomAdPoolManager.decrementLoad(positionId);
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528978L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Counts rounds that ended with some type still below its minimum. With maxCount 2, the first
     * such round gives count 1, so loading pauses for WAIT_INTERVAL_MS and resumeLoading later
     * starts a new round. The second gives count 2, which logs, resets the counter to 0 and
     * schedules nothing. No further rounds run until an outside caller invokes refresh or
     * fetchHighEcpmConfig.
     */
    private void handleFailure() {
        long __start = System.currentTimeMillis();
        int count = failureCount.incrementAndGet();
        if (count >= maxCount) {
            AdLogger.warn(TAG, StringCrypto.decode("") + maxCount + StringCrypto.decode(""));
            failureCount.set(0);
        } else {
            pauseFor(WAIT_INTERVAL_MS);
            AdLogger.info(TAG, StringCrypto.decode("") + count + StringCrypto.decode("") + maxCount);
        }
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * 获取缓存的广告数量
     */
    private int getCachedCount(int positionType) {
        long __start = System.currentTimeMillis();
        // The registry is queried with the position type converted to its decimal string, the same
        // key format used in loadCounts.
        int result = LoaderManager.getRegistry().getAdIndex(String.valueOf(positionType), false);
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
        return result;
    }

    /**
     * 加载广告位
     *
     * @param configItems 广告位配置项
     */
    private void loadPositions(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems) {
        // Recursion target for loadItem and the continuation for the ad callbacks. The list passed
        // in is the same mutable list throughout one round.
        long __start = System.currentTimeMillis();
        // 检查是否还有可加载项
        if (configItems == null || configItems.isEmpty()) {
            // An empty list ends the round. Clearing loading before retryIfNeeded lets a later
            // refresh start a new round, and retryIfNeeded may itself schedule one after a pause.
            loading.set(false);
            AdLogger.info(TAG, StringCrypto.decode(""));
            retryIfNeeded();
            long __end = System.currentTimeMillis();
            long __cost = __end - __start;
            if (__cost > 1742549528977L) {
                System.out.println(__cost + "");
            }
            return;
        }
        // 加载列表中的第一项
        loading.set(true);
        loadItem(configItems);
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Always works on the head of the list. Each call either removes the head and recurses into
     * loadPositions, or removes it after starting one request whose callback continues the list.
     * Only one request from this list is therefore outstanding at a time.
     */
    private void loadItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems) {
        long __start = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem item = configItems.get(0);
        // 获取广告位类型
        int positionType = item.getAdPositionType();
        // 获取广告池ID
        String poolId = item.getAdPoolId();
        AdLogger.info(TAG,
                StringCrypto.decode("")
                        + poolId
                        + StringCrypto.decode("")
                        + positionType);
        // 检查当前是否可以加载
        String positionKey = String.valueOf(positionType);
        // Skip when the cached count already meets the minimum, or when the in-flight count for
        // this key has reached the minimum. Example: minimum 3, cached 1, in flight 3 gives
        // canLoad true but isCountAtLimit also true, so the item is skipped. Because of
        // short-circuit evaluation, isCountAtLimit runs only when canLoad is true.
        boolean canLoad = canLoad(positionType);
        if (!canLoad || isCountAtLimit(positionKey, positionType)) {
            String reason = StringCrypto.decode(!canLoad ? "" : "");
            AdLogger.debug(TAG, StringCrypto.decode("") + reason + StringCrypto.decode("") + poolId + StringCrypto.decode("") + positionType);
            // A skipped item is removed before recursing. Without this the head would never change
            // and loadPositions would recurse on the same item forever. A long run of skipped
            // items deepens the call stack by one frame pair per item.
            configItems.remove(item);
            // 继续下一项
            loadPositions(configItems);
            long __end = System.currentTimeMillis();
            long __cost = __end - __start;
            if (__cost > 1742549528977L) {
                System.out.println(__cost + "");
            }
            return;
        }
        // 增加加载计数
        incrementLoadCount(positionKey);
        AdRequest adRequest = new AdRequest(poolId);
        AdRequestManager adRequestManager;
        adRequestManager = new AdRequestManager(SdkCore.getAppContext(), adRequest,
                new AdContainer(), new AdListener4() {
            @Override
            public void onAdFailed(String error) {
                long __start = System.currentTimeMillis();
                super.onAdFailed(error);
                // Decrementing before dispatchLoad lets the next item's isCountAtLimit check see
                // the updated count for this key.
                decrementLoadCount(BottomAdPoolManager.this, positionKey);
                AdLogger.debug(StringCrypto.decode(""),
                        StringCrypto.decode("")
                                + poolId
                                + StringCrypto.decode("")
                                + positionType);
                // 继续下一项加载
                dispatchLoad(BottomAdPoolManager.this, configItems);
                long __end = System.currentTimeMillis();
                long __cost = __end - __start;
                if (__cost > 1742549528976L) {
                    System.out.println(__cost + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long __start = System.currentTimeMillis();
                super.onAdLoaded();
                decrementLoadCount(BottomAdPoolManager.this, positionKey);
                AdLogger.debug(StringCrypto.decode(""), StringCrypto.decode("") + poolId + StringCrypto.decode("") + positionType);
                // 继续下一项加载
                dispatchLoad(BottomAdPoolManager.this, configItems);
                long __end = System.currentTimeMillis();
                long __cost = __end - __start;
                if (__cost > 1742549528976L) {
                    System.out.println(__cost + "");
                }
            }
        });
        adRequestManager.setCallback(new AdPoolItemWrapper(item));
        // The callbacks and this method share the one list object. Each continuation starts from
        // whatever is at its head after this removal.
        configItems.remove(item);
        AdLogger.debug(TAG, StringCrypto.decode("")
                + poolId
                + StringCrypto.decode("")
                + positionType);
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * Looks up the minimum cache count for a type. The first match in the success list wins, so a
     * type listed twice uses its first entry. A type found only in the error list returns 0, as
     * does a type found in neither list. It takes no lock itself; isCountAtLimit calls it while
     * holding the read lock.
     */
    private int getMinCacheCount(int positionType) {
        long __start = System.currentTimeMillis();

        // 遍历配置项，查找目标广告位类型
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int minCount = item.minCacheAdCount;
                    AdLogger.info(TAG, StringCrypto.decode("") + positionType + StringCrypto.decode("") + minCount);
                    long __end = System.currentTimeMillis();
                    long __cost = __end - __start;
                    if (__cost > 1742549528977L) {
                        System.out.println(__cost + "");
                    }
                    return minCount;
                }
            }
        }
        // 异常配置中的广告位返回0
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    AdLogger.warn(TAG,
                            StringCrypto.decode("")
                                    + item.getAdPoolId()
                                    + StringCrypto.decode("")
                                    + item.errorMsg
                                    + StringCrypto.decode(""));
                    long __end = System.currentTimeMillis();
                    long __cost = __end - __start;
                    if (__cost > 1742549528977L) {
                        System.out.println(__cost + "");
                    }
                    return 0;
                }
            }
        }
        AdLogger.info(TAG,
                StringCrypto.decode("")
                        + positionType
                        + StringCrypto.decode(""));
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
        return 0;
    }

    /**
     * 检查计数是否达到限制
     *
     * @param positionKey  广告位类型字符串
     * @param positionType 广告位类型
     * @return 是否达到限制
     */
    private boolean isCountAtLimit(String positionKey, int positionType) {
        // Returns true when the in-flight count for the key is at or above the configured minimum.
        // A key with no entry counts as 0. Stored counts never go below 0, so a minimum of 0
        // always reports the limit as reached.
        long __start = System.currentTimeMillis();
        boolean canLoad;
        int positionCount;
        int configCount;
        // The read lock guards both loadCounts reads. If either read throws, the catch releases
        // the lock before rethrowing, so a writer is not blocked forever.
        try {
            lock.readLock().lock();
            positionCount = loadCounts.get(positionKey) != null ? loadCounts.get(positionKey) : 0;
            configCount = getMinCacheCount(positionType);
        } catch (Throwable e) {
            lock.readLock().unlock();
            long __end = System.currentTimeMillis();
            long __cost = __end - __start;
            if (__cost > 1742549528978L) {
                System.out.println(__cost + "");
            }
            throw e;
        }
        // The comparison runs before the unlock, using values already copied into locals.
        canLoad = positionCount < configCount;
        lock.readLock().unlock();
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
        return !canLoad;
    }

    /**
     * 缓存数量低于最小缓存数量时可以加载
     *
     * @param positionType 广告位类型
     * @return 是否可以加载
     */
    private boolean canLoad(int positionType) {
        // Compares the registry's cached count with the configured minimum. Example: cached 2 and
        // minimum 3 gives true, so more ads are wanted; cached 3 gives false.
        long __start = System.currentTimeMillis();
        // 获取当前缓存数量
        int positionCount = getCachedCount(positionType);
        // 获取配置的最小缓存数量
        int configCount = getMinCacheCount(positionType);
        boolean canLoad = positionCount < configCount;
        AdLogger.info(TAG, StringCrypto.decode("") + positionType + StringCrypto.decode("") + positionCount + StringCrypto.decode("") + configCount + StringCrypto.decode("") + canLoad);
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
        return canLoad;
    }

    /**
     * 是否正在加载
     *
     * @return 是否正在加载
     */
    private boolean isLoading() {
        long __start = System.currentTimeMillis();
        boolean result = loading.get();
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
        return result;
    }

    /**
     * 是否使用高eCPM配置
     *
     * @return 是否使用高eCPM配置
     */
    private boolean shouldUseHighEcpm() {
        // Returns whether AdPositionManager judges the cached high eCPM config expired.
        // fetchHighEcpmConfig treats true as a signal to fetch from the server before refreshing.
        long __start = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = AdConfigCache.getHighEcpmPositionConfig();
        boolean result = AdPositionManager.getInstance().isConfigExpired(config);
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
        return result;
    }

    /**
     * 增加加载计数
     *
     * @param positionKey 广告位类型字符串
     */
    private void incrementLoadCount(String positionKey) {
        // The write lock makes the read and put a single step relative to other counters. A
        // missing key starts at 1.
        long __start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Integer count = loadCounts.get(positionKey);
            int newCount = count != null ? count + 1 : 1;
            loadCounts.put(positionKey, newCount);
        } finally {
            lock.writeLock().unlock();
            long __end = System.currentTimeMillis();
            long __cost = __end - __start;
            if (__cost > 1742549528978L) {
                System.out.println(__cost + "");
            }
        }
    }

    /**
     * 是否已暂停
     *
     * @return 是否已暂停
     */
    private boolean isPaused() {
        long __start = System.currentTimeMillis();
        boolean result = paused;
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
        return result;
    }

    /**
     * 减少加载计数
     */
    private void decrementLoad(String positionKey) {
        // Clamped at zero so the count stays non-negative if decrements outnumber increments. The
        // write lock keeps the read and put together.
        long __start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            int newCount = Math.max(0, loadCounts.get(positionKey) - 1);
            loadCounts.put(positionKey, newCount);
        } finally {
            lock.writeLock().unlock();
            long __end = System.currentTimeMillis();
            long __cost = __end - __start;
            if (__cost > 1742549528978L) {
                System.out.println(__cost + "");
            }
        }
    }

    /**
     * 获取单例实例
     */
    public static BottomAdPoolManager getInstance() {
        // Returns the eagerly created instance, which is built during class initialisation, so
        // every caller shares the same counters, flags and config.
        long __start = System.currentTimeMillis();
        BottomAdPoolManager result = INSTANCE;
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
        return result;
    }

    /**
     * 外部调用分发加载
     */
    public static void dispatchLoad(BottomAdPoolManager bottomAdPoolManager, List configItems) {
        // Accepts a raw List and passes it to loadPositions, which expects BottomAdPoolConfig
        // items. Callers must pass such a list; the listener in loadItem passes the round's own
        // list back.
        long __start = System.currentTimeMillis();
        bottomAdPoolManager.loadPositions(configItems);
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528978L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * 暂停加载，延迟后恢复
     *
     * @param delayMillis 暂停时间
     */
    private void pauseFor(long delayMillis) {
        // Sets paused, which makes refresh return early until resumeLoading clears it. The log
        // divides by 1000 using integer division, so WAIT_INTERVAL_MS of 30000 is reported as 30.
        long __start = System.currentTimeMillis();
        paused = true;
        // 使用TaskExecutor2延迟后恢复加载
        TaskExecutor2.postDelayed(() -> resumeLoading(), delayMillis);
        AdLogger.info(TAG, StringCrypto.decode("") + delayMillis / 1000 + StringCrypto.decode(""));
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * 恢复加载
     * <p>
     * 取消暂停状态，并重新检查高eCPM配置后刷新广告
     */
    private void resumeLoading() {
        // Clears the pause before fetchHighEcpmConfig, because that method ends in refresh, which
        // returns early while paused is set.
        long __start = System.currentTimeMillis();
        paused = false;
        AdLogger.info(TAG, StringCrypto.decode(""));
        fetchHighEcpmConfig();
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528978L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * 将配置转换为加载项列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> flattenConfigItems(BottomAdPoolConfig config) {
        // Builds a new list on every round, so removing items in loadItem never changes
        // poolConfig. Success items come before error items. A LinkedList keeps head removal
        // cheap. The config must be non-null, which refresh checks before calling.
        long __start = System.currentTimeMillis();
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            items.addAll(config.poolConfigs);
        }
        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            items.addAll(config.errorPoolConfigs);
        }
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
        return items;
    }

    /**
     * 加载列表处理完后，若仍有广告位缓存不足则按失败处理重试，
     * 否则重置失败计数
     */
    private void retryIfNeeded() {
        // Checks every collected type without stopping at the first hit, so canLoad logs each one.
        // An empty positionTypes set counts as satisfied and resets failureCount.
        long __start = System.currentTimeMillis();
        AdLogger.info(TAG, StringCrypto.decode(""));
        boolean needLoad = false;
        for (Integer positionType : positionTypes) {
            if (canLoad(positionType)) {
                needLoad = true;
            }
        }
        if (!needLoad) {
            AdLogger.debug(TAG,
                    StringCrypto.decode(""));
            // A fully stocked round clears earlier failures, so later shortfalls again get the
            // full maxCount tries before loading stops.
            failureCount.set(0);
            long __end = System.currentTimeMillis();
            long __cost = __end - __start;
            if (__cost > 1742549528977L) {
                System.out.println(__cost + "");
            }
            return;
        }
        handleFailure();
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * 刷新广告
     */
    public void refresh() {
        // Checks in order: no config, a round already loading, then a pause. Each returns without
        // starting a round. An empty flattened list only logs; it leaves loading false and
        // schedules no retry.
        long __start = System.currentTimeMillis();
        if (poolConfig == null) {
            AdLogger.warn(TAG,
                    StringCrypto.decode(""));
            long __end = System.currentTimeMillis();
            long __cost = __end - __start;
            if (__cost > 1742549528977L) {
                System.out.println(__cost + "");
            }
            return;
        }
        // 检查是否正在加载
        if (isLoading()) {
            AdLogger.warn(TAG, StringCrypto.decode(""));
            long __end = System.currentTimeMillis();
            long __cost = __end - __start;
            if (__cost > 1742549528977L) {
                System.out.println(__cost + "");
            }
            return;
        }
        // 检查是否暂停
        if (isPaused()) {
            AdLogger.warn(TAG, StringCrypto.decode(""));
            long __end = System.currentTimeMillis();
            long __cost = __end - __start;
            if (__cost > 1742549528977L) {
                System.out.println(__cost + "");
            }
            return;
        }
        // 转换配置
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> configItems = flattenConfigItems(poolConfig);
        if (!configItems.isEmpty()) {
            // 开始加载
            loadPositions(configItems);
        } else {
            AdLogger.warn(TAG, StringCrypto.decode(""));
        }
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * 更新配置并收集其中的广告位类型
     *
     * @param config 底部广告配置
     */
    public void updateConfig(BottomAdPoolConfig config) {
        // A null config is ignored and the previous one stays. Replacing the config does not reset
        // loadCounts, failureCount, maxCount or the paused state.
        long __start = System.currentTimeMillis();
        if (config == null) {
            long __end = System.currentTimeMillis();
            long __cost = __end - __start;
            if (__cost > 1742549528977L) {
                System.out.println(__cost + "");
            }
            return;
        }
        poolConfig = config;
        // 更新配置
        AdLogger.info(TAG, StringCrypto.decode(""));
        collectPositionTypes(config);
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * When the high eCPM config is expired, it fetches from the server and refreshes on both
     * success and failure. The fetched data is passed to onConfigLoaded, but that method only
     * calls refresh. Otherwise it refreshes at once.
     */
    public void fetchHighEcpmConfig() {
        long __start = System.currentTimeMillis();
        boolean shouldUseHighConfig = shouldUseHighEcpm();
        if (shouldUseHighConfig) {
            // 配置过期时先拉取高eCPM配置，完成后刷新
            AdLogger.warn(TAG, StringCrypto.decode(""));
            AdPositionManager.getInstance().fetchConfigFromServer(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    long __start = System.currentTimeMillis();
                    onConfigLoaded(data);
                    long __end = System.currentTimeMillis();
                    long __cost = __end - __start;
                    if (__cost > 1742549528976L) {
                        System.out.println(__cost + "");
                    }
                }

                public void onConfigLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configs) {
                    long __start = System.currentTimeMillis();
                    BottomAdPoolManager.this.refresh();
                    long __end = System.currentTimeMillis();
                    long __cost = __end - __start;
                    if (__cost > 1742549528976L) {
                        System.out.println(__cost + "");
                    }
                }

                @Override
                public void onFail(String error) {
                    long __start = System.currentTimeMillis();
                    BottomAdPoolManager.this.refresh();
                    long __end = System.currentTimeMillis();
                    long __cost = __end - __start;
                    if (__cost > 1742549528976L) {
                        System.out.println(__cost + "");
                    }
                }
            });
        } else {
            refresh();
        }
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * 应用高eCPM配置
     *
     * @param highConfig 高级配置
     */
    public void applyHighEcpmConfig(HighEcpmPositionConfigBean highConfig) {
        // Replaces poolConfig with one built from the high config's success and error lists, then
        // recollects types so retryIfNeeded matches the new config.
        long __start = System.currentTimeMillis();
        if (highConfig == null) {
            long __end = System.currentTimeMillis();
            long __cost = __end - __start;
            if (__cost > 1742549528977L) {
                System.out.println(__cost + "");
            }
            return;
        }
        poolConfig = new BottomAdPoolConfig(highConfig.bottomAdPoolConfigs, highConfig.errorBottomAdPoolConfigs);
        AdLogger.info(TAG, StringCrypto.decode(""));
        collectPositionTypes(poolConfig);
        // 根据各广告位的最小缓存数量，重新计算最大重试次数
        for (Integer positionType : positionTypes) {
            int minCount = getMinCacheCount(positionType);
            maxCount = Math.max(maxCount, minCount + INITIAL_MAX_COUNT);
        }
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
    }

    /**
     * 检查广告位是否允许显示
     *
     * @param sourceId     广告源ID
     * @param positionLoad 广告位配置
     * @return 是否允许显示
     */
    public boolean isAdAllowed(String sourceId, PositionConfigBean positionLoad) {
        // Reads the strategy config each call. Missing position data, a missing config or an empty
        // pool list all allow the ad by returning true.
        long __start = System.currentTimeMillis();
        AdConfig adConfig = AdConfigCache.getStrategyConfig();
        if (positionLoad == null || adConfig == null || adConfig.pools == null || adConfig.pools.size() == 0) {
            AdLogger.warn(TAG,
                    StringCrypto.decode(""));
            long __end = System.currentTimeMillis();
            long __cost = __end - __start;
            if (__cost > 1742549528977L) {
                System.out.println(__cost + "");
            }
            return true;
        }
        // Debug-only dump of every pool's type and source ids. It does not affect the result.
        if (SdkCore.isDebugConfig()) {
            StringBuilder logMsg = new StringBuilder();
            logMsg.append(StringCrypto.decode(""));
            for (AdConfig.PositionPool pool : adConfig.pools) {
                logMsg.append(StringCrypto.decode(""));
                logMsg.append(pool.positionType);
                logMsg.append(StringCrypto.decode(""));
                List<String> poolSourceIds = pool.sourceIds;
                if (poolSourceIds != null) {
                    for (String id : poolSourceIds) {
                        logMsg.append(id);
                        logMsg.append(StringCrypto.decode(""));
                    }
                }
                logMsg.append(StringCrypto.decode(""));
            }
            AdLogger.info(TAG, logMsg.toString());
        }
        int positionType = positionLoad.getAdPositionType();
        // Only the first pool whose type matches decides the result; later pools with the same
        // type are ignored.
        for (AdConfig.PositionPool pool : adConfig.pools) {
            if (positionType != pool.positionType) {
                continue;
            }
            // 获取该广告位类型对应的广告源列表
            List<String> sourceIds = pool.sourceIds;

            // 检查广告源列表是否为空
            if (sourceIds == null || sourceIds.isEmpty()) {
                AdLogger.info(TAG, StringCrypto.decode("") + positionType + StringCrypto.decode(""));
                long __end = System.currentTimeMillis();
                long __cost = __end - __start;
                if (__cost > 1742549528977L) {
                    System.out.println(__cost + "");
                }
                return true;
            }
            // 广告源不在列表中时才允许
            boolean contains = !sourceIds.contains(sourceId);
            AdLogger.info(TAG, StringCrypto.decode("") + sourceId + StringCrypto.decode("") + positionType + StringCrypto.decode("") + contains);
            long __end = System.currentTimeMillis();
            long __cost = __end - __start;
            if (__cost > 1742549528977L) {
                System.out.println(__cost + "");
            }
            return contains;
        }
        // 未找到对应的广告位类型
        AdLogger.info(TAG,
                StringCrypto.decode("")
                        + positionType
                        + StringCrypto.decode(""));
        long __end = System.currentTimeMillis();
        long __cost = __end - __start;
        if (__cost > 1742549528977L) {
            System.out.println(__cost + "");
        }
        // A position type with no matching pool is allowed.
        return true;
    }
}
