/*
 * One main-thread Handler refreshes the SDK config every given number of minutes. Each
 * scheduleRefresh call first drops anything pending, so only the latest period runs, and a value
 * of 0 or less just stops refreshing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 配置的定时刷新：按启动模式给出的分钟数定期刷新 SDK 配置。
 */
public class TimerManager {

    private static final TimerManager INSTANCE = new TimerManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    public void scheduleRefresh(int minutes) {
        handler.removeCallbacksAndMessages(null);
        if (minutes <= 0) return;
        // The long multiply avoids int overflow. For example, 30 minutes gives 1,800,000 ms, and
        // the first refresh runs one full period after scheduling.
        long period = minutes * 60_000L;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SdkCore.refreshConfig();
                // The Runnable re-posts itself, so refreshing continues until the next
                // scheduleRefresh call removes it.
                handler.postDelayed(this, period);
            }
        }, period);
    }
}
