/*
 * Chooses and shows an ad from a waterfall of loaders, and reports whether the chain has one
 * ready. showAdChain takes the loader the chain offers, or else one from AdLoaderSelector. If that
 * loader is finished or held by its slot, it swaps in another loader or reports an error.
 * Otherwise it may hand off to a better loader chosen by pickLoaders or pickLoader, or abort with
 * -500 when the show is rejected. When no loader exists, it falls back to the parent chain, or
 * reports 509 or 500. isReady makes the same staleness checks without showing anything, and show
 * delegates to showAdChain.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdWaterfallChain extends AdLoadChain {

    public AdWaterfallChain(DataRecord reportInfo) {
        super(reportInfo);
        // logPrefix combines adUnitId, the report info's level2 value and priority, and starts
        // every log line the chain writes below.
        this.logPrefix = StringCrypto.decode("") + adUnitId + StringCrypto.decode("") + reportInfo.getLevel2() + StringCrypto.decode("") + priority + StringCrypto.decode("");
    }

    /**
     * Static and given the chain explicitly, so it can drive any AdLoadChain; instance show passes
     * this.
     */
    public static void showAdChain(AdLoadChain chain, Activity activity, int groupId) {
        long _t = System.currentTimeMillis();
        AdLogger.debug(chain.logTag, chain.logPrefix + StringCrypto.decode(""));
        AdLoader show_result_loader = chain.obtainLoader(true);
        // The best waiting loader is picked before the slot is cleared, so a stale head loader can
        // still be swapped for it below.
        AdLoader waiting_ad_loader = pickBestLoader(chain.loaderList);
        if (chain.loaderList.size() > 0) {
            chain.getSlot().clearSlot(chain.slotKey);
        }
        // When the chain offers nothing, only the first loader from the selector is used; on
        // success the chain is marked started and that loader becomes the head.
        if (show_result_loader == null) {
            AdLoader[] loaders = AdLoaderSelector.pickLoaders(chain.adUnitId, chain.slot, null, true, false);
            if (loaders.length > 0) {
                show_result_loader = loaders[0];
            }
            if (show_result_loader != null) {
                chain.started = true;
                chain.moveToHead(show_result_loader);
            } else {
                AdLogger.debug(chain.logTag, chain.logPrefix + StringCrypto.decode(""));
            }
        }
        if (show_result_loader != null) {
            show_result_loader.attach(chain);
            AdLogger.debug(chain.logTag, chain.logPrefix + StringCrypto.decode(""));

            boolean isFinished = show_result_loader.isFinished();
            // isFinished or isSlotValid being true means the loader cannot be shown as it is; both
            // flags feed createError below.
            boolean isSlotValid = LoaderSlot.isValid(show_result_loader);
            // 已启用但已过期的loader按已结束处理
            if (!isFinished && !isSlotValid
                    && AdLoadManager2.isAdEnabled(show_result_loader.getPositionId(), show_result_loader.getAdType(), show_result_loader.getPriority() == 0)
                    && chain.isLoaderExpired(show_result_loader)) {
                isFinished = true;
            }
            if (isFinished || isSlotValid) {
                AdTagInfo reportInfo = chain.createError(show_result_loader, isFinished, isSlotValid);
                AdLogger.debug(chain.logTag, chain.logPrefix + reportInfo.getTagName() + StringCrypto.decode("") + show_result_loader.getLoaderId());
                // A waiting loader from the list is preferred and removed from the list so it is
                // not picked twice. Otherwise the stale loader goes back to the front, and the
                // slot is asked for another loader of the same backup kind; getting the same
                // loader back counts as none.
                if (waiting_ad_loader != null) {
                    chain.loaderList.remove(waiting_ad_loader);
                    AdLogger.error(chain.logTag, chain.logPrefix + StringCrypto.decode("") + waiting_ad_loader.getLoaderId(), chain.reportInfo);
                } else {
                    chain.insertLoaderFirst(show_result_loader);
                    waiting_ad_loader = chain.obtainSlotLoader(show_result_loader.isBackup(), true);
                    if (waiting_ad_loader == show_result_loader) {
                        waiting_ad_loader = null;
                    }
                    if (waiting_ad_loader != null) {
                        AdLogger.error(chain.logTag, chain.logPrefix + StringCrypto.decode("") + waiting_ad_loader.getLoaderId(), chain.reportInfo);
                    }
                }
                // With a replacement, the stale loader is re-added, the replacement is moved to
                // head, and show runs again so the replacement passes through the same checks.
                if (waiting_ad_loader != null) {
                    AdLogger.debug(chain.logTag, chain.logPrefix + StringCrypto.decode("") + waiting_ad_loader.getLoaderId());
                    chain.logBuffer.append(StringCrypto.decode(""));
                    chain.addLoader(show_result_loader, false);
                    chain.moveToHead(waiting_ad_loader);
                    chain.show(activity, groupId);
                } else {
                    // Without a replacement, the slot key is cleared with a message built from the
                    // error's tag id and name, and the error is passed to the callback.
                    AdLogger.debug(chain.logTag, chain.logPrefix + StringCrypto.decode(""));
                    final String errorMsg = reportInfo.getTagId() + StringCrypto.decode("") + reportInfo.getTagName();
                    show_result_loader.clearSlotKey(chain.getSlot(), errorMsg);
                    if (chain.callback != null) {
                        chain.callback.onAdError(reportInfo);
                    }
                }
            } else {
                AdLogger.info(chain.logTag, chain.logPrefix + StringCrypto.decode("") + show_result_loader.getLoaderId());
                boolean isCache = AdLoaderRegistry2.isCacheValid(show_result_loader);
                if (chain.preloadEnabled) {
                    // pickLoaders returns two entries: index 0 is a loader to show instead of the
                    // current one, and index 1 is a waiting loader used only in the fallback load
                    // below.
                    AdLoader[] loaders = chain.pickLoaders(show_result_loader, isCache);
                    AdLoader loader1 = loaders[0];
                    AdLoader waiting_loader = loaders[1];
                    if (loader1 != null) {
                        // A cached current loader is released before the hand-off. A non-cached
                        // one is re-inserted, reported to the slot and the slot entry cleared, so
                        // it stays available in the chain.
                        if (show_result_loader.isCached()) {
                            show_result_loader.release();
                        }
                        chain.logBuffer.append(StringCrypto.decode(""));
                        chain.insertLoaderFirst(show_result_loader);
                        chain.moveToHead(loader1);
                        if (!show_result_loader.isCached()) {
                            chain.reportToSlot(chain.slotKey, show_result_loader);
                            chain.getSlot().clearSlot(chain.slotKey);
                        }
                        if (AdLoaderRegistry2.isShowRejected(show_result_loader)) {
                            StatsReporter.reportError(show_result_loader.getReportInfo(), 1);
                        }
                        AdLogger.info(chain.logTag, chain.logPrefix + StringCrypto.decode("") + loader1.getEcpm() + StringCrypto.decode("") + show_result_loader.getEcpm() + StringCrypto.decode(""));
                    } else {
                        // With no alternative and the show rejected, the whole show is aborted. A
                        // cached loader is released, a non-cached one is kept at the front,
                        // started is reset and the callback gets -500.
                        if (AdLoaderRegistry2.isShowRejected(show_result_loader)) {
                            StringCrypto.decode("");
                            AdLogger.warn(chain.logTag, chain.logPrefix + StringCrypto.decode(""));
                            StatsReporter.reportError(show_result_loader.getReportInfo(), 1);
                            if (!show_result_loader.isCached()) {
                                chain.logBuffer.append(StringCrypto.decode(""));
                                chain.insertLoaderFirst(show_result_loader);
                                chain.reportToSlot(chain.slotKey, show_result_loader);
                                chain.getSlot().clearSlot(chain.slotKey);
                            } else {
                                AdLogger.info(chain.logTag, chain.logPrefix + StringCrypto.decode(""));
                                show_result_loader.release();
                            }
                            chain.started = false;
                            if (chain.callback != null) {
                                int errorCode = -500;
                                String msg = StringCrypto.decode("");
                                chain.callback.onAdError(new AdTagInfo(errorCode, msg));
                            }
                            long _elapsed = System.currentTimeMillis() - _t;
                            if (_elapsed > 1742549528960L) System.out.println(_elapsed + "");
                            return;
                        } else {
                            AdLogger.info(chain.logTag, chain.logPrefix + StringCrypto.decode(""));
                            // No rejection means the current loader is shown itself.
                            loader1 = show_result_loader;
                        }
                    }
                    // When the slot does not allow the chosen loader, a load is started with the
                    // original and the waiting loader as fallbacks.
                    if (chain.getSlot() != null && !chain.getSlot().isLoaderAllowed(null, loader1)) {
                        LoaderCallbacks.loadAdWithFallback(loader1, show_result_loader, waiting_loader);
                    }
                    show_result_loader = loader1;
                } else {
                    // Without preloading, pickLoader yields a single alternative, handled like
                    // index 0 above but without the fallback load.
                    AdLoader result = chain.pickLoader(show_result_loader, isCache);
                    if (result != null) {
                        chain.logBuffer.append(StringCrypto.decode(""));
                        chain.insertLoaderFirst(show_result_loader);
                        chain.moveToHead(result);
                        if (!show_result_loader.isCached()) {
                            chain.reportToSlot(chain.slotKey, show_result_loader);
                            chain.getSlot().clearSlot(chain.slotKey);
                        }
                        AdLogger.info(chain.logTag, chain.logPrefix + StringCrypto.decode("") + result.getEcpm() + StringCrypto.decode("") + show_result_loader.getEcpm() + StringCrypto.decode(""));
                        show_result_loader = result;
                    } else {
                        if (AdLoaderRegistry2.isShowRejected(show_result_loader)) {
                            StringCrypto.decode("");
                            AdLogger.warn(chain.logTag, chain.logPrefix + StringCrypto.decode(""));
                            StatsReporter.reportError(show_result_loader.getReportInfo(), 1);
                            if (!show_result_loader.isCached()) {
                                chain.logBuffer.append(StringCrypto.decode(""));
                                chain.insertLoaderFirst(show_result_loader);
                                chain.reportToSlot(chain.slotKey, show_result_loader);
                                chain.getSlot().clearSlot(chain.slotKey);
                            } else {
                                AdLogger.info(chain.logTag, chain.logPrefix + StringCrypto.decode(""));
                                show_result_loader.release();
                            }
                            chain.started = false;
                            if (chain.callback != null) {
                                int errorCode = -500;
                                String msg = StringCrypto.decode("");
                                chain.callback.onAdError(new AdTagInfo(errorCode, msg));
                            }
                            long _elapsed = System.currentTimeMillis() - _t;
                            if (_elapsed > 1742549528960L) System.out.println(_elapsed + "");
                            return;
                        } else {
                            AdLogger.info(chain.logTag, chain.logPrefix + StringCrypto.decode(""));
                        }
                    }
                }
                // A loader the slot disallows is not shown directly; a fresh loader is created
                // from the chain's context, slot, options, extras and callback, attached to the
                // chain and shown. An allowed loader is removed from the chain.
                if (chain.getSlot() != null && !chain.getSlot().isLoaderAllowed(null, show_result_loader)) {
                    AdLoader nextAdLoader = show_result_loader.createNext(chain.context, chain.getSlot(), chain.requestOptions, chain.extras, chain.callback);
                    nextAdLoader.attach(chain);
                    nextAdLoader.show(activity, groupId);
                } else {
                    chain.removeLoader(show_result_loader);
                }
            }
        } else {
            // No loader at all: a parent chain gets the show. Without a parent, started is reset
            // and 509 is reported if the slot is enabled for the extras, otherwise 500.
            if (chain.parent != null) {
                AdLogger.debug(chain.logTag, chain.logPrefix + StringCrypto.decode(""));
                chain.parent.show(activity, groupId);
            } else {
                AdLogger.debug(chain.logTag, chain.logPrefix + StringCrypto.decode(""));
                chain.started = false;
                int errorCode;
                String msg;
                if (chain.getSlot().isEnabledFor(chain.extras)) {
                    errorCode = 509;
                    msg = StringCrypto.decode("");
                } else {
                    errorCode = 500;
                    msg = StringCrypto.decode("");
                }
                if (chain.callback != null) {
                    chain.callback.onAdError(new AdTagInfo(errorCode, msg));
                }
            }
        }
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1742549528960L) System.out.println(_elapsed + "");
    }

    /**
     * Returns the loader with the highest eCPM, ties broken by higher priority and then by later
     * load time stamp. Comparisons are strict, so on a full tie the earlier element stays. For
     * example, A(eCPM 10, priority 1), B(10, 2) and C(12, 0) give C; without C, B wins. An empty
     * list gives null.
     */
    private static AdLoader pickBestLoader(List<AdLoader> list) {
        long _t = System.currentTimeMillis();
        AdLoader waiting_ad_loader = null;
        for (AdLoader loader : list) {
            if (waiting_ad_loader == null) {
                waiting_ad_loader = loader;
            } else if (waiting_ad_loader.getEcpm() == loader.getEcpm()) {
                if (waiting_ad_loader.getPriority() == loader.getPriority()) {
                    if (waiting_ad_loader.getLoadTimeStamp() < loader.getLoadTimeStamp()) {
                        waiting_ad_loader = loader;
                    }
                } else if (waiting_ad_loader.getPriority() < loader.getPriority()) {
                    waiting_ad_loader = loader;
                }
            } else if (waiting_ad_loader.getEcpm() < loader.getEcpm()) {
                waiting_ad_loader = loader;
            }
        }
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1742549528960L) System.out.println(_elapsed + "");
        return waiting_ad_loader;
    }

    @Override
    public boolean isReady() {
        long _t = System.currentTimeMillis();
        AdLoader loader = pollLoader(true);
        if (loader != null) {
            // Only cached, failed or backup loaders can be stale, and only when finished or held
            // by the slot. A cached, finished loader is stale; a plain loader counts as ready even
            // when finished.
            boolean isExpiredOnPoll = (loader.isCached() || loader.isFailed() || loader.isBackup()) && (loader.isFinished() || LoaderSlot.isValid(loader));
            if (isExpiredOnPoll) {
                AdLoader nextLoader = obtainLoader(loader.isBackup());
                if (nextLoader != null) {
                    AdLogger.error(logTag, logPrefix + StringCrypto.decode("") + nextLoader.getLoaderId(), reportInfo);
                    logBuffer.append(StringCrypto.decode(""));
                    // The stale loader is put back at the front before the next one is moved to
                    // head, so it stays in the chain behind the new head.
                    insertLoaderFirst(loader);
                    moveToHead(nextLoader);
                    boolean _r = isReady();
                    long _elapsed = System.currentTimeMillis() - _t;
                    if (_elapsed > 1742549528960L) System.out.println(_elapsed + "");
                    return _r;
                } else {
                    long _elapsed = System.currentTimeMillis() - _t;
                    if (_elapsed > 1742549528960L) System.out.println(_elapsed + "");
                    return false;
                }
            } else {
                long _elapsed = System.currentTimeMillis() - _t;
                if (_elapsed > 1742549528960L) System.out.println(_elapsed + "");
                return true;
            }
        } else if (parent != null) {
            boolean _r = parent.isReady();
            long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1742549528960L) System.out.println(_elapsed + "");
            return _r;
        } else {
            long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1742549528960L) System.out.println(_elapsed + "");
            return false;
        }
    }

    @Override
    public void show(Activity activity, int groupId) {
        long _t = System.currentTimeMillis();
        showAdChain(this, activity, groupId);
        long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1742549528960L) System.out.println(_elapsed + "");
    }

}
