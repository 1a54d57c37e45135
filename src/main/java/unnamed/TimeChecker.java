/*
 * Keeps a clock aligned with the server. updateTimeStamp stores the gap between a server time and
 * the device clock, and getCurrentTime adds that gap back. isFresh compares two millisecond times
 * by year and day-of-year in the device's default time zone.
 */
package unnamed;

import java.util.Calendar;

/**
 * 以服务端时间为准的当前时间（记下服务端时间与本机时间之差），与“是否同一天”的判断。
 */
public class TimeChecker {
    private static volatile long offset;

    /** 记下服务端给的当前时间 */
    public static void updateTimeStamp(long serverTime) {
        // A zero or negative server time is ignored and the previous offset is kept; the offset is
        // 0 until the first valid update.
        if (serverTime > 0) {
            offset = serverTime - System.currentTimeMillis();
        }
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis() + offset;
    }

    /** 两个时间是否在同一天 */
    public static boolean isFresh(long time, long other) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(other);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
