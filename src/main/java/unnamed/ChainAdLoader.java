/*
 * Drives one ad position as a chain over a waterfall of loaders held by AdWaterfall. A chain is
 * built with create, which binds a first loader and attaches the chain to it. Loader results
 * arrive through onLoaderStart or onLoaderLoad and go through handleLoaderResult, which sets the
 * shared loaded flag and posts the success or failure callback to TaskExecutor2. isReady and show
 * both look at the head loader and may reorder the waterfall, moving a fallback to the head and
 * recursing. show only proceeds while loaded is true; a chosen loader is then either handed to the
 * slot directly or wrapped in a new child loader that is shown.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The waterfall list, head selection and reordering (getAvailableLoader, moveToHead,
 * insertLoaderFirst, addLoader, findLoader) come from AdWaterfall; this class decides when to
 * reorder and which callback to fire.
 */
public class ChainAdLoader extends AdWaterfall {

    /**
     * Shared end point for onLoaderStart and onLoaderLoad: the loader's ready field decides
     * between the loaded and failed paths, and the loaded flag set here is what show and
     * obtainLoader later require.
     */
    private void handleLoaderResult(AdLoader loader) {
        long start = System.currentTimeMillis();
        // With no loaders in the waterfall the result is dropped: loaded keeps its old value and
        // no callback is posted.
        if (this.isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549528955L) {
                System.out.println(cost + "");
            }
            return;
        }

        // On success the log line also describes whatever getAvailableLoader now returns as head,
        // which need not be the loader that just reported.
        if (loader.ready) {
            this.loaded = true;
            AdLoader nextLoader = this.getAvailableLoader();
            String nextInfo = nextLoader != null ?
                    StringCrypto.decode("") + nextLoader.getPositionId()
                            + StringCrypto.decode("") + nextLoader.getAdType()
                            + StringCrypto.decode("") + nextLoader.isLoaded()
                            + StringCrypto.decode("") : "";
            AdLogger.log(this.logTag, this.logPrefix + StringCrypto.decode("")
                    + loader.getSourceId() + StringCrypto.decode("")
                    + loader.getAdType() + StringCrypto.decode("") + loader.getAdType(), this.logCategory);
            AdLogger.log(this.logTag, this.logPrefix + StringCrypto.decode("") + nextInfo, this.logCategory);
            // Callbacks are posted to TaskExecutor2 rather than called inline, so the listener
            // runs after this method has returned.
            TaskExecutor2.post(() -> ChainAdLoader.this.notifyAdLoaded());
        } else {
            // Clearing the flag here makes a later show report the not-loaded error instead of
            // trying to display.
            this.loaded = false;
            TaskExecutor2.post(() -> ChainAdLoader.this.notifyAdFailed());
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549528955L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Makes the given loader both current and last, and only joins it to this waterfall when it is
     * not already attached to a ChainAdLoader. This keeps a loader that already belongs to some
     * chain from being added a second time.
     */
    private void bindLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        this.currentLoader = loader;
        this.lastLoader = loader;
        if (loader.getChain() == null || !(loader.getChain() instanceof ChainAdLoader)) {
            this.logBuffer.append(StringCrypto.decode(""));
            this.addLoader(loader, false);
            this.currentLoader = loader;
            this.lastLoader = loader;
            // attachChain makes the loader report back to this chain, so its results reach
            // onLoaderStart or onLoaderLoad here.
            loader.attachChain(this);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549528954L) {
            System.out.println(cost + "");
        }
    }

