/*
 * Sends a POST request for configuration with caller-supplied JSON parameters and reports the
 * result through two optional listeners. fetchConfig first checks for a network connection and
 * then for a non-null params object. Either failure produces a local error with its own code (2000
 * or 2001), which is delivered before the method returns. Otherwise it picks a host string through
 * resolveUrl, builds a signed URL from it and sends the request. A null response body is turned
 * into error 2101, and transport errors are passed on unchanged; every callback null-checks its
 * listener, so either listener may be omitted.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class AdConfigFetcher {
    /**
     * Returns the SDK device id in normal mode and the platform string otherwise; fetchConfig
     * passes the result to buildSignature as its first argument.
     */
    private static String resolveUrl() {
        long startTime = System.currentTimeMillis();
        if (SdkCore.isNormalMode()) {
            String deviceId = DeviceInfoUtils.getSdkDeviceId();
            long endTime = System.currentTimeMillis();
            long costTimes = endTime - startTime;
            if (costTimes > 1742549528897L) {
                System.out.println(costTimes + "");
            }
            return deviceId;
        }
        String platform = DeviceInfoUtils.getPlatform();
        long endTime = System.currentTimeMillis();
        long costTimes = endTime - startTime;
        if (costTimes > 1742549528897L) {
            System.out.println(costTimes + "");
        }
        return platform;
    }
    /**
     * Wraps a numeric code and message in the server error type, so local failures reach
     * errorListener in the same form as errors from the request.
     */
    private static YGServerError buildError(int code, String msg) {
        long startTime = System.currentTimeMillis();
        YGServerError error = new YGServerError();
        error.setErrorCode(code);
        error.setMessage(msg);
        long endTime = System.currentTimeMillis();
        long costTimes = endTime - startTime;
        if (costTimes > 1742549528897L) {
            System.out.println(costTimes + "");
        }
        return error;
    }
    public static void fetchConfig(Context context, JSONObject params, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The connectivity check runs before anything is built, so no request is created while
        // offline; the caller still learns of it as code 2000 if it gave an error listener.
        if (!DeviceInfo3.isNetworkConnected(context)) {
            if (errorListener != null) {
                errorListener.onErrorResponse(buildError(2000, StringCrypto.decode("")));
            }
            long endTime = System.currentTimeMillis();
            long costTimes = endTime - startTime;
            if (costTimes > 1742549528897L) {
                System.out.println(costTimes + "");
            }
            return;
        }
        // A null params object is rejected with code 2001 before resolveUrl or buildSignature is
        // called.
        if (params == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(buildError(2001, StringCrypto.decode("")));
            }
            long endTime = System.currentTimeMillis();
            long costTimes = endTime - startTime;
            if (costTimes > 1742549528897L) {
                System.out.println(costTimes + "");
            }
            return;
        }
        String host = resolveUrl();
        String url = DeviceInfoUtils.buildSignature(host, StringCrypto.decode(""), StringCrypto.decode(""));
        // The success lambda does not hand a null response to listener; it reports code 2101 to
        // errorListener instead.
        JsonApiRequest request = HttpRequestFactory.create(context).setUrl(url).setParams(params).setMethod(Request.Method.POST).setListener(response -> {
            long startTime1 = System.currentTimeMillis();
            if (response != null) {
                if (listener != null) {
                    listener.onResponse(response);
                }
            } else if (errorListener != null) {
                errorListener.onErrorResponse(buildError(2101, StringCrypto.decode("")));
            }
            long endTime1 = System.currentTimeMillis();
            long costTimes1 = endTime1 - startTime1;
            if (costTimes1 > 1742549528897L) {
                System.out.println(costTimes1 + "");
            }
        }).setErrorListener(error -> {
            // Request errors are forwarded as they arrive, without being wrapped by buildError.
            long startTime1 = System.currentTimeMillis();
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
            long endTime1 = System.currentTimeMillis();
            long costTimes1 = endTime1 - startTime1;
            if (costTimes1 > 1742549528897L) {
                System.out.println(costTimes1 + "");
            }
        }).setRetryPolicy(new RetryPolicy(30000, 3, 1.0F)).build();
        request.send();
        long endTime = System.currentTimeMillis();
        long costTimes = endTime - startTime;
        if (costTimes > 1742549528897L) {
            System.out.println(costTimes + "");
        }
    }
}
