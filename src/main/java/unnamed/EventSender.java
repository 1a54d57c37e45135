/*
 * Builds JSON bodies and posts them through the request builder inherited from BaseAdLoader, with
 * URLs from buildUrl. Only send passes response and error listeners; failure and status reports
 * are posted with null listeners, so their outcome is not reported back.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 账号接口：取账号信息，上报广告错误码与状态变化。
 */
public class EventSender extends BaseAdLoader {

    public EventSender(Context context) {
        super(context);
    }

    /** 取账号信息 */
    public void send(Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        post(buildUrl(StringCrypto.decode("")), DeviceInfoUtils.buildDeviceJson(context), listener, errorListener);
    }

    /** 上报广告失败的错误码 */
    public void sendFailure(int code, String message) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringCrypto.decode(""), code);
            body.put(StringCrypto.decode(""), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(buildUrl(StringCrypto.decode("")), body, null, null);
    }

    /** 上报状态变化 */
    public void notifyStatus(int status) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringCrypto.decode(""), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(buildUrl(StringCrypto.decode("")), body, null, null);
    }

    private void post(String url, JSONObject body, Callbacks.ResponseListener<JSONObject> listener,
                      Callbacks.ErrorListener errorListener) {
        // Every request here is a POST, and the built request is executed at once.
        newRequest().setUrl(url).setBody(body).setMethod(Request.Method.POST)
                .setSuccessListener(listener).setErrorListener(errorListener).build().execute();
    }
}