    private void notifyAdFailed() {
        long start = System.currentTimeMillis();
        // Reading callback once into a local means the null check and the call use the same
        // reference even if the field changes in between.
        AdCache listener = this.callback;
        if (listener != null) {
            listener.onAdFailed(StringCrypto.decode(""));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549528955L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Reruns result handling for currentLoader as if it had just started; a null currentLoader is
     * harmless because onLoaderStart returns early on null.
     */
    private void reloadCurrent() {
        long start = System.currentTimeMillis();
        this.onLoaderStart(this.currentLoader);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549528955L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Builds the chain and then binds the loader; binding must follow construction because
     * bindLoader uses the waterfall that the superclass constructor sets up.
     */
    public static ChainAdLoader create(DataRecord position, AdLoader loader) {
        long start = System.currentTimeMillis();
        ChainAdLoader chain = new ChainAdLoader(position);
        chain.bindLoader(loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549528954L) {
            System.out.println(cost + "");
        }
        return chain;
    }

    /**
     * Builds the fixed prefix put in front of every log line of this chain.
     */
    public ChainAdLoader(DataRecord position) {
        super(position);
        String pName = StringCrypto.decode("");
        // The last part of the prefix is chosen by KsAdAppInfo.isFlag8Set(); when the flag is
        // clear the value already held in pName is used.
        String extraInfo = KsAdAppInfo.isFlag8Set() ? StringCrypto.decode("") : pName;
        // adPosition and priority are read after super(position) has run, so the prefix holds
        // whatever values the superclass constructor left in them.
        this.logPrefix = StringCrypto.decode("") + this.adPosition + StringCrypto.decode("")
                + position.getLevel2() + StringCrypto.decode("") + this.priority
                + StringCrypto.decode("") + extraInfo + StringCrypto.decode("");
    }

    /**
     * Logs the success and forwards it to the listener; runs on TaskExecutor2 because
     * handleLoaderResult posts it there.
     */
    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();
        AdLogger.log(this.logTag, this.logPrefix + StringCrypto.decode(""), this.logCategory);
        AdCache listener = this.callback;
        if (listener != null) {
            listener.onAdLoaded();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549528955L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Has no effect on the chain; the body only measures its own elapsed time.
     */
    @Override
    public void onStart() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549528955L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Logs which source and ad type finished loading, then applies the same result handling as
     * onLoaderStart.
     */
    @Override
    public void onLoaderLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLogger.log(this.logTag, this.logPrefix + StringCrypto.decode("") + loader.getSourceId()
                + StringCrypto.decode("") + loader.getAdType() + StringCrypto.decode(""), this.logCategory);
        this.handleLoaderResult(loader);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549528955L) {
            System.out.println(cost + "");
        }
    }

    /**
     * On release the chain re-checks its current loader instead of dropping it, by posting
     * reloadCurrent to TaskExecutor2 with false as the second argument.
     */
    @Override
    public void onRelease() {
        long start = System.currentTimeMillis();
        // An empty waterfall has nothing to reload, so neither the log line nor the posted task
        // happen.
        if (this.isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549528954L) {
                System.out.println(cost + "");
            }
            return;
        }

        AdLogger.debug(this.logTag, this.logPrefix + StringCrypto.decode("") + this.currentLoader.getAdType());
        TaskExecutor2.post(() -> ChainAdLoader.this.reloadCurrent(), false);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549528954L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Entry point for a loader's start report and for reloadCurrent; logs the source and type and
     * hands the loader to handleLoaderResult.
     */
    @Override
    public void onLoaderStart(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A null loader is ignored, which is what lets reloadCurrent run with no current loader
        // set.
        if (loader == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549528955L) {
                System.out.println(cost + "");
            }
            return;
        }

        AdLogger.log(this.logTag, this.logPrefix + StringCrypto.decode("")
                + loader.getSourceId() + StringCrypto.decode("")
                + loader.getAdType() + StringCrypto.decode(""), this.logCategory);
        this.handleLoaderResult(loader);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549528955L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Answers whether the head loader can be shown, and may reorder the waterfall while deciding.
     * A head that is null gives false. A head that is usable gives true.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        AdLoader loader = this.getAvailableLoader();
        if (loader != null) {
            // The head counts as unusable when it is cached, blocked or has its fallback flag set,
            // and at the same time is bidding or passes LoaderSlot.isValid; failing either half
            // keeps the head as is.
            if ((loader.isCached() || loader.isBlocked() || loader.getFallbackLoader())
                    && (loader.isBidding() || LoaderSlot.isValid(loader))) {
                // the head loader cannot be used; switch to another one and check again
                AdLoader fallback = this.findLoader(loader.getFallbackLoader());
                // When a fallback is found, the unusable head is reinserted at the front and the
                // fallback is moved to the head, then the whole check runs again on the new head.
                if (fallback != null) {
                    AdLogger.log(this.logTag, this.logPrefix + StringCrypto.decode("") + fallback.getAdType(), this.logCategory);
                    this.logBuffer.append(StringCrypto.decode(""));
                    this.insertLoaderFirst(loader);
                    this.moveToHead(fallback);
                    boolean ready = this.isReady();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1742549528954L) {
                        System.out.println(cost + "");
                    }
                    return ready;
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1742549528954L) {
                    System.out.println(cost + "");
                }
                // An unusable head with no fallback makes the chain not ready, without changing
                // the waterfall.
                return false;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1742549528954L) {
                System.out.println(cost + "");
            }
            return true;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549528954L) {
            System.out.println(cost + "");
        }
        return false;
    }

