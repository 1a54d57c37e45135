/*
 * Runs one layer of an ad waterfall. Loaders report in through onLoaderStart and onLoaderLoad,
 * which both lead to offerLoader. offerLoader either queues the loader, keeps it as the cached
 * fallback, or shows it at once through showLoader, which sends an event to registered observers
 * or posts startLoadingAds so the callback hears onAdLoaded. release passes control up to the
 * parent layer's onRelease, which walks the parent's chain and may schedule runWaterfall again on
 * mainHandler2; on the root layer resetAll reports loaded or failed to the callback. The flags
 * started, reportEnabled and fallbackFired, together with cachedLoader and lastEcpm, are shared by
 * all these paths and steer their branches.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

/**
 * Extends AdWaterfall, whose inherited fields (head, parent, started, reportEnabled, loaderList,
 * logBuffer, requestManager, callback and others) hold most of the state read below; this class
 * adds the fallback, queue and observer handling on top of them.
 */
public abstract class AdLoadChain extends AdWaterfall {
    /**
     * Once true, offerLoader and showOrQueue no longer take the fallback path. It is set after a
     * fallback show and by release on the root layer, and nothing in this class clears it.
     */
    public boolean fallbackFired;
    /**
     * Head and tail are picked by linkQueue and onRelease; currentQueue and getAdInfo hand out
     * this object or an ancestor's.
     */
    public final AdSelection loaderQueue = new AdSelection();
    /**
     * Created lazily by addObserver, so it stays null until the first observer arrives; every use
     * goes through hasObservers or a null check first. While it has observers, showLoader, onStart
     * and resetAll send an event and skip their direct path.
     */
    public AdObservable observers;
    /**
     * Main-looper handler used only for runWaterfall retries; offerLoader, showOrQueue and destroy
     * clear all of its callbacks to cancel a pending retry. The chain walk runs on the inherited
     * mainHandler instead.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * Best loaded loader held back for a later show. offerLoader replaces it by priority,
     * showOrQueue shows it when canFallback allows, linkQueue uses it as the queue tail, and
     * updateState counts it as pending work.
     */
    public AdLoader cachedLoader;
    /**
     * -1 means no price recorded yet; release sends its price event only when this is at least 0.
     * markLoaded sets it to a loaded loader's eCPM, and the chain walk sets it to the last
     * loader's eCPM.
     */
    public double lastEcpm = -1;
    /**
     * Volatile so a write from another thread is seen by isRunningLoader and isReadyToCache, which
     * both return false while it is set.
     */
    public volatile boolean stopped = false;

    /** 本次加载的参数 */
    protected final DataRecord record;
    /** 本次请求的场景（请求 id） */
    protected final String eventName;
    /** 同 eventName：新建的加载器记下的场景 */
    protected final String extras;
    /**
     * Set true by enqueueLoader when a loader is queued; nothing in this class resets it.
     */
    protected boolean hasQueuedLoader;
    /**
     * Set true by resetAll when the root layer still has a current loader.
     */
    protected boolean adReady;
    /** 瀑布流各层之间的间隔 */
    protected long waterfallDelay;
    /** 最近一次失败的原因 */
    public AdTagInfo reportInfo;

    /**
     * Passes the same record to the superclass and keeps it here; eventName and extras both take
     * record.getLabel(), so they always hold the same string.
     */
    public AdLoadChain(DataRecord record) {
        super(record);
        this.record = record;
        this.eventName = record.getLabel();
        this.extras = record.getLabel();
    }

