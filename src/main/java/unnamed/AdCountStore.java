/*
 * Counts ad loads of two specific loader types, keeping the running total in memory and saving it
 * to an MMKV store after each increment. The constructor seeds the count from the store.
 * onAdLoaded increments the count, logs it and reports it through the callback under a write lock.
 * onAdExpired changes nothing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCountStore implements AdCounter {

    /**
     * Guards count: onAdLoaded holds the write lock across the increment, the logging, the
     * callback and the store write.
     */
    private final ReadWriteLock lock;
    private final MMKV store;
    private int count;

    private static final String logFileName = StringCrypto.decode("");

    private static final String countKey = StringCrypto.decode("");
    private static final String cacheKey = StringCrypto.decode("");

    public AdCountStore() {
        this.lock = new ReentrantReadWriteLock();
        this.store = MmkvProvider.getMmkv(StringCrypto.decode(""));
        // Seeds the count from the store, defaulting to 0 when nothing has been saved.
        this.count = store.getInt(StringCrypto.decode(""), 0);
    }

    @Override
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529116L) {
            System.out.println(elapsed + "");
        }
        return 5;
    }

    @Override
    public void onAdLoaded(AdLoader adLoader, CounterCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader returns without touching the count or calling back.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1742549529116L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        int adCode = adLoader.getAdType();
        // Only type codes 6 and 4 are counted; for any other type the count stays the same and the
        // callback is not called.
        if (adCode == 6 || adCode == 4) {
            lock.writeLock().lock();
            try {
                count++;
                AdLogger.log(logFileName, StringCrypto.decode("") + adLoader.getLoaderName());
                AdLogger.log(logFileName, StringCrypto.decode("") + count);
                // The callback runs while the write lock is held, so it sees the value just
                // incremented, and other threads entering onAdLoaded wait until it returns. It
                // must be non-null here, and it runs before the new count is written to the store.
                callback.onResult(String.valueOf(count));
                store.encode(cacheKey, count);
            } finally {
                lock.writeLock().unlock();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529116L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Leaves the count unchanged and never invokes the callback.
     */
    @Override
    public void onAdExpired(CounterCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529116L) {
            System.out.println(elapsed + "");
        }
    }
}
