/*
 * Keeps a process-wide singleton holding two counters and an enabled flag, each kept in an atomic
 * and mirrored to an MMKV store. The private constructor loads the stored values once, when
 * InstanceHolder is first initialized. After that, saveSequence and commitPending increment and
 * persist their counters, and getLatestSequence prefers the main counter over the pending one.
 * enableRemote marks the flag in memory before sending an init report, then persists it through
 * setEnabled on success or clears it in onSyncError on failure.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncManager {

    private static final String sequenceKey = StringCrypto.decode("");

    private static final String pendingKey = StringCrypto.decode("");

    private static final String enabledKey = StringCrypto.decode("");

    /**
     * Main counter, restored from storage in the constructor and raised only by saveSequence.
     */
    private final AtomicLong sequence = new AtomicLong(0L);

    /**
     * Counter that commitPending raises; getLatestSequence falls back to it while the main counter
     * is zero or below.
     */
    private final AtomicLong pendingSequence = new AtomicLong(0L);

    /**
     * Set by the first commitPending call. No method here clears it, so later calls return early.
     */
    private final AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * In-memory enabled state. setEnabled also persists it, while enableRemote and onSyncError
     * change only memory.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    public static SyncManager getInstance() {
        long time = System.currentTimeMillis();
        SyncManager result = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1742549529037L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static class InstanceHolder {
        /**
         * Holder idiom: the JVM creates INSTANCE, and runs the constructor's storage reads, only
         * when InstanceHolder is first initialized. Class initialization is thread-safe, so one
         * instance exists without locking.
         */
        private static final SyncManager INSTANCE = new SyncManager();

        private InstanceHolder() {
        }

        public static SyncManager getInstance() {
            long time = System.currentTimeMillis();
            SyncManager result = INSTANCE;
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1742549529037L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
    }

    private void onSyncError(VolleyError error) {
        long time = System.currentTimeMillis();
        // Undoes the early set made in enableRemote, so a later enableRemote call sends the report
        // again; the stored value is left unchanged.
        enabled.set(false);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1742549529037L) {
            System.out.println(elapsed + "");
        }
    }

    public void saveSequence() {
        long time = System.currentTimeMillis();
        // incrementAndGet returns the new value, so the first call on a fresh store persists 1,
        // not 0.
        long currentSequence = sequence.incrementAndGet();
        MMKV mmkv = MmkvProvider.getMmkv(StringCrypto.decode(""));
        mmkv.encode(sequenceKey, currentSequence);
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + currentSequence);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1742549529037L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isEnabled() {
        long time = System.currentTimeMillis();
        boolean result = enabled.get();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1742549529037L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void setEnabled(boolean newStatus) {
        long time = System.currentTimeMillis();
        enabled.set(newStatus);
        MMKV mmkv = MmkvProvider.getMmkv(StringCrypto.decode(""));
        mmkv.encode(enabledKey, newStatus);
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1742549529037L) {
            System.out.println(elapsed + "");
        }
    }

    public long getSequence() {
        long time = System.currentTimeMillis();
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + sequence);
        long result = sequence.get();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1742549529037L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void commitPending() {
        long time = System.currentTimeMillis();
        if (inProgress.get()) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1742549529037L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // Set before the counter moves, so later calls take the early return above.
        inProgress.set(true);
        long nextSequence = pendingSequence.incrementAndGet();

        MMKV mmkv = MmkvProvider.getMmkv(StringCrypto.decode(""));
        mmkv.encode(pendingKey, nextSequence);

        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + nextSequence);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1742549529037L) {
            System.out.println(elapsed + "");
        }
    }

    public long getLatestSequence() {
        long time = System.currentTimeMillis();
        long seq = sequence.get();
        // A positive main counter wins: with sequence 5 and pending 2 this returns 5, and with
        // sequence 0 and pending 2 it returns 2.
        if (seq > 0) {
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + seq);
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1742549529037L) {
                System.out.println(elapsed + "");
            }
            return seq;
        }

        long pendingSeq = pendingSequence.get();
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + pendingSeq);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1742549529037L) {
            System.out.println(elapsed + "");
        }
        return pendingSeq;
    }

    public void enableRemote() {
        long time = System.currentTimeMillis();
        // Skips the report when the flag is already on in memory, whether it came from storage, an
        // earlier success or a request still in flight.
        if (!SyncManager.getInstance().isEnabled()) {
            // Set before the network call so that repeated calls during the request do not send a
            // second report.
            enabled.set(true);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringCrypto.decode(""), true);
                EventReporter5.getInstance().reportInit(jsonObject,
                        response -> {
                            long respTime = System.currentTimeMillis();
                            // Only a successful reply persists the flag, through setEnabled, which
                            // also logs.
                            SyncManager.getInstance().setEnabled(true);
                            long respElapsed = System.currentTimeMillis() - respTime;
                            if (respElapsed > 1742549529037L) {
                                System.out.println(respElapsed + "");
                            }
                        },
                        error -> onSyncError(error)
                );
            } catch (JSONException e) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1742549529037L) {
                    System.out.println(elapsed + "");
                }
                // A JSONException from put is rethrown unchecked, leaving enabled set to true in
                // memory.
                throw new RuntimeException(e);
            }
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1742549529037L) {
            System.out.println(elapsed + "");
        }
    }

    private SyncManager() {
        MMKV mmkv = MmkvProvider.getMmkv(StringCrypto.decode(""));
        // Missing entries default to 0 and false, so a first launch starts both counters at zero
        // with the flag off.
        sequence.set(mmkv.decodeLong(StringCrypto.decode(""), 0L));
        enabled.set(mmkv.decodeBool(StringCrypto.decode(""), false));
        pendingSequence.set(mmkv.decodeLong(StringCrypto.decode(""), 0L));
    }
}
