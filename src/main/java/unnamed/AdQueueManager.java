/*
 * Picks which ad loader in a linked waterfall (starting at head) gets delivered, by weighing this
 * list's finished loaders against a candidate reported by a sub-chain and against floor prices.
 * Results come in through onLoaderStart, onLoaderLoad and onLoaderChanged. When preloadEnabled is
 * set they go to handleLoaderResult and notifyAdReady, which runs runBiddingDispatch; otherwise
 * they go to dispatchLoader and scheduleDispatch, which runs runDispatchCycle. Both paths share
 * the flags dispatching, chainLoaded, chainEmpty, resultReady and pendingSwitch, plus the
 * loaderStates map, which tracks server-bidding loaders whose bids are still out. Bid waits and
 * load timeouts are posted on two main-looper handlers that destroy clears. Sub-chain results and
 * floor prices arrive as WaterfallEvents through update.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import static unnamed.StringCodec.decode;

/**
 * Subclasses supply only onLoaderSwap; as an Observer, this class also receives sub-chain results
 * and price updates through update.
 */
public abstract class AdQueueManager extends AdWaterfall implements Observer {

    public static final int STATE_INVALID = -1;
    /**
     * The what code for the bid-wait message built by sendLoadMessage; handleLoaderResult cancels
     * it with removeMessages(MSG_LOAD, loader), which matches on both the code and the loader
     * object.
     */
    public static final int MSG_LOAD = 1;
    /**
     * Every timeout in this class is posted here with the startTime delay, and the cancel paths
     * call removeCallbacksAndMessages(null), so cancelling one pending timeout cancels all of
     * them.
     */
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    /**
     * Assigned only by setLoadTask and used without a null check in handleLoaderResult, onRelease
     * and onStart, so setLoadTask must be called before loading begins.
     */
    private AdLoadTask loadTask;
    /**
     * Gates most paths; while true, a result arriving in handleLoaderResult or dispatchLoader is
     * treated as late and reported rather than competing, unless it is accepted as a bidding or
     * cached loader.
     */
    public boolean isStarted;
    /**
     * Consulted by runDispatchCycle, through getAdInfo, for its primary and secondary loaders
     * before any sub-chain result exists; it is destroyed together with this manager.
     */
    public AdWaterfall subScheduler;
    /**
     * Becomes true in onChainResult; until then both dispatch cycles can only deliver early,
     * through a floor price or the sub-scheduler comparison.
     */
    public boolean chainLoaded;
    /**
     * The competing loader: either the sub-chain's best loader from onChainResult or a loader
     * handed to handleLoaderReady; own loaders are compared against its bid price or ecpm, and it
     * is the fallback when own loaders fail.
     */
    public AdLoader candidateLoader;
    public AdQueueManager currentChain;
    /**
     * Set once a result has been handed out or a bid wait has begun; while it is true, both
     * dispatch cycles only repeat fill reports, and updateCurrentLoader clears it to allow a new
     * selection.
     */
    public boolean dispatching;
    /**
     * Set when a bid-wait timeout fires (onLoaderAdded or resetWinner); after that, dispatchLoader
     * only parks a late winning bid in pendingLoaders instead of delivering it.
     */
    public boolean loaderAdded;
    /**
     * True when the sub-chain reported nothing, either a null chain or a chain whose getBestLoader
     * returned null; handleEmptyChainCheck then ends the load instead of falling back.
     */
    public boolean chainEmpty;
    // Marks a loader as ready once its delayed message arrives
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long t = System.currentTimeMillis();
            if (msg.what == MSG_LOAD) {
                AdLoader loader = (AdLoader) msg.obj;
                // TRUE here is the flag that handleLoaderResult's first branch checks to accept a
                // late successful server bid.
                getLoaderStates(AdQueueManager.this).put(loader, true);
                AdLogger.trace(logTag, logPrefix + decode("") + loader.getAdSource().getSourceName() + decode("") + loader.getAdName() + decode(""), logCategory);
            }
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528913L) System.out.println(u + "");
        }
    };
    /**
     * Caps the list walks in hasPendingLoaders, findNextLoader and isAllLoadersReady at 25 nodes,
     * so a cyclic or overlong list cannot loop forever; hitting the cap logs an error with a stack
     * trace in debug builds.
     */
    private static final int MAX_CHECKS = 25;
    /**
     * Server-bidding loader states: FALSE means its bid was requested and the wait timer is
     * running, and TRUE means the timer fired or the loader was marked ready; handleLoaderResult
     * removes entries once a result is settled.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * -1 means no floor has arrived yet; runBiddingDispatch applies the floor only when it is at
     * least 0.
     */
    private double floorPrice2 = -1;
    /**
     * The server-bidding head loader whose bid result is awaited; dispatchLoader compares each
     * incoming loader to it by identity.
     */
    private AdLoader winnerLoader;
    /**
     * Set when the chosen head is a server bidder, so the delivery steps know a bid outcome may
     * still be needed before the result is final.
     */
    private boolean pendingSwitch;
    /**
     * Once true, runDispatchCycle stops looking for its own best loader and goes straight to the
     * sub-chain candidate or the final outcome; startLoadingChain also waits on it while a switch
     * is pending.
     */
    private boolean loadFinished;
    /**
     * A candidate whose bid was requested in runDispatchCycle's floor path; dispatchLoader clears
     * it on a successful result and leaves it set on failure, so the onLoaderAdded timeout ends
     * the wait.
     */
    private AdLoader delayedLoader;
    /**
     * Makes refreshLoaders do its work at most once per manager.
     */
    private boolean isFinished = false;
    public boolean isPaused = false;

    /** 本次请求的场景：新建的加载器记下它 */
    protected final String loaderName;

    public AdQueueManager(DataRecord builder) {
        super(builder);
        // Kept for the loaders this manager creates, as the comment above says.
        loaderName = builder.getLabel();
    }

    /**
     * Returns false as soon as it meets a server bidder with bid reporting, a loader still
     * running, or a completed successful loader; it returns true only when every loader completed
     * and failed, and also for an empty list. dispatchLoader uses true to restart loading.
     */
    private boolean hasPendingLoader() {
        long t = System.currentTimeMillis();
        AdLoader current = head;
        while (current != null) {
            if (current.isBiddingType() && current.isServerBidding() && current.isBidReportEnabled()) {
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528915L) System.out.println(u + "");
                return false;
            }
            if (current.completed) {
                if (current.success) {
                    long u = System.currentTimeMillis() - t;
                    if (u > 1742549528915L) System.out.println(u + "");
                    return false;
                }
            } else {
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528915L) System.out.println(u + "");
                return false;
            }
            current = current.getNext();
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
        return true;
    }

    /**
     * Timeout callback posted in runDispatchCycle when a candidate's bid is requested; it marks
     * the wait as expired and reruns selection through updateCurrentLoader with that candidate.
     */
    private void onLoaderAdded(AdLoader loader) {
        long t = System.currentTimeMillis();
        loaderAdded = true;
        AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
        updateCurrentLoader(loader);
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528917L) System.out.println(u + "");
    }

    /**
     * Posted by update for the price event, so the floor is applied outside the observer callback.
     */
    private void onSlotConfig(WaterfallEvent store) {
        long t = System.currentTimeMillis();
        updateFloorPrice(store.price);
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
    }


    /**
     * Static accessor used by the anonymous messageHandler; it returns the raw map, so callers
     * write into the live state.
     */
    public static Map getLoaderStates(AdQueueManager manager) {
        long t = System.currentTimeMillis();
        Map x = manager.loaderStates;
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528917L) System.out.println(u + "");
        return x;
    }

    /**
     * Walks the whole list and keeps the valid loader with the highest non-null sortPrice; ties
     * keep the earlier one. Example: sortPrices 3.0, null, 5.0, 5.0 on valid loaders give the
     * third. Null sortPrices are skipped, so bestLoader.sortPrice is never null when compared.
     */
    private AdLoader findBestLoader() {
        long t = System.currentTimeMillis();
        AdLoader current = head;
        AdLoader bestLoader = null;
        if (current == null) {
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return bestLoader;
        }
        while (current != null) {
            if (isLoaderValid(current)) {
                // isLoaderValid admits server bidders that have not completed, so the result can
                // be a loader whose bid is still out.
                if (bestLoader == null && current.sortPrice != null) {
                    bestLoader = current;
                } else if (current.sortPrice != null && current.sortPrice > bestLoader.sortPrice) {
                    bestLoader = current;
                }
            }
            current = current.getNext();
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
        return bestLoader;
    }

    /**
     * Ranks, by sortPrice, the server bidders (finished or not) and the completed successful
     * loaders, skipping exclude; a loader that matches both tests is compared twice, which does
     * not change the result. It is used to choose a runner-up for the delivered loader.
     */
    private AdLoader findAlternativeLoader(AdLoader exclude) {
        long t = System.currentTimeMillis();
        AdLoader current = head;
        AdLoader bestLoader = null;
        if (current == null) {
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return bestLoader;
        }
        while (current != null) {
            if (current != exclude) {
                if (current.isBiddingType() && current.isServerBidding()) {
                    if (bestLoader == null && current.sortPrice != null) {
                        bestLoader = current;
                    } else if (current.sortPrice != null && current.sortPrice > bestLoader.sortPrice) {
                        bestLoader = current;
                    }
                }
                if (current.completed) {
                    if (current.success) {
                        if (bestLoader == null && current.sortPrice != null) {
                            bestLoader = current;
                        } else if (current.sortPrice != null && current.sortPrice > bestLoader.sortPrice) {
                            bestLoader = current;
                        }
                    }
                }
            }
            current = current.getNext();
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
        return bestLoader;
    }

    /**
     * Marks the loader processed; called whenever a loader is picked as candidate or is reset.
     */
    private void updateLoaderState(AdLoader loader) {
        long t = System.currentTimeMillis();
        loader.setProcessed(true);
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528914L) System.out.println(u + "");
    }

    /**
     * Ends a bid wait: a non-null loader becomes the candidate, the flags are cleared so a new
     * selection can run, and loadFinished makes runDispatchCycle skip its own best loader; the
     * mode's dispatch is then run again.
     */
    private void updateCurrentLoader(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (loader != null) {
            logBuffer.append(decode(""));
            handleLoaderReady(loader);
        }
        dispatching = false;
        resultReady = false;
        loadFinished = true;
        if (preloadEnabled) {
            notifyAdReady();
        } else {
            scheduleDispatch();
        }

        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
    }

    /**
     * Posted by dispatchLoader after the awaited winner's bid succeeds: copies the delivered
     * loader's details into the slot log and fires onAdLoaded.
     */
    private void notifyAdLoaded() {
        long t = System.currentTimeMillis();
        if (slot != null) {
            AdLoader currentLoader = getAvailableLoader();
            if (currentLoader != null) {

                slot.appendLog(decode("") + currentLoader.getAdSource().getSourceName());
                slot.appendLog(decode("") + currentLoader.getRequestId());
                slot.appendLog(decode("") + currentLoader.toString());
                slot.appendLog(decode("") + slot.getLoadCost());
                slot.appendLog(decode("") + currentLoader.getAdName());
            }
        }

        if (callback != null) {
            AdLoader loader = getAvailableLoader();
            String adName = loader != null ? loader.getAdName() : "";
            AdLogger.trace(logTag, logPrefix + decode("") + adName + decode(""), logCategory);
            callback.onAdLoaded();
        }

        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
    }

    /**
     * The preload-mode form of startLoadingChain; it reports a request only when this chain is
     * started or settled and the sub-chain is not holding anything back.
     */
    private void tryDispatch() {
        long t = System.currentTimeMillis();
        AdLogger.debug(logTag, logPrefix + decode(""));
        boolean dispatchState = isStarted || isAllLoadersReady();
        // Nothing is held back when there is no sub-scheduler, when the sub-chain reported null,
        // or when the reported chain is active or finished.
        boolean shouldDispatch = subScheduler == null || (chainLoaded && currentChain == null) || (currentChain != null && (currentChain.isLoaderActive() || currentChain.finished));
        AdLogger.debug(logTag, logPrefix + decode("") + dispatchState + decode("") + shouldDispatch);
        if (dispatchState && shouldDispatch) {
            getSlot().reportRequest(reportKey);
            AdLogger.debug(logTag, logPrefix + decode(""));
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
    }

    /**
     * One-shot step before delivery: every other bidder in the list is told the winner, the head
     * is released, and the winner is moved to the head. It does nothing unless getChainHead yields
     * a loader, which requires resultReady.
     */
    private void refreshLoaders() {
        long t = System.currentTimeMillis();
        if (isFinished) {
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return;
        }
        AdLogger.info(logTag, logPrefix + decode(""));
        if (head == null) {
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return;
        }
        AdLoader bestLoader = getChainHead();
        if (bestLoader == null) {
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return;
        }
        AdLoader current = head;
        while (current != null) {
            // Server bidders are told the winner whether or not they finished, while client
            // bidders are told only when they completed successfully.
            if (current != bestLoader && current.isBiddingType()) {
                if (current.isServerBidding()) {
                    current.setWinner(bestLoader);
                } else if (current.completed && current.success) {
                    current.setWinner(bestLoader);
                }
            }
            current = current.getNext();
        }

        releaseHead(false);
        moveToHead(bestLoader);

        AdLogger.info(logTag, logPrefix + decode(""));
        isFinished = true;
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
    }

    /**
     * Preload-mode selection, run by notifyAdReady. Before the sub-chain reports, it delivers only
     * when a floor price is met. After that, it picks between this list's best completed loader
     * and the sub-chain candidate, then hands off to updateRunningState.
     */
    private void runBiddingDispatch() {
        long t = System.currentTimeMillis();
        // A result was already handed out, so only the fill is reported again.
        if (dispatching) {
            AdLogger.info(logTag, logPrefix + decode(""));
            if (getSlot() != null) {
                getSlot().reportFill(slotKey);
            }
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528917L) System.out.println(u + "");
            return;
        }
        if (!isStarted && !isLoaderActive()) {
            AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528917L) System.out.println(u + "");
            return;
        }
        AdLogger.info(logTag, logPrefix + decode(""));
        AdLoader bestLoader = findBestLoader();
        AdLoader nextLoader = findNextLoader();
        if (nextLoader == null) {
            AdLogger.info(logTag, logPrefix + decode(""));
        } else {
            AdLogger.info(logTag, logPrefix + decode("") + nextLoader.getAdName() + decode("") + nextLoader.getEcpm());
        }
        boolean floorReached;
        boolean candidateHigher;
        if (!chainLoaded) {
            AdLogger.debug(logTag, logPrefix + decode(""));
            double ecpm;
            // Early delivery rule. Example: floor 2.0 and next ecpm 2.5 set floorReached; next
            // ecpm 1.5, or no floor yet (-1), returns and waits for the sub-chain.
            if (floorPrice2 >= 0.0 && nextLoader != null && (ecpm = nextLoader.getEcpm()) >= floorPrice2) {
                AdLogger.info(logTag, logPrefix + decode("") + ecpm + decode("") + floorPrice2 + decode(""));
                floorReached = true;
            } else {
                floorReached = false;
            }
            if (!floorReached) {
                AdLogger.debug(logTag, logPrefix + decode(""));
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528917L) System.out.println(u + "");
                return;
            }
            candidateHigher = false;
        } else {
            boolean hasBest = bestLoader != null;
            // The candidate wins only when this list has a valid best loader and the chain is not
            // empty with a bid price above that loader's ecpm. Example: candidate bid 4.0 against
            // best ecpm 3.0 delivers the candidate.
            candidateHigher = hasBest && !chainEmpty && candidateLoader.getBidPrice() > bestLoader.getEcpm();
            if (candidateHigher) {
                AdLogger.trace(logTag, logPrefix + decode("") + candidateLoader.getBidPrice() + decode("") + bestLoader.getEcpm() + decode(""), logCategory);
            } else if (!hasBest) {
                AdLogger.debug(logTag, logPrefix + decode(""));
            }
            floorReached = false;
        }
        // Delivering the candidate also adds it to its own waterfall, so that waterfall records it
        // as used.
        if (candidateHigher) {
            AdLogger.trace(logTag, logPrefix + decode("") + candidateLoader.getBidPrice() + decode("") + bestLoader.getEcpm() + decode(""), logCategory);
            resultReady = true;
            AdWaterfall waterfall = candidateLoader.getWaterfall();
            if (waterfall != null) {
                logBuffer.append(decode(""));
                waterfall.addLoader(candidateLoader, false);
            }
            moveToHead(candidateLoader);
        } else if (floorReached) {
            // A server bidder chosen here may still need its bid settled, which the pendingSwitch
            // block below handles.
            if (nextLoader.isBiddingType() && nextLoader.isServerBidding()) {
                pendingSwitch = true;
            }
            moveToHead(nextLoader);
        } else {
            // With no early winner, nothing is chosen until every loader is settled or the chain
            // is started.
            if (!isAllLoadersReady() && !isStarted) {
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528917L) System.out.println(u + "");
                return;
            }
            if (nextLoader != null) {
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                // Own result and empty chain: the own loader wins without comparison.
                if (chainLoaded && chainEmpty) {
                    AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                    if (nextLoader.isBiddingType() && nextLoader.isServerBidding()) {
                        pendingSwitch = true;
                    }
                    moveToHead(nextLoader);
                } else {
                    AdLogger.trace(logTag, logPrefix + decode("") + nextLoader.getEcpm() + decode("") + candidateLoader.getEcpm(), logCategory);
                    // This point is reached only after a non-empty chain result, so
                    // candidateLoader is set. Ties go to the own loader; for example, 2.0 against
                    // 2.0 keeps it.
                    if (nextLoader.getEcpm() >= candidateLoader.getEcpm()) {
                        AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                        if (nextLoader.isBiddingType() && nextLoader.isServerBidding()) {
                            pendingSwitch = true;
                        }
                        moveToHead(nextLoader);
                    } else {
                        AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                        resultReady = true;
                        AdLoader fallbackLoader = candidateLoader;
                        if (fallbackLoader != null) {
                            AdWaterfall waterfall = fallbackLoader.getWaterfall();
                            if (waterfall != null) {
                                logBuffer.append(decode(""));
                                waterfall.addLoader(candidateLoader, false);
                            }
                        }
                        moveToHead(candidateLoader);
                    }
                }
            } else if (handleEmptyChainCheck()) {
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528917L) System.out.println(u + "");
                return;
            }
        }
        if (pendingSwitch) {
            // resultReady is recomputed from whether any own loader completed successfully, and a
            // server-bidding head from BiddingAdLoader becomes the awaited winner.
            resultReady = findNextLoader() != null;
            AdLoader head = getChainHead();
            if (head instanceof BiddingAdLoader && head.isBiddingType() && head.isServerBidding()) {
                winnerLoader = head;
            }
        }
        updateRunningState();
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528917L) System.out.println(u + "");
    }

    /**
     * The price is always stored, but it acts at once only when nothing is dispatching, the chain
     * is not started and every loader is settled; otherwise runBiddingDispatch applies it later.
     */
    private void updateFloorPrice(double price) {
        long t = System.currentTimeMillis();
        floorPrice2 = price;
        if (dispatching) {
            AdLogger.debug(logTag, logPrefix + decode("") + price + decode(""));
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return;
        }
        if (isStarted) {
            AdLogger.debug(logTag, logPrefix + decode("") + price + decode(""));
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return;
        }
        if (!isAllLoadersReady()) {
            AdLogger.debug(logTag, logPrefix + decode("") + price + decode(""));
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return;
        }
        AdLoader current = findNextLoader();
        if (current != null) {
            // Example: price 1.0 and next ecpm 1.2 move that loader to the head and deliver it; a
            // negative price never delivers here.
            if (current.getEcpm() >= price && price >= 0) {
                AdLogger.debug(logTag, logPrefix + decode("") + price + decode("") + current.getEcpm() + decode(""));
                moveToHead(current);
                updateRunningState();
            } else {
                AdLogger.debug(logTag, logPrefix + decode("") + price + decode("") + current.getEcpm() + decode(""));
            }
        } else {
            AdLogger.debug(logTag, logPrefix + decode("") + price + decode(""));
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
    }

    /**
     * For a loader that needs a bid result, the winner is the current head when its ecpm is at
     * least the loader's, otherwise the loader itself. Example: head 3.0 against loader 2.0 sets
     * the head. With no head, or a NaN head ecpm, the loader wins.
     */
    private void updateWinnerLoader(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (loader.needsBidResult()) {
            AdLoader headLoader = getChainHead();
            loader.setWinner(headLoader == null || !(headLoader.getEcpm() >= loader.getEcpm()) ? loader : headLoader);
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
    }

    /**
     * Copies a sub-chain's log into this manager's log between marker strings, so the outer log
     * shows what the inner chain did.
     */
    private void appendChainLog(AdQueueManager adSource) {
        long t = System.currentTimeMillis();
        final StringBuffer logcat = adSource != null ? adSource.getLogBuffer() : null;
        if (logcat != null) {
            logBuffer.append(decode(""));
            logBuffer.append(logcat);
            logBuffer.append(decode(""));
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
    }

    /**
     * Timeout for the winner bid requested at the end of runDispatchCycle: it marks the wait as
     * expired and reruns selection with winnerLoader as the candidate.
     */
    private void resetWinner() {
        long t = System.currentTimeMillis();
        loaderAdded = true;
        AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
        updateCurrentLoader(winnerLoader);
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528917L) System.out.println(u + "");
    }

    /**
     * Shared delivery step: notifies the subclass through onLoaderSwap for bidding or cached
     * loaders, marks the loader selected, and logs the available loader before and after
     * startLoadingChain.
     */
    private void updateRunningState() {
        long t = System.currentTimeMillis();
        AdLoader highestPriceLoader = getAvailableLoader();
        if (highestPriceLoader != null) {
            if (highestPriceLoader.isBiddingType() || highestPriceLoader.isCached()) {
                onLoaderSwap(highestPriceLoader, candidateLoader);
            }
            highestPriceLoader.onSelected();
        }
        String log = highestPriceLoader != null ? decode("") + highestPriceLoader.getTraceId() + decode("") + highestPriceLoader.getAdName() + decode("") + highestPriceLoader.getEcpm() + decode("") : "";
        AdLogger.trace(logTag, logPrefix + decode("") + log, logCategory);
        AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
        startLoadingChain();
        logLoaderState(highestPriceLoader);

        highestPriceLoader = getAvailableLoader();
        log = highestPriceLoader != null ? decode("") + highestPriceLoader.getTraceId() + decode("") + highestPriceLoader.getAdName() + decode("") + highestPriceLoader.getEcpm() + decode("") : "";
        AdLogger.trace(logTag, logPrefix + decode("") + log, logCategory);

        // resetLoaderDone runs later, clearing resultReady and firing onAdLoaded; dispatching is
        // set right away so further cycles only repeat the fill report.
        TaskExecutor2.post(() -> resetLoaderDone());
        dispatching = true;
        AdRequestManager adSlot = slot;
        if (adSlot != null) {
            adSlot.reportFill(slotKey);
        }
        AdLoader lastLoader = getAvailableLoader();
        String adName = lastLoader != null ? lastLoader.getAdName() : "";
        AdLogger.trace(logTag, logPrefix + decode("") + adName + decode(""), logCategory);
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
    }

    /**
     * Records the sub-chain outcome. candidateLoader is replaced only when the chain is non-null,
     * and then set to the chain's best loader, possibly null. Dispatch runs again only if this
     * chain is active or started.
     */
    private void onChainResult(AdQueueManager chain) {
        long t = System.currentTimeMillis();
        currentChain = chain;
        chainLoaded = true;
        if (chain == null) {
            chainEmpty = true;
        } else {
            chainEmpty = (candidateLoader = chain.getBestLoader()) == null;
        }
        if (!isLoaderActive() && !isStarted) {
            AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
        } else if (preloadEnabled) {
            notifyAdReady();
        } else {
            scheduleDispatch();
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
    }

    /**
     * Floor-rejection path: from the given loader to the end of the list, bidders are told the
     * winner under the same rules as refreshLoaders. The head is then released and the sub-chain
     * candidate, if there is one, takes its place.
     */
    private void releaseLoaders(AdLoader loader, AdLoader winner, boolean ready) {
        long t = System.currentTimeMillis();
        for (; loader != null; loader = loader.getNext()) {
            if (loader.isBiddingType()) {
                if (loader.isServerBidding()) {
                    loader.setWinner(winner);
                } else if (loader.completed && loader.success) {
                    loader.setWinner(winner);
                }
            }
        }
        releaseHead(false);
        resultReady = ready;
        pendingSwitch = false;
        AdLoader fallbackLoader = candidateLoader;
        if (fallbackLoader != null) {
            AdWaterfall waterfall = fallbackLoader.getWaterfall();
            if (waterfall != null) {
                logBuffer.append(decode(""));
                waterfall.addLoader(candidateLoader, false);
            }
            moveToHead(candidateLoader);
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
    }

    /**
     * Non-preload selection, run by scheduleDispatch. It compares this list's best loader with the
     * sub-scheduler's loaders before the chain reports, and with the chain candidate after. It
     * applies the slot floor, may wait for a server bid, and then delivers.
     */
    private void runDispatchCycle() {
        long t = System.currentTimeMillis();
        // After delivery, a chain candidate that was not the delivered loader is reported back to
        // its own waterfall and request manager, so that side records the outcome.
        if (dispatching) {
            if (candidateLoader != null) {
                AdLoader currentLoader = getAvailableLoader();
                if (currentLoader != null && currentLoader == candidateLoader) {
                    long u = System.currentTimeMillis() - t;
                    if (u > 1742549528916L) System.out.println(u + "");
                    return;
                }
                if (candidateLoader.getWaterfall() != null) {
                    candidateLoader.getWaterfall().reportToSlot(slotKey, candidateLoader);
                    if (candidateLoader.getRequestManager() != null) {
                        candidateLoader.getRequestManager().reportFill(slotKey);
                    }
                }
            }
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return;
        }
        // Nothing runs until the chain is started, a bid wait has expired, or isLoaderActive() is
        // true.
        if (isStarted || loaderAdded || isLoaderActive()) {
            AdLogger.info(logTag, logPrefix + decode(""));
            AdLoader candidate = null;
            AdLoader alternative = null;
            boolean hasAlternative = false;
            // After a finished bid wait, this list's own best is ignored, so the flow goes to the
            // chain candidate or the final outcome.
            if (!loadFinished) {
                candidate = findBestLoader();
            }
            if (candidate == null) {
                AdLogger.info(logTag, logPrefix + decode(""));
            } else {
                AdLogger.info(logTag, logPrefix + decode("") + candidate.getAdName() + decode("") + candidate.getEcpm());
            }
            // Early path before the chain reports: the own candidate's bid price is compared with
            // the sub-scheduler's primary, then its secondary. With no candidate or no
            // sub-scheduler, hasAlternative stays false and the cycle returns.
            if (!chainLoaded) {
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                if (candidate != null && subScheduler != null) {
                    AdSelection selection = subScheduler.getAdInfo();
                    AdLoader primaryLoader = selection.primary;
                    alternative = selection.secondary;
                    double candidatePrice = candidate.getBidPrice();
                    if (primaryLoader != null) {
                        double primaryPrice = primaryLoader.getBidPrice();
                        AdLogger.info(logTag, logPrefix + decode("") + primaryLoader.getAdName() + decode("") + primaryPrice);
                        // If the candidate loses to a primary that has not succeeded yet, the
                        // secondary decides. Example: candidate 5, primary 6 not yet successful,
                        // secondary 4 proceeds with the secondary as alternative. With no
                        // secondary it proceeds with no alternative; a successful primary that
                        // outbids it stops the cycle.
                        if (!(candidatePrice >= primaryPrice)) {
                            if (!primaryLoader.success) {
                                if (alternative == null) {
                                    AdLogger.info(logTag, logPrefix + decode(""));
                                    primaryLoader = null;
                                    hasAlternative = true;
                                } else {
                                    double secondaryPrice = alternative.getBidPrice();
                                    AdLogger.info(logTag, logPrefix + decode("") + alternative.getAdName() + decode("") + secondaryPrice);
                                    if (candidatePrice >= secondaryPrice) {
                                        AdLogger.info(logTag, logPrefix + decode(""));
                                        primaryLoader = alternative;
                                        hasAlternative = true;
                                    } else {
                                        primaryLoader = null;
                                    }
                                }
                            } else {
                                primaryLoader = null;
                            }
                        } else {
                            AdLogger.info(logTag, logPrefix + decode(""));
                            hasAlternative = true;
                        }
                        // alternative now holds the sub-scheduler loader that the candidate beat,
                        // or null, and is later weighed as the runner-up.
                        alternative = primaryLoader;
                    } else if (alternative != null) {
                        double secondaryPrice = alternative.getBidPrice();
                        AdLogger.info(logTag, logPrefix + decode("") + alternative.getAdName() + decode("") + secondaryPrice);
                        if (candidatePrice >= secondaryPrice) {
                            AdLogger.info(logTag, logPrefix + decode(""));
                            hasAlternative = true;
                        } else {
                            alternative = null;
                        }
                    }
                }
                if (!hasAlternative) {
                    long u = System.currentTimeMillis() - t;
                    if (u > 1742549528917L) System.out.println(u + "");
                    return;
                }
            }


            if (candidate != null) {
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                // With the floor disabled, the candidate continues at once. With the floor
                // enabled, it continues when there is no floor value or its ecpm is at or above
                // it. Example: floor 2.0 and ecpm 1.5 reject the candidate and fall back to the
                // chain.
                boolean nextBetter = !slot.isFloorEnabled();
                boolean shouldTerminate = slot.isFloorEnabled();
                Double threshold = slot.getFloorPrice();

                if (shouldTerminate) {
                    if (threshold != null && candidate.getEcpm() < threshold) {
                        AdLogger.warn(logTag, logPrefix + decode("") + candidate.getSourceId() + decode("") + slot.getFloorPrice() + decode(""));
                        releaseLoaders(candidate, candidate, false);
                        if (handleEmptyChainCheck()) {
                            long u = System.currentTimeMillis() - t;
                            if (u > 1742549528917L) System.out.println(u + "");
                            return;
                        }
                    } else {
                        AdLogger.trace(logTag, logPrefix + decode("") + slot.getFloorPrice(), logCategory);
                        nextBetter = true;
                    }
                }

                if (nextBetter) {
                    // When hasAlternative is false, this point is reached only after the chain
                    // reported, so the test reduces to a non-empty chain and candidateLoader is
                    // set.
                    if (!hasAlternative && (!chainLoaded || !chainEmpty)) {
                        AdLogger.trace(logTag, logPrefix + decode("") + candidate.getEcpm() + decode("") + candidateLoader.getEcpm(), logCategory);
                        // Own candidate wins ties. The runner-up is the in-list alternative only
                        // if its ecpm is above the chain candidate's. Example: own 3, chain 2 and
                        // alternative 2.5 give the alternative as runner-up.
                        if (candidate.getEcpm() >= candidateLoader.getEcpm()) {
                            AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                            AdLoader alt = findAlternativeLoader(candidate);
                            AdLoader fallbackLoader = candidateLoader;
                            candidate.setRunnerUp(alt == null || !(alt.getEcpm() > candidateLoader.getEcpm()) ? fallbackLoader : alt);
                            if (candidate.isBiddingType() && candidate.isServerBidding()) {
                                pendingSwitch = true;
                            }
                            moveToHead(candidate);
                        } else {
                            AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                            resultReady = true;
                            // The chain candidate wins, but an own candidate bidding at or above
                            // the slot floor is also added so its result is not lost.
                            if (slot.isFloorEnabled() && slot.getFloorPrice() != null && candidate.getBidPrice() >= slot.getFloorPrice()) {
                                AdLogger.trace(logTag, logPrefix + decode("") + slot.getFloorPrice(), logCategory);
                                logBuffer.append(decode(""));
                                addLoader(candidate, false);
                                candidate.setRunnerUp(null);
                                if (candidate.isServerBidding()) {
                                    if (!candidate.success) {
                                        dispatching = true;
                                        delayedLoader = candidate;
                                        AdLoader finalCandidate = candidate;
                                        // delayedLoader and the timeout are set before requestBid,
                                        // so the bid result, when it arrives in dispatchLoader, is
                                        // matched against delayedLoader; the timeout ends the wait
                                        // if no success comes.
                                        delayHandler.postDelayed(() -> onLoaderAdded(finalCandidate), startTime);
                                        ((BiddingAdLoader2) candidate).requestBid();
                                    }
                                } else if (candidate.success) {
                                    AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                                    reportToSlot(slotKey, candidate);
                                    notifyLoaderReady(candidate);
                                }
                            }
                            if (candidateLoader != null) {
                                AdWaterfall adSlot = candidateLoader.getWaterfall();
                                if (adSlot != null) {
                                    logBuffer.append(decode(""));
                                    adSlot.addLoader(candidateLoader, false);
                                }
                            }
                            moveToHead(candidateLoader);
                        }
                    } else {
                        if (hasAlternative) {
                            AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                        }
                        if (chainLoaded && chainEmpty) {
                            AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                        }
                        AdLoader alternative2 = findAlternativeLoader(candidate);
                        // The sub-scheduler alternative becomes runner-up only if it completed
                        // successfully and beats the in-list alternative, or no in-list
                        // alternative exists. Example: 3.0 against 2.5 picks it, and 2.5 against
                        // 2.5 picks the in-list one.
                        candidate.setRunnerUp(alternative == null || !alternative.completed || !alternative.success || (alternative2 != null && !(alternative.getEcpm() > alternative2.getEcpm())) ? alternative2 : alternative);
                        if (candidate.isBiddingType() && candidate.isServerBidding()) {
                            pendingSwitch = true;
                        }
                        moveToHead(candidate);
                    }
                }
            } else {
                // No own candidate: end the load or fall back to the chain candidate.
                if (handleEmptyChainCheck()) {
                    long u = System.currentTimeMillis() - t;
                    if (u > 1742549528917L) System.out.println(u + "");
                    return;
                }
            }

        } else {
            AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return;
        }

        refreshLoaders();
        // A chosen server bidder that has not succeeded yet must finish its bid first. The method
        // returns here, and delivery happens later in dispatchLoader on success or in resetWinner
        // on timeout.
        if (pendingSwitch) {
            AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
            AdLoader loader = getChainHead();
            if (loader == null) {
                if (!resultReady) AdLogger.warn(logTag, logPrefix + decode(""));
            } else {
                loader.onSelected();
            }
            if (loader instanceof BiddingAdLoader2 && loader.isBiddingType() && loader.isServerBidding() && !loader.success) {
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                winnerLoader = loader;
                dispatching = true;
                delayHandler.postDelayed(() -> resetWinner(), startTime);
                ((BiddingAdLoader2) winnerLoader).requestBid();
                winnerLoader.getReportStatus().setBiddingTime(SystemClock.uptimeMillis());
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528917L) System.out.println(u + "");
                return;
            }
        }

        // Same delivery sequence as updateRunningState, but the deferred step is
        // notifyLoadSuccess, which does not clear resultReady.
        AdLoader bestLoader = getAvailableLoader();
        if (bestLoader != null) {
            if (bestLoader.isBiddingType() || bestLoader.isCached()) {
                onLoaderSwap(bestLoader, candidateLoader);
            }
            bestLoader.onSelected();
        }
        startLoadingChain();
        String bestInfo = bestLoader != null ? decode("") + bestLoader.getTraceId() + decode("") + bestLoader.getAdName() + decode("") + bestLoader.getEcpm() + decode("") : "";
        AdLogger.trace(logTag, logPrefix + decode("") + bestInfo, logCategory);
        AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
        logLoaderState(bestLoader);
        AdLoader finalLoader = getAvailableLoader();
        String finalInfo = finalLoader != null ? decode("") + finalLoader.getTraceId() + decode("") + finalLoader.getAdName() + decode("") + finalLoader.getEcpm() + decode("") : "";
        AdLogger.trace(logTag, logPrefix + decode("") + finalInfo, logCategory);
        TaskExecutor2.post(() -> notifyLoadSuccess());
        dispatching = true;
        AdRequestManager adSlot = slot;
        if (adSlot != null) {
            adSlot.reportFill(slotKey);
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528917L) System.out.println(u + "");
    }

    /**
     * Returns true when the chain reported nothing, after ending the load through
     * notifyLoadSuccessDoneAll. Otherwise it makes the chain candidate the result at the head and
     * returns false, so the caller continues to delivery.
     */
    private boolean handleEmptyChainCheck() {
        long t = System.currentTimeMillis();
        AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
        if (chainEmpty) {
            notifyLoadSuccessDoneAll();
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528914L) System.out.println(u + "");
            return true;
        }
        AdLogger.trace(logTag, logPrefix + decode("") + sourceInfo, logCategory);
        resultReady = true;
        if (candidateLoader != null) {
            AdWaterfall adSlot = candidateLoader.getWaterfall();
            if (adSlot != null) {
                logBuffer.append(decode(""));
                adSlot.addLoader(candidateLoader, false);
            }
        }
        moveToHead(candidateLoader);
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528914L) System.out.println(u + "");
        return false;
    }

    /**
     * Deferred end of updateRunningState: logs the delivered loader to the slot, then
     * onResultDelivered clears resultReady before the listener hears onAdLoaded.
     */
    private void resetLoaderDone() {
        long t = System.currentTimeMillis();
        AdLoader loader = getAvailableLoader();
        AdRequestManager adSlot = slot;
        if (adSlot != null && loader != null) {
            adSlot.appendLog(decode("") + loader.getAdSource().getSourceName());
            slot.appendLog(decode("") + loader.getRequestId());
            slot.appendLog(decode("") + loader.toString());
            slot.appendLog(decode("") + slot.getLoadCost());
            slot.appendLog(decode("") + loader.getAdName());
        }
        String adName = loader != null ? loader.getAdName() : "";
        AdLogger.trace(logTag, logPrefix + decode("") + adName + decode(""), logCategory);
        onResultDelivered(loader);
        AdCache listener = callback;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528917L) System.out.println(u + "");
    }

    /**
     * Returns true only when every checked loader completed and failed. An empty list, or reaching
     * the 25-node cap without finding a running or successful loader, also returns true.
     * handleLoaderResult then asks loadTask to retry.
     */
    private boolean hasPendingLoaders() {
        long t = System.currentTimeMillis();
        AdLoader loader = head;
        int depth = MAX_CHECKS;
        while (loader != null && depth > 0) {
            if (loader.completed) {
                if (loader.success) {
                    long u = System.currentTimeMillis() - t;
                    if (u > 1742549528916L) System.out.println(u + "");
                    return false;
                }
            } else {
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528916L) System.out.println(u + "");
                return false;
            }
            depth--;
            loader = loader.getNext();
        }
        if (depth == 0 && AdLogger.isDebug()) {
            AdLogger.error(logTag, logPrefix + decode(""), new Throwable());
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
        return true;
    }

    /**
     * Starts a server bidder's wait: after startTime, messageHandler marks it TRUE in loaderStates
     * unless handleLoaderResult removed the message first.
     */
    private void sendLoadMessage(AdLoader loader) {
        long t = System.currentTimeMillis();
        Message msg = Message.obtain(messageHandler, MSG_LOAD, loader);
        messageHandler.sendMessageDelayed(msg, startTime);
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
    }

    /**
     * Deferred end of runDispatchCycle's delivery: logs the available loader to the slot and fires
     * onAdLoaded.
     */
    private void notifyLoadSuccess() {
        long t = System.currentTimeMillis();
        AdLoader loader = getAvailableLoader();
        AdRequestManager adSlot = slot;
        if (adSlot != null && loader != null) {
            adSlot.appendLog(decode("") + loader.getAdSource().getSourceName());
            slot.appendLog(decode("") + loader.getRequestId());
            slot.appendLog(decode("") + loader.toString());
            slot.appendLog(decode("") + slot.getLoadCost());
            slot.appendLog(decode("") + loader.getAdName());
        }
        String adName = loader != null ? loader.getAdName() : "";
        AdLogger.trace(logTag, logPrefix + decode("") + adName + decode(""), logCategory);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528917L) System.out.println(u + "");
    }

    /**
     * Deferred failure outcome: one slot log line, then onAdFailed on the callback if one is set.
     */
    private void notifyLoadFailure() {
        long t = System.currentTimeMillis();
        AdRequestManager adSlot = slot;
        if (adSlot != null) {
            adSlot.appendLog(decode(""));
        }
        AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
        if (callback != null) {
            callback.onAdFailed(decode(""));
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528917L) System.out.println(u + "");
    }

    /**
     * Deferred success for notifyLoadSuccessDoneAll: it only logs and fires onAdLoaded, and
     * releases nothing.
     */
    private void releaseLoadersDelayed(AdLoader loader) {
        long t = System.currentTimeMillis();
        AdLogger.trace(logTag, logPrefix + decode("") + loader.getAdName() + decode(""), logCategory);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528917L) System.out.println(u + "");
    }

    /**
     * Handles four event types. Two of them rerun the mode's dispatch, and the first of those also
     * calls startLoadingChain. One brings a sub-chain result, whose log is merged before
     * onChainResult so the log comes first. One carries a price that is applied on a posted task.
     */
    @Override
    public void update(Observable observable, Object o) {
        long t = System.currentTimeMillis();
        if (!(o instanceof WaterfallEvent)) {
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return;
        }
        WaterfallEvent event = (WaterfallEvent) o;
        String type = event.type;
        if (decode("").equals(type)) {
            AdLogger.debug(logTag, logPrefix + decode(""));
            if (preloadEnabled) {
                notifyAdReady();
            } else {
                scheduleDispatch();
            }
            startLoadingChain();
        } else if (decode("").equals(type)) {
            appendChainLog(event.waterfall);
            onChainResult(event.waterfall);
        } else if (decode("").equals(type)) {
            AdLogger.debug(logTag, logPrefix + decode("") + event.price);
            TaskExecutor2.post(() -> onSlotConfig(event));
        } else if (decode("").equals(type)) {
            AdLogger.debug(logTag, logPrefix + decode(""));
            if (preloadEnabled) {
                notifyAdReady();
            } else {
                scheduleDispatch();
            }
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
    }

    /**
     * The base class is torn down first, then the sub-scheduler; clearing both handlers stops bid
     * waits and timeouts from firing after destroy.
     */
    @Override
    public void destroy() {
        long t = System.currentTimeMillis();
        super.destroy();
        AdWaterfall waterfall = subScheduler;
        if (waterfall != null) {
            waterfall.destroy();
        }
        delayHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
    }

    /**
     * A non-discarded server bidder with bid reporting counts as valid before it completes; every
     * other loader must have completed successfully.
     */
    public boolean isLoaderValid(AdLoader loader) {
        long t = System.currentTimeMillis();
        boolean bidding = loader.isBiddingType();
        boolean valid = true;
        if (bidding && loader.isServerBidding() && loader.isBidReportEnabled() && !loader.discarded) {
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528915L) System.out.println(u + "");
            return true;
        }
        if (!loader.completed || !loader.success) {
            valid = false;
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
        return valid;
    }

    public AdWaterfall getSubScheduler() {
        long t = System.currentTimeMillis();
        AdWaterfall waterfall = subScheduler;
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
        return waterfall;
    }

    /**
     * Routes a loaded loader to the mode's handler; in preload mode the bid winner is also set.
     * startLoadingChain is skipped only while the chain is started and the sub-chain has not
     * reported.
     */
    @Override
    public void onLoaderLoad(AdLoader loader) {
        long t = System.currentTimeMillis();
        AdLogger.trace(logTag, logPrefix + decode("") + loader.getIndex() + decode("") + loader.getAdName() + decode(""), logCategory);
        logBuffer.append(decode("")).append(loader.getAdName()).append(decode("")).append(loader.toString()).append(decode(""));
        if (preloadEnabled) {
            handleLoaderResult(loader);
            updateWinnerLoader(loader);
        } else {
            dispatchLoader(loader);
        }
        if (!isStarted || chainLoaded) {
            startLoadingChain();
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
    }

    /**
     * Preload-mode handler for each loader event. It accepts late successes, reports other late
     * results, applies the slot floor, and starts a timed bid for server bidders. It then promotes
     * the best completed loader and calls notifyAdReady once every loader is settled.
     */
    public void handleLoaderResult(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (isDestroyed()) {
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528915L) System.out.println(u + "");
            return;
        }
        Boolean loadedFlag = loaderStates.get(loader);
        if (loader.success) {
            boolean accepted;
            // A success is accepted when it is a server bid whose wait already fired, or when the
            // chain is started and the loader is bidding or cached. Example: a cached loader
            // succeeding while not started falls through to normal handling.
            if (loader.isServerBidding() && Boolean.TRUE.equals(loadedFlag)) {
                loaderStates.remove(loader);
                accepted = true;
            } else if (!loader.isBiddingType() && !loader.isCached() || !isStarted) {
                accepted = false;
            } else {
                accepted = true;
            }
            if (accepted) {
                AdLogger.warn(logTag, logTag + decode("") + loader.getAdName());
                logBuffer.append(decode(""));
                handleLoaderReady(loader);
                reportToSlot(slotKey, loader);
                if (dispatching) {
                    AdRequestManager adSlot = slot;
                    if (adSlot != null) {
                        adSlot.reportFill(slotKey);
                    }
                }
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528915L) System.out.println(u + "");
                return;
            }
        }
        // Any other result while started is late. A server bidder with reporting that was never
        // tracked gets its loaded and bidding times stamped and a callback report with code 500.
        // finishLoad then fails the round only if nothing is active and no result is ready.
        if (isStarted) {
            if (loader.isServerBidding() && loader.isBidReportEnabled() && !loaderStates.containsKey(loader)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatRecord().setLoadedTime(uptimeMillis);
                if (loader.isServerBidding()) {
                    loader.getStatRecord().setBiddingTime(uptimeMillis);
                }
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                StatsReporter.reportAdCallback(loader.getReportStatus(), 500, decode(""));
            } else {
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
            }
            finishLoad();
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528915L) System.out.println(u + "");
            return;
        }
        // Bidding loaders under the slot floor are marked completed, failed and discarded, and
        // loss code 515 is reported. Example: floor 2.0 and ecpm 1.2 drop the loader. Discarded
        // loaders stop counting as valid.
        if (slot.isFloorEnabled() && loader.isBiddingType()) {
            Double floor = slot.getFloorPrice();
            double ecpm = loader.getEcpm();
            if (ecpm < floor) {
                loader.completed = true;
                loader.success = false;
                loader.discarded = true;
                AdLogger.warn(logTag, decode("") + getPositionId() + decode("") + loader.getAdName() + decode("") + ecpm + decode("") + floor + decode(""));
                if (loader.isBidReportEnabled()) {
                    loader.reportLoss(515, decode(""));
                }
            }
        }
        if (isLoaderActive()) {
            delayHandler.removeCallbacksAndMessages(null);
            loadTask.cancelLoad();
        }
        // The first event of an unsuccessful, not discarded server bidder records FALSE, starts
        // the wait and requests its bid. Its next event skips this block, because the key is now
        // present.
        if (!loaderStates.containsKey(loader) && loader instanceof BiddingAdLoader2 && loader.isBiddingType()
                && loader.isServerBidding() && !loader.success && !loader.discarded) {
            loaderStates.put(loader, Boolean.FALSE);
            sendLoadMessage(loader);
            AdLogger.debug(logTag, logPrefix + decode("") + loader.getTraceId() + decode("") + loader.getAdName() + decode(""));
            ((BiddingAdLoader2) loader).requestBid();
            loader.getReportStatus().setBiddingTime(SystemClock.uptimeMillis());
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528915L) System.out.println(u + "");
            return;
        }
        AdLogger.debug(logTag, logPrefix + decode("") + loader.getTraceId() + decode("") + loader.getAdName() + decode(""));
        // The loader is settled, so its wait message and state entry are dropped before it is
        // judged.
        messageHandler.removeMessages(MSG_LOAD, loader);
        loaderStates.remove(loader);
        if (isLoaderValid(loader)) {
            if (loader.success) {
                // notifyLoaderReady stores TRUE again for this loader, which isAllLoadersReady
                // reads as settled.
                notifyLoaderReady(loader);
                logBuffer.append(decode(""));
                addLoader(loader, false);
                reportToSlot(slotKey, loader);
                logBuffer.append(decode(""));
                onLoaderRemoved(loader);
            }
            // The best completed loader is bound to this manager and, unless a result is already
            // out, added and moved to the head; delivery waits until every loader is settled.
            AdLoader nextLoader = findNextLoader();
            if (nextLoader != null) {
                nextLoader.bindManager(this);
                AdLogger.trace(logTag, logPrefix + decode("") + nextLoader.getAdName() + decode("") + nextLoader.getEcpm(), logCategory);
                if (!dispatching) {
                    logBuffer.append(decode(""));
                    addLoader(nextLoader, false);
                    moveToHead(nextLoader);
                }
            }
            if (isAllLoadersReady()) {
                delayHandler.removeCallbacksAndMessages(null);
                if (nextLoader != null) {
                    resultReady = true;
                    AdLogger.trace(logTag, logPrefix + nextLoader.getAdName() + decode("") + nextLoader.getAdSource().getSourceName() + decode("") + nextLoader.getWaterfall(), logCategory);
                }
                notifyAdReady();
            } else {
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
            }
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528915L) System.out.println(u + "");
            return;
        }
        // Invalid result, but all loaders are settled and a completed success exists: deliver it.
        if (isAllLoadersReady() && findNextLoader() != null) {
            delayHandler.removeCallbacksAndMessages(null);
            resultReady = true;
            notifyAdReady();
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528915L) System.out.println(u + "");
            return;
        }
        // Every loader completed and failed, so loadTask decides whether to retry.
        if (hasPendingLoaders()) {
            delayHandler.removeCallbacksAndMessages(null);
            AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
            loadTask.retryOrShow();
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
    }

    /**
     * Runs the preload selection through TaskExecutor2 instead of inline.
     */
    public void notifyAdReady() {
        long t = System.currentTimeMillis();
        TaskExecutor2.execute(() -> runBiddingDispatch(), false);
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528914L) System.out.println(u + "");
    }

    public void setSubScheduler(AdWaterfall waterfall) {
        long t = System.currentTimeMillis();
        subScheduler = waterfall;
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
    }

    /**
     * Non-preload handler for each loader event. It first matches the awaited winner and the
     * delayed candidate, then handles late results, then promotes the best valid loader. If
     * everything failed, it restarts loading.
     */
    public void dispatchLoader(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (isDestroyed()) {
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528915L) System.out.println(u + "");
            return;
        }
        AdLoader waitingLoader = winnerLoader;
        // The awaited winner's result. If its timeout already fired, a successful bid is only
        // parked in pendingLoaders. Otherwise the timeout is cancelled and a success is delivered
        // here at once.
        if (waitingLoader != null && loader == waitingLoader) {
            if (loaderAdded) {
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                if (loader.isBiddingType() && loader.isServerBidding() && loader.success) {
                    pendingLoaders.add(loader);
                }
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528915L) System.out.println(u + "");
                return;
            }
            if (loader.isBiddingType() && loader.isServerBidding()) {
                delayHandler.removeCallbacksAndMessages(null);
                if (loader.success) {
                    notifyLoaderReady(loader);
                    onLoaderSwap(loader, candidateLoader);
                    AdLoader bestLoader = getAvailableLoader();
                    String bestInfo = bestLoader != null ? decode("") + bestLoader.getTraceId() + decode("") + bestLoader.getAdName() + decode("") + bestLoader.getEcpm() + decode("") : "";
                    AdLogger.trace(logTag, logPrefix + decode("") + bestInfo, logCategory);
                    AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                    logLoaderState(bestLoader);
                    AdLoader finalLoader = getAvailableLoader();
                    String finalInfo = finalLoader != null ? decode("") + finalLoader.getTraceId() + decode("") + finalLoader.getAdName() + decode("") + finalLoader.getEcpm() + decode("") : "";
                    AdLogger.trace(logTag, logPrefix + decode("") + finalInfo, logCategory);
                    TaskExecutor2.post(() -> notifyAdLoaded());
                    dispatching = true;
                    AdRequestManager adSlot = slot;
                    if (adSlot != null) {
                        adSlot.reportFill(slotKey);
                    }
                    long u = System.currentTimeMillis() - t;
                    if (u > 1742549528915L) System.out.println(u + "");
                    return;
                }
                AdLogger.info(logTag, logPrefix + decode("") + winnerLoader.getAdName());
                AdLogger.trace(logTag, logPrefix + decode("") + winnerLoader.getAdName(), logCategory);
                // A failed winner bid reruns selection with loadFinished set, and the method then
                // continues to the checks below.
                updateCurrentLoader(winnerLoader);
            }
        }
        AdLoader pendingLoader = delayedLoader;
        // Result of the candidate bid started in runDispatchCycle: a success cancels the timeout
        // and is reported, and a failure leaves the timeout to end the wait; the method returns
        // either way.
        if (pendingLoader != null && loader == pendingLoader) {
            if (loader.success) {
                delayHandler.removeCallbacksAndMessages(null);
                reportToSlot(slotKey, loader);
                delayedLoader = null;
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
            } else {
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
            }
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528915L) System.out.println(u + "");
            return;
        }
        // Late result while started: reported like in handleLoaderResult, but keyed on not yet
        // completed, and finishLoad runs only once the sub-chain has reported.
        if (isStarted) {
            if (loader.isServerBidding() && loader.isBidReportEnabled() && !loader.completed) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatRecord().setLoadedTime(uptimeMillis);
                if (loader.isServerBidding()) {
                    loader.getStatRecord().setBiddingTime(uptimeMillis);
                }
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                StatsReporter.reportAdCallback(loader.getReportStatus(), 500, decode(""));
            } else {
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
            }
            if (chainLoaded) {
                finishLoad();
            }
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528915L) System.out.println(u + "");
            return;
        }
        if (isLoaderValid(loader)) {
            if (loader.success) {
                notifyLoaderReady(loader);
            }
            // findBestLoader also admits server bidders still waiting, so the head can be a loader
            // whose bid has not returned yet.
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
                logBuffer.append(decode(""));
                addLoader(bestLoader, false);
                moveToHead(bestLoader);
            }
            if (isLoaderActive()) {
                delayHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    resultReady = true;
                    AdLogger.trace(logTag, logPrefix + bestLoader.getAdName() + decode("") + bestLoader.getAdSource().getSourceName(), logCategory);
                }
                scheduleDispatch();
            } else {
                AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
            }
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528915L) System.out.println(u + "");
            return;
        }
        if (isLoaderActive() && isLoaderCandidatePresent()) {
            delayHandler.removeCallbacksAndMessages(null);
            resultReady = true;
            scheduleDispatch();
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528915L) System.out.println(u + "");
            return;
        }
        // Every loader completed and failed and none is a reportable server bidder, so the list is
        // released and loading starts again through loadTask.
        if (hasPendingLoader()) {
            delayHandler.removeCallbacksAndMessages(null);
            AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
            releaseHead(true);
            onStart();
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
    }

    /**
     * True when findBestLoader finds any valid loader with a non-null sortPrice.
     */
    public boolean isLoaderCandidatePresent() {
        long t = System.currentTimeMillis();
        AdLoader loader = findBestLoader();
        boolean x = loader != null;
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
        return x;
    }

    /**
     * When the chain is started, the ecpm is zeroed before the loader is routed, so a replaced
     * loader cannot outbid others in that pass; load mode 2 is set only after routing.
     */
    public void onLoaderChanged(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (isStarted) {
            loader.setEcpm(0.0);
        }
        loader.resetState();
        updateLoaderState(loader);
        if (preloadEnabled) {
            handleLoaderResult(loader);
        } else {
            dispatchLoader(loader);
        }
        if (isStarted) {
            loader.setLoadMode(2);
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
    }

    /**
     * Like findBestLoader, but it requires completion and success, so waiting server bidders are
     * excluded, and it stops after 25 nodes. Example: sortPrices 4.0 (still bidding) and 3.0
     * (loaded) give the 3.0 loader.
     */
    public AdLoader findNextLoader() {
        long t = System.currentTimeMillis();
        AdLoader current = head;
        AdLoader bestLoader = null;
        if (current == null) {
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return bestLoader;
        }
        int depth = MAX_CHECKS;
        while (current != null && depth > 0) {
            if (isLoaderValid(current) && current.completed && current.success) {
                if (bestLoader == null && current.sortPrice != null) {
                    bestLoader = current;
                } else if (current.sortPrice != null && current.sortPrice > bestLoader.sortPrice) {
                    bestLoader = current;
                }
            }
            depth--;
            current = current.getNext();
        }
        if (depth == 0 && AdLogger.isDebug()) {
            AdLogger.error(logTag, logPrefix + decode(""), new Throwable());
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
        return bestLoader;
    }

    /**
     * Runs the non-preload selection through TaskExecutor2 instead of inline.
     */
    public void scheduleDispatch() {
        long t = System.currentTimeMillis();
        TaskExecutor2.execute(() -> runDispatchCycle(), false);
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
    }

    /** 本层加载完：交给上一层接着加载，没有上一层时结束 */
    @Override
    public void release() {
        if (parent != null) {
            parent.onRelease();
        } else {
            // Only a chain with no parent ends here, and finishLoad does nothing while a loader is
            // active or a result is ready.
            finishLoad();
        }
    }

    @Override
    public void onRelease() {
        long t = System.currentTimeMillis();
        pendingLoaders.clear();
        if (!loadTask.canLoadMore()) {
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528914L) System.out.println(u + "");
            return;
        }
        AdLoader current = head;
        AdLogger.info(logTag, logPrefix + decode("") + decode(preloadEnabled ? "" : ""));
        while (current != null) {
            String status = decode(current.isCached() ? "" : current.isServerBidding() ? "" : current.isBiddingType() ? "" : "");
            AdLogger.trace(logTag, logPrefix + decode("") + current.getIndex() + decode("") + current.getAdName() + decode("") + current.getAdSource().getSourceName() + decode("") + status + decode(""), logCategory);
            current.load();
            getSlot().reportLoad(reportKey);
            current = current.getNext();
        }
        delayHandler.postDelayed(loadTask.createTimeoutRunnable(), startTime);
        new AdRequestManager.AdReporter(slot).startLoad();
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528914L) System.out.println(u + "");
    }

    /**
     * True when each checked loader has completed or is a server bidder marked TRUE. Example: one
     * unfinished client loader returns false. An empty list, or hitting the cap, returns true.
     */
    public boolean isAllLoadersReady() {
        long t = System.currentTimeMillis();
        AdLoader loader = head;
        int depth = MAX_CHECKS;
        while (loader != null && depth > 0) {
            Boolean ready = loaderStates.get(loader);
            boolean isReady = loader.isServerBidding() && Boolean.TRUE.equals(ready);
            if (!loader.completed && !isReady) {
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528915L) System.out.println(u + "");
                return false;
            }
            depth--;
            loader = loader.getNext();
        }
        if (depth == 0 && AdLogger.isDebug()) {
            AdLogger.error(logTag, logPrefix + decode(""), new Throwable());
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
        return true;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderStart(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (AdLogger.isDebug()) {
            AdLogger.trace(logTag, String.format(decode(""), logPrefix, loader.getIndex(), loader.sortPrice, loader.getAdName(), loader.getAdSource().getSourceName()), logCategory);
        }
        logBuffer.append(decode("")).append(loader.getAdName()).append(decode("")).append(loader.toString()).append(decode(""));
        if (preloadEnabled) {
            handleLoaderResult(loader);
        } else {
            dispatchLoader(loader);
        }
        if (!isStarted || chainLoaded) {
            startLoadingChain();
        }
        updateLoaderState(loader);
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
    }

    @Override
    public AdLoader obtainLoader(boolean isAuto) {
        long t = System.currentTimeMillis();
        if (resultReady) {
            AdLoader current = head;
            if (current != null) {
                AdLoader nextLoader = current.takeResult();
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528915L) System.out.println(u + "");
                return nextLoader;
            }
            if (!isAuto) {
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528915L) System.out.println(u + "");
                return null;
            }
            AdLoader newLoader = fetchCachedLoader(false);
            if (newLoader != null) {
                AdLogger.trace(logTag, logPrefix + decode("") + newLoader.getAdName(), logCategory);
                moveToHead(newLoader);
                AdLoader result = getAvailableLoader();
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528915L) System.out.println(u + "");
                return result;
            }
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
        return null;
    }

    @Override
    public void onStart() {
        long t = System.currentTimeMillis();
        loadTask.startLoading();
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528914L) System.out.println(u + "");
    }

    @Override
    public void startLoadingChain() {
        long t = System.currentTimeMillis();
        if (preloadEnabled) {
            tryDispatch();
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return;
        }
        AdWaterfall chain = currentChain;
        if (chain != null) {
            if (!chainLoaded) {
                AdLogger.debug(logTag, logPrefix + decode(""));
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528916L) System.out.println(u + "");
                return;
            }
            if (!chain.finished && !chain.isLoaderActive()) {
                AdLogger.debug(logTag, logPrefix + decode(""));
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528916L) System.out.println(u + "");
                return;
            }
        } else if (!chainLoaded && !isStarted) {
            AdLogger.debug(logTag, logPrefix + decode(""));
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return;
        }
        if (pendingSwitch) {
            if (dispatching && getAvailableLoader() != null) {
                AdLogger.debug(logTag, logPrefix + decode(""));
                getSlot().reportRequest(reportKey);
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528916L) System.out.println(u + "");
                return;
            }
            if (!loadFinished) {
                AdLogger.debug(logTag, logPrefix + decode(""));
                long u = System.currentTimeMillis() - t;
                if (u > 1742549528916L) System.out.println(u + "");
                return;
            }
        }
        if (!isStarted && !isLoaderActive()) {
            AdLogger.debug(logTag, logPrefix + decode(""));
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528916L) System.out.println(u + "");
            return;
        }
        AdLogger.debug(logTag, logPrefix + decode(""));
        getSlot().reportRequest(reportKey);
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528916L) System.out.println(u + "");
    }

    /**
     * isAutoLoad is true only for BannerAdSource and AdLoadController tasks.
     */
    public void setLoadTask(AdLoadTask task) {
        long t = System.currentTimeMillis();
        loadTask = task;
        isAutoLoad = task instanceof BannerAdSource || task instanceof AdLoadController;
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528914L) System.out.println(u + "");
    }

    /**
     * Gives null until a result is ready, so refreshLoaders and the pendingSwitch blocks act only
     * after a selection.
     */
    public AdLoader getChainHead() {
        long t = System.currentTimeMillis();
        AdLoader loader = null;
        if (resultReady && head != null) {
            loader = head.takeResult();
            long u = System.currentTimeMillis() - t;
            if (u > 1742549528915L) System.out.println(u + "");
            return loader;
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528915L) System.out.println(u + "");
        return loader;
    }

    /**
     * Final outcome when the chain has nothing left. Success or failure is decided by whether any
     * loader is still available and is posted as a task. dispatching is set so later cycles only
     * repeat the fill report.
     */
    public void notifyLoadSuccessDoneAll() {
        long t = System.currentTimeMillis();
        startLoadingChain();
        logLoaderState(null);
        AdLoader loader = getAvailableLoader();
        if (loader != null) {
            dispatchAdShown = true;
            AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
            TaskExecutor2.post(() -> releaseLoadersDelayed(loader));
        } else {
            AdLogger.trace(logTag, logPrefix + decode("") + sourceInfo, logCategory);
            AdLogger.trace(logTag, logPrefix + decode(""), logCategory);
            TaskExecutor2.post(() -> notifyLoadFailure());
        }
        dispatching = true;
        AdRequestManager adSlot = slot;
        if (adSlot != null) {
            adSlot.reportFill(slotKey);
        }
        long u = System.currentTimeMillis() - t;
        if (u > 1742549528914L) System.out.println(u + "");
    }

    /**
     * Called with the chosen loader and the current candidateLoader, which may be null, whenever
     * the chosen loader is bidding or cached, just before it is marked selected.
     */
    public abstract void onLoaderSwap(AdLoader loader, AdLoader fallback);

    /** 已有可交付的结果 */
    private boolean resultReady;
    private boolean dispatchAdShown;
    private boolean isAutoLoad;
    /**
     * Winning server bids that arrived after their wait expired; onRelease clears them and
     * handleLoaderResult removes each one it delivers.
     */
    protected final java.util.List<AdLoader> pendingLoaders = new java.util.ArrayList<>();
    /** 上报用的广告位 key */
    private String reportKey;
    private String sourceInfo;

    public String getPositionId() {
        return positionKey;
    }

    public StringBuffer getLogBuffer() {
        return logBuffer;
    }


    public AdLoader getBestLoader() {
        return findBestLoader();
    }

    /**
     * Follows parent links while the parent is an AdQueueManager and returns the outermost one, or
     * this manager if there is none.
     */
    public AdQueueManager getHeadChain() {
        AdQueueManager chain = this;
        while (chain.parent instanceof AdQueueManager) {
            chain = (AdQueueManager) chain.parent;
        }
        return chain;
    }



    /**
     * Makes the loader the candidate that later passes compare against and fall back to.
     */
    private void handleLoaderReady(AdLoader loader) {
        updateLoaderState(loader);
        candidateLoader = loader;
    }

    /**
     * Stores TRUE so isAllLoadersReady counts a server bidder as settled even when it has not
     * completed.
     */
    private void notifyLoaderReady(AdLoader loader) {
        loader.ready = true;
        loaderStates.put(loader, true);
    }

    private void onLoaderRemoved(AdLoader loader) {
        pendingLoaders.remove(loader);
    }

    /**
     * After this, getChainHead and obtainLoader give null until a new selection sets resultReady
     * again.
     */
    private void onResultDelivered(AdLoader loader) {
        resultReady = false;
        if (loader != null) {
            loader.markSelected();
        }
    }

    private void logLoaderState(AdLoader loader) {
        AdLogger.trace(logTag, logPrefix + decode("") + (loader != null ? loader.toString() : decode("")), logCategory);
    }

    /** 所有广告源都结束且没有可用结果时，本轮加载失败 */
    public void finishLoad() {
        // Sets loadFinished and finished before reporting failure; a parent reads finished through
        // currentChain in tryDispatch and startLoadingChain.
        if (isLoaderActive() || resultReady) {
            return;
        }
        loadFinished = true;
        finished = true;
        notifyLoadFailure();
    }

    /** 取一个已缓存、仍可用的广告源 */
    private AdLoader fetchCachedLoader(boolean includeBidding) {
        // Returns the first match in list order, not the highest price; with includeBidding false,
        // loaders that report isBidding() are skipped.
        for (AdLoader loader = head; loader != null; loader = loader.getNext()) {
            if (loader.isCached() && loader.isReady() && (includeBidding || !loader.isBidding())) {
                return loader;
            }
        }
        return null;
    }
}
