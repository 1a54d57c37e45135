/*
 * Runs a prioritised chain of ad loaders in priority windows and picks the first one that
 * succeeds. requestLoad lets only one background runLoad pass run at a time. That pass computes an
 * inclusive priority window from the slot list and arms a delayed main-thread start for each
 * loader that its channel accepts. When a start fires, doLoad hands the loader to its channel and
 * posts a message that leads back into requestLoad, so each new load triggers another pass.
 * Results arrive through notifyLoaderResult, and isLoaderExpired scans the slots by priority
 * group, sets the shared stopped flag when a succeeded loader wins, and releases the chain's other
 * loaders.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callback side of the load chain. config supplies the timeout, the ready state, the head of the
 * loader list and the show and release operations. This class holds the slot list, the set of
 * requested source ids and the run flags.
 */
public class AdLoadManager3 implements AdChainCallback {
    /**
     * The methods here read this list as being in ascending priority order: several take the last
     * element's priority as the highest, and isLoaderExpired groups adjacent equal priorities. It
     * is null after destroy.
     */
    public List<AdSlotState> loaderItems;

    /**
     * Source ids already passed to a channel by doLoad. A second doLoad for the same source id
     * returns early until notifyAdLoaded or destroy clears the set.
     */
    public final Set<String> requestedKeys;
    /**
     * Set by requestLoad when a pass is already in flight. runLoad consumes it after a pass that
     * loaded a range and then posts one more pass.
     */
    public final AtomicBoolean needRestart = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so every message below, and the passes those messages start, run
     * on the main thread, while runLoad itself runs on TaskExecutor2.
     */
    public final Handler handler;

    /**
     * Means no priority or not found. The > 0 checks below treat only positive values as real
     * priorities.
     */
    private static final int NO_INDEX = -1;

    /**
     * Values for arg1 of a MSG_LOAD message. Only MODE_RETRY makes the handler forward the
     * loader's priority level.
     */
    private static final int MODE_ONCE = 1;
    private static final int MODE_RETRY = 2;

    /**
     * MSG_LOAD follows each doLoad, MSG_NEXT starts a pass through requestLoad, and MSG_TIMEOUT
     * carries the AdLoader that startLoader should run.
     */
    private static final int MSG_LOAD = 2;
    private static final int MSG_NEXT = 3;
    private static final int MSG_TIMEOUT = 4;

    /**
     * Set when isLoaderExpired picks a winner or when clearLoaders runs. Nothing in this class
     * sets it back to false, and while it is set, passes and the MSG_LOAD branch only log.
     */
    private final AtomicBoolean stopped;
    /**
     * True while a runLoad pass is queued or running. requestLoad's compare-and-set keeps at most
     * one pass in flight.
     */
    private final AtomicBoolean loading;

    /**
     * Maps each loader to the Channel that checks and performs its load.
     */
    private final StrategySelector factory;
    private final AdLoadChain config;

    /**
     * Written by logMessage and used only in the winner log line of isLoaderExpired.
     */
    private String currentChannel;
    /**
     * prefix, errorTag and tag are set together by logTrace and serve as log tags and message
     * prefixes.
     */
    private String prefix;
    private String errorTag;
    private String tag;

