/*
 * Abstract loader chain that links one ad position's candidate slots to a manager built on itself,
 * and decides when loaders are cached. On release, onRelease refreshes the manager and store, then
 * stops if isBlocked or shouldPreload says so. Otherwise it asks listStore for candidates, which
 * come back through applyCandidates and then buildRequest rebuilds the chain. Loader start and
 * load events go to the manager before and after the parent handles them, while expiry, priority
 * and keys are left to the manager. listStore and positionId are not set by the constructor and
 * must be assigned before refresh, onRelease or buildRequest runs.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 处理该链接展示控制的管理类
 */
public abstract class AdController2 extends AdLoadChain {

  // 数据加载管理器
  public final AdChainCallback adManager;

  // 广告存储列表
  public AdListStore listStore;

  // 候选广告槽位状态列表
  public List<AdSlotState> candidates;

  // 广告位标识
  public String positionId;

  // 标签常量
  public static final String logTag2 = StringCrypto.decode("");

    /**
     * 构造函数，初始化存储和状态
     *
     * @param store     统计管理器
     * @param adSchedule 广告位配置（未使用）
     */
    public AdController2(DataRecord store, PositionConfigBean adSchedule) {
        // The parent is set up with the record first. The chain is then marked running, and the
        // manager is created last with this controller passed to it.
        super(store);
        running = true;
        adManager = new AdLoadManager3(this);
    }

