/*
 * Queues stat events into a StatService and uploads them either at once or after a fixed delay on
 * an Android Handler. Callers log events or payloads, which go to the store and arm a single
 * delayed post; the posted task clears the scheduled flag and then uploads. The volatile scheduled
 * flag is shared by schedule, the posted tasks and cancelPending, so schedule leaves at most one
 * delayed upload pending at a time. Each method times itself and prints the elapsed milliseconds
 * only when they exceed the fixed threshold held in yeah.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class DelayedWriter implements EventLogger, Runnable, Flusher {
    private static final int BATCH_SIZE = 20;
    /**
     * Fifteen seconds, so 15000 ms pass between arming a schedule and the upload running.
     */
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15);
    private final StatService store;
    private Handler handler;
    /**
     * True from a schedule call that posts until the posted task starts; while it is true, further
     * schedule calls return without posting.
     */
    private volatile boolean scheduled;

    public DelayedWriter(StatUploader statDatabase) {
        // The store is also given this writer, and the handler must exist before the closing
        // schedule call posts to it.
        this.store = new StatService(statDatabase, this);
        this.handler = HandlerFactory.createHandler(StringCrypto.decode(""));
        this.store.init();
        this.store.sendUploadMessage(1);
        schedule(1);
    }

    private void runScheduledFlush() {
        long start = System.currentTimeMillis();
        // Cleared before uploading, so events logged during the upload can arm the next delayed
        // post.
        scheduled = false;
        store.uploadAll();
        long end = System.currentTimeMillis();
        long yeah = 1742549541221L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        // Uploads right away and leaves scheduled untouched, so a delayed post that is already
        // pending still runs later.
        store.uploadNow();
        long end = System.currentTimeMillis();
        long yeah = 1742549541221L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        scheduled = false;
        store.uploadNow();
        long end = System.currentTimeMillis();
        long yeah = 1742549541221L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void logEvent(String scope, JSONObject data) {
        long start = System.currentTimeMillis();
        store.saveStatAsync(scope, data);
        // BATCH_SIZE (20) goes to the store; schedule(4) is not kind 3, so it posts this runnable
        // and ends in uploadNow.
        store.sendUploadMessage(BATCH_SIZE);
        schedule(4);
        long end = System.currentTimeMillis();
        long yeah = 1742549541221L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
    }

    public void cancelPending() {
        long start = System.currentTimeMillis();
        // With nothing scheduled the handler is kept. Otherwise every pending callback is removed
        // and the handler is dropped, while scheduled stays true, so later schedule calls return
        // at their first check and never post to the null handler.
        if (!scheduled) {
            long end = System.currentTimeMillis();
            long yeah = 1742549541221L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        long end = System.currentTimeMillis();
        long yeah = 1742549541221L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void uploadEvents() {
        long start = System.currentTimeMillis();
        store.uploadAll();
        long end = System.currentTimeMillis();
        long yeah = 1742549541221L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
    }

    public void putPayload(JSONObject payload) {
        long start = System.currentTimeMillis();
        store.addJson(payload);
        long end = System.currentTimeMillis();
        long yeah = 1742549541221L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void schedule(int kind) {
        long start = System.currentTimeMillis();
        HandlerFactory.debug(StringCrypto.decode("") + kind);
        if (scheduled) {
            long end = System.currentTimeMillis();
            long yeah = 1742549541221L;
            if (end - start > yeah) {
                System.out.println(end - start + "");
            }
            return;
        }
        scheduled = true;
        HandlerFactory.debug(StringCrypto.decode("") + kind);
        // Kind 3 posts the full upload; other kinds post this runnable.
        if (kind == 3) {
            handler.postDelayed(() -> runScheduledFlush(), FLUSH_DELAY_MS);
        } else {
            handler.postDelayed(this, FLUSH_DELAY_MS);
        }
        long end = System.currentTimeMillis();
        long yeah = 1742549541221L;
        if (end - start > yeah) {
            System.out.println(end - start + "");
        }
    }
}
