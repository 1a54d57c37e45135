/*
 * Chooses the ad loader to use for a position. It draws candidates from up to four loader pools
 * (settings, tracker, registry, monitor) and compares the winner with the loader already in use.
 * Each pool is queried only when its own gate check passes. selectBestLoader takes at most one
 * loader per pool and keeps the highest eCPM; pickLoaders puts every returned loader into a
 * TreeSet, takes the first element and also reports a second candidate. Both then apply one
 * replacement rule: a cheaper candidate keeps the current loader, an equal price is settled by
 * getLoaderPriority, and a soft refresh with a valid cached current loader skips the price check.
 * listLoaders builds a LoadEvent list from all enabled pools, sorted by LoaderPriorityComparator.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择策略类
 * <p>
 * 从四个加载器池中按单价选择广告加载器，并与当前广告加载器比较。
 */
public class AdLoaderSelector {

    /**
     * 将非空的广告加载器包装后加入集合
     */
    private static void addWrappedLoaders(Collection<PricedLoader> pricedLoaders, AdLoader... adLoaders) {
        long startTime = System.currentTimeMillis();
        // A null array is ignored and null slots are skipped, so callers can pass a pool result or
        // a single, possibly null, loader straight in.
        if (adLoaders != null) {
            for (AdLoader loader : adLoaders) {
                if (loader != null) {
                    // In pickLoaders the target is a TreeSet, so a wrapper that compares equal to
                    // one already present is not added and the earlier entry stays.
                    pricedLoaders.add(new PricedLoader(loader));
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1742549528987L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * 从四个加载器池中选择排序最前的广告加载器，并与当前广告加载器比较。
     *
     * @param positionKey 广告位ID
     * @param requestData 请求数据
     * @param currentAdLoader 当前广告加载器（可为null）
     * @param isSoftRefresh 是否为软刷新
     * @param isLogicCache 为true时不标记选中的加载器
     * @return 长度为2的数组：[0] 为选中的广告加载器，[1] 为另一个候选广告加载器；元素为null表示没有
     */
    public static AdLoader[] pickLoaders(
            String positionKey,
            AdRequestManager requestData,
            AdLoader currentAdLoader,
            final boolean isSoftRefresh,
            final boolean isLogicCache
    ) {
        long startTime = System.currentTimeMillis();
        // With no current loader the price is -1.0, so any candidate at 0.0 or more counts as
        // higher: 0.0 is neither below nor equal to -1.0, and it is selected.
        final double currentPrice = currentAdLoader != null ? currentAdLoader.getEcpm() : -1.0;

        // May be null; then the settings pool below is skipped and null is passed to the tracker
        // and registry gate checks.
        final PositionConfigBean positionConfigBean = AdConfigCache.getPositionBeanOrCached(positionKey);
        final String virtualPositionId = requestData.getPositionId();

        // Each pool is looked up under its own request value: the tracker under getStatusCode, the
        // monitor pool under getStateLabel, the registry under getStateCode and the settings pool
        // under getPositionId.
        final String loaderKeyTracker = requestData.getStatusCode();
        final String loaderKeyPolling = requestData.getStateLabel();
        final String loaderKeyRegistry = requestData.getStateCode();
        final String traceId = requestData.getTraceId();

        // Each array stays null when its pool is disabled or returns nothing; addWrappedLoaders
        // accepts null arrays.
        AdLoader[] trackerLoaders = null;
        AdLoader[] pollingLoaders = null;
        AdLoader[] settingsLoaders = null;
        AdLoader[] registryLoaders = null;

        String reason;
        // Tracker pool, queried only when the position is enabled. Only element [0] of the
        // returned array is checked here, and only for logging; every non-null element is
        // collected later.
        if (AdPositionManager.getInstance().checkPositionEnabled(positionKey, positionConfigBean)) {
            reason = StringCrypto.decode("");
            AdLogger.log(traceId, reason);
            trackerLoaders = LoaderManager.getTracker().getLoaders(
                    loaderKeyTracker,
                    currentAdLoader,
                    isSoftRefresh
            );
            if (trackerLoaders != null && trackerLoaders[0] != null) {
                AdLoader trackerLoader = trackerLoaders[0];

                AdLogger.log(traceId, StringCrypto.decode("") + trackerLoader.getSourceId());
                AdLogger.log(traceId, StringCrypto.decode("") + trackerLoader.getEcpm());
            } else {
                reason = StringCrypto.decode("");
                AdLogger.log(traceId, reason);
            }
        } else {
            reason = StringCrypto.decode("");
            AdLogger.log(traceId, reason);
        }

        // Monitor pool, gated by the AdPositionManager2 check that takes no position argument; the
        // query also passes the position key and the request's slot id.
        if (AdPositionManager2.isAdEnabled()) {
            reason = StringCrypto.decode("");
            AdLogger.log(traceId, reason);
            pollingLoaders = LoaderManager.getMonitor().getLoaders(
                    loaderKeyPolling,
                    positionKey,
                    requestData.getSlotId(),
                    currentAdLoader,
                    isSoftRefresh
            );
            if (pollingLoaders != null && pollingLoaders[0] != null) {
                AdLoader pollingLoader = pollingLoaders[0];

                AdLogger.log(traceId, StringCrypto.decode("") + pollingLoader.getSourceId());
                AdLogger.log(traceId, StringCrypto.decode("") + pollingLoader.getEcpm());
            } else {
                reason = StringCrypto.decode("");
                AdLogger.log(traceId, reason);
            }
        } else {
            reason = StringCrypto.decode("");
            AdLogger.log(traceId, reason);
        }

        // Settings pool, used only when a config exists and has cache enabled.
        if (positionConfigBean != null && positionConfigBean.isEnableCache()) {
            reason = StringCrypto.decode("");
            AdLogger.log(traceId, reason);
            settingsLoaders = LoaderManager.getSettings().getLoaders(
                    virtualPositionId,
                    currentAdLoader,
                    isSoftRefresh
            );
            if (settingsLoaders != null && settingsLoaders[0] != null) {
                AdLoader settingsLoader = settingsLoaders[0];

                AdLogger.log(traceId, StringCrypto.decode("") + settingsLoader.getSourceId());
                AdLogger.log(traceId, StringCrypto.decode("") + settingsLoader.getEcpm());
            } else {
                reason = StringCrypto.decode("");
                AdLogger.log(traceId, reason);
            }
        } else {
            reason = StringCrypto.decode("");
            AdLogger.log(traceId, reason);
        }

        // Registry pool, gated by BottomAdPoolManager for this position and config.
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionKey, positionConfigBean)) {
            reason = StringCrypto.decode("");
            AdLogger.log(traceId, reason);
            registryLoaders = LoaderManager.getRegistry().getLoaders(
                    loaderKeyRegistry,
                    currentAdLoader,
                    isSoftRefresh
            );
            if (registryLoaders != null && registryLoaders[0] != null) {
                AdLoader registryLoader = registryLoaders[0];

                AdLogger.log(traceId, StringCrypto.decode("") + registryLoader.getSourceId());
                AdLogger.log(traceId, StringCrypto.decode("") + registryLoader.getEcpm());
            } else {
                reason = StringCrypto.decode("");
                AdLogger.log(traceId, reason);
            }
        } else {
            reason = StringCrypto.decode("");
            AdLogger.log(traceId, reason);
        }

        // Add order (settings, tracker, registry, monitor) decides which wrapper stays when two
        // compare equal, since the TreeSet drops the later one.
        NavigableSet<PricedLoader> loaders = new TreeSet<>();
        addWrappedLoaders(loaders, settingsLoaders);
        addWrappedLoaders(loaders, trackerLoaders);
        addWrappedLoaders(loaders, registryLoaders);
        addWrappedLoaders(loaders, pollingLoaders);
        PricedLoader maxCpmLoader;
        if (!loaders.isEmpty()) {
            // The pick is the first element in the set's ordering. It is taken before the current
            // loader is added, so the current loader can only be the pick if a pool returned it
            // itself.
            maxCpmLoader = loaders.first();
        } else {
            maxCpmLoader = null;
        }
        final AdLoader maxAsync = maxCpmLoader != null ? maxCpmLoader.loader : null;

        // Adding the current loader here lets it appear as the second candidate in the scan below.
        addWrappedLoaders(loaders,
            currentAdLoader);
        // 在剩余加载器中找第一个单价不高于排序最前者的候选加载器
        PricedLoader exposureLoader = null;
        // The set needs at least one element besides the pick; otherwise there is no second
        // candidate.
        if (maxCpmLoader != null && loaders.size() > 1) {
            // Walks in set order, skipping the pick and any loader with a higher eCPM than the
            // pick. The first remaining loader for which areBothAvailable returns false becomes
            // the second candidate. Example: pick at 5.0, others at 6.0 and 4.0: the 6.0 loader is
            // skipped and the 4.0 loader is tested.
            for (PricedLoader pricedLoader : loaders) {
                if (pricedLoader == null) {
                    continue;
                }
                if (!maxCpmLoader.equals(pricedLoader)) {
                    if ((maxCpmLoader.loader != null && pricedLoader.loader != null)
                            && maxCpmLoader.loader.getEcpm() < pricedLoader.loader.getEcpm()) {
                        continue;
                    }
                    if (!LoaderScheduler.areBothAvailable(traceId,
                            maxCpmLoader.loader, pricedLoader.loader)) {
                        exposureLoader = pricedLoader;
                        break;
                    }
                }
            }
        }

        // Result slots: [0] is filled only when the pick replaces the current loader. [1] starts
        // as the scanned candidate and may be overwritten with the pick when the current loader is
        // kept.
        AdLoader[] loaders0 = new AdLoader[2];
        loaders0[0] = null;
        loaders0[1] = exposureLoader != null ? exposureLoader.loader : null;

        // All pools empty or disabled: both slots are null, since the scan needs a pick.
        if (maxAsync == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1742549528987L) {
                System.out.println(executionTime + "");
            }
            return loaders0;
        }
        // Identity check: the pick is the loader already in use, so nothing replaces it and [1]
        // keeps the scanned candidate.
        if (maxAsync == currentAdLoader) {
            reason = StringCrypto.decode("");
            AdLogger.log(traceId, reason);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1742549528987L) {
                System.out.println(executionTime + "");
            }
            return loaders0;
        }
        final double nextCpm = maxAsync.getEcpm();
        // Logged before the replacement decision, so it appears even when the current loader is
        // kept.
        reason = StringCrypto.decode("") + maxAsync.getPositionId() + StringCrypto.decode("") + maxAsync.getSourceId() + StringCrypto.decode("") + nextCpm;
        AdLogger.log(traceId, reason);

        // On a soft refresh with a valid cached current loader, the price comparison is skipped
        // and control falls through to select the pick at any price.
        if (isSoftRefresh && currentAdLoader != null && AdLoaderRegistry2.isCacheValid(currentAdLoader)) {
            reason = StringCrypto.decode("");
            AdLogger.log(traceId, reason + nextCpm);
        } else if (nextCpm < currentPrice) {
            reason = StringCrypto.decode("") + nextCpm + StringCrypto.decode("") + currentPrice + StringCrypto.decode("");
            AdLogger.log(traceId, reason);
            // The pick is offered as [1] only when areBothAvailable returns false for the current
            // loader and the pick; this and the equal-price branch are the only places where [1]
            // is overwritten.
            if (!LoaderScheduler.areBothAvailable(traceId,
                    currentAdLoader, maxAsync)) {
                loaders0[1] = maxAsync;
            }

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1742549528987L) {
                System.out.println(executionTime + "");
            }
            return loaders0;
        } else if (nextCpm == currentPrice) {
            // 同价时，当前广告级别不低于候选则不替换
            int actualLevel = getLoaderPriority(maxAsync);
            // A null current loader gets -1, below the 0 to 9 range of any real loader, so it
            // never wins the tie; currentAdLoader.getSourceId() below is therefore only reached
            // with a non-null loader.
            int loaderLevel = getLoaderPriority(currentAdLoader);
            // Example: both at 4.0, the current loader ready with no flags (9) and the pick vip
            // (8). Since 9 >= 8, the current loader is kept.
            if (loaderLevel >= actualLevel) {
                reason = StringCrypto.decode(
                    "") + nextCpm + StringCrypto.decode(
                        "") + maxAsync.getSourceId() + StringCrypto.decode(
                        "") + currentAdLoader.getSourceId() + StringCrypto.decode(
                        "");
                AdLogger.log(traceId, reason);
                if (!LoaderScheduler.areBothAvailable(traceId,
                        currentAdLoader, maxAsync)) {
                    loaders0[1] = maxAsync;
                }

                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1742549528987L) {
                    System.out.println(executionTime + "");
                }
                return loaders0;
            }
        }

        // Reached when the pick is priced above the current loader, ranks above it at equal price,
        // or takes the soft-refresh path. With isLogicCache true the pick is returned without
        // markSelected.
        if (!isLogicCache) {
            maxAsync.markSelected();
        }
        // [1] may still hold the scanned candidate alongside the pick.
        loaders0[0] = maxAsync;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1742549528987L) {
            System.out.println(executionTime + "");
        }
        return loaders0;
    }

    /**
     * 选择广告加载器，等同于 selectBestLoader(positionKey, requestData, currentAdLoader, isSoftRefresh, false)。
     *
     * @param positionKey 广告位ID
     * @param requestData 请求数据
     * @param currentAdLoader 当前广告加载器（可为null）
     * @param isSoftRefresh 是否为软刷新
     * @return 选中的广告加载器；没有时返回null
     */
    public static AdLoader getBestLoader(
            String positionKey,
            AdRequestManager requestData,
            AdLoader currentAdLoader,
            final boolean isSoftRefresh
    ) {
        long startTime = System.currentTimeMillis();
        // Passing false for isLogicCache means any loader returned here has had markSelected
        // called on it.
        AdLoader bestLoader = selectBestLoader(
                        positionKey,
                        requestData,
                        currentAdLoader,
                        isSoftRefresh,
                        false
        );
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1742549528987L) {
            System.out.println(executionTime + "");
        }
        return bestLoader;
    }

    /**
     * 列出广告位对应的所有已启用加载器池中的广告加载器
     *
     * @param positionKey 广告位ID
     * @param adLoaderKeyPolling 加载器池KEY
     * @return 返回排序后的广告加载器队列
     */
    public static List<LoadEvent> listLoaders(@NonNull String positionKey,
                                           int adLoaderKeyPolling) {
        long startTime = System.currentTimeMillis();
        String adLoaderKeySettings;
        String adPageId;
        String adLoaderKeyTracker;
        // Config may be null; then adPageId is null and the settings pool is skipped.
        PositionConfigBean positionConfigBean = AdConfigCache.getPositionBeanOrCached(positionKey);
        if (positionConfigBean != null) {
            adPageId = positionConfigBean.getVAdPosId();
        } else {
            adPageId = null;
        }
        // Settings pool key is the config's virtual position id, or the position key itself when
        // that id is null or empty.
        if (TextUtils.isEmpty(adPageId)) {
            adLoaderKeySettings = positionKey;
        } else {
            adLoaderKeySettings = adPageId;
        }
        // The other three pools share one key, the int argument as a string; for example, 7
        // becomes the string 7.
        String adLoaderKeyMonitor = String.valueOf(adLoaderKeyPolling);
        adLoaderKeyTracker = String.valueOf(adLoaderKeyPolling);
        String adLoaderKeyXK = String.valueOf(adLoaderKeyPolling);
        final List<LoadEvent> infoList = new ArrayList<>();
        // The gates use the same checks as pickLoaders and selectBestLoader, evaluated once here.
        final boolean isPositionEnabled = AdPositionManager.getInstance().checkPositionEnabled(positionKey, positionConfigBean);
        final boolean isAuthorizationEnabled = AdPositionManager2.isAdEnabled();
        final boolean isVirtualPositionEnabled = positionConfigBean != null && positionConfigBean.isEnableCache();
        final boolean isXKEnabled = BottomAdPoolManager.getInstance().isAdAllowed(positionKey, positionConfigBean);
        // Pools are appended in the order settings, tracker, registry, monitor. Collections.sort
        // is stable, so loaders the comparator treats as equal keep this order.
        if (isVirtualPositionEnabled) {
            Set<LoaderSlot> loaders = LoaderManager.getSettings().getFilteredLoaders(adLoaderKeySettings, true);
            addLoaderItems(infoList, loaders);
        }
        if (isPositionEnabled) {
            Set<LoaderSlot> loaders = LoaderManager.getTracker().getFilteredLoaders(adLoaderKeyTracker, true);
            addLoaderItems(infoList, loaders);
        }
        if (isXKEnabled) {
            Set<LoaderSlot> loaders = LoaderManager.getRegistry().getFilteredLoaders(adLoaderKeyXK, true);
            addLoaderItems(infoList, loaders);
        }
        if (isAuthorizationEnabled) {
            Set<LoaderSlot> loaders = LoaderManager.getMonitor().getFilteredLoaders(adLoaderKeyMonitor, true);
            // Filtering applies only to monitor results and only when the position is whitelisted;
            // otherwise every monitor loader is kept.
            if (loaders != null && AdPositionManager2.getInstance().isWhitelisted(positionKey)) {
                // 只保留广告位ID或虚拟广告位ID匹配的加载器
                Iterator<LoaderSlot> iterator = loaders.iterator();
                while (iterator.hasNext()) {
                    LoaderSlot loader = iterator.next();
                    AdLoader adLoader = loader.adLoader;
                    // A slot is kept if its loader's position id equals the position key, or its
                    // scene equals the config's virtual position id; empty values never match.
                    // Example: key A, adPageId V, loader with position id B and scene V: the slot
                    // is kept.
                    boolean isPositionIdEqual = !TextUtils.isEmpty(adLoader.getPositionId()) &&
                            adLoader.getPositionId().equals(positionKey);
                    boolean isVipPositionIdEqual = !TextUtils.isEmpty(adPageId) &&
                            !TextUtils.isEmpty(adLoader.getScene()) &&
                            adLoader.getScene().equals(adPageId);
                    if (!isPositionIdEqual && !isVipPositionIdEqual) {
                        // Removing through the iterator keeps the loop valid; the set changed is
                        // the one getFilteredLoaders returned.
                        iterator.remove();
                    }
                }
            }
            addLoaderItems(infoList, loaders);
        }
        // Final order comes from LoaderPriorityComparator, not from pool order alone.
        Collections.sort(infoList, new LoaderPriorityComparator());
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1742549528988L) {
            System.out.println(executionTime + "");
        }
        return infoList;
    }

    /**
     * 获取广告加载器的级别
     *
     * @param loader 广告加载器（若有）
     * @return 返回广告加载器的级别，loader为null时返回-1
     */
    private static int getLoaderPriority(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Null maps to -1 so a missing loader ranks below every real loader.
        if (loader == null) {
            long endTime1 = System.currentTimeMillis();
            long executionTime1 = endTime1 - startTime;
            if (executionTime1 > 1742549528987L) {
                System.out.println(executionTime1 + "");
            }
            return -1;
        }
        boolean isVipLoader = loader.isVip();
        boolean isBidLoader = loader.isBidding();
        boolean isBackupLoader = loader.isBackup();
        boolean isAvailableLoader = loader.isReady();
        // A plain loader is one that is ready and has none of the vip, bidding or backup flags.
        boolean isPlainLoader = isAvailableLoader && !isVipLoader
                && !isBidLoader && !isBackupLoader;

        int priority;
        // A loader that is not ready gets 0 whatever its flags. Ready plain loaders rank highest
        // (9), then vip (8), bidding (7), backup (6). When several flags are set the first match
        // wins, so a ready loader that is both vip and bidding gets 8.
        if (!loader.isReady()) {
            priority = 0;
        } else if (isPlainLoader) {
            priority = 9;
        } else if (isVipLoader) {
            priority = 8;
        } else if (isBidLoader) {
            priority = 7;
        } else if (isBackupLoader) {
            priority = 6;
        } else {
            priority = 0;
        }

        long endTime1 = System.currentTimeMillis();
        long executionTime1 = endTime1 - startTime;
        if (executionTime1 > 1742549528987L) {
            System.out.println(executionTime1 + "");
        }
        return priority;
    }

    /**
     * 将广告加载器添加到广告加载器队列中
     *
     * @param infoList 广告加载器队列
     * @param loaders 广告加载器
     */
    private static void addLoaderItems(List<LoadEvent> infoList,
                                       Set<LoaderSlot> loaders) {
        long startTime = System.currentTimeMillis();
        // A null or empty set adds nothing, so callers can pass a pool result unchecked.
        if (loaders == null || loaders.size() == 0) {
            long endTime1 = System.currentTimeMillis();
            long executionTime1 = endTime1 - startTime;
            if (executionTime1 > 1742549528988L) {
                System.out.println(executionTime1 + "");
            }
            return;
        }
        // Each slot's adLoader is wrapped in a LoadEvent and appended to infoList in the set's
        // iteration order.
        for (LoaderSlot loader : loaders) {
            infoList.add(new LoadEvent(loader.adLoader));
        }
        long endTime2 = System.currentTimeMillis();
        long executionTime2 = endTime2 - startTime;
        if (executionTime2 > 1742549528988L) {
            System.out.println(executionTime2 + "");
        }
    }

    /**
     * 比较两个广告的单价，返回单价较高者（相同时返回loader0，任一为null时返回另一个）
     *
     * @param loader0 广告加载器0
     * @param loader1 广告加载器1
     * @return 返回单价较高者
     */
    private static AdLoader higherPriced(AdLoader loader0, AdLoader loader1) {
        long startTime = System.currentTimeMillis();
        // Null checks come first; if both loaders are null the result is null.
        if (loader1 == null) {
            long endTime0 = System.currentTimeMillis();
            long executionTime0 = endTime0 - startTime;
            if (executionTime0 > 1742549528987L) {
                System.out.println(executionTime0 + "");
            }
            return loader0;
        }
        if (loader0 == null) {
            long endTime1 = System.currentTimeMillis();
            long executionTime1 = endTime1 - startTime;
            if (executionTime1 > 1742549528987L) {
                System.out.println(executionTime1 + "");
            }
            return loader1;
        }
        // Ties go to loader0. With the nesting in selectBestLoader this gives the tie order
        // settings, tracker, registry, monitor.
        if (loader0.getEcpm() >= loader1.getEcpm()) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1742549528987L) {
                System.out.println(executionTime2 + "");
            }
            return loader0;
        }
        long endTime3 = System.currentTimeMillis();
        long executionTime3 = endTime3 - startTime;
        if (executionTime3 > 1742549528987L) {
            System.out.println(executionTime3 + "");
        }
        return loader1;
    }

    /**
     * 从四个加载器池中选择单价最高的广告加载器，并与当前广告加载器比较。
     *
     * @param positionKey 广告位ID
     * @param requestData 请求数据
     * @param currentAdLoader 当前广告加载器（可为null）
     * @param isSoftRefresh 是否为软刷新
     * @param isLogicCache 为true时不标记选中的加载器
     * @return 选中的广告加载器；没有合适的加载器时返回null
     */
    public static AdLoader selectBestLoader(
            String positionKey,
            AdRequestManager requestData,
            AdLoader currentAdLoader,
            final boolean isSoftRefresh,
            final boolean isLogicCache
    ) {
        long startTime = System.currentTimeMillis();
        // -1.0 stands for no current loader, so a candidate at 0.0 or more is treated as an
        // upgrade.
        final double currentPrice = (currentAdLoader != null) ? currentAdLoader.getEcpm() : -1.0;

        final PositionConfigBean infoBean = AdConfigCache.getPositionBeanOrCached(positionKey);
        final String pageId = requestData.getPositionId();

        final String trackerId = requestData.getStatusCode();
        final String pollingId = requestData.getStateLabel();
        final String xkId = requestData.getStateCode();
        final String traceId = requestData.getTraceId();

        AdLoader settingsLoader = null;
        AdLoader trackerLoader = null;
        AdLoader pollingLoader = null;
        AdLoader registryLoader = null;
        String message;
        // Unlike pickLoaders, each pool yields at most one loader here. Tracker and settings use
        // getLoaderWithFlags, the monitor uses getLoader and the registry uses getOrCreateLoader,
        // each behind the same gate as in pickLoaders.
        if (AdPositionManager.getInstance().checkPositionEnabled(positionKey, infoBean)) {
            message = StringCrypto.decode("");
            AdLogger.log(traceId, message);
            trackerLoader = LoaderManager.getTracker().getLoaderWithFlags(
                    trackerId,
                    currentAdLoader,
                    isSoftRefresh,
                    true
            );
            if (trackerLoader != null) {
                AdLogger.log(traceId, StringCrypto.decode("") + trackerLoader.getSourceId());
                AdLogger.log(traceId, StringCrypto.decode("") + trackerLoader.getEcpm());
            } else {
                message = StringCrypto.decode("");
                AdLogger.log(traceId, message);
            }
        } else {
            message = StringCrypto.decode("");
            AdLogger.log(traceId, message);
        }

        if (AdPositionManager2.isAdEnabled()) {
            message = StringCrypto.decode("");
            AdLogger.log(traceId, message);
            pollingLoader = LoaderManager.getMonitor().getLoader(
                    pollingId,
                    positionKey,
                    requestData.getSlotId(),
                    currentAdLoader,
                    isSoftRefresh,
                    true
            );
            if (pollingLoader != null) {
                AdLogger.log(traceId, StringCrypto.decode("") + pollingLoader.getSourceId());
                AdLogger.log(traceId, StringCrypto.decode("") + pollingLoader.getEcpm());
            } else {
                message = StringCrypto.decode("");
                AdLogger.log(traceId, message);
            }
        } else {
            message = StringCrypto.decode("");
            AdLogger.log(traceId, message);
        }

        if (infoBean != null && infoBean.isEnableCache()) {
            message = StringCrypto.decode("");
            AdLogger.log(traceId, message);
            settingsLoader = LoaderManager.getSettings().getLoaderWithFlags(
                    pageId,
                    currentAdLoader,
                    isSoftRefresh,
                    true
            );
            if (settingsLoader != null) {
                AdLogger.log(traceId, StringCrypto.decode("") + settingsLoader.getSourceId());
                AdLogger.log(traceId, StringCrypto.decode("") + settingsLoader.getEcpm());
            } else {
                message = StringCrypto.decode("");
                AdLogger.log(traceId, message);
            }
        } else {
            message = StringCrypto.decode("");
            AdLogger.log(traceId, message);
        }

        if (BottomAdPoolManager.getInstance().isAdAllowed(positionKey, infoBean)) {
            message = StringCrypto.decode("");
            AdLogger.log(traceId, message);
            registryLoader = LoaderManager.getRegistry().getOrCreateLoader(
                    xkId,
                    currentAdLoader,
                    isSoftRefresh
            );
            if (registryLoader != null) {
                AdLogger.log(traceId, StringCrypto.decode("") + registryLoader.getSourceId());
                AdLogger.log(traceId, StringCrypto.decode("") + registryLoader.getEcpm());
            } else {
                message = StringCrypto.decode("");
                AdLogger.log(traceId, message);
            }
        } else {
            message = StringCrypto.decode("");
            AdLogger.log(traceId, message);
        }

        // 取四个池中单价最高的广告加载器
        final AdLoader actualLoader = higherPriced(settingsLoader, higherPriced(trackerLoader, higherPriced(registryLoader, pollingLoader)));
        // Example: settings 2.0, tracker 3.0, registry 3.0, monitor null. Registry beats null,
        // tracker wins the 3.0 tie, then tracker beats settings. Null here means every pool was
        // disabled or returned nothing.
        if (actualLoader == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1742549528987L) {
                System.out.println(executionTime + "");
            }
            return null;
        }
        // Identity match: the best loader is already in use, so null tells the caller to keep it.
        if (actualLoader == currentAdLoader) {
            message = StringCrypto.decode("");
            AdLogger.log(traceId, message);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1742549528987L) {
                System.out.println(executionTime + "");
            }
            return null;
        }
        final double actualPrice = actualLoader.getEcpm();
        // Logged before the replacement decision, so it appears even when null is returned below.
        message = StringCrypto.decode("") + actualLoader.getPositionId() + StringCrypto.decode("") + actualLoader.getSourceId() + StringCrypto.decode("") + actualPrice;
        AdLogger.log(traceId, message);

        // A soft refresh with a valid cached current loader skips the price checks and selects the
        // candidate even if it is cheaper.
        if (isSoftRefresh && currentAdLoader != null
                && AdLoaderRegistry2.isCacheValid(currentAdLoader)) {
            message = StringCrypto.decode("");
            AdLogger.log(traceId, message + actualPrice);
        } else if (actualPrice < currentPrice) {
            message = StringCrypto.decode("") + actualPrice + StringCrypto.decode("") + currentPrice + StringCrypto.decode("");
            AdLogger.log(traceId, message);

            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1742549528987L) {
                System.out.println(executionTime2 + "");
            }
            return null;
        } else if (actualPrice == currentPrice) {
            // 同价时，当前广告级别不低于候选则不替换
            final int wantLevel = getLoaderPriority(actualLoader);
            // A null current loader gets -1 and never wins the tie, so currentAdLoader is non-null
            // in the log line below.
            final int nowLevel = getLoaderPriority(currentAdLoader);
            if (nowLevel >= wantLevel) {
                message = StringCrypto.decode(
                        "") + actualPrice + StringCrypto.decode(
                        "") + actualLoader.getSourceId() + StringCrypto.decode(
                        "") + currentAdLoader.getSourceId() + StringCrypto.decode(
                        "");
                AdLogger.log(traceId, message);

                long endTime3 = System.currentTimeMillis();
                long executionTime3 = endTime3 - startTime;
                if (executionTime3 > 1742549528987L) {
                    System.out.println(executionTime3 + "");
                }
                return null;
            }
        }

        // Reached on a higher price, a higher level at equal price, or the soft-refresh path. With
        // isLogicCache true the loader is returned without being marked.
        if (!isLogicCache) {
            actualLoader.markSelected();
        }
        long endTime5 = System.currentTimeMillis();
        long executionTime5 = endTime5 - startTime;
        if (executionTime5 > 1742549528987L) {
            System.out.println(executionTime5 + "");
        }
        return actualLoader;
    }
}