    /**
     * Prepares one loader and calls increaseClickCount on the slot with eventName. It then posts
     * the next loader to the inherited mainHandler, so the chain is walked one loader per
     * main-loop message. At the end of the chain lastEcpm takes the last loader's eCPM. If the
     * layer is destroyed mid-walk, the walk stops and lastEcpm keeps its old value. Example: head
     * A -> B -> end prepares A now, prepares B in a later message, then sets lastEcpm from B.
     */
    private void reportLoadedLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + loader.getSourceName() + StringCrypto.decode("") + loader.getAdName() + StringCrypto.decode("") + loader.getReportStatus().getTitle() + StringCrypto.decode(""), logCategory);
        logBuffer.append(StringCrypto.decode("")).append(this.getPriority()).append(StringCrypto.decode(""));
        loader.prepare();
        this.getSlot().increaseClickCount(eventName);
        AdLoader next = loader.getNext();
        if (next != null && !destroyed) {
            this.mainHandler.post(() -> this.loadOnMainThread(next));
        } else if (next == null) {
            this.lastEcpm = loader.getEcpm();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528920L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Posted through TaskExecutor2 by resetAll when a current loader exists. It reads callback
     * when the task runs, so a callback cleared before then gets no notice.
     */
    private void notifyLoadedAd(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + loader.getAdName() + StringCrypto.decode(""), logCategory);
        AdCache listener = callback;
        if (listener != null) {
            listener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Posted through TaskExecutor2 by showLoader. It appends diagnostic values of the current
     * loader to requestManager's log, logs the loader's name (empty when there is none), and
     * records it on the slot through reportShownLoader. It then calls onAdLoaded on the callback,
     * even when there is no current loader.
     */
    private void startLoadingAds() {
        long start = System.currentTimeMillis();
        if (requestManager != null) {
            AdLoader loader = this.getCurrentLoader();
            if (loader != null) {
                requestManager.appendLog(StringCrypto.decode("") + loader.getReportStatus().getTitle());
                requestManager.appendLog(StringCrypto.decode("") + priority);
                requestManager.appendLog(StringCrypto.decode("") + loader.getPriority());
                requestManager.appendLog(StringCrypto.decode("") + requestManager.isClosed());
                requestManager.appendLog(StringCrypto.decode("") + loader.getName());
            }
        }

        // Looks the current loader up again instead of reusing the one above, because the first
        // lookup only runs when requestManager is set.
        AdLoader current = this.getCurrentLoader();
        String name;
        if (current != null) {
            name = current.getName();
        } else {
            name = "";
        }

        AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + name + StringCrypto.decode(""), logCategory);
        this.reportShownLoader(current);
        AdCache listener = callback;
        if (listener != null) {
            listener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /** 该加载器的广告已过期 */
    public boolean isLoaderExpired(AdLoader loader) {
        return loader.isExpired();
    }

    /**
     * True only when the record's count is in 1..priority. With priority 3, counts 1, 2 and 3
     * pass; 0 and 4 fail. When this is false, onRelease schedules a retry of runWaterfall.
     */
    private boolean isCacheValid() {
        long start = System.currentTimeMillis();
        boolean valid;
        if (record.getCount() > 0 && record.getCount() <= priority) {
            valid = true;
        } else {
            valid = false;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528920L) {
            System.out.println(elapsed + "");
        }

        return valid;
    }

    /**
     * Starts the chain walk at head through reportLoadedLoader. onRelease posts this to
     * mainHandler, so the walk runs later and continues one message at a time.
     */
    private void loadNextWithDelay() {
        long start = System.currentTimeMillis();
        this.reportLoadedLoader(head);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Posted by resetAll when the root layer has no current loader left. It logs to requestManager
     * when one is present and sends onAdFailed to the callback.
     */
    private void reportNoAd() {
        long start = System.currentTimeMillis();
        AdRequestManager manager = requestManager;
        if (manager != null) {
            manager.appendLog(StringCrypto.decode(""));
        }

        AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
        AdCache listener = callback;
        if (listener != null) {
            listener.onAdFailed(StringCrypto.decode(""));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Target of the post in reportLoadedLoader, so each later loader is handled in its own
     * main-loop message.
     */
    private void loadOnMainThread(AdLoader loader) {
        long start = System.currentTimeMillis();
        this.reportLoadedLoader(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Runs from scheduleRetry on mainHandler2. It clears started, then picks a loader: the one
     * found under slotKey at index 0, replaced by requestManager's preloaded loader when that
     * loader's scene equals eventName. requestManager must be set, because getPreloadedLoader is
     * called on it without a null check.
     */
    private void runWaterfall() {
        long start = System.currentTimeMillis();
        // reportEnabled is set here and never cleared in this class. From the first retry on,
        // offerLoader sends preloaded loaders to enqueueLoader and only logs the others.
        reportEnabled = true;
        started = false;
        AdLoader loader = this.findLoaderByKey(slotKey, 0);
        AdLoader preloaded = requestManager.getPreloadedLoader();
        if (preloaded != null && preloaded.getScene().equals(eventName)) {
            AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
            loader = preloaded;
        }

        if (loader != null) {
            AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + loader.getAdName(), logCategory);
            this.appendLoaderName(loader);
            started = true;
            this.showLoader(loader);
            AdLogger.info(logTag, logPrefix + StringCrypto.decode(""));
            this.onStart();
        } else {
            AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
            // Only the root layer searches the slot. A child layer that found nothing does nothing
            // more here and falls through to the release below, which passes control to its
            // parent.
            if (parent == null) {
                // look through the other waterfalls of the slot for an already loaded ad
                for (AdWaterfall waterfall = this.getSlot().getFirstWaterfall(); waterfall != null; waterfall = waterfall.getNext()) {
                    // Walks each waterfall of the slot from the first and skips empty loader
                    // lists; the first list whose best pick is non-null is shown, and the search
                    // stops. onStart still runs after the loop whether or not anything was found.
                    if (waterfall.loaderList.size() > 0) {
                        AdLoader best = this.selectBestLoader(waterfall.loaderList);
                        if (best != null) {
                            AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + best.getAdName(), logCategory);
                            this.appendLoaderName(best);
                            started = true;
                            // Clears this layer's own list before showing the loader taken from
                            // another waterfall.
                            loaderList.clear();
                            this.showLoader(best);
                            break;
                        }
                    }
                }

                AdLogger.info(logTag, logPrefix + StringCrypto.decode(""));
                this.onStart();
            }
        }

        // Releases when nothing was started, or when the record's size is still below loadTimeout.
        // Example: with loadTimeout 3 and size 2 the layer releases even after a show; with size 3
        // and a show it is kept.
        if (!started || record.getSize() < loadTimeout) {
            this.release();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Uses the record's size and loadTimeout to decide what follows a fallback or cache step;
     * nothing happens unless isReadyToCache is true. Example with loadTimeout 3: size 2 releases
     * and size 3 only warns. With loadTimeout 1: size 0 releases and size 1 logs an error.
     */
    public void cacheLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (record.getSize() < loadTimeout && this.isReadyToCache()) {
            AdLogger.warning(logTag, logPrefix + StringCrypto.decode("") + record.getSize() + StringCrypto.decode("") + loadTimeout + StringCrypto.decode(""));
            this.release();
        } else if (this.isReadyToCache() && loadTimeout > 1 && record.getSize() >= loadTimeout) {
            AdLogger.warning(logTag, logPrefix + StringCrypto.decode("") + record.getSize() + StringCrypto.decode("") + loadTimeout + StringCrypto.decode(""));
        } else if (this.isReadyToCache() && loadTimeout <= 1) {
            AdLogger.error(logTag, logPrefix + StringCrypto.decode(""));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Has no effect in this class; showOrQueue calls it before marking the layer running.
     */
    public void checkPendingLoad() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Removes queued retries from mainHandler2 and drops all observers before the superclass
     * teardown. A runWaterfall queued before this point does not run, and no observer is told of
     * later events.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        this.mainHandler2.removeCallbacksAndMessages(null);
        AdObservable observable = this.observers;
        if (observable != null) {
            observable.deleteObservers();
        }

        super.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Registers a loader with this layer. It sends the loader's status to observers, reports it to
     * the slot, attaches it, adds it to loaderList, and dispatches the slot event while a loader
     * is running. A null loader is only logged. updateState runs in both cases, so finished is
     * recomputed.
     */
    public void enqueueLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader != null) {
            AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + loader.getSourceName() + StringCrypto.decode("") + loader.getAdName() + StringCrypto.decode("") + loader.getAdName(), logCategory);
            logBuffer.append(StringCrypto.decode(""));
            this.notifyStatus(loader);
            this.reportToSlot(slotKey, loader);
            logBuffer.append(StringCrypto.decode(""));
            this.attachLoader(loader);
            hasQueuedLoader = true;
            loaderList.add(loader);
            if (this.isRunningLoader()) {
                requestManager.dispatchEvent(slotKey);
            }
        } else {
            AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
        }

        this.updateState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * True when the record's count is positive and differs from priority. With priority 2, a count
     * of 1 or 3 gives true, and 0 or 2 gives false. offerLoader calls this after increaseCount to
     * keep a loader as cached instead of showing it.
     */
    public boolean hasOtherCached() {
        long start = System.currentTimeMillis();
        boolean result;
        if (record.getCount() > 0 && record.getCount() != priority) {
            result = true;
        } else {
            result = false;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Uses Observable.countObservers; a null observers field counts as no observers.
     */
    public boolean hasObservers() {
        long start = System.currentTimeMillis();
        Observable observable = this.observers;
        boolean result;
        if (observable != null && observable.countObservers() > 0) {
            result = true;
        } else {
            result = false;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Picks the queue head by walking from head while loaders are valid. An empty queue head takes
     * the first valid loader. After that, a later loader replaces the head only while the current
     * head is not preloaded and the later loader is not busy, so a preloaded head stays. The queue
     * is not cleared first, so a head from an earlier call also takes part. Example: empty queue,
     * A and B valid, neither preloaded nor busy: A is taken first, then B replaces it.
     */
    public void linkQueue() {
        long start = System.currentTimeMillis();
        for (AdLoader loader = head; loader != null && loader.valid; loader = loader.getNext()) {
            AdSelection queue = this.loaderQueue;
            AdLoader head = queue.head;
            if (head != null) {
                if (!head.preload && !loader.isBusy()) {
                    this.loaderQueue.head = loader;
                }
            } else {
                queue.head = loader;
            }
        }

        // Tail order of preference: cachedLoader, then the head's next loader, then the parent
        // layer's head. If none exists the old tail stays; with no queue head the tail is left
        // alone.
        AdSelection queue = this.loaderQueue;
        AdLoader head = queue.head;
        if (head != null) {
            AdLoader cached = this.cachedLoader;
            if (cached != null) {
                queue.tail = cached;
            } else {
                AdLoader next = head.getNext();
                if (next != null) {
                    this.loaderQueue.tail = next;
                } else {
                    AdWaterfall parentWaterfall = parent;
                    if (parentWaterfall != null) {
                        AdLoader parentFirst = parentWaterfall.head;
                        if (parentFirst != null) {
                            this.loaderQueue.tail = parentFirst;
                        }
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Entry point for each loader that reports in through onLoaderStart or onLoaderLoad. There are
     * three paths: the layer has already started, the loader is preloaded, or it is not. On the
     * preloaded path the record count goes up. Unless reportEnabled sends the loader to
     * enqueueLoader, it is then kept as cached, shown as a fallback, or compared with the current
     * cached loader; all three of these call cacheLoader afterward.
     */
    public void offerLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Once the layer has started, only preloaded loaders that have not failed are reported;
        // the queue and cachedLoader are left unchanged.
        if (this.isStarted()) {
            AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
            if (loader.preload && !loader.isFailed()) {
                this.notifyStatus(loader);
                this.reportToSlot(slotKey, loader);
                if (this.isRunningLoader()) {
                    requestManager.dispatchEvent(slotKey);
                }
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528920L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // linkQueue runs before the loader is judged, so the queue matches the chain as it stands
        // when the loader reports in.
        this.linkQueue();
        logBuffer.append(StringCrypto.decode(""));
        logBuffer.append(loader.getName());
        logBuffer.append(StringCrypto.decode(""));
        logBuffer.append(loader.getPriority());
        logBuffer.append(StringCrypto.decode(""));
        if (loader.preload) {
            // markLoaded sets lastEcpm to this loader's eCPM, so the canFallback price test below
            // passes whenever getEcpm returns the same value again; readiness and fallbackFired
            // decide that branch.
            this.markLoaded(loader);
            record.increaseCount();
            if (reportEnabled) {
                this.enqueueLoader(loader);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528920L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            // The record count, just increased, differs from priority. Pending retries are
            // cancelled, and the loader becomes cachedLoader without being shown.
            if (this.hasOtherCached()) {
                AdLogger.error(logTag, logPrefix + StringCrypto.decode("") + loadTimeout + StringCrypto.decode("") + record.getSize());
                this.mainHandler2.removeCallbacksAndMessages(null);
                started = true;
                this.notifyStatus(loader);
                this.reportToSlot(slotKey, loader);
                this.appendLoaderName(loader);
                this.cachedLoader = loader;
                if (this.isRunningLoader()) {
                    requestManager.dispatchEvent(slotKey);
                }
            } else if (!this.fallbackFired && this.canFallback(loader)) {
                this.mainHandler2.removeCallbacksAndMessages(null);
                started = true;
                logBuffer.append(StringCrypto.decode(""));
                this.notifyStatus(loader);
                this.reportToSlot(slotKey, loader);
                this.appendLoaderName(loader);
                AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + loader.getSourceName() + StringCrypto.decode("") + loader.getAdName() + StringCrypto.decode("") + loader.getAdName(), logCategory);
                this.cachedLoader = loader;
                this.showLoader(loader);
                this.fallbackFired = true;
                record.setQuantity(priority);
            } else {
                // Keeps the loader with the smaller getPriority value: the new loader replaces
                // cached only when cached has the larger value. Example: cached 5 and new 3 gives
                // new; cached 2 and new 4 keeps cached; a tie keeps cached.
                AdLoader cached = this.cachedLoader;
                if (cached == null || this.isHigherPriority(cached, loader)) {
                    this.cachedLoader = loader;
                }

                AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + loader.getSourceName() + StringCrypto.decode("") + loader.getAdName() + StringCrypto.decode("") + loader.getAdName(), logCategory);
                logBuffer.append(StringCrypto.decode(""));
                this.notifyStatus(loader);
                this.reportToSlot(slotKey, loader);
            }

            this.cacheLoader(loader);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528920L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // A loader that is not preloaded. With reportEnabled it is only logged; otherwise
        // showOrQueue decides whether the cached loader can be shown in its place.
        AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + loader.getSourceName() + StringCrypto.decode("") + loader.getAdName() + StringCrypto.decode("") + loader.getAdName(), logCategory);
        AdLogger.error(logTag, logPrefix + StringCrypto.decode("") + loadTimeout + StringCrypto.decode("") + loader.getAdName() + StringCrypto.decode("") + record.getSize());
        if (reportEnabled) {
            AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528921L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        this.showOrQueue(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Has no effect in this class; resetAll and showLoader call it as their last step.
     */
    public void onIdle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Passes the loader to offerLoader. Afterwards, while reportEnabled is false, an empty chain
     * sends observers an event and a non-empty chain runs onStart.
     */
    @Override
    public void onLoaderLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + loader.getSourceName() + StringCrypto.decode("") + loader.getAdName() + StringCrypto.decode(""), logCategory);
        logBuffer.append(StringCrypto.decode("")).append(loader.getAdSourceType()).append(StringCrypto.decode("")).append(StringCrypto.decode("")).append(loader.getAdName()).append(StringCrypto.decode("")).append(loader.getPriority()).append(StringCrypto.decode(""));
        this.offerLoader(loader);
        if (!reportEnabled) {
            if (head == null) {
                if (this.hasObservers()) {
                    AdEvent event = new AdEvent(StringCrypto.decode(""));
                    this.observers.notifyObservers(event);
                }
            } else {
                this.onStart();
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Same steps as onLoaderLoad; only the log line differs, carrying the loader's eCPM.
     */
    @Override
    public void onLoaderStart(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + loader.getSourceName() + StringCrypto.decode("") + loader.getAdName() + StringCrypto.decode("") + loader.getEcpm(), logCategory);
        logBuffer.append(StringCrypto.decode("")).append(loader.getAdSourceType()).append(StringCrypto.decode("")).append(StringCrypto.decode("")).append(loader.getAdName()).append(StringCrypto.decode("")).append(loader.getPriority()).append(StringCrypto.decode(""));
        this.offerLoader(loader);
        if (!reportEnabled) {
            if (head == null) {
                if (this.hasObservers()) {
                    AdEvent event = new AdEvent(StringCrypto.decode(""));
                    this.observers.notifyObservers(event);
                }
            } else {
                this.onStart();
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528920L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Climbs through parents that are AdLoadChain and returns the queue nearest the root whose
     * head is set, or this layer's own queue when none has a head or the parent is another kind of
     * waterfall. Example: if the root's head is set, every descendant gets the root's queue; if
     * the root's head is empty and a middle layer's is set, descendants get the middle layer's
     * queue.
     */
    public AdSelection currentQueue() {
        long start = System.currentTimeMillis();
        AdWaterfall parentWaterfall = parent;
        if (parentWaterfall != null && parentWaterfall instanceof AdLoadChain) {
            AdSelection queue = ((AdLoadChain) parentWaterfall).currentQueue();
            if (queue.head != null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528921L) {
                    System.out.println(elapsed + "");
                }

                return queue;
            }
        }

        AdSelection queue = this.loaderQueue;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

        return queue;
    }

    /**
     * Uses strictly greater getPriority, so equal priorities give false; that is why a tie leaves
     * cachedLoader unchanged in offerLoader.
     */
    public boolean isHigherPriority(AdLoader first, AdLoader second) {
        long start = System.currentTimeMillis();
        boolean higher;
        if (first.getPriority() > second.getPriority()) {
            higher = true;
        } else {
            higher = false;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

        return higher;
    }

    /**
     * Delegates to currentQueue, so callers see an ancestor's queue when one has a head.
     */
    @Override
    public AdSelection getAdInfo() {
        long start = System.currentTimeMillis();
        AdSelection queue = this.currentQueue();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

        return queue;
    }

    /**
     * Returns the inherited buffer itself. Anything a caller appends shows up in later logs, and a
     * child's release empties it with setLength(0).
     */
    public StringBuffer getLogBuffer() {
        long start = System.currentTimeMillis();
        StringBuffer buffer = logBuffer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

        return buffer;
    }

    /**
     * Called by a child layer's release. It clears this layer's loader list; if the layer has
     * already started, release passes control further up. Otherwise the chain from head is
     * prepared, either posted to mainHandler when AdConfig reports ready or walked in place. A
     * retry is then scheduled unless the cache count is valid, and the queue tail is reset to
     * head.
     */
    @Override
    public void onRelease() {
        long start = System.currentTimeMillis();
        loaderList.clear();
        if (this.isStarted()) {
            this.release();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528920L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (AdConfig.getInstance().isReady()) {
            this.mainHandler.post(() -> this.loadNextWithDelay());
        } else {
            // In-place walk with the same steps as reportLoadedLoader but without the destroyed
            // check; lastEcpm ends as the last loader's eCPM.
            AdLoader next;
            for (AdLoader loader = head; loader != null; loader = next) {
                AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + loader.getSourceName() + StringCrypto.decode("") + loader.getAdName() + StringCrypto.decode("") + loader.getReportStatus().getTitle() + StringCrypto.decode(""), logCategory);
                logBuffer.append(StringCrypto.decode("")).append(this.getPriority()).append(StringCrypto.decode(""));
                loader.prepare();
                this.getSlot().increaseClickCount(eventName);
                next = loader.getNext();
                if (next == null) {
                    this.lastEcpm = loader.getEcpm();
                }
            }
        }

        // When AdConfig is ready, the walk was only posted, so the retry decision and the tail
        // reset happen before any loader is prepared.
        if (!this.isCacheValid()) {
            this.scheduleRetry();
        } else {
            AdLogger.info(logTag, logPrefix + StringCrypto.decode(""));
        }

        // Points the queue tail back at the chain start, replacing any tail chosen earlier by
        // linkQueue.
        this.loaderQueue.tail = head;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528920L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null unless the layer is started. With a head, it returns the loader after the head,
     * not the head itself. With an empty chain and loadIfEmpty set, it calls findLoader(false); on
     * a hit it marks the layer started and tries again by recursion. Without loadIfEmpty, or with
     * no hit, it returns null.
     */
    public AdLoader pollLoader(boolean loadIfEmpty) {
        long start = System.currentTimeMillis();
        if (started) {
            AdLoader first = head;
            if (first != null) {
                AdLoader next = first.getNext();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528920L) {
                    System.out.println(elapsed + "");
                }

                return next;
            }

            if (!loadIfEmpty) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528920L) {
                    System.out.println(elapsed + "");
                }

                return null;
            }

            AdLoader found = this.findLoader(false);
            if (found != null) {
                AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + found.getAdName(), logCategory);
                started = true;
                this.appendLoaderName(found);
                AdLoader result = this.pollLoader(loadIfEmpty);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528920L) {
                    System.out.println(elapsed + "");
                }

                return result;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528920L) {
            System.out.println(elapsed + "");
        }

        return null;
    }

    /**
     * Sends observers the last recorded price when there is one (lastEcpm at least 0), then hands
     * off. A child layer empties its log buffer and calls the parent's onRelease. The root layer
     * runs resetAll and sets fallbackFired, so offerLoader and showOrQueue take no fallback
     * afterward.
     */
    @Override
    public void release() {
        long start = System.currentTimeMillis();
        if (this.hasObservers() && this.lastEcpm >= 0.0D) {
            AdEvent event = new AdEvent(StringCrypto.decode(""));
            event.lastEcpm = this.lastEcpm;
            this.observers.notifyObservers(event);
        }

        if (parent != null) {
            AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
            logBuffer.setLength(0);
            parent.onRelease();
        } else {
            AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
            this.resetAll();
            this.fallbackFired = true;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Used for loaders that are not preloaded. If a cached loader passes canFallback and no
     * fallback has fired, the cached loader is shown with the same steps as the fallback path in
     * offerLoader, and cacheLoader follows. Otherwise, with reportEnabled set and nothing cached,
     * retries are cancelled and the layer is marked not started but running.
     */
    public void showOrQueue(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoader cached = this.cachedLoader;
        if (cached != null && !this.fallbackFired && this.canFallback(cached)) {
            this.mainHandler2.removeCallbacksAndMessages(null);
            started = true;
            AdLogger.log(logTag, logPrefix + StringCrypto.decode("") + this.cachedLoader.getSourceName() + StringCrypto.decode("") + this.cachedLoader.getAdName() + StringCrypto.decode("") + this.cachedLoader.getAdName(), logCategory);
            this.appendLoaderName(this.cachedLoader);
            this.showLoader(this.cachedLoader);
            this.fallbackFired = true;
            record.setQuantity(priority);
            this.cacheLoader(loader);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528921L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (this.isEnabledFlag() && this.cachedLoader == null) {
            this.mainHandler2.removeCallbacksAndMessages(null);
            started = false;
            this.checkPendingLoad();
            this.setStateActive(true);
            if (!reportEnabled) {
                AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
                this.release();
            }
        }

        // Recomputes finished, since started or cachedLoader may have changed above.
        this.updateState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Final step on the root layer. With observers, only an event is sent. Otherwise the current
     * loader is moved to the head, and a task posted through TaskExecutor2 reports the result to
     * the callback: notifyLoadedAd when a loader remains, reportNoAd when none does. The slot
     * event is dispatched when requestManager exists.
     */
    public void resetAll() {
        long start = System.currentTimeMillis();
        if (this.hasObservers()) {
            AdEvent event = new AdEvent(StringCrypto.decode(""));
            this.observers.notifyObservers(event);
        } else {
            // A true result from moveToHead(null) marks the layer started.
            if (this.moveToHead(null)) {
                started = true;
            }

            AdLoader loader = this.getCurrentLoader();
            if (loader != null) {
                adReady = true;
                started = true;
                AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
                TaskExecutor2.post(() -> this.notifyLoadedAd(loader));
            } else {
                AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
                TaskExecutor2.post(() -> this.reportNoAd());
            }

            AdRequestManager manager = requestManager;
            if (manager != null) {
                manager.dispatchEvent(slotKey);
            }
        }

        this.onIdle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Asks the slot for an ad under eventName, depending on state; when observers exist they get
     * an event instead. With reportEnabled set, only the root layer asks. Without it, a
     * cache-ready layer that has not started asks only if it is the root, and a cache-ready layer
     * that has started asks at any depth. A layer that is not ready to cache asks nothing.
     */
    @Override
    public void onStart() {
        long start = System.currentTimeMillis();
        if (this.hasObservers()) {
            AdEvent event = new AdEvent(StringCrypto.decode(""));
            this.observers.notifyObservers(event);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528921L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (this.isEnabledFlag()) {
            if (parent == null) {
                this.getSlot().requestAd(eventName);
            }
        } else {
            if (this.isReadyToCache() && !started) {
                if (parent == null) {
                    this.getSlot().requestAd(eventName);
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528921L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            if (reportEnabled) {
                if (this.getCurrentLoader() != null) {
                    this.getSlot().requestAd(eventName);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1742549528921L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }

                if (parent == null) {
                    this.getSlot().requestAd(eventName);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1742549528921L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }

            if (this.isReadyToCache()) {
                this.getSlot().requestAd(eventName);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1742549528921L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Creates the observable on first use, so hasObservers stays false until this runs.
     */
    @Override
    public void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        if (this.observers == null) {
            this.observers = new AdObservable();
        }

        this.observers.addObserver(observer);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528920L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Posts runWaterfall to mainHandler2 after waterfallDelay milliseconds; a later
     * removeCallbacksAndMessages(null) on that handler cancels it if it has not run yet.
     */
    public void scheduleRetry() {
        long start = System.currentTimeMillis();
        this.mainHandler2.postDelayed(() -> this.runWaterfall(), waterfallDelay);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528920L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * When observers exist, sends them an event whose observer field is this layer. Otherwise it
     * releases the current loader, moves it to the head, posts startLoadingAds through
     * TaskExecutor2 to inform the callback, and dispatches the slot event. onIdle runs in both
     * cases.
     */
    public void showLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (this.hasObservers()) {
            if (loadTimeout > 1) {
                AdLogger.info(logTag, logPrefix + StringCrypto.decode("") + loadTimeout + StringCrypto.decode("") + record.getSize());
            }

            AdEvent event = new AdEvent(StringCrypto.decode(""));
            event.observer = this;
            this.observers.notifyObservers(event);
        } else {
            AdLoader current = this.getCurrentLoader();
            if (current != null) {
                current.release();
            }

            this.moveToHead(current);
            AdLogger.log(logTag, logPrefix + StringCrypto.decode(""), logCategory);
            TaskExecutor2.post(() -> this.startLoadingAds());

            AdRequestManager manager = requestManager;
            if (manager != null) {
                manager.dispatchEvent(slotKey);

            }
        }

        this.onIdle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Tries this layer's pollLoader first, then the parent's obtainLoader with the same flag; with
     * no parent, an empty result gives null.
     */
    @Override
    public AdLoader obtainLoader(boolean loadIfEmpty) {
        long start = System.currentTimeMillis();
        AdLoader loader = this.pollLoader(loadIfEmpty);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528920L) {
                System.out.println(elapsed + "");
            }

            return loader;
        } else if (parent != null) {
            AdLoader parentLoader = parent.obtainLoader(loadIfEmpty);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528920L) {
                System.out.println(elapsed + "");
            }

            return parentLoader;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549528920L) {
                System.out.println(elapsed + "");
            }

            return null;
        }
    }

    /** 记下展示的广告源 */
    private void reportShownLoader(AdLoader loader) {
        // Writes the loader's name to the slot log; nothing is written when the loader or the slot
        // is null.
        if (loader != null && slot != null) {
            slot.appendLog(StringCrypto.decode("") + loader.getAdName());
        }
    }

    /**
     * For a null loader the ternary passes null, which StringBuffer appends as the text null.
     */
    private void appendLoaderName(AdLoader loader) {
        logBuffer.append(loader != null ? loader.getAdName() : null).append(StringCrypto.decode(""));
    }

    /** 把广告源的状态通知观察者 */
    private void notifyStatus(AdLoader loader) {
        if (this.hasObservers()) {
            AdEvent event = new AdEvent(StringCrypto.decode(""));
            // A null loader sends -1, the same value lastEcpm uses for no recorded price.
            event.lastEcpm = loader != null ? loader.getEcpm() : -1;
            this.observers.notifyObservers(event);
        }
    }

    private void attachLoader(AdLoader loader) {
        loader.attach(this);
    }

    /**
     * Sets both the loader's loaded flag and lastEcpm, which canFallback and release read
     * afterward.
     */
    private void markLoaded(AdLoader loader) {
        loader.loaded = true;
        this.lastEcpm = loader.getEcpm();
    }

    /** 兜底：该广告源已加载且不低于链上记录的价格 */
    private boolean canFallback(AdLoader loader) {
        // The price test uses >=, so a price equal to lastEcpm passes; while lastEcpm is still -1,
        // any non-negative price passes.
        return loader != null && loader.isReady() && loader.getEcpm() >= this.lastEcpm;
    }

    /**
     * True only while started is set and stopped is not; enqueueLoader and offerLoader dispatch
     * slot events only in that state.
     */
    private boolean isRunningLoader() {
        return started && !stopped;
    }

    /**
     * cacheEnabled comes from the superclass, and a set stopped flag overrides it.
     */
    protected boolean isReadyToCache() {
        return cacheEnabled && !stopped;
    }

    /**
     * Reads reportEnabled; showOrQueue and onStart branch on the result.
     */
    private boolean isEnabledFlag() {
        return reportEnabled;
    }

    /**
     * Writes the inherited running flag; showOrQueue sets it to true.
     */
    private void setStateActive(boolean active) {
        this.running = active;
    }

    /**
     * finished becomes true only when no loader is running, nothing is cached and the chain is
     * empty. Example: started but stopped, with no cached loader and a null head, gives finished.
     */
    private void updateState() {
        this.finished = !this.isRunningLoader() && this.cachedLoader == null && this.head == null;
    }

    /** 子类的钩子：展示后、检查加载器、状态变化 */
    public void reportShown() {
    }

    /**
     * Delegates to the inherited canLoad check.
     */
    public boolean checkLoader(AdLoader loader) {
        return canLoad(loader);
    }

    public void onStateChanged(boolean state) {
    }

    /** 每个加载器的加载超时（毫秒） */
    public long timeout = 5000L;
    /** 状态：有加载器进了通道、正在加载 */
    public final int readyState = 1;
    /**
     * Plain storage behind setState and getState; nothing else in this class reads it.
     */
    private int loadState;

    public void setState(int state) {
        loadState = state;
    }

    public int getState() {
        return loadState;
    }

    /** 从链上摘下加载器，release 时一并释放 */
    public void releaseLoader(AdLoader loader, boolean release) {
        // Unlinks the loader first and releases it afterward, so it is already off the chain when
        // its release runs.
        removeLoader(loader);
        if (release) {
            loader.release();
        }
    }

    /** 所属请求仍有效 */
    public boolean isChainValid() {
        // All three checks must pass; a null slot returns false before slot.isChainValid is
        // called.
        return !isDestroyed() && slot != null && slot.isChainValid();
    }
}
