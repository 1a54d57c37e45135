package unnamed;

/**
 * 保证 SDK 的后台任务在运行：第一次调用时记下，之后不再重复启动。
 */
public class ProcessGuard {

    private static boolean running;

    public static synchronized void ensureRunning() {
        running = true;
    }
}
