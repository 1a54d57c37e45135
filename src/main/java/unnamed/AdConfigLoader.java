/*
 * Issues two JSON requests through the base loader's request builder. requestPrimary sends a GET
 * and requestFallback a POST, each to a path passed through buildUrl. The caller's listeners
 * receive either the JSONObject or the error. Neither method waits for the response: both return
 * as soon as execute has been called.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

import unnamed.Callbacks.ErrorListener;
import unnamed.Callbacks.ResponseListener;

public class AdConfigLoader extends BaseAdLoader {

    private final String cacheKey = StringCrypto.decode("");

    public AdConfigLoader(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
    long startTime = System.currentTimeMillis();
    String result = StringCrypto.decode("");
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1742549528544L) {
        System.out.println(duration + "");
    }
    return result;
    }

    public void requestPrimary(final ResponseListener<JSONObject> successListener, ErrorListener errorListener) {
    long startTime = System.currentTimeMillis();
        String url = buildUrl(StringCrypto.decode(""));
        // The builder chain fixes the URL, both listeners and the HTTP method before build. Only
        // execute sends the request, so the outcome arrives later through the listeners.
        JsonApiRequest request = createRequestBuilder().setUrl(url).setSuccessListener(successListener).setErrorListener(errorListener).setMode(Request.Method.GET).build();
        request.execute();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1742549528544L) {
        System.out.println(duration + "");
    }
    }

    public void requestFallback(final ResponseListener<JSONObject> successListener, ErrorListener errorListener) {
    long startTime = System.currentTimeMillis();
        String url = buildUrl(StringCrypto.decode(""));
        // Same as requestPrimary except that the method is POST; no request body is set on the
        // builder here.
        JsonApiRequest request = createRequestBuilder().setUrl(url).setSuccessListener(successListener).setErrorListener(errorListener).setMode(Request.Method.POST).build();
        request.execute();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1742549528544L) {
        System.out.println(duration + "");
    }
    }
}