    /**
     * Both flags start cleared. The handler is bound to the main looper, so the calling thread
     * needs no looper of its own.
     */
    public AdLoadManager3(AdLoadChain chain) {
        config = chain;
        loading = new AtomicBoolean(false);
        stopped = new AtomicBoolean(false);
        requestedKeys = new HashSet<>();

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long startMillis = System.currentTimeMillis();
                int what = msg.what;
                // A retry forwards the loader's priority level, and a first load passes NO_INDEX.
                // Either value reaches requestLoad and runLoad only for their log text.
                if (what == MSG_LOAD) {
                    boolean isRetry = msg.arg1 == MODE_RETRY;
                    int priority = isRetry ? msg.arg2 : NO_INDEX;
                    String type = (String) msg.obj;
                    // Once stopped, the loop ends here instead of starting another pass, and
                    // finishIfIdle lets the chain start if it reports itself valid.
                    if (stopped.get()) {
                        StringBuilder sb = new StringBuilder();
                        String retryHint = StringCrypto.decode("");
                        String baseHint = StringCrypto.decode("");
                        sb.append(retryHint).append(type).append(baseHint);
                        sb.append(isRetry ? StringCrypto.decode("") : StringCrypto.decode(""));
                        String interruptHint = StringCrypto.decode("");
                        AdLogger.info(AdLoadManager3.getErrorTag(AdLoadManager3.this),
                                AdLoadManager3.getCurrentChannel(AdLoadManager3.this) + sb + interruptHint);
                        finishIfIdle();
                        // Timing guard; the threshold is never reached in practice.
                        long durationMillis = System.currentTimeMillis() - startMillis;
                        if (durationMillis > 1742549528979L) {
                            System.out.println(durationMillis + "");
                        }
                        return;
                    }
                    // Re-posting as MSG_NEXT puts the pass behind the messages already queued,
                    // rather than starting it inside this one.
                    sendMessage(obtainMessage(MSG_NEXT, priority, 0, type));
                } else if (what == MSG_NEXT) {
                    Object obj = msg.obj;
                    // A null obj, as posted by runLoad's restart, becomes a null type, which
                    // requestLoad does not log.
                    String requestType = obj == null ? null : (String) obj;
                    int priority = msg.arg1;
                    // No pass starts once the owning chain is marked destroyed.
                    if (!chain.destroyed) {
                        AdLoadManager3.this.requestLoad(requestType, priority);
                    }
                } else if (what == MSG_TIMEOUT) {
                    // The loader is also the key that cancelTimeout uses in removeMessages, so a
                    // result reported before the delay lapses keeps this branch from running for
                    // that loader.
                    AdLoader loader = (AdLoader) msg.obj;
                    AdLoadManager3.onLoaderTimeout(AdLoadManager3.this, loader);
                }

                long durationMillis = System.currentTimeMillis() - startMillis;
                if (durationMillis > 1742549528979L) {
                    System.out.println(durationMillis + "");
                }
            }
        };
        factory = new StrategySelector();
    }

    private Handler getHandler() {
        long t0 = System.currentTimeMillis();
        Handler handler = this.handler;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528980L) {
            System.out.println(dt + "");
        }
        return handler;
    }

    /**
     * Arms startLoader for this loader after config.timeout milliseconds. The AdLoader itself is
     * the message object, so cancelTimeout can remove exactly this message.
     */
    private void scheduleTimeout(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        Handler handler = getHandler();
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, loader), config.timeout);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528980L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Runs when a loader's delayed message fires. It marks the loader through onTimeout, hands it
     * to its channel (skipped if its source id was already requested), rescans for a winner and
     * then lets the chain show or queue it. Because isLoaderExpired runs before showOrQueue, a
     * winner found in that scan has already released the chain's non-retained loaders by then.
     */
    private void startLoader(AdLoader loader) {
        long t0 = System.currentTimeMillis();

        String startHint = StringCrypto.decode("");
        AdLogger.warn(tag, prefix + startHint + loader.getPositionId() + StringCrypto.decode(""));
        loader.onTimeout();
        doLoad(loader, false);
        isLoaderExpired(loader);

        String expireHint = StringCrypto.decode("");
        AdLogger.debug(tag, prefix + expireHint);
        config.showOrQueue(loader);

        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528980L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Background pass started by requestLoad. Unless stopped, it asks computeLoadRange for an
     * inclusive window and arms every loadable slot in it. type and priority appear only in log
     * text.
     */
    private void runLoad(String type, int priority) {
        long t0 = System.currentTimeMillis();
        boolean rangeLoaded = false;
        try {
            if (stopped.get()) {
                if (AdLogger.isEnabled()) {
                    StringBuilder sb = new StringBuilder();
                    String retryHint = StringCrypto.decode("");
                    String baseHint = StringCrypto.decode("");
                    sb.append(retryHint).append(type).append(baseHint);
                    sb.append(priority > 0 ? StringCrypto.decode("") : StringCrypto.decode(""));
                    String interruptHint = StringCrypto.decode("");
                    AdLogger.info(tag, prefix + sb + interruptHint);
                }
            } else {
                int[] range = computeLoadRange();
                if (range != null) {
                    loadPriorityRange(range[0], range[1]);
                    String nextHint = StringCrypto.decode("");
                    String baseHint = StringCrypto.decode("");
                    AdLogger.info(tag, prefix + nextHint + type + baseHint);
                    rangeLoaded = true;
                }
            }
        } catch (Throwable e) {
            // The loading flag is cleared before rethrowing so that a failed pass does not block
            // every later requestLoad.
            loading.compareAndSet(true, false);
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1742549528981L) {
                System.out.println(dt + "");
            }
            throw e;
        }
        // Loading is cleared before the restart check, so a requestLoad arriving between the two
        // starts its own pass instead of setting needRestart.
        loading.compareAndSet(true, false);
        // A restart requested while loading is only honoured after a range was loaded.
        if (rangeLoaded && needRestart.compareAndSet(true, false)) {
            if (stopped.get()) {
                long dt = System.currentTimeMillis() - t0;
                if (dt > 1742549528981L) {
                    System.out.println(dt + "");
                }
                return;
            }

            String restartHint = StringCrypto.decode("");
            AdLogger.info(tag, prefix + restartHint);
            // If no range was loaded, needRestart stays set and is consumed by the next pass that
            // does load one. The restart goes through the main handler, where MSG_NEXT calls
            // requestLoad with a null type.
            handler.sendMessage(handler.obtainMessage(MSG_NEXT, NO_INDEX, 0, null));
        }

        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Returns the prefix set by logTrace, not currentChannel. The handler's stopped branch uses it
     * as a message prefix.
     */
    public static String getCurrentChannel(AdLoadManager3 manager) {
        long t0 = System.currentTimeMillis();
        String prefix = manager.prefix;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
        return prefix;
    }

    /**
     * Returns the priority of the first slot in list order whose loader finished successfully and
     * is not cached, or NO_INDEX if there is none. The slot's loaded flag is not consulted.
     */
    private int findReadyPriority() {
        long t0 = System.currentTimeMillis();
        for (AdSlotState slot : loaderItems) {
            AdLoader loader = slot.loader;
            if (loader.loadCompleted && loader.loadSucceeded && !loader.isCached()) {
                String sourceHint = StringCrypto.decode("");
                String readyHint = StringCrypto.decode("");
                String baseHint = StringCrypto.decode("");
                AdLogger.debug(tag, prefix + sourceHint + slot.loader.getSourceName() + readyHint + slot.priority + baseHint);
                int priority = slot.priority;
                long dt = System.currentTimeMillis() - t0;
                if (dt > 1742549528981L) {
                    System.out.println(dt + "");
                }
                return priority;
            }
        }

        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
        return NO_INDEX;
    }

    private boolean isDebugEnabled() {
        long t0 = System.currentTimeMillis();
        boolean enabled = AdLogger.isEnabled();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
        return enabled;
    }

    /**
     * Static entry point for the MSG_TIMEOUT branch; it only forwards to startLoader.
     */
    public static void onLoaderTimeout(AdLoadManager3 manager, AdLoader loader) {
        long t0 = System.currentTimeMillis();
        manager.startLoader(loader);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Removes only the MSG_TIMEOUT message whose object is this loader; other loaders' pending
     * starts stay queued.
     */
    private void cancelTimeout(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        getHandler().removeMessages(MSG_TIMEOUT, loader);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528980L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Returns tag, the loaderKey given to logTrace, which the handler's stopped branch uses as its
     * log tag.
     */
    public static String getErrorTag(AdLoadManager3 manager) {
        long t0 = System.currentTimeMillis();
        String tag = manager.tag;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
        return tag;
    }

    /**
     * Hands out the flag object itself, so callers read and change the same stopped state this
     * class uses.
     */
    public static AtomicBoolean getStopped(AdLoadManager3 manager) {
        long t0 = System.currentTimeMillis();
        AtomicBoolean stopped = manager.stopped;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
        return stopped;
    }

    /**
     * Drops every pending message so that no armed loader starts afterwards, forgets requested
     * source ids and releases the slot list. After this, isLoaderExpired returns true because the
     * list is null.
     */
    @Override
    public void destroy() {
        long t0 = System.currentTimeMillis();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        requestedKeys.clear();
        loaderItems = null;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Returns true when current's priorityLevel is higher than next's. On a tie it returns true
     * when current sits later in loaderItems than next. Positions count from 1 and stay NO_INDEX
     * for a loader not in the list. Example with equal levels: current third and next first gives
     * 3 > 1, true. If next is absent, 3 > -1 is also true; if current is absent, -1 > n is false.
     */
    @Override
    public boolean shouldReplaceLoader(AdLoader current, AdLoader next) {
        long t0 = System.currentTimeMillis();
        if (current.priorityLevel == next.priorityLevel) {
            int index = 0;
            int currentIndex = NO_INDEX;
            int nextIndex = NO_INDEX;
            for (AdSlotState slot : loaderItems) {
                index = index + 1;
                if (slot.loader == current) {
                    currentIndex = index;
                } else if (slot.loader == next) {
                    nextIndex = index;
                }
                // The loop stops once both positions are known; if either loader is missing, the
                // whole list is walked.
                if (currentIndex > 0 && nextIndex > 0) {
                    break;
                }
            }
            boolean result = currentIndex > nextIndex;
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1742549528981L) {
                System.out.println(dt + "");
            }
            return result;
        }

        boolean result = current.priorityLevel > next.priorityLevel;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
        return result;
    }

    /**
     * Arms every slot whose priority lies in [start, end], both ends inclusive, that is not yet
     * loaded and whose channel accepts the loader. Example: start 2 and end 4 arm unloaded slots
     * with priorities 2, 3 and 4. Slots the channel rejects stay unloaded and can be armed by a
     * later pass.
     */
    public void loadPriorityRange(int start, int end) {
        long t0 = System.currentTimeMillis();
        for (AdSlotState slot : loaderItems) {
            int priority = slot.priority;
            if (priority < start || priority > end) {
                continue;
            }

            if (slot.loaded.get()) {
                if (AdLogger.isEnabled()) {
                    String key = getLoaderKey(slot.loader);
                    String readyHint = StringCrypto.decode("");
                    String priorityHint = StringCrypto.decode("");
                    String keyHint = StringCrypto.decode("");
                    String baseHint = StringCrypto.decode("");
                    AdLogger.debug(errorTag, prefix + readyHint + slot.loader.getPositionId() + priorityHint + slot.priority + keyHint + key + baseHint);
                }
                continue;
            }

            Channel channel = getChannel(slot.loader);
            if (channel.canLoad(slot.loader)) {
                // Arming sets the chain to its ready state and marks the slot loaded before
                // scheduling its delayed start, so a later pass over the same window skips it. The
                // channel's actual load happens only when startLoader runs.
                config.setState(config.readyState);
                slot.loaded.set(true);
                scheduleTimeout(slot.loader);

                String readyHint = StringCrypto.decode("");
                String priorityHint = StringCrypto.decode("");
                String channelHint = StringCrypto.decode("");
                String baseHint = StringCrypto.decode("");
                AdLogger.info(tag, prefix + readyHint + slot.loader.getPositionId() + priorityHint + slot.priority + channelHint + channel.getChannelName() + baseHint);
            } else {
                String readyHint = StringCrypto.decode("");
                String priorityHint = StringCrypto.decode("");
                String channelHint = StringCrypto.decode("");
                String baseHint = StringCrypto.decode("");
                AdLogger.debug(tag, prefix + readyHint + slot.loader.getPositionId() + priorityHint + slot.priority + channelHint + channel.getChannelName() + baseHint);
            }
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528980L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Reports the stopped flag, which is true once a winner has been chosen or clearLoaders has
     * run.
     */
    @Override
    public boolean isLoading() {
        long t0 = System.currentTimeMillis();
        boolean stopped = this.stopped.get();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
        return stopped;
    }

    /**
     * Clears requested source ids and removes every pending message, including armed starts and
     * queued passes. The stopped and loading flags are left as they are.
     */
    @Override
    public void notifyAdLoaded() {
        long t0 = System.currentTimeMillis();
        requestedKeys.clear();
        handler.removeCallbacksAndMessages(null);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528980L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Forwards to doLoad with enabled as the retry flag, so true makes the follow-up MSG_LOAD
     * carry the loader's priority level.
     */
    @Override
    public void setLoaderActive(AdLoader loader, boolean enabled) {
        long t0 = System.currentTimeMillis();
        doLoad(loader, enabled);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Only sets stopped. Messages already queued stay queued, but the MSG_LOAD branch and runLoad
     * start nothing further once they see the flag.
     */
    @Override
    public void clearLoaders() {
        long t0 = System.currentTimeMillis();
        stopped.set(true);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528980L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Stores the text that isLoaderExpired prints in its winner log line.
     */
    @Override
    public void logMessage(String message) {
        long t0 = System.currentTimeMillis();
        currentChannel = message;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528980L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Keeps the caller's list object itself, so changes the caller makes later are visible to
     * every scan here.
     */
    @Override
    public void setLoaderList(List<AdSlotState> params) {
        long t0 = System.currentTimeMillis();
        loaderItems = params;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528980L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Starts a background pass if none is in flight; otherwise it sets needRestart so the running
     * pass posts one more when it finishes. Within this class only this compare-and-set turns
     * loading on, and only runLoad turns it off. Log lines are written only for a non-empty type.
     */
    public void requestLoad(String type, int priority) {
        long t0 = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            if (AdLogger.isEnabled() && !TextUtils.isEmpty(type)) {
                String priorityHint = priority > 0 ? StringCrypto.decode("") + priority + StringCrypto.decode("") : StringCrypto.decode("");
                String baseHint = StringCrypto.decode("");
                AdLogger.info(tag, prefix + StringCrypto.decode("") + type + baseHint + priorityHint);
            }
            TaskExecutor2.execute(() -> AdLoadManager3.this.runLoad(type, priority));
        } else {
            if (AdLogger.isEnabled() && !TextUtils.isEmpty(type)) {
                String priorityHint = priority > 0 ? StringCrypto.decode("") + priority + StringCrypto.decode("") : StringCrypto.decode("");
                String baseHint = StringCrypto.decode("");
                AdLogger.info(tag, prefix + StringCrypto.decode("") + type + baseHint + priorityHint);
            }
            needRestart.set(true);
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528980L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Returns true when the list is null or empty, when stopped is already set, or when the scan
     * finds a succeeded slot. loader is used only in log text.
     */
    @Override
    public boolean isLoaderExpired(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        String logKey = loader != null ? loader.getPositionId() : "";
        if (isDebugEnabled()) {
            String extraHint = StringCrypto.decode("");
            String baseHint = StringCrypto.decode("");
            AdLogger.debug(errorTag, prefix + extraHint + logKey + baseHint);
        }

        if (loaderItems == null || loaderItems.size() == 0 || stopped.get()) {
            if (isDebugEnabled()) {
                String emptyHint = StringCrypto.decode("");
                String baseHint = StringCrypto.decode("");
                AdLogger.debug(errorTag, prefix + emptyHint + logKey + baseHint);
            }
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1742549528980L) {
                System.out.println(dt + "");
            }
            return true;
        }

        // Walks slots in order. Failed slots are passed over without fixing a group. The first
        // unloaded or still-loading slot fixes its priority as the group, and the walk ends at the
        // next slot with a different priority. A loaded, completed and succeeded slot reached
        // before that end wins. Example: priorities 1 failed and 2 succeeded pick slot two.
        // Priorities 1 still loading and 2 succeeded end at slot two with no winner.
        int lastPriority = 0;
        boolean hasPrevious = false;
        AdSlotState targetIndex = null;
        for (AdSlotState slot : loaderItems) {
            int currentPriority = slot.priority;
            if (hasPrevious) {
                if (isDebugEnabled()) {
                    String priorityHint = StringCrypto.decode("");
                    String valueHint = StringCrypto.decode("");
                    AdLogger.debug(errorTag, prefix + priorityHint + lastPriority + valueHint);
                }

                if (lastPriority != currentPriority) {
                    if (isDebugEnabled()) {
                        String handledHint = StringCrypto.decode("");
                        String priorityHint = StringCrypto.decode("");
                        AdLogger.debug(errorTag, prefix + handledHint + lastPriority + priorityHint);
                    }
                    break;
                }
            }

            if (!slot.loaded.get()) {
                if (isDebugEnabled()) {
                    String readyHint = StringCrypto.decode("");
                    String priorityHint = StringCrypto.decode("");
                    String retryHint = StringCrypto.decode("");
                    AdLogger.debug(errorTag, prefix + readyHint + slot.loader.getPositionId() + priorityHint + currentPriority + retryHint);
                }
            } else if (slot.loader.loadCompleted) {
                if (slot.loader.loadSucceeded) {
                    targetIndex = slot;
                    if (isDebugEnabled()) {
                        String key = getLoaderKey(slot.loader);
                        String successHint = StringCrypto.decode("");
                        String priorityHint = StringCrypto.decode("");
                        String keyHint = StringCrypto.decode("");
                        String baseHint = StringCrypto.decode("");
                        AdLogger.debug(errorTag, prefix + successHint + slot.loader.getPositionId() + priorityHint + currentPriority + keyHint + key + baseHint);
                    }
                    break;
                } else {
                    if (isDebugEnabled()) {
                        String key = getLoaderKey(slot.loader);
                        String failedHint = StringCrypto.decode("");
                        String priorityHint = StringCrypto.decode("");
                        String keyHint = StringCrypto.decode("");
                        AdLogger.debug(errorTag, prefix + failedHint + slot.loader.getPositionId() + priorityHint + currentPriority + keyHint + key);
                    }
                    // lastPriority moves on without setting hasPrevious, so a failed slot by
                    // itself does not limit how far the walk goes.
                    lastPriority = currentPriority;
                    continue;
                }
            } else {
                if (isDebugEnabled()) {
                    String readyHint = StringCrypto.decode("");
                    String priorityHint = StringCrypto.decode("");
                    String failedHint = StringCrypto.decode("");
                    AdLogger.debug(errorTag, prefix + readyHint + slot.loader.getPositionId() + priorityHint + currentPriority + failedHint);
                }
            }

            lastPriority = currentPriority;
            hasPrevious = true;
        }

        // A winner stops all further scheduling and releases every loader on the chain's list that
        // is not retained.
        if (targetIndex != null) {
            AdLoader targetLoader = targetIndex.loader;
            stopped.set(true);
            String replaceHint = StringCrypto.decode("");
            String priorityHint = StringCrypto.decode("");
            String feePriorityHint = StringCrypto.decode("");
            String baseHint = StringCrypto.decode("");
            AdLogger.debug(tag, prefix + currentChannel + replaceHint + targetLoader.getPositionId() + priorityHint + targetLoader.priorityLevel + feePriorityHint + targetLoader.getSourceName() + baseHint);

            AdLoader current = config.head;
            while (current != null) {
                // The next loader is read before the release, so the walk does not depend on
                // current's links after releaseLoader runs.
                AdLoader next = current.getNextLoader();
                if (!current.isRetained()) {
                    config.releaseLoader(current, true);
                    if (isDebugEnabled()) {
                        String releaseHint = StringCrypto.decode("");
                        String feePriorityMidHint = StringCrypto.decode("");
                        String tailHint = StringCrypto.decode("");
                        AdLogger.debug(errorTag, prefix + releaseHint + current.getPositionId() + feePriorityMidHint + current.priorityLevel + tailHint);
                    }
                }
                current = next;
            }
        }

        boolean result = targetIndex != null;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
        return result;
    }

    /**
     * Returns the inclusive priority window for the next pass, or null when findNextItem finds no
     * slot to work on. With a ready success at priority p, the window runs from the next slot's
     * priority to p. Otherwise it starts at the next slot's priority and adds rangeSize from the
     * cached strategy config, or 3 if there is none, capped at the last slot's priority. Example:
     * start 2, rangeSize 3 and last priority 4 give [2, 4].
     */
    @WorkerThread
    public int[] computeLoadRange() {
        long t0 = System.currentTimeMillis();
        int[] result = new int[2];

        int readyPriority = findReadyPriority();
        AdSlotState nextItem = findNextItem(readyPriority);

        if (nextItem == null) {
            if (AdLogger.isEnabled()) {
                int priority = readyPriority;
                if (readyPriority == NO_INDEX) {
                    // With no ready success, the log shows the last slot's priority instead.
                    priority = loaderItems.get(loaderItems.size() - 1).priority;
                }
                String rangeHint = readyPriority > 0
                        ? StringCrypto.decode("") + priority + StringCrypto.decode("")
                        : StringCrypto.decode("");
                String noLoaderHint = StringCrypto.decode("");
                AdLogger.warn(tag, prefix + rangeHint + noLoaderHint);
            }
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1742549528980L) {
                System.out.println(dt + "");
            }
            return null;
        }

        // If the next slot lies above p, start exceeds end and loadPriorityRange arms nothing,
        // though runLoad still counts the range as loaded.
        if (readyPriority > 0) {
            result[0] = nextItem.priority;
            result[1] = readyPriority;
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1742549528980L) {
                System.out.println(dt + "");
            }
            return result;
        }

        int start = nextItem.priority;
        AdConfig resolvedConfig = AdConfigCache.getStrategyConfig();
        int delta = resolvedConfig != null ? resolvedConfig.rangeSize : 3;
        int proposedEnd = start + delta;
        int maxPriority = loaderItems.get(loaderItems.size() - 1).priority;
        int end = Math.min(maxPriority, proposedEnd);

        if (AdLogger.isEnabled()) {
            StringBuilder sb = new StringBuilder();
            String nextHint = StringCrypto.decode("");
            String resultHint = StringCrypto.decode("");
            String priorityHint = StringCrypto.decode("");
            String commaHint = StringCrypto.decode("");
            String baseHint = StringCrypto.decode("");
            String backwardHint = StringCrypto.decode("");
            String tailHint = StringCrypto.decode("");
            sb.append(nextHint).append(nextItem.loader.getPositionId()).append(resultHint).append(nextItem.loader.getSourceName());
            sb.append(priorityHint).append(start).append(commaHint).append(delta).append(baseHint);
            sb.append(start).append(backwardHint).append(end).append(tailHint);
            AdLogger.debug(tag, prefix + sb);
        }

        result[0] = start;
        result[1] = end;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528980L) {
            System.out.println(dt + "");
        }
        return result;
    }

    /**
     * Starts the chain through config.onStart only when the chain reports itself valid. The
     * MSG_LOAD branch calls it once stopped is set.
     */
    public void finishIfIdle() {
        long t0 = System.currentTimeMillis();
        if (config.isChainValid()) {
            String idleHint = StringCrypto.decode("");
            AdLogger.debug(tag, prefix + idleHint);
            config.onStart();
        }
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Requests a fresh pass with no type and NO_INDEX. Nothing is logged, and if a pass is already
     * running it only sets needRestart.
     */
    @Override
    public void resetChain() {
        long t0 = System.currentTimeMillis();
        requestLoad(null, NO_INDEX);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528980L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Requests are deduplicated by source id, so two loaders sharing a source id count as one
     * request.
     */
    public boolean isRequested(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        boolean contains = requestedKeys.contains(loader.getSourceId());
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
        return contains;
    }

    /**
     * Cancels the loader's pending start and rescans for a winner. The scan reads each loader's
     * outcome from its own completion flags.
     */
    @Override
    public void notifyLoaderResult(AdLoader loader, boolean success) {
        long t0 = System.currentTimeMillis();
        cancelTimeout(loader);
        isLoaderExpired(loader);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Handled the same way as a successful result for this loader.
     */
    @Override
    public void addToCache(AdLoader loader, int count) {
        notifyLoaderResult(loader, true);
    }

    /**
     * Hands the loader to its channel once per source id, then posts MSG_LOAD carrying the mode,
     * the priority level and the position id. That message leads to the next pass, so each new
     * load drives scheduling forward. A repeated source id returns before either step.
     */
    public void doLoad(AdLoader loader, boolean retry) {
        long t0 = System.currentTimeMillis();
        if (isRequested(loader)) {
            long dt = System.currentTimeMillis() - t0;
            if (dt > 1742549528981L) {
                System.out.println(dt + "");
            }
            return;
        }

        requestedKeys.add(loader.getSourceId());

        Channel channel = getChannel(loader);
        channel.load(loader, retry);

        handler.obtainMessage(MSG_LOAD, retry ? MODE_RETRY : MODE_ONCE, loader.priorityLevel, loader.getPositionId()).sendToTarget();
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
    }

    /**
     * loaderKey becomes tag, the main log tag; errorTag is used for the detailed scan logs.
     */
    @Override
    public void logTrace(String loaderKey, String prefix, String errorTag) {
        long t0 = System.currentTimeMillis();
        this.prefix = prefix;
        this.errorTag = errorTag;
        this.tag = loaderKey;
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528980L) {
            System.out.println(dt + "");
        }
    }

    /**
     * Returns the first slot in list order that is not yet loaded or whose loader has not
     * completed. Completed slots are skipped, except that with a ready priority p the walk stops
     * and returns null at a completed slot above p. An unfinished slot above p is still returned.
     */
    public AdSlotState findNextItem(int readyPriority) {
        long t0 = System.currentTimeMillis();
        for (AdSlotState slot : loaderItems) {
            if (!slot.loaded.get()) {
                long dt = System.currentTimeMillis() - t0;
                if (dt > 1742549528981L) {
                    System.out.println(dt + "");
                }
                return slot;
            }

            if (!slot.loader.loadCompleted) {
                long dt = System.currentTimeMillis() - t0;
                if (dt > 1742549528981L) {
                    System.out.println(dt + "");
                }
                return slot;
            }

            if (readyPriority > 0 && slot.priority > readyPriority) {
                String concurrencyHint = StringCrypto.decode("");
                AdLogger.info(tag, prefix + concurrencyHint);
                break;
            }
        }

        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
        return null;
    }

    /**
     * Builds a status label: an optional cached marker followed by one of five markers. For
     * completed loaders the marker depends on success or timeout; for unfinished loaders it
     * depends on whether the loader is retained.
     */
    @Override
    public String getLoaderKey(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        String key = (loader.isCached() ? StringCrypto.decode("") : "") +
                (loader.loadCompleted ?
                        (loader.loadSucceeded ? StringCrypto.decode("") :
                                (loader.isTimedOut() ? StringCrypto.decode("") : StringCrypto.decode(""))) :
                        (loader.isRetained() ? StringCrypto.decode("") : StringCrypto.decode("")));
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
        return key;
    }

    /**
     * Resolution is delegated to the StrategySelector created together with this manager.
     */
    public Channel getChannel(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        Channel channel = factory.resolve(loader);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528980L) {
            System.out.println(dt + "");
        }
        return channel;
    }

    /**
     * Only logs. It neither cancels the loader's pending start nor rescans for a winner.
     */
    @Override
    public void handleLoaderError(AdLoader loader, int errorCode) {
        long t0 = System.currentTimeMillis();
        boolean isPreload = loader.loadCompleted;

        String errorHint = StringCrypto.decode("");
        AdLogger.error(tag, prefix + errorHint);
        long dt = System.currentTimeMillis() - t0;
        if (dt > 1742549528981L) {
            System.out.println(dt + "");
        }
    }

    /** 本链所属的广告位 */
    private String positionId;

    @Override
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}
