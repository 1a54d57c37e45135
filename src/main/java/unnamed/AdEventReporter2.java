/*
 * Turns ad lifecycle events into JSON and hands them to EventTracker2, and asks an EventReporter2
 * for strategy data. Each public report method picks a numeric event type and calls either
 * reportWithParams or buildAndPost directly. buildAndPost assembles the fields: source id,
 * provider, type, unit id, status code, caller extras, a nested map holding the user's current
 * city, and positive delay and retry settings from AdConfigService. postEvent then maps the type
 * to a tag, lifts one nested object's keys to the top level and tracks the result. All of this
 * runs on a lazily created singleton, so getInstance must be called with a Context first.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter2 {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile AdEventReporter2 instance;
    /**
     * Application context, passed to config lookups and the tracker; the activity or service
     * context given to getInstance is not kept.
     */
    private Context appContext;
    /**
     * Used only by fetchStrategy.
     */
    private EventReporter2 fetcher;

    private AdEventReporter2(Context context) {
        appContext = context.getApplicationContext();
        fetcher = new EventReporter2(context.getApplicationContext());
    }

    /**
     * Mutates params in place. Types 0, 1, 3, 4 and 5 each have their own tag, while 2 and 6 share
     * one. Any other type leaves the tag empty, so the event is dropped.
     */
    private void postEvent(@NonNull JSONObject params, int type) {
        long curs = System.currentTimeMillis();
        String tag = "";
        switch (type) {
            case 0:
                tag = StringCrypto.decode("");
                break;
            case 1:
                tag = StringCrypto.decode("");
                break;
            case 3:
                tag = StringCrypto.decode("");
                break;
            case 4:
                tag = StringCrypto.decode("");
                break;
            case 5:
                tag = StringCrypto.decode("");
                break;
            case 2:
            case 6:
                tag = StringCrypto.decode("");
                break;
        }
        // With no tag the event is silently discarded and nothing reaches the tracker.
        if (TextUtils.isEmpty(tag)) {
            long cure = System.currentTimeMillis() - curs;
            if (cure > 1742549541232L) System.out.println(cure+"");
            return;
        }
        // Lift the keys of the nested object up into the top-level params.
        JSONObject extraParams = params.optJSONObject(StringCrypto.decode(""));
        if (extraParams != null) {
            params.remove(StringCrypto.decode(""));
            try {
                Iterator<String> it = extraParams.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    // A nested key that already exists at the top level overwrites it; for example
                    // {a:1, nested:{a:2,b:3}} ends as {a:2,b:3}.
                    params.put(key, extraParams.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventTracker2.getInstance().track(appContext, tag, params);
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549541232L) System.out.println(cure+"");
    }

    /**
     * Fixed fields are written first and caller extras after them, so an extra with the same key
     * replaces a fixed field.
     */
    private void buildAndPost(String platform, String provider, String adUnitId,
                              int statusCode, int type, AdLoader request,
                              Map<String, Object> extra, Map<String, Object> map) {
        long curs = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        int sourceId = -1;
        try {
            // A non-numeric or null platform throws here and leaves the source id at -1; for
            // example "12" gives 12 and "abc" gives -1.
            sourceId = Integer.parseInt(platform);
        } catch (Exception ignored) {
        }
        try {
            params.put(StringCrypto.decode(""), sourceId);
            params.put(StringCrypto.decode(""), provider);
            params.put(StringCrypto.decode(""), type);
            params.put(StringCrypto.decode(""), adUnitId);
            // Zero or negative codes are sent as an empty string; for example 404 becomes "404"
            // and 0 becomes "".
            params.put(StringCrypto.decode(""), statusCode > 0 ? String.valueOf(statusCode) : "");
            // The value written here depends only on whether the provider equals one fixed string.
            params.put(StringCrypto.decode(""),
                    StringCrypto.decode(TextUtils.equals(provider, StringCrypto.decode("")) ? "" : ""));
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            // A map passed by the caller is modified: the city entry is added to it.
            if (map == null) map = new HashMap<>();
            UserService userService = ServiceLocator.get(UserService.class);
            UserInfo info = userService.getUserInfo();
            // Without user info the city is stored as null.
            String city = info != null ? info.getCurrentCity() : null;
            map.put(StringCrypto.decode(""), city);
            JSONObject cityJson = new JSONObject(map);
            params.put(StringCrypto.decode(""), cityJson);
            AdConfigService adCfgService = ServiceLocator.get(AdConfigService.class);
            int delayMs = adCfgService.getDelayMillis(appContext);
            // Delay and retry are added only when positive, so a zero or negative setting omits
            // the key.
            if (delayMs > 0) params.put(StringCrypto.decode(""), delayMs);
            int retryCount = adCfgService.getRetryCount(appContext);
            if (retryCount > 0) params.put(StringCrypto.decode(""), retryCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postEvent(params, type);
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549541232L) System.out.println(cure+"");
    }

    /**
     * Passes no second map, so buildAndPost creates a fresh one just to carry the city.
     */
    private void reportWithParams(String platform, String provider, String adUnitId,
                                  int statusCode, int type, AdLoader request,
                                  Map<String, Object> extraParams) {
        long curs = System.currentTimeMillis();
        buildAndPost(platform, provider, adUnitId, statusCode, type, request, extraParams, null);
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549541232L) System.out.println(cure+"");
    }

    /**
     * The first successful call fixes the context; contexts given on later calls are ignored.
     * Errors from construction are rethrown and leave instance null, so a later call retries.
     */
    public static AdEventReporter2 getInstance(Context c) {
        long curs = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdEventReporter2.class) {
                try {
                    if (instance == null) {
                        instance = new AdEventReporter2(c);
                    }
                } catch (Throwable e) {
                    long cure = System.currentTimeMillis() - curs;
                    if (cure > 1742549541232L) System.out.println(cure+"");
                    throw e;
                }
            }
        }
        AdEventReporter2 result = instance;
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549541232L) System.out.println(cure+"");
        return result;
    }

    /**
     * Event type 1. Needs a non-null request, whose platform supplies the source id, while adId
     * fills the provider slot.
     */
    public void reportAdEvent(AdLoader request, String adId, String adUnitId,
                              int statusCode, Map<String, Object> map) {
        long curs = System.currentTimeMillis();
        reportWithParams(request.getPlatform(), adId, adUnitId, statusCode, 1, request, map);
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549541232L) System.out.println(cure+"");
    }

    /**
     * Event type 2.
     */
    public void reportRequest(String platform, String provider, String adUnitId,
                              int statusCode, Map<String, Object> map) {
        long curs = System.currentTimeMillis();
        reportWithParams(platform, provider, adUnitId, statusCode, 2, null, map);
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549541232L) System.out.println(cure+"");
    }

    /**
     * Event type 4.
     */
    public void reportClick(String platform, String provider, String adUnitId,
                            int statusCode, Map<String, Object> map) {
        long curs = System.currentTimeMillis();
        reportWithParams(platform, provider, adUnitId, statusCode, 4, null, map);
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549541232L) System.out.println(cure+"");
    }

    /**
     * Event type 0. The arguments shift by one slot: platform is sent as the provider and provider
     * as the ad unit id.
     */
    public void reportShow(AdLoader request, String platform, String provider,
                           int statusCode, Map<String, Object> map) {
        long curs = System.currentTimeMillis();
        reportWithParams(request.getPlatform(), platform, provider, statusCode, 0, request, map);
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549541232L) System.out.println(cure+"");
    }

    /**
     * Event type 3.
     */
    public void reportFill(String platform, String provider, String adUnitId,
                           int statusCode, Map<String, Object> map) {
        long curs = System.currentTimeMillis();
        reportWithParams(platform, provider, adUnitId, statusCode, 3, null, map);
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549541232L) System.out.println(cure+"");
    }

    /**
     * Event type 6, which shares its tag with type 2. map1 becomes top-level extras and map2
     * receives the city entry.
     */
    public void reportRequestWithExtras(AdLoader request, String field, String value,
                                        int statusCode, Map<String, Object> map1,
                                        Map<String, Object> map2) {
        long curs = System.currentTimeMillis();
        buildAndPost(request.getPlatform(), field, value, statusCode, 6, request, map1, map2);
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549541232L) System.out.println(cure+"");
    }

    /**
     * Event type 0, with the same two-map handling as reportRequestWithExtras.
     */
    public void reportShowWithExtras(AdLoader request, String field, String value,
                                     int statusCode, Map<String, Object> map1,
                                     Map<String, Object> map2) {
        long curs = System.currentTimeMillis();
        buildAndPost(request.getPlatform(), field, value, statusCode, 0, request, map1, map2);
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549541232L) System.out.println(cure+"");
    }

    /**
     * Event type 5, with a fixed provider string in place of a caller-supplied one.
     */
    public void reportLoadFailure(String platform, String adUnitId, int statusCode,
                                  Map<String, Object> map) {
        long curs = System.currentTimeMillis();
        reportWithParams(platform, StringCrypto.decode(""), adUnitId, statusCode, 5, null, map);
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549541232L) System.out.println(cure+"");
    }

    /**
     * Event type 1, with the same two-map handling as reportRequestWithExtras.
     */
    public void reportExposureWithExtras(AdLoader request, String field, String value,
                                         int statusCode, Map<String, Object> map1,
                                         Map<String, Object> map2) {
        long curs = System.currentTimeMillis();
        buildAndPost(request.getPlatform(), field, value, statusCode, 1, request, map1, map2);
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549541232L) System.out.println(cure+"");
    }

    /**
     * Results only reach the log through the two callbacks; nothing is returned to the caller or
     * stored.
     */
    public void fetchStrategy(int type, String placeId, String appId,
                              String adId, String token) {
        long curs = System.currentTimeMillis();
        fetcher.request(type, placeId, appId, adId, token,
                obj -> {
                    long curs1 = System.currentTimeMillis();
                    AdLogger.info(null, StringCrypto.decode(""));
                    long cure1 = System.currentTimeMillis() - curs1;
                    if (cure1 > 1742549541232L) System.out.println(cure1+"");
                }, error -> {
                    long curs1 = System.currentTimeMillis();
                    AdLogger.error(null, StringCrypto.decode("") + error.getMessage());
                    long cure1 = System.currentTimeMillis() - curs1;
                    if (cure1 > 1742549541232L) System.out.println(cure1+"");
                });
        long cure = System.currentTimeMillis() - curs;
        if (cure > 1742549541232L) System.out.println(cure+"");
    }
}
