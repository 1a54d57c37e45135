package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSender extends BaseAdLoader {
    public RequestSender(Context context) {
        super(context);
    }

    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String serverUrl = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529325L) {
            System.out.println(elapsed + "");
        }
        return serverUrl;
    }

    @Override
    public String getSessionToken() {
        long startTime = System.currentTimeMillis();
        String sessionToken = DeviceInfoUtils.getPlatform();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529325L) {
            System.out.println(elapsed + "");
        }
        return sessionToken;
    }

    public void sendJsonPair(String key, String value, Listeners.JsonResponseListener<JSONObject> successListener, Listeners.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String requestUrl = encodeString(StringDecoder.decode(""));
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put(StringDecoder.decode(""), key);
            requestJson.put(StringDecoder.decode(""), value);
            JsonApiRequest request = (JsonApiRequest) HttpRequestFactory.newRequest(SdkCore.getAppContext())
                    .setUrl(requestUrl)
                    .setBody(requestJson)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15_000, 1, 1f))
                    .build();
            request.execute();
        } catch (JSONException e) {
            if (errorListener != null) errorListener.onErrorResponse(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529325L) {
            System.out.println(elapsed + "");
        }
    }

    public void sendJson(String payload, Listeners.JsonResponseListener<JSONObject> successListener, Listeners.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String requestUrl = encodeString(StringDecoder.decode(""));
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put(StringDecoder.decode(""), payload);
            JsonApiRequest request = (JsonApiRequest) HttpRequestFactory.newRequest(SdkCore.getAppContext())
                    .setUrl(requestUrl)
                    .setBody(requestJson)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15_000, 1, 1f))
                    .build();
            request.execute();
        } catch (JSONException e) {
            if (errorListener != null) errorListener.onErrorResponse(new VolleyError(e));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1742549529325L) {
            System.out.println(elapsed + "");
        }
    }
}
