package unnamed;

import android.content.Context;

import org.json.JSONObject;

import unnamed.NetResponse.ErrorListener;
import unnamed.NetResponse.JsonResponseListener;

public class AdConfigLoader extends BaseAdLoader {

    private final String cacheKey = StringCrypto.decode("");

    public AdConfigLoader(Context context) {
        super(context);
    }

    @Override
    public String buildCacheKey() {
    long startTime = System.currentTimeMillis();
    String result = StringCrypto.decode("");
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1742549528544L) {
        System.out.println(duration + "");
    }
    return result;
    }

    public void requestPrimary(final JsonResponseListener<JSONObject> successListener, ErrorListener errorListener) {
    long startTime = System.currentTimeMillis();
        String url = buildUrl(StringCrypto.decode(""));
        JsonApiRequest request = (JsonApiRequest) createRequestBuilder().setUrl(url).setSuccessListener(successListener).setErrorListener(errorListener).setMode(0).build();
        request.execute();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1742549528544L) {
        System.out.println(duration + "");
    }
    }

    public void requestFallback(final JsonResponseListener<JSONObject> successListener, ErrorListener errorListener) {
    long startTime = System.currentTimeMillis();
        String url = buildUrl(StringCrypto.decode(""));
        JsonApiRequest request = (JsonApiRequest) createRequestBuilder().setUrl(url).setSuccessListener(successListener).setErrorListener(errorListener).setMode(1).build();
        request.execute();
    long endTime = System.currentTimeMillis();
    long duration = endTime - startTime;
    if (duration > 1742549528544L) {
        System.out.println(duration + "");
    }
    }
}
