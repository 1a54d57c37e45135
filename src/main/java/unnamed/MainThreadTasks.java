/*
 * Schedules Runnables on one Handler bound to the main Looper and keeps a static key-to-Runnable
 * registry, so stored tasks can be rescheduled or cancelled by name. Every post, repeat and
 * removal goes through getHandler, so all of them target the same message queue. Storing a task
 * with putTask does not post it. rescheduleTask or one of the post methods must be called to run
 * it. cancelTask only removes pending posts and leaves the registry entry in place.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class MainThreadTasks {
    private static final String TAG = "g74";
    private static Handler mainHandler;
    /**
     * Entries stay until removeTask or clearAll; cancelling a task does not remove its entry.
     */
    private static final Map<String, Runnable> tasks = new HashMap<>();

    private MainThreadTasks() {
    }

    public static void clearAll() {

        tasks.clear();
    }

    /**
     * Returns a snapshot, so changes the caller makes to it do not reach the registry.
     */
    public static Map<String, Runnable> copyTasks() {

        return new HashMap<>(tasks);
    }

    public static void postRepeated(final Runnable runnable, final long delay, final int repeatTime, final long interval) {

        postRepeatedTimes(runnable, delay, repeatTime, interval, null);
    }

    /**
     * Runs runnable up to repeatTime times: first after delay, then every interval. Example: with
     * delay 100, repeatTime 3 and interval 50, it runs at about 100, 150 and 200 ms, and the
     * callback fires on the third pass. With repeatTime 0 or less, the first pass skips the run
     * and calls the callback straight away.
     */
    public static void postRepeatedTimes(final Runnable runnable, final long delay, final int repeatTime, final long interval, final RepeatCallback callback) {

        if (runnable != null) {
            Runnable repeater = new Runnable() {
                // Each postRepeatedTimes call creates its own repeater, so every call counts its
                // runs separately.
                private int count;

                @Override
                public void run() {
                    if (this.count < repeatTime) {
                        this.count++;
                        if (runnable != null) {
                            try {
                                // Exceptions are swallowed so that one failing run does not stop
                                // the remaining repeats.
                                runnable.run();
                            } catch (Exception ignored) {
                            }
                        }

                        if (this.count < repeatTime) {
                            MainThreadTasks.getHandler().postDelayed(this, interval);
                        }
                    }
                    // Checked in the same pass as the final run, so the callback does not wait
                    // another interval.
                    if (this.count >= repeatTime && callback != null) {
                        callback.onRepeat(delay, repeatTime, interval);
                    }
                }
            };

            getHandler().postDelayed(repeater, delay);
        }
    }

    public static void postDelayed(final Runnable runnable, final long delay) {

        if (runnable != null) {
            getHandler().postDelayed(runnable, delay);
        }
    }

    public static void post(final Runnable runnable) {

        if (runnable != null) {
            getHandler().post(runnable);
        }
    }

    public static void cancel(final Runnable runnable) {

        if (runnable != null) {
            getHandler().removeCallbacks(runnable);
        }
    }

    /**
     * A second put under the same key replaces the earlier Runnable without cancelling any pending
     * post of it.
     */
    public static boolean putTask(final String key, final Runnable runnable) {

        if (key != null && runnable != null) {
            try {
                tasks.put(key, runnable);
                return true;
            } catch (Exception e) {
                ErrorLogger.logError(TAG, e, "put");
            }
        }
        return false;
    }

    public static boolean removeTask(final String key) {

        if (key != null) {
            try {
                // Reports true even when nothing was stored under key.
                tasks.remove(key);
                return true;
            } catch (Exception e) {
                ErrorLogger.logError(TAG, e, "remove");
            }
        }
        return false;
    }

    public static boolean hasTask(final String key) {

        // A null key gives false, because putTask never stores one.
        return tasks.containsKey(key);
    }

    public static void rescheduleTask(final String key, final long delay) {

        // Pending callbacks are removed before reposting, so the task runs once rather than twice.
        // A key with no entry does nothing.
        Runnable task = tasks.get(key);
        if (task != null) {
            cancel(task);
            postDelayed(task, delay);
        }
    }

    public static void cancelTask(final String key) {

        Runnable task = tasks.get(key);
        if (task != null) {
            cancel(task);
        }
    }

    public static Handler getHandler() {

        // Created on first use and reused after that.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static boolean isMainThread() {

        // True only when the caller runs on the main Looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public interface RepeatCallback {
        void onRepeat(long delay, int times, long interval);
    }
}
