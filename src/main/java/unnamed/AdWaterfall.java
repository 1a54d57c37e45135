/*
 * Base class for one ad request's waterfall: it keeps a doubly linked chain of AdLoader objects
 * (head and tail, joined through setNext and setPrev) plus settings copied from a DataRecord when
 * the chain is constructed. Subclasses drive loading through onStart, onLoaderStart, onLoaderLoad
 * and obtainLoader. The base class edits the chain (append, move to head, insert first, unlink),
 * answers queries about it, ranks loaders by rank, then tier, then order, turns a bidding price
 * map into entries sent to the slot, and swaps in loaders from the shared loader pool. Chain edits
 * append a trace to logBuffer, and that trace is reported when isChainIntact finds a loop.
 * AdListener5 events are passed to the optional callback, which destroy clears along with the
 * parent chain and any pending main-thread messages.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public abstract class AdWaterfall implements AdListener5 {

    /**
     * Read from the record's count. Besides getMaxLoaders, runBidding passes it to
     * EntryFinder.lookupEntry.
     */
    private final int maxLoaders;
    public final Context context;
    /**
     * Request manager taken from the record's summary. Every slot-facing call in this class goes
     * through it, and slotKey and logTag are derived from it in the constructor.
     */
    public final AdRequestManager slot;
    /** 同 slot */
    public final AdRequestManager requestManager;
    @Nullable
    public final String token;
    public final AdContainer requestOptions;
    public final String adPosition;
    public final String adUnitId;
    public final String slotKey;
    /**
     * Read from the record's quantity. runBidding passes it as the first argument of
     * EntryFinder.lookupEntry.
     */
    public final int floorPrice;
    /**
     * runBidding gives each loader its own bidding entry only when this is 0.
     */
    public int priority;

    @Nullable
    public AdCache callback;
    /**
     * Bound to the main looper, so work posted here runs on the UI thread whichever thread built
     * the chain. destroy removes everything still queued on it.
     */
    public final Handler mainHandler;

    public boolean started;
    public boolean running;
    public boolean finished;
    public boolean closing;
    public DataRecord.Lease lease;
    public String positionKey;
    public String logTag;
    public String logPrefix;
    public List<AdLoader> loaderList;

    /**
     * Set only through setParent, which requires the same runtime class. destroy recurses up
     * through it and runBidding walks it.
     */
    public AdWaterfall parent;

    public long startTime;

    public boolean reportEnabled;

    public boolean preloadEnabled;

    /**
     * A StringBuffer that collects a text trace of chain edits. isChainIntact sends the whole
     * buffer to StatsReporter when it cuts a loop.
     */
    public StringBuffer logBuffer;

    public boolean autoRefresh;
    /**
     * Maps a source key to its bidding entry. runBidding sets it, leaving it null when the price
     * map was empty.
     */
    public Map<String, EntryFinder.Entry> resultMap;

    public boolean cacheEnabled;

    public int loadTimeout;

    public boolean destroyed;
    public boolean releasedFlag;

    /**
     * Copies every setting from the record once. preloadEnabled is sampled from the
     * AdPositionManager2 singleton at this moment, so a later change there has no effect on this
     * chain.
     */
    public AdWaterfall(final DataRecord recordKey) {
        slot = recordKey.getSummary();
        requestManager = slot;
        this.positionKey = recordKey.getCode();
        adPosition = recordKey.getName();
        priority = recordKey.getSize();
        adUnitId = recordKey.getTitle();
        slotKey = slot.getSourceKey();
        callback = recordKey.getAttachment();
        requestOptions = recordKey.getDescriptor();
        context = recordKey.getAppContext();
        maxLoaders = (recordKey.getCount());
        lease = recordKey.getRecordKey();
        loadTimeout = recordKey.getFillAdTargetNum();
        running = false;
        logTag = slot.getPlacementId() + StringDecoder.decode("");
        loaderList = (new ArrayList<>());
        preloadEnabled = AdPositionManager2.getInstance().shouldSkipLoad();
        logBuffer = new StringBuffer();
        autoRefresh = recordKey.isActive();
        cacheEnabled = recordKey.isEnabled();
        token = recordKey.getFilePath();
        floorPrice = recordKey.getQuantity();
        destroyed = false;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public abstract void show(Activity activity, int containerId);

    /**
     * Destroying a chain also destroys its parent, and so on up the parent links.
     * removeCallbacksAndMessages(null) drops every pending message on this chain's handler.
     */
    public void destroy() {
        releasedFlag = true;
        callback = null;
        if (parent != null) {
            parent.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    public abstract void release();

    public abstract void onRelease();


    public abstract void onStart();

    public abstract void onLoaderStart(final AdLoader adLoader);

    public abstract void onLoaderLoad(final AdLoader adLoader);

    /**
     * Always notifies the callback with tag 515 first. The stats event is sent only when a loader
     * is given, using that loader's position config and the slot's eCPM provider, or null when
     * there is no slot.
     */
    public void reportLoadError(final AdLoader adLoader) {
        final AdTagInfo u = new AdTagInfo();
        u.setTagId(515);
        u.setTagName(StringDecoder.decode(""));
        notifyError(u);
        if (adLoader == null) {
            return;
        }
        final AdPositionConfig i0 = adLoader.getPositionConfig();
        StatsReporter.reportFullEvent(i0, slot != null ? slot.getEcpmProvider() : null, 515, StringDecoder.decode(""));
    }

    /**
     * True exactly when the chain has no head, for example before any loader is added or after
     * releaseHead. It does not read destroyed or releasedFlag.
     */
    public boolean isDestroyed() {
        return head == null;
    }

    public int getMaxLoaders() {
        return maxLoaders;
    }

    /**
     * isChainIntact calls this on each loader and stops at the first one that is not ready.
     */
    public boolean canLoad(final AdLoader adLoader) {
        return adLoader.isReady();
    }

    /**
     * Counts nodes by following next links from head, so an empty chain gives 0. isEmpty is built
     * on this count.
     */
    public int getChainSize() {
        AdLoader adLoader = head;
        int n = 0;
        while (adLoader != null) {
            adLoader = adLoader.getNext();
            ++n;
        }
        return n;
    }

    /**
     * Makes the given loader both head and tail, dropping the old head and tail references. The
     * loader is attached here only when it belongs to no chain; a loader already bound to another
     * chain becomes head without being attached. head and tail are set again after removeLoader
     * because unlinking can change them.
     */
    public void pushLoader(final AdLoader head) {
        logBuffer.append(StringDecoder.decode(""));
        this.head = head;
        tail = head;
        if (head.getChain() == null) {
            logBuffer.append(StringDecoder.decode(""));
            this.removeLoader(head);
            this.head = head;
            tail = head;
            head.attach(this);
        }
    }


    /**
     * The processed flag makes this run at most once per loader. loadNow sets the same flag, so
     * whichever of loadAsync and scheduleLoad runs first wins and the other returns early.
     */
    private void loadInternal(final AdLoader adLoader) {
        if (adLoader.processed) {
            return;
        }
        adLoader.prepare();
        adLoader.processed = true;
        this.onLoaderLoad(adLoader);
    }


    public long getStartTime() {
        return startTime;
    }

    public String getPlacement() {
        return positionKey;
    }

    /**
     * True only when every loader is valid and not ready. An empty chain gives true.
     */
    public boolean isChainReady() {
        for (AdLoader next = head; next != null; next = next.getNext()) {
            if (!next.valid) {
                return false;
            }
            if (next.ready) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a zero-based position. -1 comes back only for an empty chain; a loader that is not
     * in the chain gets the chain length. For example, with chain A->B, indexOf(C) is 2.
     */
    public int indexOf(final AdLoader adLoader) {
        if (head == null) {
            return -1;
        }
        AdLoader next = head;
        int n = 0;
        while (next != null && next != adLoader) {
            next = next.getNext();
            ++n;
        }
        return n;
    }

    /**
     * The code is 605 whenever the loader has flag 8, which tryLoad sets on a cache hit. Otherwise
     * it is -500 when both booleans are false and 503 in every other case. For example, b=false,
     * b2=true and no flag gives 503. The message is chosen by b and flag 8.
     */
    public AdTagInfo createError(final AdLoader adLoader, final boolean b, final boolean b2) {
        String s;
        if (b) {
            if (adLoader.hasFlag(8)) {
                s = StringDecoder.decode("");
            } else {
                s = StringDecoder.decode("");
            }
        } else {
            s = StringDecoder.decode("");
        }

        int n3 = 503;
        if (adLoader.hasFlag(8)) {
            n3 = 605;
        } else if (!b && !b2) {
            n3 = -500;
        }

        return new AdTagInfo(n3, s);
    }

    /**
     * Walks from head toward the target and returns false if an earlier loader is invalid, or is
     * ready but not yet loaded. The walk stops early at the end of the chain or when the next
     * loader's order is greater than the target's. For example, a valid, loaded head followed by
     * an order-3 loader, with a target of order 2, returns true after checking only the head.
     */
    public boolean isSlotLoadable(final AdLoader adLoader) {
        AdLoader next = head;
        while (next != adLoader) {
            if (!next.valid) {
                return false;
            }
            if (next.ready && !next.loaded) {
                return false;
            }
            next = next.getNext();
            if (next == null) {
                break;
            }
            if (next.getOrder() > adLoader.getOrder()) {
                break;
            }
        }
        return true;
    }

    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    public void addObserver(final Observer o) {
    }

    public boolean isDestroyedFlag() {
        return destroyed;
    }

    /**
     * Same as obtainSlotLoader with the second flag set to false.
     */
    public AdLoader findLoader(final boolean b) {
        return this.obtainSlotLoader(b, false);
    }

    /**
     * Only a root chain (one with no parent) starts itself, and only after isChainIntact passes.
     * That check may first cut a looped chain.
     */
    public void checkAndReport() {
        if (parent == null) {
            if (this.isChainIntact()) {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
                this.onStart();
            }
        }
    }

    public AdSelection getAdInfo() {
        return null;
    }

    /**
     * The loader argument is not used; the slot is told about this chain's positionKey.
     */
    public void notifySlot(final AdLoader adLoader) {
        this.getSlot().notifyPosition(positionKey);
    }


    /**
     * Orders by rank, then tier, then order, ascending. Two non-null loaders never compare as 0,
     * because a full tie returns -1. A null loader sorts before a non-null one, and two nulls give
     * 0. For example, rank 2 against rank 5 gives -1.
     */
    public int compareLoaders(final AdLoader adLoader, final AdLoader adLoader2) {
        if (adLoader != null && adLoader2 != null) {
            if (adLoader.getRank() == adLoader2.getRank()) {
                if (adLoader.getTier() == adLoader2.getTier()) {
                    return (adLoader.getOrder() <= adLoader2.getOrder()) ? -1 : 1;
                }
                return (adLoader.getTier() <= adLoader2.getTier()) ? -1 : 1;
            } else {
                return (adLoader.getRank() <= adLoader2.getRank()) ? -1 : 1;
            }
        }
        if (adLoader != null && adLoader2 == null) {
            return 1;
        }
        if (adLoader == null && adLoader2 != null) {
            return -1;
        }
        return 0;
    }

    /**
     * Passes the key and loader straight to the slot's reportToSlot.
     */
    public void onLoaderLoad2(final String s, final AdLoader adLoader) {
        slot.reportToSlot(s, adLoader);
    }

    /**
     * Under a debug config with a non-empty AdCacheFlag.adType, that type replaces the slot key
     * and is written back into the loader's report status. With a non-empty key and a cache entry
     * for the loader's name, the loader gets flag 8 and success, and the method returns true.
     * Every other path returns false.
     */
    public boolean tryLoad(final AdLoader adLoader) {
        String s = adLoader.getReportStatus().getSlotKey();
        if (SdkCore.isDebugConfig() && !TextUtils.isEmpty(AdCacheFlag.adType)) {
            adLoader.getReportStatus().setSlotKey(AdCacheFlag.adType);
            s = AdCacheFlag.adType;
        }
        if (!TextUtils.isEmpty(s)) {
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getSourceName() + StringDecoder.decode("") + adLoader.getAdName() + StringDecoder.decode(""));
            if (AdCacheFlag.isCached(adLoader.getLoaderName(), s)) {
                AdLogger.logWarning(logTag, StringDecoder.decode("") + adLoader.getLoaderName() + StringDecoder.decode("") + s + StringDecoder.decode(""));
                adLoader.addFlag(8);
                adLoader.setSuccess(true);
                return true;
            }
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + s + StringDecoder.decode(""));
        }
        return false;
    }

    public boolean isStarted() {
        return started;
    }

    public AdWaterfall getParent() {
        return parent;
    }


    /**
     * Links the loader after the tail, or makes it head when the chain is empty. The index is
     * computed after linking, so it equals the old chain length; a third appended loader gets
     * index 2.
     */
    public void appendLoader(final AdLoader adLoader) {
        logBuffer.append(StringDecoder.decode("")).append(adLoader.getLoaderName()).append(StringDecoder.decode("")).append(adLoader.getOrder()).append(StringDecoder.decode(""));
        if (head == null) {
            head = adLoader;
        } else {
            tail.setNext(adLoader);
            adLoader.setPrev(tail);
        }
        tail = adLoader;
        adLoader.attach(this);
        adLoader.setIndex(this.indexOf(adLoader));
    }

    /**
     * Selection is left to AdLoaderSelector, keyed by this chain's ad unit and slot.
     */
    public AdLoader pickLoader(final AdLoader adLoader, final boolean b) {
        return AdLoaderSelector.getBestLoader(adUnitId, slot, adLoader, b);
    }

    public AdLoader[] pickLoaders(final AdLoader adLoader, final boolean b) {
        return AdLoaderSelector.pickLoaders(adUnitId, slot, adLoader, b, false);
    }

    public AdLoader getAvailableLoader() {
        return this.obtainLoader(true);
    }

    /**
     * Logs the loader's name and order, then unlinks it from whichever chain owns it. b decides
     * whether notifyStarted is called in the owning chain.
     */
    public void addLoader(final AdLoader adLoader, final boolean b) {
        logBuffer.append(StringDecoder.decode("")).append(adLoader.getLoaderName()).append(StringDecoder.decode("")).append(adLoader.getOrder()).append(StringDecoder.decode(""));
        unlinkLoader(adLoader, b);
    }

    /**
     * True only when the subclass's current pick, asked with false, is this very loader.
     */
    public boolean isCurrentLoader(final AdLoader adLoader) {
        final AdLoader obtainLoader = this.obtainLoader(false);
        return obtainLoader != null && obtainLoader == adLoader;
    }

    /**
     * Writes loader names from adLoader up to and including adLoader2. If adLoader2 is never
     * reached, it writes to the end of the chain.
     */
    public void appendChainLog(AdLoader adLoader, final AdLoader adLoader2) {
        while (adLoader != null) {
            logBuffer.append(adLoader.getLoaderName());
            logBuffer.append(StringDecoder.decode(""));
            if (adLoader == adLoader2) {
                adLoader = null;
            } else {
                adLoader = adLoader.getNext();
            }
        }
    }

    public abstract AdLoader obtainLoader(final boolean p0);

    public AdLoader obtainSlotLoader(final boolean b, final boolean b2) {
        return this.slot.chooseBestLoader(b, b2);
    }

    /**
     * Only ready loaders are considered. Higher rank wins, then higher tier, then higher order,
     * and because the comparisons are strict, an exact tie keeps the one met first. A null or
     * empty list, or a list with no ready loader, gives null. For example, two rank-3 loaders with
     * tiers 1 and 2 give the tier-2 one.
     */
    public AdLoader selectBestLoader(final List<AdLoader> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        AdLoader best = null;
        for (final AdLoader current : list) {
            if (current.ready) {
                if (best == null || best.getRank() < current.getRank() || (best.getRank() == current.getRank() && (best.getTier() < current.getTier() || (best.getTier() == current.getTier() && best.getOrder() < current.getOrder())))) {
                    best = current;
                }
            }
        }
        return best;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Returns the same flag as isRunning, and isFailed depends on it.
     */
    public boolean isReady() {
        return running;
    }

    // Walks the chain and cuts it where a loader is met a second time.
    public boolean isChainIntact() {
        // Returns false at the first loader that fails canLoad. Otherwise it returns true once the
        // walk ends, including after a cut.
        AdLoader adLoader = head;
        final Set<AdLoader> visited = new HashSet<>();
        while (adLoader != null) {
            if (!canLoad(adLoader)) {
                return false;
            }
            // A HashSet of visited loaders detects the repeat. The names up to the repeated loader
            // are added to logBuffer, the whole buffer is reported with code 1, and the walk then
            // stops.
            if (visited.contains(adLoader)) {
                logBuffer.append(StringDecoder.decode(""));
                appendChainLog(head, adLoader);
                logBuffer.append(StringDecoder.decode(""));
                final AdLoader prev = adLoader.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }
                StatsReporter.reportCodeMessage(1, logBuffer.toString());
                adLoader = null;
                continue;
            }
            visited.add(adLoader);
            adLoader = adLoader.getNext();
        }
        return true;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Does nothing once the callback is null, for example after destroy.
     */
    public void notifyError(final AdTagInfo obj) {
        if (callback == null) {
            return;
        }
        callback.onAdError(obj);
    }

    /**
     * Returns the first loader whose valid flag is false, or null when every loader is valid or
     * the chain is empty.
     */
    public AdLoader findFirstUnready() {
        AdLoader next = head;
        while (next != null && next.valid) {
            next = next.getNext();
        }
        return next;
    }

    /**
     * Takes one price per source key. Non-negative prices count toward a running sum, the highest
     * price with its key (the first one met wins a tie), and a mean, which is written back into
     * the caller's map under an extra key. For example, {a:2.0, b:4.0, c:-1.0} gives f=2, max 4.0
     * from b and a mean of 3.0.
     */
    public void runBidding(final Map<String, Double> map, final AdWaterfall adWaterfall) {
        double start = 0.0;
        String empty = StringDecoder.decode("");
        int f = 0;
        double max = 0.0;
        double n2 = 0.0;

        final PositionDataHolder positionDataHolder = new PositionDataHolder(this.slot);
        EntryFinder.Entry entryFinder = null;
        Map<String, EntryFinder.Entry> resultMap = null;
        if (map.size() > 0) {
            resultMap = new HashMap<>();
            for (final Map.Entry<String, Double> entry : map.entrySet()) {
                final double doubleValue = entry.getValue();
                final String s = entry.getKey();
                if (doubleValue >= 0.0) {
                    ++f;
                    if (max < doubleValue) {
                        empty = s;
                        max = doubleValue;
                    }
                    start += doubleValue;
                }
            }
            // The sum must be positive before dividing, so when every price is negative, f stays 0
            // and there is no division; the mean stays 0.0.
            if (start > 0.0) {
                n2 = start / f;
            } else {
                n2 = 0.0;
            }
            map.put(StringDecoder.decode(""), n2);
            for (final Map.Entry<String, Double> entry2 : map.entrySet()) {
                String s2 = entry2.getKey();
                String s3;
                if (StringDecoder.decode("").equals(s2)) {
                    s3 = StringDecoder.decode("");
                } else {
                    s3 = s2;
                }
                EntryFinder.Entry entry4 = null;
                int n3 = 0;
                double doubleValue2;
                // Without adWaterfall no lookups run, and every key, the mean key included, maps
                // to null in resultMap.
                if (adWaterfall != null) {
                    doubleValue2 = entry2.getValue();
                    // A negative price is looked up at the highest price instead, and the
                    // resulting entry's name is set to the winning key. In the example, c is
                    // looked up at 4.0.
                    if (doubleValue2 < 0.0) {
                        doubleValue2 = max;
                        n3 = 1;
                    } else {
                        n3 = 0;
                    }
                    AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + token + StringDecoder.decode("") + s3 + StringDecoder.decode("") + doubleValue2 + StringDecoder.decode(""));
                    final EntryFinder.Entry entryFinder2 = EntryFinder.lookupEntry(floorPrice, token, maxLoaders, doubleValue2, s2);
                    // entryFinder takes the first lookup result and is overwritten by the winning
                    // key's result, even when that result is null.
                    if (entryFinder == null || s2.equals(empty)) {
                        entryFinder = entryFinder2;
                    }
                    if (entryFinder2 == null) {
                        AdLogger.logWarning(logTag, logPrefix + StringDecoder.decode("") + token + StringDecoder.decode("") + s3 + StringDecoder.decode("") + doubleValue2 + StringDecoder.decode(""));
                        AdPositionManager2.getInstance().reportPosition(adWaterfall.getAdUnitId());
                    } else {
                        // Every found entry is stamped with the highest price, the mean and the
                        // winning key before it is dispatched through the PositionDataHolder.
                        entryFinder2.start = max;
                        entryFinder2.end = n2;
                        entryFinder2.title = (empty);
                        if (n3 != 0) {
                            entryFinder2.name = (empty);
                        }
                        AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + token + StringDecoder.decode("") + s3 + StringDecoder.decode("") + doubleValue2 + StringDecoder.decode("") + entryFinder2.describe());
                        positionDataHolder.dispatchRequest(entryFinder2);
                        entry4 = entryFinder2;
                    }
                }
                resultMap.put(s2, entry4);
            }
            // Only a chain with priority 0 hands each loader the entry for its report source id.
            // When there is none, it builds a default from token, highest price, mean and winner.
            if (priority == 0) {
                for (AdLoader next = head; next != null; next = next.getNext()) {
                    final String sourceId = next.getReportStatus().getSourceId();
                    EntryFinder.Entry createNode = resultMap.get(sourceId);
                    if (createNode == null) {
                        createNode = EntryFinder.Entry.create(token, max, n2, empty);
                    }
                    next.setEntry(createNode, null);
                }
            }
        }
        this.resultMap = resultMap;
        // Builds a default entry when none was chosen, so the slot, when present, always receives
        // a config.
        if (entryFinder == null) {
            entryFinder = EntryFinder.Entry.create(token, max, n2, empty);
        }
        if (this.getSlot() != null) {
            this.getSlot().applyPositionConfig(positionKey, entryFinder);
        }
        // The walk starts from the adWaterfall argument, not from this chain, and shares resultMap
        // with it and each of its parents. Any parent whose own parent is an AbstractPositionAd
        // also sets that object's rewardResult to the chosen entry.
        for (AdWaterfall parent = adWaterfall; parent != null; parent = parent.parent) {
            parent.resultMap = resultMap;
            if (parent.parent instanceof AbstractPositionAd) {
                ((AbstractPositionAd) parent.parent).rewardResult = entryFinder;
            }
        }
    }

    /**
     * Unlinks the loader from its owning chain and calls notifyStarted there.
     */
    public void removeLoader(final AdLoader adLoader) {
        addLoader(adLoader, true);
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Requires exactly the same runtime class, so a subclass parent for a base-class chain, or the
     * other way round, throws. A null argument fails at getClass.
     */
    public void setParent(final AdWaterfall parent) {
        if (parent.getClass() != getClass()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.parent = parent;
    }

    /**
     * The slot creates the loader from the key, this chain's position key and n.
     */
    public AdLoader findLoaderByKey(final String s, final int n) {
        return slot.createLoader(s, positionKey, n);
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    /**
     * Drops only the head reference; tail and the loaders' own links stay as they were. b decides
     * whether head.release() runs first.
     */
    public void releaseHead(final boolean b) {
        if (head == null) {
            return;
        }
        if (b) {
            head.release();
        }
        head = null;
    }

    public boolean isSlotReady() {
        return getSlot() != null && getSlot().isLoaderReady(positionKey);
    }

    /**
     * Works only with a started slot. It asks the loader monitor for a loader matching the slot's
     * state label, position id and slot id, then branches on the result. It returns true only when
     * a loader was pushed as the new chain.
     */
    public boolean tryReplaceLoader(final AdLoader adLoader) {
        if (slot == null) {
            return false;
        }
        if (!slot.isStarted()) {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
            return false;
        }
        final AdLoader selectLoaderFrom = LoaderManager.getMonitor().pollLoader(slot.getStateLabel(), slot.getPositionId(), slot.getSlotId(), false);
        // With no pooled match, a registry loader for the slot's state code is taken. This happens
        // only when there is no current loader and the bottom pool allows this position.
        if (selectLoaderFrom == null) {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
            final boolean adAllowed = BottomAdPoolManager.getInstance().isAdAllowed(slot.getPositionId(), AdConfigCache.getPositionConfig(slot.getPositionId()));
            if (adLoader != null || !adAllowed) {
                if (!adAllowed) {
                    AdLogger.logInfo(logTag, StringDecoder.decode("") + slot.getPositionId() + StringDecoder.decode(""));
                }
                return false;
            }
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
            final AdLoader loaderByState = LoaderManager.getRegistry().peekLoader(slot.getStateCode());
            if (loaderByState == null) {
                return false;
            }
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + loaderByState.getLoaderName() + StringDecoder.decode("") + loaderByState.getStatus());
            logBuffer.append(StringDecoder.decode(""));
            this.pushLoader(loaderByState);
            this.started = true;
            return true;
        } else if (selectLoaderFrom.getRequestManager() == slot) {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
            return false;
        } else {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
            if (adLoader == null) {
                final AdLoader availableLoader = LoaderManager.getMonitor().findLoader(slot.getStateLabel(), slot.getPositionId(), slot.getSlotId());
                if (availableLoader != null) {
                    AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
                    logBuffer.append(StringDecoder.decode(""));
                    this.pushLoader(availableLoader);
                    this.started = true;
                    return true;
                }
            } else if (adLoader.getRank() < selectLoaderFrom.getRank()) {
                AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
                final AdLoader availableLoader2 = LoaderManager.getMonitor().findLoader(slot.getStateLabel(), slot.getPositionId(), slot.getSlotId());
                if (availableLoader2 != null) {
                    logBuffer.append(StringDecoder.decode(""));
                    this.removeLoader(adLoader);
                    this.onLoaderLoad2(slotKey, adLoader);
                    if (adLoader.getRequestManager() != null) {
                        adLoader.getRequestManager().setLoaderInfo(adLoader.getPositionId(), adLoader);
                    }
                    logBuffer.append(StringDecoder.decode(""));
                    this.pushLoader(availableLoader2);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Loads only when the loader's slot key equals this chain's placement, its status is 0, and
     * the slot exists and has started.
     */
    public void checkAndShow(@Nullable final AdLoader adLoader) {
        if (adLoader == null || !getPlacement().equals(adLoader.getSlotKey())) {
            return;
        }
        if (adLoader.getStatus() != 0) {
            return;
        }
        if (slot == null || !slot.isStarted()) {
            return;
        }
        adLoader.load();
    }

    public AdRequestManager getSlot() {
        return slot;
    }

    /** 把 adLoader 放到队首；adLoader 为 null 时不动。队首有加载器时为 true */
    public boolean moveToHead(final AdLoader adLoader) {
        if (adLoader == null) {
            return head != null;
        }
        logBuffer.append(StringDecoder.decode("")).append(adLoader.getLoaderName()).append(StringDecoder.decode("")).append(adLoader.getOrder()).append(StringDecoder.decode(""));
        if (adLoader == head) {
            return true;
        }
        logBuffer.append(StringDecoder.decode(""));
        // Unlinks the loader from any chain without calling notifyStarted, then relinks it in
        // front of the current head.
        this.addLoader(adLoader, false);
        if (head != null) {
            head.setPrev(adLoader);
            adLoader.setNext(head);
            // When the old head had no successor, it becomes the tail.
            if (head.getNext() == null) {
                tail = head;
            }
        } else {
            adLoader.setPrev(null);
            adLoader.setNext(null);
            tail = adLoader;
        }
        head = adLoader;
        started = true;
        // The moved loader is attached to this chain and its index is recomputed, which gives 0 at
        // the head.
        adLoader.attach(this);
        adLoader.setIndex(this.indexOf(adLoader));
        return true;
    }

    public boolean isFinished() {
        return finished;
    }


    public AdLoader head;
    public AdLoader tail;

    /**
     * Posts loadInternal to TaskExecutor2; that path ends in onLoaderLoad.
     */
    public void loadAsync(final AdLoader adLoader) {
        TaskExecutor2.post(() -> AdWaterfall.this.loadInternal(adLoader), false);
    }

    /**
     * Posts loadNow to TaskExecutor2; that path ends in onLoaderStart plus optional load
     * reporting.
     */
    public void scheduleLoad(final AdLoader adLoader) {
        TaskExecutor2.post(() -> AdWaterfall.this.loadNow(adLoader), false);
    }


    /**
     * Shares the processed guard with loadInternal. reportLoad is sent only when reportEnabled is
     * set, stamped with the current time.
     */
    private void loadNow(final AdLoader adLoader) {
        if (adLoader.processed) {
            return;
        }
        adLoader.prepare();
        adLoader.processed = true;
        this.onLoaderStart(adLoader);
        if (reportEnabled) {
            AdTracker.getInstance().reportLoad(false, adLoader.getPositionConfig().getSlotKey(), adLoader.getPositionId(), adLoader.getPositionConfig().getPositionName(), adLoader.getAdName(), adLoader.getReportStatus(), adLoader.getPositionConfig().getSourceName(), adLoader.getPositionConfig().getSortOrder(), false, System.currentTimeMillis());
        }
    }

    /**
     * When this chain owns the loader, it is found by walking from head; if it is not found,
     * nothing is unlinked. Removing the head moves head forward and clears tail if the head was
     * also the tail. Removing the tail moves tail back. Removing a middle loader joins its two
     * neighbours. In every case the loader's own links are cleared.
     */
    private void unlinkLoader(final AdLoader adLoader, final boolean b) {
        if (adLoader == null) {
            return;
        }
        final AdWaterfall chain = adLoader.getChain();
        if (chain == this) {
            AdLoader next = head;
            if (adLoader != next) {
                while (next != null && next != adLoader) {
                    next = next.getNext();
                }
                if (next == head) {
                    next = null;
                }
            }
            if (next != null) {
                if (next == head) {
                    head = next.getNext();
                    if (next == tail) {
                        tail = null;
                    }
                } else if (next == tail) {
                    tail = next.getPrev();
                    if (next.getPrev() != null) {
                        next.getPrev().setNext(null);
                    }
                } else {
                    if (next.getPrev() != null) {
                        next.getPrev().setNext(next.getNext());
                    }
                    if (next.getNext() != null) {
                        next.getNext().setPrev(next.getPrev());
                    }
                }
                next.setPrev(null);
                next.setNext(null);
            }
            // notifyStarted runs only in the owning chain. A loader owned by another chain reaches
            // this point through the delegated call, with b passed along.
            if (b) {
                adLoader.notifyStarted();
            }
        } else if (chain != null) {
            chain.unlinkLoader(adLoader, b);
        } else if (adLoader.getPrev() != null || adLoader.getNext() != null) {
            logBuffer.append(StringDecoder.decode(""));
            logBuffer.append(StringDecoder.decode(""));
        }
    }

    /** trace 日志的级别 */
    public int logCategory = 3;

    /** 还有加载中的广告源 */
    public boolean isLoaderActive() {
        // Any loader whose completed flag is false makes this true. An empty chain gives false.
        for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
            if (!loader.completed) {
                return true;
            }
        }
        return false;
    }

    /** 放到队首，下一个被取用 */
    public void insertLoaderFirst(AdLoader loader) {
        if (loader == null || loader == head) {
            return;
        }
        // removeLoader unlinks the loader from any chain and calls notifyStarted before it is
        // relinked at the front. Unlike moveToHead, this sets the chain with setWaterfall and does
        // not update the index or started.
        removeLoader(loader);
        loader.setPrev(null);
        loader.setNext(head);
        if (head != null) {
            head.setPrev(loader);
        }
        head = loader;
        if (tail == null) {
            tail = loader;
        }
        loader.setWaterfall(this);
    }

    /** 把广告源的结果报给所在的广告位 */
    public void reportToSlot(String slotKey, AdLoader loader) {
        AdRequestManager requestManager = getSlot();
        // Only appends a line to the slot's log, and does nothing when either the slot or the
        // loader is null.
        if (requestManager != null && loader != null) {
            requestManager.appendLog(StringDecoder.decode("") + slotKey + StringDecoder.decode("") + loader.getAdName());
        }
    }

    /** 链上已加载、仍可用的广告源（从链首找起） */
    public AdLoader getCurrentLoader() {
        AdLoader loader = head;
        // Skips loaders that are not loaded or are marked invalid, and gives null when none is
        // left.
        while (loader != null && (!loader.isLoaded() || loader.isInvalid())) {
            loader = loader.getNext();
        }
        return loader;
    }

    /** 同一广告位的下一条广告链 */
    public AdWaterfall getNext() {
        return nextWaterfall;
    }

    public AdWaterfall nextWaterfall;

    public boolean isEmpty() {
        return getChainSize() == 0;
    }

    /** 链首的广告已加载 */
    public boolean isLoaded() {
        return head != null && head.isLoaded();
    }

    /** 链已结束且没有可用的广告 */
    public boolean isFailed() {
        return finished && !isReady();
    }

    public boolean isBidding() {
        return head != null && head.isBidding();
    }

    public AdLoader getLoader() {
        return getAvailableLoader();
    }

    /** 链首的广告来自缓存 */
    public boolean isCacheHit() {
        return head != null && head.isCached();
    }

    /** 没有上层链可回退 */
    public boolean isTerminal() {
        return finished || parent == null;
    }

    public String getSourceKey() {
        return slotKey;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** 本链在上报里的分组号 */
    public int getGroupId() {
        // Uses the identity hash, which stays fixed for this object but can repeat across
        // different objects.
        return System.identityHashCode(this);
    }

    // ---------------- 展示中的广告源的回调，转给本次请求 ----------------

    @Override
    public void onAdLoaded() {
        // Each AdListener5 event below is passed on only while callback is non-null, so events
        // arriving after destroy are dropped.
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed(String message) {
        if (callback != null) {
            callback.onAdFailed(message);
        }
    }

    @Override
    public void onAdShown() {
        if (callback != null) {
            callback.onAdShown();
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public void onAdError(AdTagInfo error) {
        if (callback != null) {
            callback.onAdError(error);
        }
    }

    @Override
    public void onAdFinish() {
        if (callback != null) {
            callback.onAdFinish();
        }
    }

    /** 开始按链加载 */
    public void startLoadingChain() {
        onStart();
    }

    /** 同一层里排在第一个之后、已可展示的加载器；preferred 时也接受优先的加载器 */
    public AdLoader findNextLoader(boolean preferred) {
        // The search starts after the head, so the head is never returned. It gives the first
        // ready loader, or, when preferred is true, the first preferred one, whichever comes
        // first.
        AdLoader next = head != null ? head.getNext() : null;
        while (next != null && !next.isReady() && !(preferred && next.isPreferred())) {
            next = next.getNext();
        }
        return next;
    }

    /** 取本广告位最合适的加载器（同 obtainSlotLoader） */
    public AdLoader getLoader(boolean backup, boolean preferred) {
        // Backup and preferred map to the two flags of the slot's chooseBestLoader.
        return obtainSlotLoader(backup, preferred);
    }

    /** 该加载器的广告源在配置里有有效期 */
    public boolean hasConfig(AdLoader loader) {
        // The answer comes from AdLoaderRegistry2 for this loader.
        return AdLoaderRegistry2.hasConfig(loader);
    }
}