    /**
     * Returns the loader to use next, and only once some loader has loaded; otherwise null.
     */
    @Override
    public AdLoader obtainLoader(boolean recursive) {
        long start = System.currentTimeMillis();
        if (this.loaded) {
            if (this.currentLoader != null) {
                // With a current loader the answer comes from that loader's own next loader, and
                // the waterfall is not touched.
                AdLoader next = this.currentLoader.getNextLoader();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1742549528954L) {
                    System.out.println(cost + "");
                }
                return next;
            }

            // With no current loader and recursive false, the waterfall is not searched.
            if (!recursive) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1742549528954L) {
                    System.out.println(cost + "");
                }
                return null;
            }

            // In the recursive case a loader found with findLoader(false) is moved to the head and
            // the new head is returned.
            AdLoader loader = this.findLoader(false);
            if (loader != null) {
                AdLogger.log(this.logTag, this.logPrefix + StringCrypto.decode("") + loader.getAdType(), this.logCategory);
                this.moveToHead(loader);
                AdLoader result = this.getAvailableLoader();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1742549528954L) {
                    System.out.println(cost + "");
                }
                return result;
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549528954L) {
            System.out.println(cost + "");
        }
        return null;
    }

    /**
     * Shows an ad from the head loader. It reports an error when nothing is loaded or no head
     * exists. A head that is bidding or config-valid goes to a fallback or fails. Any other head
     * goes through source selection, ending in the slot or a child loader.
     */
    @Override
    public void show(Activity context, int orientation) {
        long start = System.currentTimeMillis();
        AdLogger.log(this.logTag, this.logPrefix + StringCrypto.decode(""), this.logCategory);
        // Nothing has loaded yet, so the final branch reports error -500.
        if (this.loaded) {
            AdLoader loader = this.getAvailableLoader();
            if (loader == null) {
                // With no head loader, an existing but empty slot gives error 506; a null slot or
                // a non-empty slot falls through to error 509.
                if (this.getSlot() != null && this.getSlot().isEmpty()) {
                    AdWaterfall dispatcher = this;
                    if (dispatcher != null) {
                        dispatcher.notifyError(new AdTagInfo(506, StringCrypto.decode("")));
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1742549528954L) {
                            System.out.println(cost + "");
                        }
                        return;
                    }
                }

                AdLogger.log(this.logTag, this.logPrefix + StringCrypto.decode(""), this.logCategory);
                this.notifyError(new AdTagInfo(509, StringCrypto.decode("")));
                long cost = System.currentTimeMillis() - start;
                if (cost > 1742549528954L) {
                    System.out.println(cost + "");
                }
                return;
            }

            // Attaching here makes the head report its results to this chain before any of the
            // paths below run.
            loader.attachChain(this);
            AdLogger.log(this.logTag, this.logPrefix + StringCrypto.decode(""), this.logCategory);
            boolean biddingReady = loader.isBidding();
            boolean configValid = LoaderSlot.isValid(loader);
            // shouldLoad needs the head to be neither bidding nor config-valid, and the ad to be
            // enabled for its position and type; the third argument is true only for priority 0.
            boolean shouldLoad = !biddingReady && !configValid
                    && AdLoadManager2.isAdEnabled(loader.getPositionId(), loader.getAdType(),
                    loader.getPriority() == 0);
            // An enabled head that also has config is then handled like a bidding one, so it takes
            // the fallback-or-fail path below.
            if (shouldLoad && this.hasConfig(loader)) {
                biddingReady = true;
            }

            // This path never shows the head itself: it either moves a fallback to the head and
            // calls show again, or marks the head failed.
            if (biddingReady || configValid) {
                AdLoader next = null;

                AdTagInfo tagInfo = this.pickLoaderWithTag(loader, biddingReady, configValid);
                AdLogger.log(this.logTag, this.logPrefix + tagInfo.getTagName() + StringCrypto.decode("") + loader.getAdType(), this.logCategory);
                this.insertLoaderFirst(loader);

                // getLoader may give back the same head; that counts as no fallback, so the head
                // is marked failed rather than re-shown forever.
                AdLoader fallback = this.getLoader(loader.getFallbackLoader(), true);
                if (fallback != loader) {
                    next = fallback;
                }

                // The head is re-added to the waterfall and the fallback made head, so the
                // recursive show starts from the fallback.
                if (next != null) {
                    AdLogger.log(this.logTag, this.logPrefix + StringCrypto.decode("") + next.getAdType(), this.logCategory);
                    this.logBuffer.append(StringCrypto.decode(""));
                    this.addLoader(loader, false);
                    this.moveToHead(next);
                    this.show(context, orientation);
                } else {
                    AdLogger.log(this.logTag, this.logPrefix + StringCrypto.decode(""), this.logCategory);
                    // The failure text passed to markFailed joins the tag id and tag name from
                    // pickLoaderWithTag, and the same tag goes to notifyError.
                    String errorInfo = tagInfo.getTagId() + StringCrypto.decode("") + tagInfo.getTagName();
                    loader.markFailed(this.getSlot(), errorInfo);
                    this.notifyError(tagInfo);
                }

                long cost = System.currentTimeMillis() - start;
                if (cost > 1742549528955L) {
                    System.out.println(cost + "");
                }
                return;
            }

            // Reached when the head is neither bidding nor config-valid after the shouldLoad
            // check; a source is now chosen for it.
            AdLogger.info(this.logTag, this.logPrefix + StringCrypto.decode("") + loader.getAdType());
            boolean hasSourceConfig = AdLoaderRegistry2.hasSourceConfig(loader);
            AdLoader selectedLoader = null;
            AdLoader backupLoader = null;

            // With useBackupLoader set, pickLoaders also returns a backup as the second array
            // item; otherwise pickLoader returns just the chosen source.
            if (this.useBackupLoader) {
                AdLoader[] loaders = this.pickLoaders(loader, hasSourceConfig);
                selectedLoader = loaders[0];
                backupLoader = loaders[1];
                if (selectedLoader != null) {
                    // A cached head gets its cache cleared before the waterfall is reordered
                    // around the chosen source.
                    if (loader.isCached()) {
                        loader.clearCache();
                    }

                    this.logBuffer.append(StringCrypto.decode(""));
                    this.insertLoaderFirst(loader);
                    this.moveToHead(selectedLoader);
                    // Only a head that is not cached after the step above is reported to the slot
                    // and its slotKey put on the pending list.
                    if (!loader.isCached()) {
                        this.reportToSlot(this.slotKey, loader);
                        this.getSlot().addToPending(this.slotKey);
                    }

                    // In this branch a valid cache on the head is recorded with StatsReporter even
                    // though a source was chosen.
                    if (AdLoaderRegistry2.isCacheValid(loader)) {
                        StatsReporter.reportError(loader.getReportStatus(), 1);
                    }

                    AdLogger.info(this.logTag, this.logPrefix + StringCrypto.decode("")
                            + selectedLoader.getSourceName() + StringCrypto.decode("")
                            + loader.getSourceName() + StringCrypto.decode(""));
                } else {
                    // With no source chosen and a valid cache on the head, the cache is cleared,
                    // the error recorded, loaded reset and -500 reported; show ends here.
                    if (AdLoaderRegistry2.isCacheValid(loader)) {
                        StringCrypto.decode("");
                        AdLogger.error(this.logTag, this.logPrefix + StringCrypto.decode(""));
                        if (loader.isCached()) {
                            AdLogger.info(this.logTag, this.logPrefix + StringCrypto.decode(""));
                            loader.clearCache();
                        }

                        StatsReporter.reportError(loader.getReportStatus(), 1);
                        this.loaded = false;
                        AdWaterfall dispatcher = this;
                        if (dispatcher != null) {
                            dispatcher.notifyError(new AdTagInfo(-500, StringCrypto.decode("")));
                        }

                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1742549528955L) {
                            System.out.println(cost + "");
                        }
                        return;
                    }

                    AdLogger.info(this.logTag, this.logPrefix + StringCrypto.decode(""));
                    // With no source and no valid cache, the head itself becomes the chosen
                    // loader.
                    selectedLoader = loader;
                }

                // Under the same slot test that later picks the child-loader path, the backup case
                // also starts loadAdWithFallback with the chosen, head and backup loaders.
                if (this.getSlot() != null && !this.getSlot().isBetterThanLimit(null, selectedLoader)) {
                    LoaderCallbacks.loadAdWithFallback(selectedLoader, loader, backupLoader);
                }
            } else {
                // Same flow as the backup branch, but without the backup, without clearing the
                // cache first and without recording a cache error when a source is found.
                selectedLoader = this.pickLoader(loader, hasSourceConfig);
                if (selectedLoader != null) {
                    this.logBuffer.append(StringCrypto.decode(""));
                    this.insertLoaderFirst(loader);
                    this.moveToHead(selectedLoader);
                    if (!loader.isCached()) {
                        this.reportToSlot(this.slotKey, loader);
                        this.getSlot().addToPending(this.slotKey);
                    }

                    AdLogger.info(this.logTag, this.logPrefix + StringCrypto.decode("")
                            + selectedLoader.getSourceName() + StringCrypto.decode("")
                            + loader.getSourceName() + StringCrypto.decode(""));
                } else {
                    if (AdLoaderRegistry2.isCacheValid(loader)) {
                        StringCrypto.decode("");
                        AdLogger.error(this.logTag, this.logPrefix + StringCrypto.decode(""));
                        if (loader.isCached()) {
                            AdLogger.info(this.logTag, this.logPrefix + StringCrypto.decode(""));
                            loader.clearCache();
                        }

                        StatsReporter.reportError(loader.getReportStatus(), 1);
                        this.loaded = false;
                        AdWaterfall dispatcher = this;
                        if (dispatcher != null) {
                            dispatcher.notifyError(new AdTagInfo(-500, StringCrypto.decode("")));
                        }

                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1742549528955L) {
                            System.out.println(cost + "");
                        }
                        return;
                    }

                    AdLogger.info(this.logTag, this.logPrefix + StringCrypto.decode(""));
                    selectedLoader = loader;
                }
            }

            // show through a child loader unless the chosen loader is handled directly
            if (this.getSlot() == null || this.getSlot().isBetterThanLimit(null, selectedLoader)) {
                // The chosen loader becomes current and last and is passed to the slot through
                // notifySlot.
                this.onLoaderChosen(selectedLoader);
            } else {
                // Otherwise a new loader is built from the chosen one, sharing this chain's
                // context, slot, options, slotKey and callback, and is attached so its results
                // return here.
                AdLoader newLoader = selectedLoader.createLoader(this.context, this.getSlot(), this.requestOptions,
                        this.slotKey, this.callback);
                newLoader.attachChain(this);
                newLoader.show(context, orientation);
            }
        } else {
            // Reached only when loaded is false.
            AdLogger.log(this.logTag, this.logPrefix + StringCrypto.decode(""), this.logCategory);
            this.notifyError(new AdTagInfo(-500, StringCrypto.decode("")));
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549528955L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Has no effect on the chain; the body only measures its own elapsed time.
     */
    @Override
    public void release() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1742549528954L) {
            System.out.println(cost + "");
        }
    }

    /** 当前在加载的广告源与上一次加载的广告源 */
    private AdLoader currentLoader;
    private AdLoader lastLoader;
    /** 已有广告加载成功 */
    private boolean loaded;
    /** 选广告源时同时挑一个兜底的 */
    private boolean useBackupLoader;

    /** 该广告源不能直接展示的原因（同瀑布流的 createError） */
    private AdTagInfo pickLoaderWithTag(AdLoader loader, boolean biddingReady, boolean configValid) {
        // The returned tag carries the id and name that show uses for logging, markFailed and
        // notifyError.
        return createError(loader, biddingReady, configValid);
    }

    /**
     * Records the chosen loader as current and last before notifying the slot, so a later
     * obtainLoader or reloadCurrent works from it.
     */
    private void onLoaderChosen(AdLoader loader) {
        this.currentLoader = loader;
        this.lastLoader = loader;
        this.notifySlot(loader);
    }
}
