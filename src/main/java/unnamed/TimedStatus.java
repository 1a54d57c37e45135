/*
 * Stores the init moment from elapsedRealtime, a clock that wall-clock changes do not move.
 */
package unnamed;

import android.app.Application;
import android.os.SystemClock;

/** SDK 初始化的时刻（计算各状态经过的时间） */
public class TimedStatus {

    private static long initAt;

    public static void init(Application app) {
        initAt = SystemClock.elapsedRealtime();
    }
}
