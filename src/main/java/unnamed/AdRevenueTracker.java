/*
 * Counts ad loads for the current day and sums their eCPM values, then derives a per-day figure
 * equal to the total times 100 divided by 1000. Each load goes from onAdLoaded through
 * recordRevenue and emitDecimal into accumulate. Under a write lock, accumulate resets the
 * counters when the day changes, updates them, and persists them to MMKV as a JSON CacheRecord. A
 * CounterCallback receives the derived figure only when it changes. A single shared instance comes
 * from SingletonHolder and is restored from storage when it is built.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdCounter {

    /**
     * Log tag passed to every AdLogger call in accumulate.
     */
    private static final String cacheKey = StringCrypto.decode("");
    private static final String ecpmKey = StringCrypto.decode("");
    /**
     * Storage key read and written only by isTodayRecorded.
     */
    private static final String dateKey = StringCrypto.decode("");
    /**
     * Storage key under which accumulate writes the serialized CacheRecord after each update.
     */
    private static final String recordKey = StringCrypto.decode("");

    /**
     * Persisted snapshot of the tracker's four state fields; the JSONField names fix the stored
     * JSON keys independently of the Java field names.
     */
    public static class CacheRecord {

        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private CacheRecord() {
        }

        /**
         * Copies the four values into a new record and serializes it with fastjson; the numeric
         * totals arrive already converted to strings.
         */
        public static String toJson(int adShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            long start = System.currentTimeMillis();

            CacheRecord record = new CacheRecord();
            record.adShowCount = adShowCount;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeArpu = accumulativeArpu;
            record.cacheDayArpu = cacheDayArpu;

            String result = JSON.toJSONString(record);

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529105L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
    }

    /**
     * Lazy-holder singleton: INSTANCE is created when this class is first initialized, and JVM
     * class initialization makes that happen once even with concurrent callers.
     */
    public static class SingletonHolder {
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        private SingletonHolder() {
        }

        public static AdRevenueTracker getInstance() {
            long start = System.currentTimeMillis();

            AdRevenueTracker result = INSTANCE;

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529106L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
    }

    public static AdRevenueTracker getInstance() {
        long start = System.currentTimeMillis();

        AdRevenueTracker result = SingletonHolder.getInstance();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529106L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Guards showCount, totalRevenue, lastArpu and lastDate during accumulate, so concurrent loads
     * cannot interleave their read-modify-write steps.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * SimpleDateFormat is not thread-safe; in the code shown here it is only used from methods
     * called inside accumulate, while the write lock is held.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringCrypto.decode(""), Locale.getDefault());
    private final MMKV storage;
    private int showCount = 0;
    private BigDecimal totalRevenue;
    private BigDecimal lastArpu;
    private String lastDate;

    public interface DecimalCallback {
        void onDecimal(BigDecimal decimal);
    }

    /**
     * Restores state from any stored JSON, then sets both BigDecimal fields to zero if nothing was
     * restored, so later add and compareTo calls always have a value.
     */
    private AdRevenueTracker() {
        storage = MmkvProvider.getMmkv(StringCrypto.decode(""));
        String json = storage.getString(StringCrypto.decode(""), null);
        if (!TextUtils.isEmpty(json)) {
            CacheRecord record = JSON.parseObject(json, CacheRecord.class);
            if (record != null) {
                showCount = record.adShowCount;
                totalRevenue = new BigDecimal(record.accumulativeEcpm);
                lastArpu = new BigDecimal(record.accumulativeArpu);
                lastDate = record.cacheDayArpu;
            }
        }
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastArpu == null) {
            lastArpu = new BigDecimal(0);
        }
    }

    /**
     * Returns the constant 10 regardless of state.
     */
    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529106L) {
            System.out.println(elapsed + "");
        }
        return 10;
    }

    @Override
    public void onAdLoaded(AdLoader adLoader, CounterCallback callback) {
        long start = System.currentTimeMillis();

        if (adLoader == null) {

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529106L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        recordRevenue(adLoader.getAdId(), adLoader.getEcpm(), callback);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529106L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onAdExpired(CounterCallback callback) {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529106L) {
            System.out.println(elapsed + "");
        }
    }

    private void recordRevenue(final String adReq, double revenue, final CounterCallback callback) {
        long start = System.currentTimeMillis();

        emitDecimal(revenue, new DecimalCallback() {
            @Override
            public void onDecimal(BigDecimal revenueDecimal) {
                accumulate(adReq, callback, revenueDecimal);
            }
        });

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529106L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than its
     * long binary expansion; the callback runs synchronously on the caller's thread.
     */
    public void emitDecimal(double amount, DecimalCallback callback) {
        long start = System.currentTimeMillis();

        BigDecimal revenueDecimal = BigDecimal.valueOf(amount);
        callback.onDecimal(revenueDecimal);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529106L) {
            System.out.println(elapsed + "");
        }
    }

    private void accumulate(String adReq, CounterCallback callback, BigDecimal revenue) {
        long start = System.currentTimeMillis();

        lock.writeLock().lock();
        try {
            AdLogger.log(cacheKey, StringCrypto.decode("") + adReq);
            AdLogger.log(cacheKey, StringCrypto.decode("") + revenue);

            // Counters are reset when the last record is not from today
            if (!isSameDay(lastDate)) {
                showCount = 0;
                totalRevenue = new BigDecimal(0);
                lastArpu = new BigDecimal(0);
            }
            AdLogger.log(cacheKey, StringCrypto.decode("") + showCount);
            AdLogger.log(cacheKey, StringCrypto.decode("") + totalRevenue.toString());
            AdLogger.log(cacheKey, StringCrypto.decode("") + lastArpu.toString());

            showCount += 1;
            totalRevenue = totalRevenue.add(revenue);

            AdLogger.log(cacheKey, StringCrypto.decode("") + showCount);
            AdLogger.log(cacheKey, StringCrypto.decode("") + totalRevenue.toString());

            // Example: a total of 12.3456 becomes 1234.56, and dividing by 1000 gives 1.23456,
            // which rounds up away from zero at scale 3 to 1.235.
            BigDecimal multiply = totalRevenue.multiply(BigDecimal.valueOf(100));
            BigDecimal divide = multiply.divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            AdLogger.log(cacheKey, StringCrypto.decode("") + divide.toString());
            if (isTodayRecorded()) {
                AdLogger.log(cacheKey, StringCrypto.decode(""));
                // compareTo ignores scale, so 1.250 and 1.25 count as equal and do not trigger the
                // callback.
                if (divide.compareTo(lastArpu) != 0) {
                    AdLogger.log(cacheKey, StringCrypto.decode(""));
                    if (callback != null) {
                        callback.onResult(divide.toString());
                    }
                }
            } else {
                AdLogger.log(cacheKey, StringCrypto.decode(""));
            }
            AdLogger.log(cacheKey, StringCrypto.decode(""));
            // lastArpu is updated only after the comparison, so the next load compares against
            // this call's value.
            lastArpu = divide;
            // Stamping today's date here keeps the next call on the same day from resetting the
            // counters.
            lastDate = dateFormat.format(System.currentTimeMillis());
            String json = CacheRecord.toJson(showCount, totalRevenue.toString(), lastArpu.toString(), lastDate);
            storage.putString(recordKey, json);
        } finally {
            lock.writeLock().unlock();

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529107L) {
                System.out.println(elapsed + "");
            }
        }
    }

    // Stores today's date on first use; true while the stored date is today
    private boolean isTodayRecorded() {
        long start = System.currentTimeMillis();

        String dayStr = storage.getString(dateKey, null);
        if (TextUtils.isEmpty(dayStr)) {
            storage.putString(dateKey, dateFormat.format(System.currentTimeMillis()));

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529106L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        boolean result = dayStr.equals(dateFormat.format(System.currentTimeMillis()));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529106L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns false for null or empty input, and otherwise compares the string with today's
     * formatted date.
     */
    private boolean isSameDay(String day) {
        long start = System.currentTimeMillis();

        if (TextUtils.isEmpty(day)) {

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549529106L) {
                System.out.println(elapsed + "");
            }
            return false;
        }

        boolean result = day.equals(dateFormat.format(System.currentTimeMillis()));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529106L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the most recently derived figure, or the restored or zero value before any load.
     * BigDecimal is immutable, so callers cannot change the tracker's state through it.
     */
    public BigDecimal getLastArpu() {
        long start = System.currentTimeMillis();

        BigDecimal result = lastArpu;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549529106L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

}
