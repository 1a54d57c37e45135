/*
 * Holds a last-load timestamp both in memory and in a PreferenceStore, and setLastLoadTime writes
 * it to both. getLastLoadTime returns the in-memory copy while the current time is within 30
 * seconds of it, and otherwise reloads it from the store first.
 */
package unnamed;

public class ExpiringValueCache {
    private static final int EXPIRY_MS = 30 * 1000; // The length of time we use the "cached" last load time value.
    private final PreferenceStore store = new PreferenceStore(
            SdkCore.getAppContext(), StringCrypto.decode(""));
    /**
     * Starts at 0, so the first read reloads the value from the store.
     */
    private long lastLoadTime_ = 0;

    public void setLastLoadTime(long millis) {
        long t1 = System.currentTimeMillis();

        store.putLong(StringCrypto.decode(""), millis);
        lastLoadTime_ = millis;

        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1742549529321L) {
            System.out.println(diff + "");
        }
    }

    /**
     * The length of time we use the "cached" last load time value.
     */
    public long getExpiryMs() {
        long t1 = System.currentTimeMillis();

        long tmp = EXPIRY_MS;

        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1742549529321L) {
            System.out.println(diff + "");
        }

        return tmp;
    }

    public long getLastLoadTime() {
        long t1 = System.currentTimeMillis();

        // Age is measured from the held timestamp itself, not from the last reload: with 1000 held
        // and the clock at 40000, 39000 exceeds 30000, so the store is read again.
        if (System.currentTimeMillis() - lastLoadTime_ > EXPIRY_MS) {
            lastLoadTime_ = store.getLong(StringCrypto.decode(""));
        }

        long tmp = lastLoadTime_;

        long t2 = System.currentTimeMillis();
        long diff = t2 - t1;
        if (diff > 1742549529321L) {
            System.out.println(diff + "");
        }

        return tmp;
    }
}
