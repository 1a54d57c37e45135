/*
 * Persists one JSON string in a preference store and reads it back, timing each call. The store is
 * created with the SDK app context whenever a CacheStore is constructed, and save and load both
 * use the same decoded key.
 */
package unnamed;

/**
 * 缓存
 */
public class CacheStore {

    private final PreferenceStore store = new PreferenceStore(SdkCore.getAppContext(), StringCrypto.decode(""));

    public void save(String jsonData) {
        // Measures the write time and prints the elapsed milliseconds only when it exceeds the
        // threshold.
        long startTime = System.currentTimeMillis();
        store.putString(StringCrypto.decode(""), jsonData);

        long endTime = System.currentTimeMillis();
        long time = (endTime - startTime);
        if (time > 1742549529322L) {
            System.out.println("" + time);
        }
    }

    public String load() {
        long startTime = System.currentTimeMillis();
        // Reads under the same key that save writes, so load returns the last saved JSON.
        String result = store.getString(StringCrypto.decode(""));

        long endTime = System.currentTimeMillis();
        long time = (endTime - startTime);
        if (time > 1742549529322L) {
            System.out.println("" + time);
        }

        return result;
    }
}
