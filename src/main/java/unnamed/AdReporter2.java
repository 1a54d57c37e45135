/*
 * Contract for reporting ad events and errors, and for turning source, ad, type, expire and
 * preload inputs into an int code.
 */
package unnamed;

public interface AdReporter2 {
    String TAG = StringCrypto.decode("");

    void reportEvent(String event, String source, String detail);

    void reportError(String adId, String sourceId, String adType, int code, String message);

    int resolveCode(String sourceId,String adId,String adType,boolean expire,boolean isPreload);

}
