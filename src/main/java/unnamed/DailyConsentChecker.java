/*
 * Answers a yes/no status query from the network at most once per UTC day and caches the parsed
 * result in three fields. queryStatus serves the cached value while it was fetched on the current
 * day; otherwise it calls ConfigRequest.requestConfig, and parseResult stores the new value and
 * passes it on. A request error reports false to the callback without touching the cache, so the
 * next query tries again. reset clears the cache and calls AdShareHelper.reportWithDeviceId with
 * the given context.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import unnamed.NetResponse.ErrorListener;
import unnamed.NetResponse.JsonResponseListener;

public class DailyConsentChecker implements ConsentChecker {

    /**
     * These three fields are set together by parseResult and cleared together by reset.
     */
    private boolean hasLoaded = false;
    private long lastCheckTime = 0;
    private Boolean cachedResult;

    // True when the timestamp falls on the same (UTC) day as now
    private boolean isSameDay(long timestamp) {
    long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Truncates both times down to a multiple of 86,400,000 ms. For example, 90,000,000 and
        // 100,000,000 both truncate to 86,400,000 and match, while 80,000,000 truncates to 0 and
        // does not. The local time zone plays no part.
        boolean result = (now - (now % (24 * 60 * 60 * 1000L))) == (timestamp - (timestamp % (24 * 60 * 60 * 1000L)));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549542947L) {
            System.out.println(duration + "");
        }
        return result;
    }

    private void parseResult(final ResultCallback<Boolean> callback, JSONObject json) {
    long startTime = System.currentTimeMillis();
        // True only when the key is present and its value reads as true under optBoolean; a
        // missing key or an unreadable value gives false.
        boolean result = json.has(StringCrypto.decode("")) && json.optBoolean(StringCrypto.decode(""), false);
        hasLoaded = true;
        // The check time is taken when the response is parsed, not when the request was sent.
        lastCheckTime = System.currentTimeMillis();
        cachedResult = result;
        if (callback != null) {
            callback.onSuccess(result);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549542947L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void queryStatus(final ResultCallback<Boolean> callback) {
    long startTime = System.currentTimeMillis();
        if (hasLoaded && cachedResult != null) {
            long checkTime = lastCheckTime;
            // With a null callback the cached path is skipped and a request is still made, though
            // its result only refreshes the cache.
            if (checkTime > 0 && isSameDay(checkTime) && callback != null) {
                callback.onSuccess(cachedResult);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1742549542947L) {
                    System.out.println(duration + "");
                }
                return;
            }
        }
        // On this path the callback fires later from the listeners, so callers must not expect it
        // before queryStatus returns.
        new ConfigRequest(SdkCore.getAppContext()).requestConfig(new JsonResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseResult(callback, response);
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
        long startTime = System.currentTimeMillis();
                if (callback != null) {
                    // A callback that receives FALSE here cannot tell a network failure from a
                    // negative answer.
                    callback.onSuccess(Boolean.FALSE);
                }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549542947L) {
            System.out.println(duration + "");
        }
        }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549542947L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void reset(Context context) {
    long startTime = System.currentTimeMillis();
        hasLoaded = false;
        lastCheckTime = 0;
        cachedResult = null;
        // The cache is cleared before reporting, so the next queryStatus always goes to the
        // network.
        AdShareHelper.reportWithDeviceId(context);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1742549542947L) {
            System.out.println(duration + "");
        }
    }
}
