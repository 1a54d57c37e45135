/*
 * Stores analytics stats in a local Room database and uploads them in batches, routing its
 * database work through one Handler whose callback is this instance. The public methods only post
 * messages, and saveStatAsync first hops through TaskExecutor. handleMessage installs a guard
 * around the database's invalidation tracker, then dispatchMessage clears, inserts or uploads
 * according to the message code. An upload drains rows inside a transaction by calling back into
 * call(), which delegates to drainStats, and hands the batch to StatBatchReporter. A locked
 * database sends the message back to the queue with a delay instead of dropping it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatService implements Handler.Callback, Callable {
    /**
     * Receives each drained batch for reporting and is built from the StatUploader given to the
     * constructor.
     */
    private final StatBatchReporter statStore;
    private final Handler handler;
    /**
     * Set only after the tracker's task has been wrapped, so a failed or skipped hook is tried
     * again on the next message. It is volatile so its value is visible across threads.
     */
    private volatile boolean trackerHooked = false;
    /**
     * May be null. When present, it is asked to schedule a flush whenever an upload message finds
     * pending rows.
     */
    private final Flusher listener;

    /**
     * Message codes handled by dispatchMessage: 101 clears the table, 102 inserts parsed JSON, 103
     * uploads and 104 inserts one stat. Any other code does nothing.
     */
    private static final int MSG_UPLOAD = 103;
    private static final int MSG_ENQUEUE_STAT = 104;
    private static final int MSG_INIT = 101;
    private static final int MSG_ADD_JSON = 102;

    public StatService(StatUploader db, Flusher listener) {
        statStore = new StatBatchReporter(db);
        this.listener = listener;
        handler = HandlerFactory.createHandler(StringDecoder.decode(""), this);
    }

    /**
     * Marks a message that has been re-queued after a lock failure. retryLater only ever sets type
     * to 1, and payload holds the message's original obj, which each dispatch branch that reads
     * obj unwraps first.
     */
    public static class Envelope {
        public int type;
        public Object payload;
    }

    // Re-posts a message that failed on a locked database; a message that was already retried once rethrows
    private void retryLater(Message msg, SQLiteDatabaseLockedException e) {
        long startTime = System.currentTimeMillis();
        
        // An Envelope of type 1 means this message has already been retried once. endTransaction
        // is called on the database and the message goes back after 5 s, still of type 1, so it
        // repeats at that interval while the lock lasts. An Envelope of any other type rethrows.
        Object obj = msg.obj;
        if (obj instanceof Envelope) {
            if (((Envelope) obj).type == 1) {
                StatDatabaseHolder.getDatabase().endTransaction();
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                handler.sendMessageDelayed(msg, 5_000L);
            } else {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1742549541223L) {
                    System.out.println(executionTime + "");
                }
                throw e;
            }
        } else {
            // On the first failure the original obj is wrapped so the retry can be recognised, and
            // the message is re-sent after 3 s.
            Envelope env = new Envelope();
            env.type = 1;
            env.payload = obj;
            msg.obj = env;
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            handler.sendMessageDelayed(msg, 3_000L);
        }
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549541223L) {
            System.out.println(executionTime + "");
        }
    }

    private void enqueueStat(String sessionId, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        
        // The Stat is built on the calling thread and posted as code 104. The insert itself
        // happens later in dispatchMessage.
        Stat stat = HandlerFactory.createStat(sessionId, payload);
        Message msg = handler.obtainMessage(MSG_ENQUEUE_STAT, stat);
        handler.sendMessage(msg);
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549541223L) {
            System.out.println(executionTime + "");
        }
    }

    private void dispatchMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        
        Object obj = msg.obj;

        switch (msg.what) {
            case MSG_INIT:
                // Init wipes every stored row, then deleteExpired runs on the emptied table.
                StatDatabaseHolder.getDao().deleteAll();
                StatDatabaseHolder.getDao().deleteExpired();
                HandlerFactory.debug(StringDecoder.decode(""));
                break;
            case MSG_ADD_JSON: {
                JSONObject jsonObject = null;
                if (obj instanceof Envelope) {
                    jsonObject = (JSONObject) ((Envelope) obj).payload;
                } else {
                    jsonObject = (JSONObject) obj;
                }
                List<Stat> stats = HandlerFactory.parseStats(jsonObject);
                // A null or empty parse result writes nothing.
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseHolder.getDao().insertAll(stats);
                    HandlerFactory.debug(StringDecoder.decode("") + stats);
                }
                break;
            }
            case MSG_UPLOAD: {
                HandlerFactory.debug(StringDecoder.decode(""));

                // arg1 is 1 only when the message comes from requestUpload, which forces an upload
                // whatever the pending count is. sendUploadMessage leaves arg1 at 0.
                boolean force = msg.arg1 == 1;
                int threshold;

                if (obj instanceof Envelope) {
                    threshold = (Integer) ((Envelope) obj).payload;
                } else {
                    threshold = (Integer) obj;
                }

                // If the count fails, pending stays 0, which skips both the listener and any
                // upload that is not forced.
                int pending = 0;
                try {
                    pending = StatDatabaseHolder.getDao().count();
                } catch (Exception e) {
                    AdLogger.logError(StringDecoder.decode(""), e);
                }

                // Reason 3 marks a forced request and reason 2 a threshold check. Nothing is
                // scheduled when the table is empty.
                if (listener != null && pending != 0) {
                    int reason = force ? 3 : 2;
                    listener.schedule(reason);
                }

                // Example: with threshold 10, 7 pending rows do not upload unless the request is
                // forced, but 12 rows do. Threshold 0 uploads whenever at least one row exists,
                // and a forced request uploads even with none, reporting an empty batch.
                if (force || (pending != 0 && pending >= threshold)) {
                    // A disabled switch skips the upload but keeps the rows stored for a later
                    // request.
                    if (ServiceLocator.get(SwitchConfig.class).isDisabled()) {
                        HandlerFactory.debug(StringDecoder.decode(""));
                        break;
                    }

                    try {
                        // runInTransaction calls call(), so the read and the delete in drainStats
                        // commit together. Reporting happens after the transaction returns, when
                        // the rows are already deleted.
                        List<Stat> batch = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        statStore.report(batch);
                        HandlerFactory.debug(StringDecoder.decode("") + batch);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case MSG_ENQUEUE_STAT: {
                Stat stat = null;
                if (obj instanceof Envelope) {
                    stat = (Stat) ((Envelope) obj).payload;
                } else {
                    stat = (Stat) obj;
                }
                try {
                    // On a full disk this stat is logged and dropped, and the message is not
                    // retried.
                    StatDatabaseHolder.getDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                HandlerFactory.debug(StringDecoder.decode("") + stat);
                break;
            }
        }
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549541223L) {
            System.out.println(executionTime + "");
        }
    }

    // Wraps the invalidation tracker's task via reflection so its exceptions are logged instead of crashing
    private void hookTracker() {
        long startTime = System.currentTimeMillis();
        
        if (trackerHooked) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1742549541222L) {
                System.out.println(executionTime + "");
            }
            return;
        }
        
        try {
            // The task field is looked up by name on the tracker's runtime class only. A missing
            // field throws, is logged, and the hook is tried again on the next message.
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Class<?> trackerClass = tracker.getClass();
            Field taskField = trackerClass.getDeclaredField(StringDecoder.decode(""));
            
            taskField.setAccessible(true);
            final Runnable originalTask = (Runnable) taskField.get(tracker);
            
            // When there is no task yet, the method returns without setting the flag so a later
            // message tries again.
            if (originalTask == null) {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1742549541223L) {
                    System.out.println(executionTime + "");
                }
                return;
            }
            
            Runnable wrappedTask = new Runnable() {
                @Override
                public void run() {
                    long innerStartTime = System.currentTimeMillis();
                    try {
                        originalTask.run();
                    } catch (Exception e) {
                        AdLogger.logError(StringDecoder.decode(""), e);
                    }
                    long innerExecutionTime = System.currentTimeMillis() - innerStartTime;
                    if (innerExecutionTime > 1742549541222L) {
                        System.out.println(innerExecutionTime + "");
                    }
                }
            };
            
            // Replacing the field makes the tracker run the wrapper in place of its own task from
            // now on.
            taskField.set(tracker, wrappedTask);
            trackerHooked = true;
        } catch (Exception e) {
            AdLogger.logError(StringDecoder.decode(""), e);
        }
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549541223L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Room's runInTransaction invokes this from the upload branch and returns the drained list as
     * its result.
     */
    @Override
    public Object call() throws Exception {
        long startTime = System.currentTimeMillis();
        
        List<Stat> result = drainStats();
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549541223L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        
        if (msg == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1742549541222L) {
                System.out.println(executionTime + "");
            }
            return false;
        }
        
        // Hooking is attempted before every message until it succeeds, so the guard is in place
        // before database work runs.
        hookTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain copies the message because the Looper recycles the original after
            // this callback returns. The copy keeps arg1 and obj, so a retried upload keeps its
            // force flag.
            retryLater(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // Full-disk and disk I/O failures are logged and the message is dropped.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549541222L) {
            System.out.println(executionTime + "");
        }
        // Returning false also lets the Handler run its own handleMessage, as the Handler.Callback
        // contract specifies.
        return false;
    }

    public List<Stat> drainStats() throws Exception {
        long startTime = System.currentTimeMillis();
        
        // Expired rows are removed first so they never become part of a batch.
        StatDatabaseHolder.getDao().deleteExpired();

        List<Stat> stats;
        try {
            stats = StatDatabaseHolder.getDao().getAll();
        } catch (Exception e) {
            // A read failure is treated as an empty table, so nothing is deleted and an empty list
            // is returned.
            stats = new ArrayList<>();
            AdLogger.logError(StringDecoder.decode(""), e);
        }

        List<String> sessionIds = new ArrayList<>();

        if (stats.isEmpty()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1742549541222L) {
                System.out.println(executionTime + "");
            }
            return stats;
        }

        // Deletion is keyed on each drained row's sessionId.
        for (Stat stat : stats) {
            sessionIds.add(stat.sessionId);
        }

        StatDatabaseHolder.getDao().deleteByIds(sessionIds);
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549541222L) {
            System.out.println(executionTime + "");
        }
        return stats;
    }

    public void init() {
        long startTime = System.currentTimeMillis();
        
        Message msg = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(msg);
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549541222L) {
            System.out.println(executionTime + "");
        }
    }

    public void requestUpload(int threshold) {
        long startTime = System.currentTimeMillis();
        
        // Posts a forced upload (arg1 is 1), with the threshold boxed as an Integer in obj.
        Message msg = handler.obtainMessage(MSG_UPLOAD, 1, 0, threshold);
        handler.sendMessage(msg);
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549541222L) {
            System.out.println(executionTime + "");
        }
    }

    public void uploadNow() {
        long startTime = System.currentTimeMillis();
        
        // Not forced and with threshold 0, so it uploads only if at least one row is pending.
        sendUploadMessage(0);
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549541222L) {
            System.out.println(executionTime + "");
        }
    }

    public void uploadAll() {
        long startTime = System.currentTimeMillis();
        
        // Forced with threshold 0, so a drain runs even on an empty table.
        requestUpload(0);
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549541222L) {
            System.out.println(executionTime + "");
        }
    }

    public void addJson(JSONObject payload) {
        long startTime = System.currentTimeMillis();
        
        // The payload goes through DeviceInfoUtils.optDeviceObject before it is queued. Parsing it
        // into stats happens later in dispatchMessage.
        payload = DeviceInfoUtils.optDeviceObject(payload);
        Message msg = handler.obtainMessage(MSG_ADD_JSON, payload);
        handler.sendMessage(msg);
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549541222L) {
            System.out.println(executionTime + "");
        }
    }

    public void saveStatAsync(String sessionId, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        
        // TaskExecutor runs enqueueStat, so the Stat is built and posted from there rather than
        // from this caller.
        TaskExecutor.execute(() -> enqueueStat(sessionId, jsonObject));
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549541222L) {
            System.out.println(executionTime + "");
        }
    }

    public void sendUploadMessage(int threshold) {
        long startTime = System.currentTimeMillis();
        
        // arg1 stays 0, so this takes the path that is not forced: an upload needs at least one
        // row and pending at or above the threshold.
        Message msg = handler.obtainMessage(MSG_UPLOAD, threshold);
        handler.sendMessage(msg);
        
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549541222L) {
            System.out.println(executionTime + "");
        }
    }
}
