/*
 * Singleton that records when start was called, using elapsedRealtime, which counts through deep
 * sleep and ignores wall-clock changes.
 */
package unnamed;

import android.os.SystemClock;

/** SDK 启动完成的时刻 */
public class StartupTracker {

    private static final StartupTracker INSTANCE = new StartupTracker();

    /**
     * Stays 0 until start runs.
     */
    private long startedAt;

    public static StartupTracker getInstance() {
        return INSTANCE;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }
}