    /**
     * 应用候选广告到加载器管理器
     *
     * @param candidates 候选广告列表
     */
    private void applyCandidates(List<AdSlotState> candidates) {
        long startTime = System.currentTimeMillis();
        // Candidates are stored before buildRequest runs, so its isEmpty check sees the new list.
        // A null or empty list makes buildRequest release the chain instead of rebuilding it.
        this.candidates = candidates;
        adManager.setLoaderList(candidates);
        buildRequest();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 缓存数量未达上限时，把广告加载器交给管理器缓存；否则只记录日志
     *
     * @param adLoader 广告加载器
     */
    @Override
    public void cacheLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // loadTimeout works here as the cache cap, and nothing happens when isReadyToCache is
        // false. With cap 3, a count of 2 hands the loader to the manager at index 2, while a
        // count of 3 only logs. With cap 1 and count 0 the first branch still caches, while with
        // cap 1 and count 1 the warning branch runs. With cap 0 and count 0, 0 < 0 fails and the
        // cap is not above 1, so it also warns.
        if (record.getCount() < loadTimeout && isReadyToCache()) {
            AdLogger.logDebug(logTag,
                    logPrefix + StringCrypto.decode("")
                    + record.getCount()
                    + StringCrypto.decode("")
                    + loadTimeout + StringCrypto.decode(""));
            adManager.addToCache(adLoader,
                    record.getCount());
        } else if (isReadyToCache() && loadTimeout > 1
                && record.getCount() >= loadTimeout) {
            AdLogger.logDebug(logTag,
                    logPrefix + StringCrypto.decode("")
                    + record.getCount()
                    + StringCrypto.decode("")
                    + loadTimeout + StringCrypto.decode(""));
        } else if (isReadyToCache() && loadTimeout <= 1) {
            AdLogger.logWarn(logTag,
                    logPrefix
                    + StringCrypto.decode(""));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 销毁方法，释放资源
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent is torn down before the manager. Candidates are then dropped, so isEmpty
        // returns true from here on.
        super.destroy();
        adManager.destroy();
        candidates = null;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 判断是否为空
     *
     * @return 父类为空或候选列表为空时返回 true
     */
    @Override
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        // The null check comes before size() and short-circuits, so a missing list counts as empty
        // without throwing.
        boolean result = super.isEmpty() || candidates == null || candidates.size() == 0;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 父类允许或加载器自身允许时即可加载
     *
     * @param adLoader 广告加载器
     * @return 是否可以加载
     */
    @Override
    public boolean canLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The loader's force flag is consulted only when the parent refuses. It lets a forced
        // loader load even where the parent would not allow it.
        boolean result = super.canLoad(adLoader) || adLoader.isForceLoad();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 通知管理器清理加载器
     */
    @Override
    public void reportShown() {
        long startTime = System.currentTimeMillis();
        // After a show, the manager drops its loaders.
        adManager.clearLoaders();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 交由管理器检查广告加载器
     *
     * @param adLoader 广告加载器
     * @return 管理器的检查结果
     */
    @Override
    public boolean checkLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The answer comes entirely from the manager's expiry test for this loader.
        boolean result = adManager.isLoaderExpired(adLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 构建广告请求
     */
    public void buildRequest() {
        long startTime = System.currentTimeMillis();
        // Once released, the chain is never rebuilt.
        if (releasedFlag) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528928L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        // The loader list is cleared before the emptiness check, so even an empty result leaves no
        // stale loaders behind.
        loaderList.clear();
        // With no candidates the chain releases itself, which can lead back to onRelease.
        if (isEmpty()) {
            AdLogger.logInfo(logTag, logPrefix + StringCrypto.decode(""));
            release();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528928L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        logBuffer.append(positionId).append(StringCrypto.decode(""));
        // The manager's chain is reset first, and only then is the queue pointed at this chain's
        // head.
        adManager.resetChain();
        loaderQueue.head = head;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 当容器开始时触发
     */
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        // The debug dump walks the linked list from head through getNextLoader until null. For
        // each loader it logs the source name, priority and manager key, then reports any cached
        // loader with its status.
        if (isDebugEnabled()) {
            AdLogger.logInfo(getTag(), logPrefix + StringCrypto.decode(""));
            for (AdLoader loader = this.head; loader != null; loader = loader.getNextLoader()) {
                String loaderKey = adManager.getLoaderKey(loader);
                AdLogger.logInfo(getTag(), logPrefix + StringCrypto.decode("") +
                        loader.getSourceName() + StringCrypto.decode("") +
                        loader.priority + StringCrypto.decode("") + loaderKey);
            }
            if (this.cachedLoader != null) {
                AdLogger.logWarn(getTag(), logPrefix + StringCrypto.decode("") +
                        this.cachedLoader.getSourceName() + StringCrypto.decode("") +
                        this.cachedLoader.priority + StringCrypto.decode("") +
                        this.cachedLoader.getStatus() + StringCrypto.decode(""));
            }
            AdLogger.logInfo(getTag(), logPrefix + StringCrypto.decode(""));
        }
        // The parent's start runs whether or not debug logging is on.
        super.onStart();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 是否启用调试模式
     *
     * @return 是否启用调试模式
     */
    public boolean isDebugEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = AdLogger.isEnabled();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 是否有其他缓存资源
     *
     * @return 是否有其他缓存资源
     */
    @Override
    public boolean hasOtherCached() {
        long startTime = System.currentTimeMillis();
        // True only while the manager is loading and the cap allows more than one cached loader.
        boolean result = adManager.isLoading() && loadTimeout > 1;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 当加载器加载时触发
     *
     * @param adLoader 广告加载器
     */
    @Override
    public void onLoaderLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The manager is told about the completed load before the parent reacts. The loader is
        // marked inactive only afterwards.
        adManager.notifyLoaderResult(adLoader, false);
        super.onLoaderLoad(adLoader);
        adManager.setLoaderActive(adLoader, false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 当释放资源时触发
     */
    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        // refresh runs first, so the manager is notified and the position recorded even when the
        // slot turns out to be blocked.
        AdLogger.logInfo(logTag, logPrefix + StringCrypto.decode("") + positionId + StringCrypto.decode(""));
        refresh();
        if (isBlocked()) { // 如果槽位被阻止
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528928L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        // When the subclass hook returns true, no fetch happens. flush runs and the chain is
        // released right away.
        if (shouldPreload()) {
            AdLogger.logError(logTag, positionId + StringCrypto.decode(""));
            flush();
            release();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1742549528928L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        // The fetch result comes back asynchronously or synchronously through applyCandidates,
        // depending on the store.
        listStore.fetchAds(this::applyCandidates);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 空实现
     */
    @Override
    public void scheduleRetry() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 当加载器开始加载时触发
     *
     * @param adLoader 广告加载器
     */
    @Override
    public void onLoaderStart(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // This mirrors onLoaderLoad with the flag set to true. The notification comes before the
        // parent and the loader is marked active after it.
        adManager.notifyLoaderResult(adLoader, true);
        super.onLoaderStart(adLoader);
        adManager.setLoaderActive(adLoader, true);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 判断广告加载器是否具有更高的优先级
     *
     * @param lhs 左侧广告加载器
     * @param rhs 右侧广告加载器
     * @return 是否优先级更高
     */
    @Override
    public boolean isHigherPriority(AdLoader lhs, AdLoader rhs) {
        long startTime = System.currentTimeMillis();
        // Priority ordering is decided by the manager's replacement rule.
        boolean result = adManager.shouldReplaceLoader(lhs, rhs);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 刷新槽位
     */
    public void refresh() {
        long startTime = System.currentTimeMillis();
        // Order matters here: the manager is notified, then its trace is logged, then the store
        // records this position under getTag.
        adManager.notifyAdLoaded();
        adManager.logTrace(logTag, logPrefix, getTag());
        listStore.recordPosition(getTag(), logPrefix);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 状态变化回调，空实现
     *
     * @param state 新状态
     */
    @Override
    public void onStateChanged(boolean state) {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 获取日志标签
     *
     * @return 日志标签
     */
    public String getTag() {
        long startTime = System.currentTimeMillis();
        // This returns logTag2, not the inherited logTag used by most other log calls.
        String result = logTag2;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 空实现，供子类重写
     */
    public void flush() {
        // onRelease calls this just before release when shouldPreload is true.
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 判断是否被阻塞，需要子类重写
     *
     * @return 是否被阻塞
     */
    public boolean isBlocked() {
        // By default a slot is never blocked, so onRelease always goes on to the preload check.
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1742549528928L) {
            System.out.println(elapsedTime + "");
        }
        return false;
    }

    /**
     * 判断是否应该跳过本次请求，需要子类实现
     *
     * @return 是否跳过请求
     */
    public abstract boolean shouldPreload();

    /**
     * 判断广告是否过期，需要子类实现
     *
     * @return 是否过期
     */
    public abstract boolean isExpired();
}
