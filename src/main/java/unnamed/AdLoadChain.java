package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadChain extends AdWaterfall {
    public boolean fallbackFired;
    public final AdSelection loaderQueue = new AdSelection();
    public AdObservable observers;
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    public AdLoader cachedLoader;
    public double lastEcpm = -1;
    public volatile boolean stopped = false;

    public AdLoadChain(DataRecord record) {
        super(record);
    }

    private void reportLoadedLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLogger.log(TAG, PREFIX + StringCrypto.decode("") + loader.getKey() + StringCrypto.decode("") + loader.getName() + StringCrypto.decode("") + loader.getRecord().getTitle() + StringCrypto.decode(""), LEVEL_DEBUG);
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

    private void notifyLoadedAd(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLogger.log(TAG, PREFIX + StringCrypto.decode("") + loader.getName() + StringCrypto.decode(""), LEVEL_DEBUG);
        AdLoadListener listener = callback;
        if (listener != null) {
            listener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    private void startLoadingAds() {
        long start = System.currentTimeMillis();
        if (requestManager != null) {
            AdLoader loader = this.getCurrentLoader();
            if (loader != null) {
                requestManager.appendLog(StringCrypto.decode("") + loader.getRecord().getTitle());
                requestManager.appendLog(StringCrypto.decode("") + priority);
                requestManager.appendLog(StringCrypto.decode("") + loader.getPriority());
                requestManager.appendLog(StringCrypto.decode("") + requestManager.isClosed());
                requestManager.appendLog(StringCrypto.decode("") + loader.getName());
            }
        }

        AdLoader current = this.getCurrentLoader();
        String name;
        if (current != null) {
            name = current.getName();
        } else {
            name = "";
        }

        AdLogger.log(TAG, PREFIX + StringCrypto.decode("") + name + StringCrypto.decode(""), LEVEL_DEBUG);
        this.reportShownLoader(current);
        AdLoadListener listener = callback;
        if (listener != null) {
            listener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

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

    private void loadNextWithDelay() {
        long start = System.currentTimeMillis();
        this.reportLoadedLoader(firstLoader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    private void reportNoAd() {
        long start = System.currentTimeMillis();
        AdRequestManager manager = requestManager;
        if (manager != null) {
            manager.appendLog(StringCrypto.decode(""));
        }

        AdLogger.log(TAG, PREFIX + StringCrypto.decode(""), LEVEL_DEBUG);
        AdLoadListener listener = callback;
        if (listener != null) {
            listener.onAdFailed(StringCrypto.decode(""));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    private void loadOnMainThread(AdLoader loader) {
        long start = System.currentTimeMillis();
        this.reportLoadedLoader(loader);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    private void runWaterfall() {
        long start = System.currentTimeMillis();
        reportEnabled = true;
        started = false;
        AdLoader loader = this.findLoaderByKey(slotKey, 0);
        AdLoader preloaded = requestManager.getPreloadedLoader();
        if (preloaded != null && preloaded.getType().equals(eventName)) {
            AdLogger.log(TAG, PREFIX + StringCrypto.decode(""), LEVEL_DEBUG);
            loader = preloaded;
        }

        if (loader != null) {
            AdLogger.log(TAG, PREFIX + StringCrypto.decode("") + loader.getName(), LEVEL_DEBUG);
            this.appendLoaderName(loader);
            started = true;
            this.showLoader(loader);
            AdLogger.info(TAG, PREFIX + StringCrypto.decode(""));
            this.onStart();
        } else {
            AdLogger.log(TAG, PREFIX + StringCrypto.decode(""), LEVEL_DEBUG);
            if (parent == null) {
                // look through the other waterfalls of the slot for an already loaded ad
                for (AdWaterfall waterfall = this.getSlot().getFirstWaterfall(); waterfall != null; waterfall = waterfall.getNext()) {
                    if (waterfall.loaderList.size() > 0) {
                        AdLoader best = this.selectBestLoader(waterfall.loaderList);
                        if (best != null) {
                            AdLogger.log(TAG, PREFIX + StringCrypto.decode("") + best.getName(), LEVEL_DEBUG);
                            this.appendLoaderName(best);
                            started = true;
                            loaderList.clear();
                            this.showLoader(best);
                            break;
                        }
                    }
                }

                AdLogger.info(TAG, PREFIX + StringCrypto.decode(""));
                this.onStart();
            }
        }

        if (!started || record.getSize() < loadTimeout) {
            this.release();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    public void cacheLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (record.getSize() < loadTimeout && this.isReadyToCache()) {
            AdLogger.warning(TAG, PREFIX + StringCrypto.decode("") + record.getSize() + StringCrypto.decode("") + loadTimeout + StringCrypto.decode(""));
            this.release();
        } else if (this.isReadyToCache() && loadTimeout > 1 && record.getSize() >= loadTimeout) {
            AdLogger.warning(TAG, PREFIX + StringCrypto.decode("") + record.getSize() + StringCrypto.decode("") + loadTimeout + StringCrypto.decode(""));
        } else if (this.isReadyToCache() && loadTimeout <= 1) {
            AdLogger.error(TAG, PREFIX + StringCrypto.decode(""));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    public void checkPendingLoad() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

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

    public void enqueueLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader != null) {
            AdLogger.log(TAG, PREFIX + StringCrypto.decode("") + loader.getKey() + StringCrypto.decode("") + loader.getName() + StringCrypto.decode("") + loader.getName(), LEVEL_DEBUG);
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
            AdLogger.log(TAG, PREFIX + StringCrypto.decode(""), LEVEL_DEBUG);
        }

        this.updateState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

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

    public void linkQueue() {
        long start = System.currentTimeMillis();
        for (AdLoader loader = firstLoader; loader != null && loader.valid; loader = loader.getNext()) {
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
                        AdLoader parentFirst = parentWaterfall.firstLoader;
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

    public void offerLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (this.isStarted()) {
            AdLogger.log(TAG, PREFIX + StringCrypto.decode(""), LEVEL_DEBUG);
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

        this.linkQueue();
        logBuffer.append(StringCrypto.decode(""));
        logBuffer.append(loader.getName());
        logBuffer.append(StringCrypto.decode(""));
        logBuffer.append(loader.getPriority());
        logBuffer.append(StringCrypto.decode(""));
        if (loader.preload) {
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

            if (this.hasOtherCached()) {
                AdLogger.error(TAG, PREFIX + StringCrypto.decode("") + loadTimeout + StringCrypto.decode("") + record.getSize());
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
                AdLogger.log(TAG, PREFIX + StringCrypto.decode("") + loader.getKey() + StringCrypto.decode("") + loader.getName() + StringCrypto.decode("") + loader.getName(), LEVEL_DEBUG);
                this.cachedLoader = loader;
                this.showLoader(loader);
                this.fallbackFired = true;
                record.setLimit(priority);
            } else {
                AdLoader cached = this.cachedLoader;
                if (cached == null || this.isHigherPriority(cached, loader)) {
                    this.cachedLoader = loader;
                }

                AdLogger.log(TAG, PREFIX + StringCrypto.decode("") + loader.getKey() + StringCrypto.decode("") + loader.getName() + StringCrypto.decode("") + loader.getName(), LEVEL_DEBUG);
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

        AdLogger.log(TAG, PREFIX + StringCrypto.decode("") + loader.getKey() + StringCrypto.decode("") + loader.getName() + StringCrypto.decode("") + loader.getName(), LEVEL_DEBUG);
        AdLogger.error(TAG, PREFIX + StringCrypto.decode("") + loadTimeout + StringCrypto.decode("") + loader.getName() + StringCrypto.decode("") + record.getSize());
        if (reportEnabled) {
            AdLogger.log(TAG, PREFIX + StringCrypto.decode(""), LEVEL_DEBUG);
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

    public void onIdle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    @Override
    public void onLoaderLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLogger.log(TAG, PREFIX + StringCrypto.decode("") + loader.getKey() + StringCrypto.decode("") + loader.getName() + StringCrypto.decode(""), LEVEL_DEBUG);
        logBuffer.append(StringCrypto.decode("")).append(loader.getSourceType()).append(StringCrypto.decode("")).append(StringCrypto.decode("")).append(loader.getName()).append(StringCrypto.decode("")).append(loader.getPriority()).append(StringCrypto.decode(""));
        this.offerLoader(loader);
        if (!reportEnabled) {
            if (firstLoader == null) {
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

    @Override
    public void onLoaderStart(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLogger.log(TAG, PREFIX + StringCrypto.decode("") + loader.getKey() + StringCrypto.decode("") + loader.getName() + StringCrypto.decode("") + loader.getEcpm(), LEVEL_DEBUG);
        logBuffer.append(StringCrypto.decode("")).append(loader.getSourceType()).append(StringCrypto.decode("")).append(StringCrypto.decode("")).append(loader.getName()).append(StringCrypto.decode("")).append(loader.getPriority()).append(StringCrypto.decode(""));
        this.offerLoader(loader);
        if (!reportEnabled) {
            if (firstLoader == null) {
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

    public StringBuffer getLogBuffer() {
        long start = System.currentTimeMillis();
        StringBuffer buffer = logBuffer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

        return buffer;
    }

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
            AdLoader next;
            for (AdLoader loader = firstLoader; loader != null; loader = next) {
                AdLogger.log(TAG, PREFIX + StringCrypto.decode("") + loader.getKey() + StringCrypto.decode("") + loader.getName() + StringCrypto.decode("") + loader.getRecord().getTitle() + StringCrypto.decode(""), LEVEL_DEBUG);
                logBuffer.append(StringCrypto.decode("")).append(this.getPriority()).append(StringCrypto.decode(""));
                loader.prepare();
                this.getSlot().increaseClickCount(eventName);
                next = loader.getNext();
                if (next == null) {
                    this.lastEcpm = loader.getEcpm();
                }
            }
        }

        if (!this.isCacheValid()) {
            this.scheduleRetry();
        } else {
            AdLogger.info(TAG, PREFIX + StringCrypto.decode(""));
        }

        this.loaderQueue.tail = firstLoader;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528920L) {
            System.out.println(elapsed + "");
        }
    }

    public AdLoader pollLoader(boolean loadIfEmpty) {
        long start = System.currentTimeMillis();
        if (started) {
            AdLoader first = firstLoader;
            if (first != null) {
                AdLoader next = first.getNextInChain();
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
                AdLogger.log(TAG, PREFIX + StringCrypto.decode("") + found.getName(), LEVEL_DEBUG);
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

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        if (this.hasObservers() && this.lastEcpm >= 0.0D) {
            AdEvent event = new AdEvent(StringCrypto.decode(""));
            event.lastEcpm = this.lastEcpm;
            this.observers.notifyObservers(event);
        }

        if (parent != null) {
            AdLogger.log(TAG, PREFIX + StringCrypto.decode(""), LEVEL_DEBUG);
            logBuffer.setLength(0);
            parent.onRelease();
        } else {
            AdLogger.log(TAG, PREFIX + StringCrypto.decode(""), LEVEL_DEBUG);
            this.resetAll();
            this.fallbackFired = true;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }

    }

    public void showOrQueue(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoader cached = this.cachedLoader;
        if (cached != null && !this.fallbackFired && this.canFallback(cached)) {
            this.mainHandler2.removeCallbacksAndMessages(null);
            started = true;
            AdLogger.log(TAG, PREFIX + StringCrypto.decode("") + this.cachedLoader.getKey() + StringCrypto.decode("") + this.cachedLoader.getName() + StringCrypto.decode("") + this.cachedLoader.getName(), LEVEL_DEBUG);
            this.appendLoaderName(this.cachedLoader);
            this.showLoader(this.cachedLoader);
            this.fallbackFired = true;
            record.setLimit(priority);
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
                AdLogger.log(TAG, PREFIX + StringCrypto.decode(""), LEVEL_DEBUG);
                this.release();
            }
        }

        this.updateState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528921L) {
            System.out.println(elapsed + "");
        }
    }

    public void resetAll() {
        long start = System.currentTimeMillis();
        if (this.hasObservers()) {
            AdEvent event = new AdEvent(StringCrypto.decode(""));
            this.observers.notifyObservers(event);
        } else {
            if (this.moveToHead(null)) {
                started = true;
            }

            AdLoader loader = this.getCurrentLoader();
            if (loader != null) {
                adReady = true;
                started = true;
                AdLogger.log(TAG, PREFIX + StringCrypto.decode(""), LEVEL_DEBUG);
                ThreadUtils.runOnMainThread(() -> this.notifyLoadedAd(loader));
            } else {
                AdLogger.log(TAG, PREFIX + StringCrypto.decode(""), LEVEL_DEBUG);
                ThreadUtils.runOnMainThread(() -> this.reportNoAd());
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

    public void scheduleRetry() {
        long start = System.currentTimeMillis();
        this.mainHandler2.postDelayed(() -> this.runWaterfall(), waterfallDelay);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549528920L) {
            System.out.println(elapsed + "");
        }
    }

    public void showLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (this.hasObservers()) {
            if (loadTimeout > 1) {
                AdLogger.info(TAG, PREFIX + StringCrypto.decode("") + loadTimeout + StringCrypto.decode("") + record.getSize());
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
            AdLogger.log(TAG, PREFIX + StringCrypto.decode(""), LEVEL_DEBUG);
            ThreadUtils.runOnMainThread(() -> this.startLoadingAds());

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
}
