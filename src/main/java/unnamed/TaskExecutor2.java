/*
 * Static helpers that run tasks on one shared cached thread pool or on a main-thread Handler, with
 * delayed and run-now variants.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SDK 的任务执行：后台线程池与主线程。
 */
public class TaskExecutor2 {

    /**
     * A cached pool makes a new thread whenever none is idle, with no upper bound, and ends
     * threads idle for sixty seconds.
     */
    private static final ExecutorService background = Executors.newCachedThreadPool();
    private static final Handler main = new Handler(Looper.getMainLooper());

    /** 在后台线程执行 */
    public static void execute(Runnable task) {
        background.execute(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    /** 过 delayMillis 毫秒后在后台线程执行 */
    public static void execute(Runnable task, long delayMillis) {
        // The main handler holds the delay and then passes the task to the pool, so the task
        // itself never runs on the main thread.
        main.postDelayed(() -> background.execute(task), delayMillis);
    }

    /** 在主线程执行 */
    public static void post(Runnable task) {
        main.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        main.postDelayed(task, delayMillis);
    }

    /** 在后台线程执行；now 为 true 且已在后台线程时立即执行 */
    public static void execute(Runnable task, boolean now) {
        // With now=true, any thread other than main, including one without a Looper, runs the task
        // synchronously; from the main thread it is always queued to the pool.
        if (now && Looper.myLooper() != Looper.getMainLooper()) task.run();
        else execute(task);
    }

    /** 在主线程执行；now 为 true 且已在主线程时立即执行 */
    public static void post(Runnable task, boolean now) {
        // From a background thread the task is always queued, even with now=true.
        if (now && Looper.myLooper() == Looper.getMainLooper()) task.run();
        else post(task);
    }

    public static void postToUiThread(Runnable task, boolean now) {
        post(task, now);
    }

    /** 已在主线程时立即执行，否则交给主线程 */
    public static void runOnMainThread(Runnable task) {
        // Unlike post(task, true), there is no flag: a main-thread caller always runs the task
        // before this returns.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else main.post(task);
    }
}
