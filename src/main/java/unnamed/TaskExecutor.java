/*
 * Static facade: execute, executeAsync, runInBackground and submit all hand the task to
 * TaskExecutor2.execute, and post hands it to TaskExecutor2.post.
 */
package unnamed;

/**
 * SDK 任务执行的另一组名字（同 {@link TaskExecutor2}）。
 */
public final class TaskExecutor {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private TaskExecutor() {
    }

    /** 在后台线程执行 */
    public static void execute(Runnable task) {
        TaskExecutor2.execute(task);
    }

    public static void executeAsync(Runnable task) {
        TaskExecutor2.execute(task);
    }

    public static void runInBackground(Runnable task) {
        TaskExecutor2.execute(task);
    }

    public static void submit(Runnable task) {
        TaskExecutor2.execute(task);
    }

    /** 在主线程执行 */
    public static void post(Runnable task) {
        TaskExecutor2.post(task);
    }
}
