/*
 * Decides whether an ad position may load and then starts loaders for it, alongside a small
 * time-checked material cache. isAdEnabled looks up the position and type in the cached strategy
 * config. If that passes, loadAds collects matching loaders from four LoaderManager sources into
 * one map keyed by scene or position id, filters them with isLoaderAvailable, and starts a fresh
 * request for each one left. The static loadingFlag allows only one collect-and-start pass at a
 * time across threads. On the cache side, initialize asynchronously stamps configVersion, prunes
 * stale entries and reloads material info, and updateCache re-runs initialize whenever TimeChecker
 * no longer sees configVersion as fresh.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器
 * <p>
 * 提供批量广告加载、缓存管理、广告可用性判断等功能
 * </p>
 */
public class AdLoadManager2 {
    // 日志标签
    public static final String LOG_TAG = StringCrypto.decode("");
    // 加载状态标志
    private static final AtomicBoolean loadingFlag = new AtomicBoolean();
    public static String adSource = "";
    public static String adType = "";
    // 初始化时记录的时间
    private static volatile long configVersion = 0L;

    /**
     * 从加载器集合中收集符合条件的广告加载器
     * <p>
     * 该方法遍历传入的加载器集合，筛选出匹配指定positionKey、slotKey和sourceType的加载器，
     * 将符合条件的加载器添加到targetMap中，并标记为已使用状态
     * </p>
     *
     * @param loaderSetList 加载器集合列表
     * @param positionKey   广告位置标识，用于匹配加载器的位置ID
     * @param sourceType    广告来源类型，用于匹配加载器的来源类型
     * @param slotKey       广告槽位标识，用于匹配加载器的槽位标识
     * @param targetMap     结果映射，用于存放筛选后的加载器，key为广告位置ID或自定义标识
     * @param logTag        日志标签，用于区分不同来源的加载器收集过程
     */
    private static void collectLoaders(Collection<? extends SortedSet<LoaderSlot>> loaderSetList, String positionKey, String sourceType, String slotKey, ArrayMap<String, AdLoader> targetMap, String logTag) {
        long startTime = System.currentTimeMillis();
        // A null or empty collection skips straight to the warning branch and leaves targetMap
        // unchanged.
        if (loaderSetList != null && !loaderSetList.isEmpty()) {
            boolean hasAvailableLoader = false;

            // Null sets, null slots and slots without a loader are skipped, so only real loaders
            // reach the match test.
            for (SortedSet<LoaderSlot> loaderSet : loaderSetList) {
                if (loaderSet != null) {
                    for (LoaderSlot nm : loaderSet) {
                        if (nm != null && nm.adLoader != null) {
                            AdLoader loader = nm.adLoader;
                            String loaderSlotKey = loader.getSlotKey();
                            String loaderSourceType = loader.getReportStatus().getSourceType();

                            // All three keys must match exactly, and each is dereferenced here, so
                            // positionKey, slotKey and sourceType must be non-null when this
                            // method is called.
                            if (positionKey.equals(loader.getReportStatus().getPositionKey()) && slotKey.equals(loaderSlotKey) && sourceType.equals(loaderSourceType)) {
                                // The map key is the scene when it is non-empty, otherwise the
                                // position id; for example, an empty scene and position id "p1"
                                // give key "p1". A later match with the same key replaces the
                                // earlier entry, even when it comes from a different source in the
                                // same loadAds pass.
                                String key = TextUtils.isEmpty(loader.getScene()) ? loader.getPositionId() : loader.getScene();

                                AdLogger.debug(LOG_TAG, StringCrypto.decode("") + logTag + StringCrypto.decode("") + key + StringCrypto.decode("") + loader.getSlotKey() + StringCrypto.decode("") + loaderSourceType);
                                // Marking and the status change happen at collection time, before
                                // startAll checks availability, so every matched loader is marked
                                // even if it is later skipped or replaced in the map.
                                loader.markUsed(true);
                                loader.setStatus(8);
                                targetMap.put(key, loader);
                                hasAvailableLoader = true;
                            }
                        }
                    }
                }
            }

            // Logged only when no slot in any of the sets matched all three keys.
            if (!hasAvailableLoader) {
                AdLogger.info(LOG_TAG, StringCrypto.decode("") + logTag + StringCrypto.decode("") + sourceType + StringCrypto.decode(""));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549529039L) {
                System.out.println(elapsed + "");
            }
        } else {
            // Reached when the source has no loader sets at all, which is distinct from having
            // sets with no match.
            AdLogger.warn(LOG_TAG, StringCrypto.decode("") + logTag + StringCrypto.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549529038L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * 初始化广告加载管理器
     * <p>
     * 记录初始化操作日志，异步加载今日的物料信息
     * </p>
     */
    public static void initialize() {
        long startTime = System.currentTimeMillis();

        // Only the log and the task submission run on the caller's thread, so initialize returns
        // before configVersion changes.
        AdLogger.info(LOG_TAG, StringCrypto.decode(""));

        // 异步加载今日物料信息
        TaskExecutor.execute(() -> {
            long taskStartTime = System.currentTimeMillis();
            // 更新配置版本为当前时间
            configVersion = TimeChecker.getCurrentTime();
            // 清理过期物料信息并记录数量
            reportVersion();
            // 加载今日的物料信息
            CacheManager2.getInstance().loadTodayInfos();

            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1742549529039L) {
                System.out.println(taskElapsed + "");
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529038L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 加载广告
     * <p>
     * 根据指定的广告位和类型加载广告，收集各个加载器集合中的广告加载器，
     * 并依次启动所有符合条件的加载器
     * </p>
     *
     * @param context  应用上下文
     * @param posKey   广告位ID
     * @param sourceType 广告来源类型
     * @param slotKey  广告槽位标识
     * @param baseType 广告基础类型
     * @param checkConfig 是否需要检查配置
     */
    public static void loadAds(Context context, String posKey, String sourceType, String slotKey, int baseType, boolean checkConfig) {
        long startTime = System.currentTimeMillis();

        // Loading goes ahead only if the position and type are enabled and sourceType is
        // non-empty; otherwise nothing is collected or started.
        if (!isAdEnabled(posKey, baseType, checkConfig) || TextUtils.isEmpty(sourceType)) {
            // The disabled case is logged, but an empty sourceType returns silently.
            if (!TextUtils.isEmpty(sourceType)) {
                // The message part chosen by checkConfig records which rule set isAdEnabled
                // applied.
                AdLogger.info(LOG_TAG, StringCrypto.decode("") + posKey + StringCrypto.decode("") + baseType + StringCrypto.decode("") + StringCrypto.decode(checkConfig ? "" : "") + StringCrypto.decode(""));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549529038L) {
                System.out.println(elapsed + "");
            }
        } else {
            AdLogger.info(LOG_TAG, StringCrypto.decode("") + slotKey + StringCrypto.decode("") + sourceType);

            // Only the caller that flips the flag from false to true collects and starts loaders.
            // A concurrent call made while another pass runs just logs and returns, and it is not
            // queued or retried.
            if (loadingFlag.compareAndSet(false, true)) {
                // The try/finally resets the flag even if collection or starting throws; otherwise
                // every later loadAds call would see true and never load again.
                try {
                // 存储待加载的广告加载器
                ArrayMap<String, AdLoader> pendingLoaders = new ArrayMap<>();
                // 收集设置管理器中的加载器
                AdLogger.info(LOG_TAG, StringCrypto.decode(""));
                // All four sources write into the same map in this order (settings, tracker,
                // monitor, registry), so on a key collision the loader from the later source is
                // the one started.
                collectLoaders(LoaderManager.getSettings().getLoaderSets(), posKey, sourceType, slotKey, pendingLoaders, StringCrypto.decode(""));

                // 收集跟踪器中的加载器
                AdLogger.info(LOG_TAG, StringCrypto.decode(""));
                collectLoaders(LoaderManager.getTracker().getLoaderSets(), posKey, sourceType, slotKey, pendingLoaders, StringCrypto.decode(""));

                // 收集监视器中的加载器
                AdLogger.info(LOG_TAG, StringCrypto.decode(""));
                collectLoaders(LoaderManager.getMonitor().getLoaderSets(), posKey, sourceType, slotKey, pendingLoaders, StringCrypto.decode(""));

                // 收集注册中心中的加载器
                AdLogger.info(LOG_TAG, StringCrypto.decode(""));
                collectLoaders(LoaderManager.getRegistry().getLoaderSets(), posKey, sourceType, slotKey, pendingLoaders, StringCrypto.decode(""));

                // 启动所有加载器
                startAll(context, pendingLoaders);
                } finally {
                // The flag is released only after startAll has finished, so no second pass
                // overlaps the starting of loaders.
                loadingFlag.set(false);
                }

                AdLogger.info(LOG_TAG, StringCrypto.decode(""));
            } else {
                AdLogger.info(LOG_TAG, StringCrypto.decode(""));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549529038L) {
                System.out.println(elapsed + "");
            }
        }
    }
    
    /**
     * 检查广告加载器是否可用
     * @param adLoader 待检查的加载器
     * @return 加载器可用返回true，否则返回false
     */
    private static boolean isLoaderAvailable(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        
        // A loader without a request manager can never be started, so it is rejected before any
        // other check.
        if (adLoader == null || adLoader.getRequestManager() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549529039L) {
                System.out.println(elapsed + "");
            }
            return false;
        } else {
            AdRequestManager requestManager = adLoader.getRequestManager();
            
            // The checks run in order and the first one that hits returns false, so each warning
            // names only the first reason a loader was refused.
            if (requestManager.isCancelled()) {
                AdLogger.warn(LOG_TAG, StringCrypto.decode("") + adLoader.getPositionId() + StringCrypto.decode("") + adLoader.getSlotKey() + StringCrypto.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549529039L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            
            if (requestManager.isSuspended()) {
                AdLogger.warn(LOG_TAG, StringCrypto.decode("") + adLoader.getPositionId() + StringCrypto.decode("") + adLoader.getSlotKey() + StringCrypto.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549529039L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            
            // A request manager reporting a reward is not started again.
            if (requestManager.isRewarded()) {
                AdLogger.warn(LOG_TAG, StringCrypto.decode("") + adLoader.getPositionId() + StringCrypto.decode("") + adLoader.getSlotKey() + StringCrypto.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549529039L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            
            // Looked up by the request manager's position id, not the loader's own, and any single
            // loader already held in settings blocks this one.
            if (LoaderManager.getSettings().getSingleLoader(requestManager.getPositionId()) != null) {
                AdLogger.warn(LOG_TAG, StringCrypto.decode("") + adLoader.getPositionId() + StringCrypto.decode("") + adLoader.getSlotKey() + StringCrypto.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549529039L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            
            // isFilled is true only when a current request exists and reports loaded.
            boolean isFilled = requestManager.getCurrentRequest() != null && requestManager.getCurrentRequest().isLoaded();
            // The tracker lookup applies only while the current request is unfilled; for example,
            // if the current request is loaded, a tracker entry for the same status code does not
            // block the start.
            if (!isFilled && LoaderManager.getTracker().getLoaderForPosition(requestManager.getStatusCode(), true) != null) {
                AdLogger.warn(LOG_TAG, StringCrypto.decode("") + adLoader.getPositionId() + StringCrypto.decode("") + adLoader.getSlotKey() + StringCrypto.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549529039L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            
            // Any non-null result from the monitor for this state label, log tag and slot id
            // counts as a conflict and refuses the loader.
            if (LoaderManager.getMonitor().pollLoader(requestManager.getStateLabel(), requestManager.getLogTag(), requestManager.getSlotId(), true) != null) {
                AdLogger.warn(LOG_TAG, StringCrypto.decode("") + adLoader.getPositionId() + StringCrypto.decode("") + adLoader.getSlotKey() + StringCrypto.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549529039L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            
            // Passing this last registry check is the only way the method returns true.
            if (LoaderManager.getRegistry().peekLoader(requestManager.getStateCode()) != null) {
                AdLogger.warn(LOG_TAG, StringCrypto.decode("") + adLoader.getPositionId() + StringCrypto.decode("") + adLoader.getSlotKey() + StringCrypto.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549529039L) {
                    System.out.println(elapsed + "");
                }
                return false;
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549529039L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
        }
    }
    
    /**
     * 启动单个广告加载器
     * <p>
     * 为指定的加载器创建请求并启动
     * </p>
     *
     * @param context   应用上下文
     * @param adLoader 待启动的加载器
     */
    private static void startLoader(Context context, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        
        // A null context or loader makes the call a no-op with no log.
        if (context == null || adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549529039L) {
                System.out.println(elapsed + "");
            }
            return;
        } else {
            AdLogger.warn(LOG_TAG, StringCrypto.decode("") + adLoader.getPositionId() + StringCrypto.decode(""));
            // The request is built from the position id alone, and a new AdRequestManager is
            // created and started rather than reusing the loader's existing one.
            AdRequest request = new AdRequest(adLoader.getPositionId());
            new AdRequestManager(context, request).start();
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549529039L) {
                System.out.println(elapsed + "");
            }
        }
    }
    
    /**
     * 更新广告缓存
     * <p>
     * 将指定的广告物料信息添加到缓存中，并检查是否需要重新初始化
     * </p>
     *
     * @param posKey 广告位ID
     * @param slotKey 广告槽位标识
     * @param sourceType 广告来源类型
     */
    public static void updateCache(String posKey, String slotKey, String sourceType) {
        long startTime = System.currentTimeMillis();
        
        // The entry is added first, and the version check runs after every add, so a stale
        // configVersion is caught on the next cache write.
        CacheManager2.getInstance().addInfo(posKey, slotKey, sourceType);
        // When the version is stale this triggers initialize, which prunes and reloads on a
        // background thread after this method has returned.
        checkVersion();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529038L) {
            System.out.println(elapsed + "");
        }
    }
    
    /**
     * 检查广告是否已缓存
     * @param posKey 广告位ID
     * @param slotKey 广告槽位标识
     * @return 已缓存返回true，否则返回false
     */
    public static boolean isCached(String posKey, String slotKey) {
        long startTime = System.currentTimeMillis();
        
        // Only checks the cache; unlike updateCache it does not check the version or trigger a
        // reload.
        boolean result = CacheManager2.getInstance().hasSession(posKey, slotKey);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529038L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
    
    /**
     * 检查广告是否启用
     * <p>
     * 根据全局策略和广告位配置判断是否应该加载指定广告
     * </p>
     *
     * @param posKey 广告位ID
     * @param baseType 广告基础类型
     * @param checkConfig 是否需要检查广告启用配置
     * @return 广告启用返回true，否则返回false
     */
    public static boolean isAdEnabled(String posKey, int baseType, boolean checkConfig) {
        long startTime = System.currentTimeMillis();
        
        // An empty position id or a non-positive base type is rejected before the config is read.
        if (TextUtils.isEmpty(posKey) || baseType <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549529038L) {
                System.out.println(elapsed + "");
            }
            return false;
        } else {
            // 获取缓存的配置信息
            AdConfig config = AdConfigCache.getStrategyConfig();
            // 检查配置是否存在
            if (config == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549529038L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            
            // 获取广告策略中的广告位列表
            AdConfig.AdStrategy adStrategy = config != null ? config.adStrategy : null;
            // A missing strategy or position list, or an empty list, disables every position.
            List<AdConfig.PositionConfigBean> positions = adStrategy  != null ? adStrategy.positions : null;
            // 检查广告位列表是否为空
            if (positions == null || positions.size() <= 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1742549529038L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            
            // 遍历广告位列表，查找匹配的广告位配置
            for (AdConfig.PositionConfigBean bean : positions) {
                // The loop returns at the first bean whose position id matches and whose type list
                // holds baseType. A matching id without that type does not stop the search, so
                // with positions [{p1,[1]},{p1,[2]}] and baseType 2 the second bean decides.
                if (posKey.equals(bean.positionId)) {
                    List<Integer> adTypes = bean.adTypes;
                    // baseType is autoboxed to Integer, so contains compares by value, and a null
                    // type list counts as no match.
                    if (adTypes != null && adTypes.contains(baseType)) {
                        // 如果不需要检查配置，则直接返回true
                        if (!checkConfig) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1742549529038L) {
                                System.out.println(elapsed + "");
                            }
                            return true;
                        }
                        
                        // 检查配置中广告是否启用
                        if (!bean.enabled) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1742549529038L) {
                                System.out.println(elapsed + "");
                            }
                            return false;
                        } else {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1742549529038L) {
                                System.out.println(elapsed + "");
                            }
                            return true;
                        }
                    }
                }
            }
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549529038L) {
                System.out.println(elapsed + "");
            }
            // Reached when no bean matches both the position id and the type.
            return false;
        }
    }
    
    /**
     * 检查当前配置时间
     * <p>
     * 根据记录的时间与当前时间的比较结果决定是否重新初始化
     * </p>
     */
    private static void checkVersion() {
        long startTime = System.currentTimeMillis();
        
        // The freshness rule lives in TimeChecker; this method only compares the stored
        // configVersion with the current time and re-runs the full initialize when the check
        // fails.
        if (!TimeChecker.isFresh(configVersion, TimeChecker.getCurrentTime())) {
            AdLogger.info(LOG_TAG, StringCrypto.decode(""));
            initialize();
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529038L) {
            System.out.println(elapsed + "");
        }
    }
    
    /**
     * 报告版本并清理过期缓存
     * <p>
     * 删除过期的物料信息并记录日志
     * </p>
     */
    private static void reportVersion() {
        long startTime = System.currentTimeMillis();
        
        // deleteStale returns the number of entries removed, and this method only logs that count.
        int removedCount = CacheManager2.getInstance().deleteStale();
        AdLogger.info(LOG_TAG, StringCrypto.decode("") + removedCount + StringCrypto.decode(""));
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529038L) {
            System.out.println(elapsed + "");
        }
    }
    
    /**
     * 启动所有广告加载器
     * <p>
     * 遍历并启动所有符合条件的广告加载器
     * </p>
     *
     * @param context   应用上下文
     * @param loaderMap 加载器映射表
     */
    private static void startAll(Context context, ArrayMap<String, AdLoader> loaderMap) {
        long startTime = System.currentTimeMillis();
        
        // A null or empty map returns without the "none started" log.
        if (loaderMap == null || loaderMap.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549529039L) {
                System.out.println(elapsed + "");
            }
            return;
        } else {
            boolean startedAny = false;
            
            // 遍历并启动所有可用的加载器
            for (String key : loaderMap.keySet()) {
                AdLoader adLoader = loaderMap.get(key);
                // Availability is checked per loader at start time, so one refused loader does not
                // stop the others from starting.
                if (adLoader != null && isLoaderAvailable(adLoader)) {
                    startedAny = true;
                    startLoader(context, adLoader);
                }
            }
            
            // Logged when the map had entries but every loader failed the availability check.
            if (!startedAny) {
                AdLogger.info(LOG_TAG, StringCrypto.decode(""));
            }
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549529039L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
