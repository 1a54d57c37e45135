/*
 * Serves one ad unit from a queue of loaders and picks which one actually displays. show takes the
 * available loader, or else the first one from AdLoaderSelector, and prunes the pending list to
 * find an upstream alternative. A loader that is expired or flagged by LoaderSlot is put back, and
 * the alternative is moved to the head before show runs again. A loader that passes goes through
 * pickLoader or pickLoaders and is shown or dispatched. isReady applies the same checks with its
 * own fallback, and onLoaderSwap reorders the queue when a listener swaps loaders. The methods
 * share pendingLoaders, logBuffer, started and slotKey.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;

public class WaterfallAdTask extends AdQueueManager {

    public WaterfallAdTask(DataRecord config) {
        super(config);
        // Reads adUnitId and priority only after super(config) has run, joining them with the
        // config's level into the prefix that every log line in this class starts with.
        logPrefix = StringCrypto.decode("") + adUnitId + StringCrypto.decode("") + config.getLevel2() + StringCrypto.decode("") + priority + StringCrypto.decode("");
    }

    /**
     * Walks pendingLoaders and removes, through the iterator, each loader that is expired or that
     * LoaderSlot.isValid accepts, the two states show treats as unusable. It returns the first
     * remaining loader without removing it. It returns null for a null or empty list, when every
     * entry was pruned, or when iteration throws.
     */
    private AdLoader pollValidLoader() {
        long startee = System.currentTimeMillis();
        if(pendingLoaders == null || pendingLoaders.size() == 0) {
            long endee = System.currentTimeMillis() - startee;
            // Each exit measures the time since start and prints it only when it passes the fixed
            // threshold.
            if (endee > 1742549528952L) System.out.println(endee + "");
            return null;
        }
        Iterator<AdLoader> iter = pendingLoaders.iterator();
        AdLoader l;
        try {
            while (iter.hasNext()) {
                l = iter.next();
                if (l.isExpired() || LoaderSlot.isValid(l)) {
                    iter.remove();
                    continue;
                }
                long end789789 = System.currentTimeMillis() - startee;
                if (end789789 > 1742549528952L) System.out.println(end789789 + "");

                // The returned loader stays in pendingLoaders; only pruned entries are removed.
                return l;
            }
        } catch (Exception e) {
            long end789789 = System.currentTimeMillis() - startee;
            if (end789789 > 1742549528952L) System.out.println(end789789 + "");
            return null;
        }
        long endee78988 = System.currentTimeMillis() - startee;
        if (endee78988 > 1742549528952L) System.out.println(endee78988 + "");
        return null;
    }

    @Override
    public void onLoaderSwap(AdLoader newLoader, AdLoader oldLoader) {
        long start007 = System.currentTimeMillis();
        if (oldLoader != null) {
            if (oldLoader.getParentQueue() != null) {
                logBuffer.append(StringCrypto.decode(""));
                oldLoader.getParentQueue().insertLoaderFirst(oldLoader);
            }
            if (!oldLoader.isCached()) {
                reportToSlot(slotKey, oldLoader);
            }
        }
        if (!newLoader.isCached()) {
            logBuffer.append(StringCrypto.decode(""));
            insertLoaderFirst(newLoader);
            reportToSlot(slotKey, newLoader);
            moveToHead(newLoader);
        }
        long end00788 = System.currentTimeMillis() - start007;
        if (end00788 > 1742549528952L) System.out.println(end00788 + "");
    }

    @Override
    public boolean isReady() {
        long start006 = System.currentTimeMillis();
        AdLoader loader = getAvailableLoader();
        if (loader == null) {
            long end5678 = System.currentTimeMillis() - start006;
            if (end5678 > 1742549528952L) System.out.println(end5678 + "");
            return false;
        }
        // && binds tighter than ||, so the loader is ready when it is neither cached nor bidding,
        // or when it is neither expired nor LoaderSlot-valid. For example, a cached loader that
        // has expired fails both halves and falls through to the fallback search.
        if (!loader.isCached() && !loader.isCached() && !loader.isBidding() || !loader.isExpired() && !LoaderSlot.isValid(loader)) {
            long end56789 = System.currentTimeMillis() - start006;
            if (end56789 > 1742549528952L) System.out.println(end56789 + "");
            return true;
        }
        boolean bidding = loader.isBidding();
        // Looks for a replacement with the same bidding flag as the failing loader.
        AdLoader fallbackLoader = findLoader(bidding);
        if (fallbackLoader != null) {
            AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + fallbackLoader.getSourceId(), logCategory);
            logBuffer.append(StringCrypto.decode(""));
            // Puts the failing loader back at the front and moves the replacement to the head,
            // then recurses so the check runs again on the reordered queue.
            insertLoaderFirst(loader);
            moveToHead(fallbackLoader);
            boolean readyStatus = isReady();
            long end8910109 = System.currentTimeMillis() - start006;
            if (end8910109 > 1742549528952L) System.out.println(end8910109 + "");
            return readyStatus;
        }
        long end56 = System.currentTimeMillis() - start006;
        if (end56 > 1742549528952L) System.out.println(end56 + "");
        return false;
    }

    @Override
    public void show(Activity activity, int requestType) {
        long start131 = System.currentTimeMillis();
        AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
        // The loader to show comes from the queue first and from AdLoaderSelector only when the
        // queue has none; a selector result also sets started.
        AdLoader availableLoader = getAvailableLoader();

        if (availableLoader == null) {
            AdLoader[] pickedLoaders = AdLoaderSelector.pickLoaders(adUnitId, slot, null, true, false);
            availableLoader = pickedLoaders.length > 0 ? pickedLoaders[0] : null;
            if (availableLoader != null) {
                started = true;
                moveToHead(availableLoader);
            } else {
                AdLogger.logInfo(logTag, logPrefix + StringCrypto.decode(""));
            }
        }
        // Called even when a loader was found, so expired or LoaderSlot-valid entries are pruned
        // before any switch decision.
        AdLoader upstreamLoader = pollValidLoader();

        if (availableLoader != null) {
            availableLoader.setListener(this);
            AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
            // isHealthy holds isExpired(); both it and isValid mark the loader as one that must
            // not be displayed.
            boolean isHealthy = availableLoader.isExpired();
            boolean isValid = LoaderSlot.isValid(availableLoader);

            // A refresh is tried only for a loader in neither state whose position and type are
            // enabled; loadMode 0 passes true as the third argument. A successful tryLoad sets
            // isHealthy, which routes the loader into the switching branch below just like an
            // expired one.
            boolean needRefresh = !isHealthy && !isValid && AdLoadManager2.isAdEnabled(
                    availableLoader.getPositionId(),
                    availableLoader.getAdType(),
                    availableLoader.getLoadMode() == 0
            );
            if (needRefresh) {
                if (tryLoad(availableLoader)) {
                    isHealthy = true;
                }
            }
            // Prefers the upstream loader from pollValidLoader; otherwise the current loader is
            // reinserted and a slot loader with the same bidding flag is fetched. That loader is
            // dropped if it is the same object, so show never recurses onto the loader it just
            // rejected.
            if (isHealthy || isValid) {
                AdTagInfo errorInfo = createError(availableLoader, isHealthy, isValid);
                AdLogger.log(logTag, logPrefix + errorInfo.getTagName() + StringCrypto.decode("") + availableLoader.getSourceId(), logCategory);
                if (upstreamLoader != null) {
                    AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + upstreamLoader.getSourceId(), logCategory);
                } else {
                    insertLoaderFirst(availableLoader);
                    upstreamLoader = obtainSlotLoader(availableLoader.isBidding(), true);
                    upstreamLoader = upstreamLoader == availableLoader ? null : upstreamLoader;
                    if (upstreamLoader != null) {
                        AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + upstreamLoader.getSourceId(), logCategory);
                    }
                }
                if (upstreamLoader != null) {
                    logBuffer.append(StringCrypto.decode(""));
                    // Returns the rejected loader to the queue, moves the replacement to the head
                    // and calls show again, so the replacement becomes the available loader.
                    addLoader(availableLoader, false);
                    moveToHead(upstreamLoader);
                    show(activity, requestType);
                } else {
                    AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
                    // With no replacement, the failure is recorded under the tag id and tag name
                    // joined by the decoded separator, and the caller gets error code 503.
                    String slotRefKey = errorInfo.getTagId() + StringCrypto.decode("") + errorInfo.getTagName();
                    availableLoader.recordShowFailure(getSlot(), slotRefKey);
                    notifyError(new AdTagInfo(503, errorInfo.getTagName()));
                }
                long end131313 = System.currentTimeMillis() - start131;
                if (end131313 > 1742549528952L) System.out.println(end131313 + "");

                return;
            }
            AdLogger.logWarn(logTag, logPrefix + StringCrypto.decode("") + availableLoader.getSourceId());
            boolean isPreloadToCache = CacheStrategy.isPreloadToCache(availableLoader);
            AdLoader displayLoader = null;
            // Without preloading, a higher-ranked upstream loader (compareLoaders below zero)
            // replaces the current one before pickLoader chooses what to display.
            if (!preloadEnabled) {
                if (compareLoaders(availableLoader, upstreamLoader) < 0) {
                    logBuffer.append(StringCrypto.decode(""));
                    insertLoaderFirst(upstreamLoader);
                    moveToHead(upstreamLoader);
                    availableLoader = upstreamLoader;
                }
                displayLoader = pickLoader(availableLoader, isPreloadToCache);
                // When pickLoader returns a different loader, the current one goes back to the
                // front and the chosen one to the head; an uncached current loader is reported and
                // the slot cache refreshed.
                if (displayLoader != null) {
                    logBuffer.append(StringCrypto.decode(""));
                    insertLoaderFirst(availableLoader);
                    moveToHead(displayLoader);
                    if (!availableLoader.isCached()) {
                        reportToSlot(slotKey, availableLoader);
                        getSlot().updateCache(slotKey);
                    }
                    AdLogger.logWarn(logTag, logPrefix + StringCrypto.decode("") + displayLoader.getPrice() + StringCrypto.decode("") + availableLoader.getPrice() + StringCrypto.decode(""));
                } else {
                    // With no pick and a valid cache, started is cleared, the error is counted,
                    // and the loader is either reported or released if cached. The callback then
                    // gets -500 and show returns without displaying.
                    if (CacheStrategy.isCacheValid(availableLoader)) {
                        StringCrypto.decode("");
                        AdLogger.logError(logTag, logPrefix + StringCrypto.decode(""));
                        started = false;
                        StatsReporter.reportError(availableLoader.getReportStatus(), 1);
                        if (!availableLoader.isCached()) {
                            reportToSlot(slotKey, availableLoader);
                            getSlot().updateCache(slotKey);
                        } else {
                            AdLogger.logWarn(logTag, logPrefix + StringCrypto.decode(""));
                            availableLoader.release();
                        }
                        if (callback != null) {
                            callback.onAdError(new AdTagInfo(-500, StringCrypto.decode("")));
                        }
                        long end1313 = System.currentTimeMillis() - start131;
                        if (end1313 > 1742549528952L) System.out.println(end1313 + "");

                        return;
                    } else {
                        AdLogger.logWarn(logTag, logPrefix + StringCrypto.decode(""));
                        // With no pick and no valid cache, the current loader is shown itself.
                        displayLoader = availableLoader;
                    }
                }
            } else {
                // With preloading on, pickLoaders returns the loader to display at index 0 and a
                // preload fallback at index 1; either may be null.
                AdLoader[] selectedLoaders = pickLoaders(availableLoader, isPreloadToCache);

                displayLoader = selectedLoaders[0];
                AdLoader preloadFallback = selectedLoaders[1];

                if (displayLoader != null) {
                    // A cached current loader is released before it is reinserted, since a
                    // different loader will display.
                    if (availableLoader.isCached()) {
                        availableLoader.release();
                    }
                    logBuffer.append(StringCrypto.decode(""));
                    insertLoaderFirst(availableLoader);
                    moveToHead(displayLoader);
                    if (!availableLoader.isCached()) {
                        reportToSlot(slotKey, availableLoader);
                        getSlot().updateCache(slotKey);
                    }
                    if (CacheStrategy.isCacheValid(availableLoader)) {
                        StatsReporter.reportError(availableLoader.getReportStatus(), 1);
                    }
                    AdLogger.logWarn(logTag, logPrefix + StringCrypto.decode("") + displayLoader.getPrice() + StringCrypto.decode("") + availableLoader.getPrice() + StringCrypto.decode(""));
                } else {
                    if (CacheStrategy.isCacheValid(availableLoader)) {
                        StringCrypto.decode("");
                        AdLogger.logError(logTag, logPrefix + StringCrypto.decode(""));
                        started = false;
                        StatsReporter.reportError(availableLoader.getReportStatus(), 1);
                        if (!availableLoader.isCached()) {
                            reportToSlot(slotKey, availableLoader);
                            getSlot().updateCache(slotKey);
                        } else {
                            AdLogger.logWarn(logTag, logPrefix + StringCrypto.decode(""));
                            availableLoader.release();
                        }
                        if (callback != null) {
                            callback.onAdError(new AdTagInfo(-500, StringCrypto.decode("")));
                        }
                        long end13143 = System.currentTimeMillis() - start131;
                        if (end13143 > 1742549528952L) System.out.println(end13143 + "");

                        return;
                    }
                    AdLogger.logWarn(logTag, logPrefix + StringCrypto.decode(""));
                    displayLoader = availableLoader;
                }
                // When a request manager exists and the display loader does not beat its limit,
                // the loader is loaded with the current loader and the preload fallback as
                // backups.
                if (requestManager != null && !requestManager.isBetterThanLimit(null, displayLoader)) {
                    LoaderCallbacks.loadAdWithFallback(displayLoader, availableLoader, preloadFallback);
                }
            }

            // The same limit check decides display: a loader below the limit gets a new show
            // loader wired to this listener and shown at once. Otherwise, including when
            // requestManager is null, the loader goes to dispatchLoader.
            if (requestManager != null && !requestManager.isBetterThanLimit(null, displayLoader)) {
                AdLoader newLoaderTask = displayLoader.createShowLoader(context, getSlot(), requestOptions, loaderName, callback);
                newLoaderTask.setListener(this);
                newLoaderTask.show(activity, requestType);
            } else {
                dispatchLoader(displayLoader);
            }
        } else {
            // No loader from either source: started is cleared and the error code is 509 if the
            // slot has loaderName enabled, otherwise 500.
            AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
            started = false;
            int code;
            String msg;
            if (getSlot().isSlotEnabled(loaderName)) {
                code = 509;
                msg = StringCrypto.decode("");
            } else {
                code = 500;
                msg = StringCrypto.decode("");
            }
            notifyError(new AdTagInfo(code, msg));
        }
        long end131315 = System.currentTimeMillis() - start131;
        if (end131315 > 1742549528952L) System.out.println(end131315 + "");

    }

}
