/*
 * Sends POST requests to four endpoints of one service: config, user info, a single event and a
 * batch of events. Each path goes through buildUrl, which asks DeviceInfoUtils.buildSignature for
 * a URL built from the platform, the service name and the path. The request is then assembled with
 * the builder that newRequest returns and executed. The config and user-info calls send no body.
 * reportEvent sends one JSON object with four fields. reportEvents sends an array of key and value
 * objects passed through DeviceInfoUtils.wrapArrayInData. None of the methods return anything, so
 * outcomes reach the caller only through the success and error listeners passed in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportApi extends BaseAdLoader {

    /**
     * These paths are decoded once when the class loads and are shared by every instance. They are
     * never used directly, only through buildUrl.
     */
    private static final String reportEventPath = StringCrypto.decode("");
    private static final String requestConfigPath = StringCrypto.decode("");
    private static final String requestUserInfoPath = StringCrypto.decode("");
    private static final String reportEventsPath = StringCrypto.decode("");

    public ReportApi(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        long _loopStart1742549529336 = System.currentTimeMillis();
        final String ROM = StringCrypto.decode("");
        long _loopDuration1742549529336 = System.currentTimeMillis() - _loopStart1742549529336;
        if (_loopDuration1742549529336 > 1742549529336L) {
            System.out.println(_loopDuration1742549529336 + "");
        }
        return ROM;
    }

    @Override
    public String buildUrl(String uri) {
        long _loopStart1742549529336 = System.currentTimeMillis();
        String encodeUri = DeviceInfoUtils.buildSignature(DeviceInfoUtils.getPlatform(), getServiceName(), uri);
        long _loopDuration1742549529336 = System.currentTimeMillis() - _loopStart1742549529336;
        if (_loopDuration1742549529336 > 1742549529336L) {
            System.out.println(_loopDuration1742549529336 + "");
        }
        return encodeUri;
    }

    /**
     * Sends a request without a body.
     */
    public void requestConfig(Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long _loopStart1742549529336 = System.currentTimeMillis();
        // The builder calls are chained in a fixed sequence, and build must come before execute. A
        // null body makes this a POST with no payload.
        newRequest()
                .setUrl(buildUrl(requestConfigPath))
                .setBody(null)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .execute();
        long _loopDuration1742549529336 = System.currentTimeMillis() - _loopStart1742549529336;
        if (_loopDuration1742549529336 > 1742549529336L) {
            System.out.println(_loopDuration1742549529336 + "");
        }
    }

    /**
     * Sends a request without a body.
     */
    public void requestUserInfo(Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long _loopStart1742549529336 = System.currentTimeMillis();
        newRequest()
                .setUrl(buildUrl(requestUserInfoPath))
                .setBody(null)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .execute();
        long _loopDuration1742549529336 = System.currentTimeMillis() - _loopStart1742549529336;
        if (_loopDuration1742549529336 > 1742549529336L) {
            System.out.println(_loopDuration1742549529336 + "");
        }
    }

    /**
     * Sends the four values as one JSON object.
     */
    public void reportEvent(String title,
                            String type,
                            String area,
                            String describe,
                            Callbacks.ResponseListener<JSONObject> listener,
                            Callbacks.ErrorListener errorListener) {
        long _loopStart1742549529336 = System.currentTimeMillis();
        // If a put fails, the error is only printed, and the request is still sent with whatever
        // fields were added before the failure. Under org.json, putting a null value leaves that
        // key out of the body.
        JSONObject body = new JSONObject();
        try {
            body.put(StringCrypto.decode(""), title);
            body.put(StringCrypto.decode(""), type);
            body.put(StringCrypto.decode(""), area);
            body.put(StringCrypto.decode(""), describe);
        } catch (Exception e) {
            e.printStackTrace();
        }
        newRequest()
                .setUrl(buildUrl(reportEventPath))
                .setBody(body)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .execute();
        long _loopDuration1742549529336 = System.currentTimeMillis() - _loopStart1742549529336;
        if (_loopDuration1742549529336 > 1742549529336L) {
            System.out.println(_loopDuration1742549529336 + "");
        }
    }

    /**
     * Sends each map entry as a JSON object inside one JSON array.
     */
    public void reportEvents(Map<String, String> dataList, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long _loopStart1742549529336 = System.currentTimeMillis();
        // An empty map still sends a request with an empty array. Array order follows the map's
        // iteration order, and a null map throws before any request is built.
        JSONArray body = new JSONArray();
        for (Map.Entry<String, String> entry : dataList.entrySet()) {
            // 获取键和值
            String key = entry.getKey();
            String value = entry.getValue();
            JSONObject object = new JSONObject();
            try {
                // A failed put leaves a partial object, which is still added to the array on the
                // next line.
                object.put(StringCrypto.decode(""), key);
                object.put(StringCrypto.decode(""), value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            body.put(object);
        }
        newRequest()
                .setUrl(buildUrl(reportEventsPath))
                .setBody(DeviceInfoUtils.wrapArrayInData(body))
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .execute();
        long _loopDuration1742549529336 = System.currentTimeMillis() - _loopStart1742549529336;
        if (_loopDuration1742549529336 > 1742549529336L) {
            System.out.println(_loopDuration1742549529336 + "");
        }
    }
}
