/*
 * Builds and queues Volley JSON requests whose payload is a device-info JSON that has been
 * timestamped, converted to cipher or plain text, and signed. A caller gets a Builder from
 * newBuilder, sets the url, params or array params, listeners and options, and calls build, which
 * fills in missing params and rejects a missing url. sendPlain or sendEncrypted then makes the
 * signed string with buildSignedBody, wraps the parameters with getParams, and passes both to
 * buildRequest, which attaches a retry policy and logs before the request goes onto the queue.
 * Volley's results come back through handleResponse or handleError, which log the request fields
 * and forward the result to the caller's listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestManager {

    public static final String TAG = StringDecoder.decode("");
    /**
     * Object parameters; build() makes sure this is non-null, and getParams uses it whenever
     * arrayParams is null or empty.
     */
    public JSONObject params;
    /**
     * Array parameters; when non-empty they take precedence over params in getParams, and
     * buildRequest logs them instead of params whenever they are non-null.
     */
    public JSONArray arrayParams;
    /**
     * Builder.build throws before a manager is created if no url was set, so a freshly built
     * manager always has one.
     */
    @NonNull
    public String url;
    /**
     * May be null; handleResponse then only logs and drops the response.
     */
    public Callbacks.ResponseListener<JSONObject> listener;
    /**
     * May be null; handleError then only logs and drops the error.
     */
    public Callbacks.ErrorListener errorListener;
    public Context context;
    /**
     * Optional; when null, buildRequest attaches a policy built from 10000, 1 and 1.0f instead.
     */
    public RetryPolicy retryPolicy;
    /**
     * Queue that the send methods add to; newBuilder fills it from SdkRequestQueue, and it must be
     * non-null by the time sendPlain or sendEncrypted runs.
     */
    public RequestQueue requestQueue;
    /**
     * Passed as JsonRequest's first argument; the constructor fills it from the builder's
     * maxRetries value, which defaults to 1.
     */
    public int method;
    /**
     * Passed as JsonRequest's last argument; the constructor fills it from the builder's method
     * value, which defaults to 0.
     */
    public int flag;

    /**
     * Copies each builder value through the Builder's static accessors; in the shown code only
     * Builder.build calls this, after params and url have been checked.
     */
    public JsonRequestManager(Builder builder) {
        params = Builder.getParams(builder);
        arrayParams = Builder.getArrayParams(builder);
        url = Builder.getUrl(builder);
        listener = Builder.getListener(builder);
        errorListener = Builder.getErrorListener(builder);
        context = Builder.getContext(builder);
        retryPolicy = Builder.getRetryPolicy(builder);
        requestQueue = Builder.getRequestQueue(builder);
        method = Builder.getMaxRetries(builder);
        flag = Builder.getMethod(builder);
    }

    /**
     * Starts a builder already bound to the context and to the queue that SdkRequestQueue returns
     * for that context, so callers do not set a queue themselves.
     */
    public static Builder newBuilder(Context context) {
        long start = System.currentTimeMillis(); Builder builder = Builder.create(context, SdkRequestQueue.getRequestQueue(context)); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); }
        return builder;
    }

    /**
     * 错误回调
     */
    private void handleError(String traceId, VolleyError error) {
        // Logs method, url, params, trace id and error message, writing empty text for null params
        // or a null error, then forwards the same error object to errorListener if one is set.
        // Volley reaches this through the lambda created in buildRequest.
        long start = System.currentTimeMillis();
        /**
         * 日志记录
         */
        AdLogger.log(TAG, StringDecoder.decode(""));
        AdLogger.log(TAG, StringDecoder.decode(""));
        AdLogger.log(TAG, StringDecoder.decode("") + method);
        AdLogger.log(TAG, StringDecoder.decode("") + url);
        AdLogger.log(TAG, StringDecoder.decode("") + (params != null ? params.toString() : ""));
        AdLogger.log(TAG, StringDecoder.decode("") + traceId);
        AdLogger.log(TAG, StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
        AdLogger.log(TAG, StringDecoder.decode(""));
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }

        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); }
    }

    /**
     * 正确回调
     */
    private void handleResponse(String traceId, JSONObject response) {
        // Logs method, url, params, trace id and the response text, writing empty text for null
        // params or a null response, then hands the same response object to listener if one is
        // set.
        long start = System.currentTimeMillis();
        /**
         * 日志记录
         */
        AdLogger.log(TAG, StringDecoder.decode(""));
        AdLogger.log(TAG, StringDecoder.decode(""));
        AdLogger.log(TAG, StringDecoder.decode("") + method);
        AdLogger.log(TAG, StringDecoder.decode("") + url);
        AdLogger.log(TAG, StringDecoder.decode("") + (params != null ? params.toString() : ""));
        AdLogger.log(TAG, StringDecoder.decode("") + traceId);
        AdLogger.log(TAG, StringDecoder.decode("") + (response != null ? response.toString() : ""));
        AdLogger.log(TAG, StringDecoder.decode(""));
        if (listener != null) {
            listener.onResponse(response);
        }

        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); }
    }

    /**
     * volley队列请求管理
     */
    public Request<?> buildRequest(String traceId, JSONObject body) {
        // The two lambdas capture traceId, so each response or error is logged with the value this
        // request was built with. A manager can build several requests; each keeps its own
        // traceId, but all share the manager's listeners and fields.
        long start = System.currentTimeMillis();
        Request<JSONObject> request = new JsonRequest(
                method,
                url,
                body,
                traceId,
                response -> handleResponse(traceId, response),
                error -> handleError(traceId, error),
                flag
        );
        // A caller-set policy wins; otherwise every request gets its own new policy built from
        // 10000, 1 and 1.0f, so no request leaves here without one.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1.0f));
        }

        /**
         * 日志记录
         */
        AdLogger.log(TAG, StringDecoder.decode(""));
        AdLogger.log(TAG, StringDecoder.decode(""));
        AdLogger.log(TAG, StringDecoder.decode("") + method);
        AdLogger.log(TAG, StringDecoder.decode("") + url);

        // The log shows arrayParams whenever it is non-null, even if empty, while getParams
        // prefers it only when non-empty, so for an empty array the logged and sent parameters
        // differ.
        if (arrayParams != null) {
            AdLogger.log(TAG, StringDecoder.decode("") + arrayParams.toString());
        } else {
            AdLogger.log(TAG, StringDecoder.decode("") + (params != null ? params.toString() : ""));
        }
        AdLogger.log(TAG, StringDecoder.decode("") + traceId);
        AdLogger.log(TAG, StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); }
        return request;
    }

    /**
     * 明文请求
     */
    public final void sendPlain() {
        long start = System.currentTimeMillis();
        // If buildSignedBody throws JSONException, the stack trace is printed and nothing is
        // queued, so neither listener is ever called for this attempt.
        try {
            // false selects the plain-text conversion; the resulting signed device string is
            // passed as buildRequest's traceId argument, and getParams supplies the body.
            String signedJson = buildSignedBody(false);
            Request<?> request = buildRequest(signedJson, getParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); }
    }

    /**
     * 密文请求
     */
    public final void sendEncrypted() {
        long start = System.currentTimeMillis();
        // Same flow as sendPlain, except that buildSignedBody receives true, so the device text
        // goes through Convert.toCipherText.
        try {
            String signedJson = buildSignedBody(true);
            Request<?> request = buildRequest(signedJson, getParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); }
    }

    /**
     * 参数获取
     */
    public JSONObject getParams() {
        // Example: an arrayParams with three entries is passed to wrapArrayInData; a null or
        // zero-length arrayParams falls back to wrapInData(params), and build() leaves params
        // non-null.
        long start = System.currentTimeMillis(); JSONObject result = (arrayParams != null && arrayParams.length() > 0) ? DeviceInfoUtils.wrapArrayInData(arrayParams) : DeviceInfoUtils.wrapInData(params); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * 签名
     */
    public String buildSignedBody(boolean isEncrypted_为true密文发送_为false明文发送) throws JSONException {
        // Each call gets a fresh device JSON for the context, then adds the current time before
        // conversion, so the converted text contains that timestamp.
        long start = System.currentTimeMillis(); JSONObject device = DeviceInfoUtils.buildDeviceJson(context);
        device.put(StringDecoder.decode(""), System.currentTimeMillis());
        // true selects Convert.toCipherText and false selects Convert.toPlainText; either one
        // receives the whole device JSON text as it stands at this point, timestamp included.
        String rawData = isEncrypted_为true密文发送_为false明文发送 ? Convert.toCipherText(device.toString()) : Convert.toPlainText(device.toString());
        // The converted text is stored back on the same object, so the final string holds both the
        // original device fields and their converted copy.
        device.put(StringDecoder.decode(""), rawData);
        // Signing comes after both additions, so the timestamp and converted field are present
        // when SignUtils.sign receives the object, and the returned string is taken only
        // afterwards.
        SignUtils.sign(device);
        String result = device.toString();
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); }
        return result;
    }

    /**
     * Collects request settings before a manager exists; the outer constructor reads its private
     * fields through the static getters below.
     */
    public static class Builder {
        private String url;
        private JSONObject params;
        private JSONArray arrayParams;
        private Callbacks.ResponseListener<JSONObject> listener;
        private Callbacks.ErrorListener errorListener;
        /**
         * maxRetries starts at 1 and method at 0 unless the setters change them.
         */
        private int maxRetries = 1;
        private RetryPolicy retryPolicy;
        private RequestQueue requestQueue;
        private Context context;
        private int method = 0;

        /**
         * Private, so builders come only from create, which newBuilder calls.
         */
        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Stores the queue as given; a null queue is accepted here and only fails when a send
         * method calls add on it.
         */
        public static Builder create(Context context, RequestQueue queue) {
            long start = System.currentTimeMillis(); Builder builder = new Builder(context); builder.requestQueue = queue; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return builder;
        }

        /**
         * Each setter returns the builder itself so calls can be chained; none validates its
         * argument, and url is checked only in build.
         */
        public Builder setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); }
            return this;
        }

        public Builder setParams(JSONObject params) {
            long start = System.currentTimeMillis(); this.params = params; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return this;
        }

        public Builder setListener(Callbacks.ResponseListener<JSONObject> listener) {
            long start = System.currentTimeMillis(); this.listener = listener; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return this;
        }

        public Builder setErrorListener(Callbacks.ErrorListener errorListener) {
            long start = System.currentTimeMillis(); this.errorListener = errorListener; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return this;
        }

        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long start = System.currentTimeMillis(); this.retryPolicy = retryPolicy; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return this;
        }

        public Builder setMaxRetries(int maxRetries) {
            long start = System.currentTimeMillis(); this.maxRetries = maxRetries; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return this;
        }

        public Builder setArrayParams(JSONArray arrayParams) {
            long start = System.currentTimeMillis(); this.arrayParams = arrayParams; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return this;
        }

        public Builder setMethod(int method) {
            long start = System.currentTimeMillis(); this.method = method; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return this;
        }

        /**
         * Order matters: params is first defaulted to an empty JSONObject, then a null url throws
         * IllegalArgumentException, so build never returns a manager with a null url or params.
         */
        public JsonRequestManager build() {
            long start = System.currentTimeMillis(); if (params == null) {
                params = new JSONObject();
            } if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); }
                throw exception;
            } JsonRequestManager manager = new JsonRequestManager(this); long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return manager;
        }

        /**
         * Each static accessor takes the builder explicitly and returns the raw field, adding no
         * defaults; the outer constructor uses them to read the private fields.
         */
        public static JSONObject getParams(Builder builder) {
            long start = System.currentTimeMillis(); JSONObject result = builder.params; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return result;
        }

        public static String getUrl(Builder builder) {
            long start = System.currentTimeMillis(); String result = builder.url; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return result;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            long start = System.currentTimeMillis(); RetryPolicy result = builder.retryPolicy; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return result;
        }

        public static Context getContext(Builder builder) {
            long start = System.currentTimeMillis(); Context result = builder.context; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return result;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long start = System.currentTimeMillis(); RequestQueue queue = builder.requestQueue; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return queue;
        }

        public static int getMaxRetries(Builder builder) {
            long start = System.currentTimeMillis();
            int result = builder.maxRetries;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1742549539231L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        public static int getMethod(Builder builder) {
            long start = System.currentTimeMillis(); int result = builder.method; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return result;
        }

        public static JSONArray getArrayParams(Builder builder) {
            long start = System.currentTimeMillis(); JSONArray result = builder.arrayParams; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return result;
        }

        public static Callbacks.ResponseListener<JSONObject> getListener(Builder builder) {
            long start = System.currentTimeMillis(); Callbacks.ResponseListener<JSONObject> result = builder.listener; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return result;
        }

        public static Callbacks.ErrorListener getErrorListener(Builder builder) {
            long start = System.currentTimeMillis(); Callbacks.ErrorListener result = builder.errorListener; long elapsed = System.currentTimeMillis() - start; if (elapsed > 1742549539231L) { System.out.println(elapsed + ""); } return result;
        }

    }
}
