/*
 * Lazily built singleton that pairs trackShow with the next trackComplete to log how long the
 * tagged ad showed; a second trackShow before completion replaces the tag and restarts the clock.
 * reportLoad is independent: it logs its joined arguments and passes the position config to
 * StatsReporter.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * 广告展示跟踪：记下正在展示的广告标签，播放完成时上报；并上报加载器开始加载。
 */
public class AdTracker {
    /**
     * volatile so the double-checked lock publishes a fully built instance.
     */
    private static volatile AdTracker instance;

    private String showingTag;
    private long showTime;

    public static AdTracker getInstance() {
        if (instance == null) {
            synchronized (AdTracker.class) {
                if (instance == null) {
                    instance = new AdTracker();
                }
            }
        }
        return instance;
    }

    public static AdTracker getInstance(Context context) {
        return getInstance();
    }

    /** 广告开始展示 */
    public synchronized void trackShow(String tag) {
        showingTag = tag;
        showTime = SystemClock.elapsedRealtime();
    }

    /** 广告播放完成 */
    public synchronized void trackComplete() {
        // With no pending show, such as on a repeated call, there is nothing to time and nothing
        // is logged.
        if (showingTag == null) {
            return;
        }
        AdLogger.info(StringCrypto.decode(""), showingTag + StringCrypto.decode("") + (SystemClock.elapsedRealtime() - showTime));
        showingTag = null;
    }

    /** 加载器开始（或结束）加载 */
    public void reportLoad(boolean finished, String slotKey, String positionId, String positionName, String adName,
                           AdPositionConfig status, String sourceName, int sourceOrder, boolean success, long time) {
        AdLogger.info(slotKey, positionId + positionName + adName + sourceName + sourceOrder + finished + success + time);
        StatsReporter.reportAdLoad(status);
    }
}
