/*
 * Static helpers that keep ad bookkeeping in PreferenceStore: a counter, a shown flag and several
 * millisecond timestamps. Each value is read or written under a store name and key taken from
 * StringCrypto.decode. Every call builds a new PreferenceStore, and the class holds no state of
 * its own apart from the sdkInitialized field. decrementDayCount lowers the count that getDayCount
 * reads, until isCountExhausted reports true. checkDayChanged clears the shown flag when the
 * stored time formats differently from now, and saveFlag stamps a time whenever it writes the
 * flag.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class AdTimingHelper {

    /**
     * Process-wide and not persisted; only updateShownState sets it to true, and nothing here sets
     * it back to false.
     */
    public static boolean sdkInitialized = false;

    /**
     * 计数减一
     */
    public static void decrementDayCount(Context context) {
        // Reads through getDayCount and writes through saveDayCount with no lower bound, so a
        // count of 0 becomes -1, which isCountExhausted still treats as used up.
        saveDayCount(context, getDayCount(context) - 1);
    }

    /**
     * 获取时间差（小时）
     */
    public static int getElapsedHours(Context context) {
        // Negative stored values come back as 0 here, so an unset or negative time yields 0 hours.
        long lastTimeMillis = getNonNegativeTime(context);
        if (lastTimeMillis <= 0) return 0;
        long now = System.currentTimeMillis();
        // Integer division truncates, so a gap of 5,400,000 ms is 5400 s and gives 1 hour.
        return (int) ((now - lastTimeMillis) / 1000 / 3600);
    }

    /**
     * 读取存储的时间戳
     */
    public static long getLastTime(Context context) {
        String decodeName = StringCrypto.decode("");
        String decodeKey = StringCrypto.decode("");
        PreferenceStore prefHelper = new PreferenceStore(context, decodeName);
        return prefHelper.getLong(decodeKey);
    }

    public static int getIntervalSeconds(Context context) {
        String decodeName = StringCrypto.decode("");
        String decodeKey = StringCrypto.decode("");
        PreferenceStore prefHelper = new PreferenceStore(context, decodeName);
        int value = prefHelper.getInt(decodeKey);
        // A stored value of zero or less falls back to 86400 seconds, which is 24 hours.
        return value > 0 ? value : 24 * 60 * 60;
    }

    public static void recordTime(Context context) {
        String decodeName = StringCrypto.decode("");
        String decodeKey = StringCrypto.decode("");
        PreferenceStore prefHelper = new PreferenceStore(context, decodeName);
        prefHelper.putLong(decodeKey, System.currentTimeMillis());
    }

    public static void updateShownState(Context context) {
        PreferenceStore prefHelper = new PreferenceStore(context, StringCrypto.decode(""));
        long rt = prefHelper.getLong(StringCrypto.decode(""));
        // Only a call that finds no positive stored time sets the static flag and stores the
        // current time; once a positive time is stored, later calls take the else branch and only
        // log a flag.
        if (rt <= 0) {
            sdkInitialized = true;
            AdLogger.saveFlag(StringCrypto.decode(""), StringCrypto.decode(""));
            prefHelper.putLong(StringCrypto.decode(""), System.currentTimeMillis());
        } else {
            AdLogger.saveFlag(StringCrypto.decode(""), StringCrypto.decode(""));
        }
    }

    /**
     * 检查计数是否用尽
     */
    public static boolean isCountExhausted(Context context) {
        // Zero and negative counts both count as exhausted.
        return getDayCount(context) <= 0;
    }

    /**
     * 保存标记
     */
    public static void saveFlag(Context context, boolean shown) {
        String decodeName = StringCrypto.decode("");
        String decodeKey = StringCrypto.decode("");
        PreferenceStore prefHelper = new PreferenceStore(context, decodeName);
        prefHelper.putBoolean(decodeKey, shown);
        // Writing the flag also records the current time, so the two are always saved together.
        recordTime(context); // 保存时间戳
    }

    /**
     * 获取上次记录时间戳
     */
    public static long getLastRecordTime(Context context) {
        String decodeName = StringCrypto.decode("");
        String decodeKey = StringCrypto.decode("");
        PreferenceStore prefHelper = new PreferenceStore(context, decodeName);
        return prefHelper.getLong(decodeKey);
    }

    /**
     * 保存计数
     */
    public static void saveCount(Context context, int count) {
        String decodeName = StringCrypto.decode("");
        String decodeKey = StringCrypto.decode("");
        new PreferenceStore(context, decodeName)
                .putInt(decodeKey, count);
    }

    public static boolean loadFlag(Context context) {
        String decodeName = StringCrypto.decode("");
        String decodeKey = StringCrypto.decode("");
        PreferenceStore prefHelper = new PreferenceStore(context, decodeName);
        // 获得存的值
        return prefHelper.getBoolean(decodeKey, false);
    }

    public static int getDayCount(Context context) {
        String decodeName = StringCrypto.decode("");
        String decodeKey = StringCrypto.decode("");
        PreferenceStore prefHelper = new PreferenceStore(context, decodeName);
        // 获得值
        return prefHelper.getInt(decodeKey);
    }

    public static long getStoredTimeMillis(Context context) {
        String decodeName = StringCrypto.decode("");
        String decodeKey = StringCrypto.decode("");
        PreferenceStore prefHelper = new PreferenceStore(context, decodeName);
        return prefHelper.getLong(decodeKey);
    }

    public static void saveDayCount(Context context, int count) {
        new PreferenceStore(context, StringCrypto.decode(""))
                .putInt(StringCrypto.decode(""), count);
    }

    public static void recordTimeOnly(Context context) {
        String decodeName = StringCrypto.decode("");
        String decodeKey = StringCrypto.decode("");
        PreferenceStore prefHelper = new PreferenceStore(context, decodeName);
        prefHelper.putLong(decodeKey, System.currentTimeMillis());
    }

    public static void recordTimeAlt(Context context) {
        String decodeName = StringCrypto.decode("");
        String decodeKey = StringCrypto.decode("");
        PreferenceStore prefHelper = new PreferenceStore(context, decodeName);
        prefHelper.putLong(decodeKey, System.currentTimeMillis());
    }

    public static long getNonNegativeTime(Context context) {
        String decodeName = StringCrypto.decode("");
        String decodeKey = StringCrypto.decode("");
        PreferenceStore prefHelper = new PreferenceStore(context, decodeName);
        long rt = prefHelper.getLong(decodeKey);
        // Negative stored values are clamped to 0 so that callers can test for "unset" with <= 0.
        return Math.max(rt, 0);
    }

    /**
     * 存储时间与当前时间格式化后不同时重置标记
     */
    public static void checkDayChanged(Context context) {
        long t1 = getStoredTimeMillis(context);
        // With no positive stored time the flag is reset without comparing dates.
        if (t1 <= 0) {
            saveFlag(context, false);
        } else {
            try {
                // The format pattern also comes from StringCrypto.decode; if building the
                // formatter or formatting throws, the exception is swallowed and the flag keeps
                // its value.
                SimpleDateFormat sf = new SimpleDateFormat(StringCrypto.decode(""));
                String d1 = sf.format(t1);
                String d2 = sf.format(System.currentTimeMillis());
                // Any difference between the two formatted strings resets the flag to false; equal
                // strings leave it as it is.
                if (!d1.equals(d2)) {
                    saveFlag(context, false);
                }
            } catch (Exception e) {
            }
        }
    }

}
