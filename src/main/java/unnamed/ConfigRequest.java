/*
 * Supplies BaseAdLoader with a tag and a URL, and posts an empty JSON object to a URL built by the
 * inherited buildRequestUrl. requestConfig passes the caller's listeners straight to the request.
 * If building or sending the request throws, it logs the exception and reports it to errorListener
 * wrapped in a VolleyError.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ConfigRequest extends BaseAdLoader {
    private static final String TAG = StringCrypto.decode("");
    public ConfigRequest(Context context) {
        super(context);
    }
    /**
     * The tag is the platform string, the same value AdConfigFetcher.resolveUrl returns outside
     * normal mode.
     */
    @Override
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String platform = DeviceInfoUtils.getPlatform();
        long endTime = System.currentTimeMillis();
        long costTimes = endTime - startTime;
        if (costTimes > 1742549542947L) {
            System.out.println(costTimes + "");
        }
        return platform;
    }
    @Override
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String url = StringCrypto.decode("");
        long endTime = System.currentTimeMillis();
        long costTimes = endTime - startTime;
        if (costTimes > 1742549542947L) {
            System.out.println(costTimes + "");
        }
        return url;
    }
    public void requestConfig(NetResponse.ResponseListener<JSONObject> listener, NetResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildRequestUrl(StringCrypto.decode(""));
        try {
            JSONObject params = new JSONObject();
            // setMethod(1) is the numeric value of Volley's Request.Method.POST, and the body is
            // always an empty JSON object.
            JsonApiRequest request = (JsonApiRequest) HttpRequestFactory.create(SdkCore.getAppContext()).setUrl(url).setParams(params).setListener(listener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new RetryPolicy(30000, 1, 1.0F)).build();
            request.send();
        } catch (Exception e) {
            AdLogger.logError(TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long endTime = System.currentTimeMillis();
        long costTimes = endTime - startTime;
        if (costTimes > 1742549542947L) {
            System.out.println(costTimes + "");
        }
    }
}
