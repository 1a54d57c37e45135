/*
 * Sends one HTTP request per instance through the shared OkHttp client from ApiClient, set up by a
 * fluent builder whose flags decide how the JSON parameters become the body and which headers are
 * added. The constructor copies the builder's listener and flags into final fields. execute moves
 * work off the main thread before sendRequest builds and enqueues the call. buildListeners wraps
 * the success and error listeners so debug logs can report elapsed time, and the OkHttp callback
 * passes the response body to parseResponse, which has an empty body here. Failures while
 * building, sending or parsing all end in ApiClient's error handlers.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class JsonApiRequest<T> extends AbstractRequest<JsonApiRequest<T>, T> {

    /**
     * InstBuilder is the concrete builder type, so each setter can return it for chaining; the
     * unchecked casts in the setters hold only when a subclass passes itself as that type
     * argument.
     */
    public static abstract class JsonApiRequestBuilder<T, InstBuilder extends JsonApiRequestBuilder<T, InstBuilder>>
            extends AbstractRequest.AbstractRequestBuilder<JsonApiRequest<T>, T> {

        private Callbacks.ResponseListener<T> listener;

        private boolean rawBody = false;

        private boolean asciiOnly = false;

        private boolean gzip = false;

        private boolean jsonBody = false;

        public JsonApiRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * These static accessors take a raw builder so the request constructor can read the
         * private flags and listener; they return the stored values unchanged.
         */
        public static boolean getJsonBody(JsonApiRequestBuilder builder) {
            return builder.jsonBody;
        }

        public static boolean getAsciiOnly(JsonApiRequestBuilder builder) {
            return builder.asciiOnly;
        }

        public static Callbacks.ResponseListener getListener(JsonApiRequestBuilder builder) {
            return builder.listener;
        }

        public static boolean getGzip(JsonApiRequestBuilder builder) {
            return builder.gzip;
        }

        public static boolean getRawBody(JsonApiRequestBuilder builder) {
            return builder.rawBody;
        }

        public InstBuilder setListener(Callbacks.ResponseListener<T> listener) {
            this.listener = listener;
            return (InstBuilder) this;
        }

        /**
         * A null params becomes an empty JSONObject, so the later toString and encoding steps
         * always have an object; a null url throws IllegalArgumentException here, before any
         * OkHttp request is built.
         */
        public void validate() {
            // 参数为空时使用空对象
            if (this.params == null) {
                this.params = new JSONObject();
            }

            if (this.url == null) {
                throw new IllegalArgumentException(
                        StringCrypto.decode("")
                );
            }
        }

        public InstBuilder setAsciiOnly() {
            this.asciiOnly = true;
            return (InstBuilder) this;
        }

        public InstBuilder setGzip() {
            this.gzip = true;
            return (InstBuilder) this;
        }

        public InstBuilder setJsonBody() {
            this.jsonBody = true;
            return (InstBuilder) this;
        }

        public InstBuilder setRawBody() {
            this.rawBody = true;
            return (InstBuilder) this;
        }
    }

    /**
     * Set once from the builder in the constructor; sendRequest reads these flags to choose the
     * body encoding and the extra headers.
     */
    public final boolean asciiOnly;

    public final boolean gzip;

    public final boolean jsonBody;

    public final boolean rawBody;

    public final Callbacks.ResponseListener<T> successListener;

    public JsonApiRequest(JsonApiRequestBuilder<T, ?> builder) {
        super(builder);
        this.rawBody = JsonApiRequestBuilder.getRawBody(builder);
        this.asciiOnly = JsonApiRequestBuilder.getAsciiOnly(builder);
        this.jsonBody = JsonApiRequestBuilder.getJsonBody(builder);
        this.gzip = JsonApiRequestBuilder.getGzip(builder);
        this.successListener = JsonApiRequestBuilder.getListener(builder);
    }

    /**
     * Returns the request's errorListener field itself, not the logging wrapper made by
     * buildListeners.
     */
    public static Callbacks.ErrorListener getErrorListener(JsonApiRequest request) {
        return request.errorListener;
    }

    @Override
    public Request<?> createRequest(String body, JSONObject params) {
        // Builds a Volley request from the current method, url and getParams(); the body and
        // params arguments are not passed on.
        return new ApiVolleyRequest(method, url, this.getParams(), null, errorListener);
    }

    @Override
    public void execute() {
        // If the calling thread has no Looper, or has one that is not the main Looper, sendRequest
        // runs inline; only calls made on the main thread are handed to TaskExecutor, so the
        // request is never built on the main thread.
        if (Looper.myLooper() == null || Looper.myLooper() != Looper.getMainLooper()) {
            sendRequest();
        } else {
            TaskExecutor.submit(this::sendRequest);
        }
    }

    /**
     * Empty here, so a response body reaching it produces no result; it is the hook that the
     * OkHttp onResponse callback calls with the wrapped listeners.
     */
    public void parseResponse(@NonNull ResponseBody responseBody,
                              JSONObject requestParams,
                              Callbacks.ResponseListener<T> successListener,
                              Callbacks.ErrorListener errorCallback) throws Throwable {
    }

    public Pair<Callbacks.ResponseListener<T>,
            Callbacks.ErrorListener> buildListeners(String reqBody, String method) {
        // The time is taken before the call is enqueued, so the durations logged by notifySuccess
        // and notifyError cover building, the network and parsing.
        long startTime = SystemClock.elapsedRealtime();
        Callbacks.ResponseListener<T> callback =
                (obj) -> notifySuccess(startTime, method, reqBody, obj);
        Callbacks.ErrorListener errorCallback =
                (error) -> notifyError(startTime, method, reqBody, error);
        if (AdLogger.isDebug()) {
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
            AdLogger.log(StringCrypto.decode(""),
                    StringCrypto.decode("")
            );
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("")
                    + this.method + StringCrypto.decode("") + method);
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + this.url);
            if (this.body != null) {
                AdLogger.log(StringCrypto.decode(""),
                        StringCrypto.decode("") + this.body.toString());
            } else {
                AdLogger.log(
                        StringCrypto.decode(""),
                        StringCrypto.decode("") + (params != null ? params.toString() : "")
                );
            }
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + reqBody);
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
        }
        // The first element wraps notifySuccess and the second wraps notifyError; sendRequest
        // unpacks them in that order.
        return new Pair(callback, errorCallback);
    }

    private void notifySuccess(long startTime, String method, String reqBody, Object obj) {
        if (AdLogger.isDebug()) {
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
            AdLogger.log(StringCrypto.decode(""),
                    StringCrypto.decode("") +
                            (SystemClock.elapsedRealtime() - startTime)
            );
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("")
                    + this.method + StringCrypto.decode("") + method);
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + this.url);
            AdLogger.log(
                    StringCrypto.decode(""),
                    StringCrypto.decode("") + (params != null ? params.toString() : "")
            );
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + reqBody);
            AdLogger.log(
                    StringCrypto.decode(""),
                    StringCrypto.decode("") + (obj != null ? obj.toString() : "")
            );
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
        }

        // The field is read into a local once, so the null check and the call use the same
        // reference; obj is cast to T without a check.
        Callbacks.ResponseListener<T> responseListener = this.responseListener;
        if (responseListener != null) {
            responseListener.onResponse((T) obj);
        }
    }

    private void notifyError(long startTime, String method, String reqBody, VolleyError error) {
        if (AdLogger.isDebug()) {
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
            AdLogger.log(StringCrypto.decode(""),
                    StringCrypto.decode("") + (SystemClock.elapsedRealtime() - startTime)
            );
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + this.method + StringCrypto.decode("") + method);
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + this.url);
            AdLogger.log(StringCrypto.decode(""),
                    StringCrypto.decode("") + (params != null ? params.toString() : "")
            );
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + reqBody);
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + (error != null ? error.getMessage() : ""));
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
        }

        // If no error listener is set, the error is only logged in debug mode and then dropped.
        Callbacks.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }

    @WorkerThread
    public void sendRequest() {
        try {
            // This string is also sent as a header value further down unless asciiOnly is set.
            String reqBody = getBodyString(false);

            String method = ApiClient.getMethodName(this.method);
            Pair<Callbacks.ResponseListener<T>, Callbacks.ErrorListener> listeners =
                    buildListeners(reqBody, method);
            Callbacks.ResponseListener<T> listener = listeners.first;
            Callbacks.ErrorListener errorListener = listeners.second;

            // With jsonBody the raw params object is sent; otherwise the value returned by
            // getParams() is used.
            JSONObject params;
            if (this.jsonBody) {
                params = this.params;
            } else {
                params = this.getParams();
            }

            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(this.url);
            // Only POST, PUT and PATCH carry a body; every other method is given a null
            // RequestBody.
            switch (this.method) {
                case Request.Method.POST:
                case Request.Method.PUT:
                case Request.Method.PATCH: // 请求参数在body里
                    MediaType type = MediaType.parse(
                            StringCrypto.decode("")
                    );
                    RequestBody requestBody;
                    if (this.jsonBody) {
                        requestBody = RequestBody.create(type, params.toString());
                    } else {
                        // Without jsonBody, rawBody sends the JSON text as is, and otherwise it
                        // goes through Convert.encode first; with jsonBody neither this step nor
                        // gzip changes the body.
                        String reBodyStr = this.rawBody ? params.toString() : Convert.encode(params.toString());
                        // With gzip, the UTF-8 bytes of the string are compressed and sent as
                        // bytes; without it the string is sent directly.
                        requestBody = this.gzip
                                ? RequestBody.create(type,
                                        FileUtils2.gzipCompress(reBodyStr.getBytes(StandardCharsets.UTF_8))) : RequestBody.create(type, reBodyStr);
                    }
                    builder.method(method, requestBody);
                    break;
                default:
                    builder.method(method, null);
                    break;
            }

            Headers.Builder headersBuild = new Headers.Builder()
                    .add(StringCrypto.decode(""),
                            StringCrypto.decode(""))
                    .add(StringCrypto.decode(""),
                            StringCrypto.decode(""));

            if (!this.asciiOnly) {
                // addUnsafeNonAscii lets the value contain non-ASCII characters, which OkHttp's
                // plain add would reject with an exception; asciiOnly skips this header
                // completely.
                headersBuild.addUnsafeNonAscii(StringCrypto.decode(""), reqBody);
            }
            if (this.gzip) {
                headersBuild.add(StringCrypto.decode(""), StringCrypto.decode(""));
            }

            // 根据重试策略给请求附加标签
            IRetryPolicy policy = this.retryPolicy;
            if (policy != null) {
                // The tag is stored under its class key, so only one ProtoBodyTag can sit on a
                // request; it is added only when the retry count is above zero.
                if (policy.getRetryCount() > 0) {
                    builder.tag(ApiClient.ProtoBodyTag.class,
                            new ApiClient.ProtoBodyTag(policy.getRetryCount())
                    );
                }
                // The default of 1 stays when reflection throws, so in that case a RequestInfoTag
                // is still attached with the value 1.
                Integer retryBodySnapshot = 1;
                try {
                    retryBodySnapshot = (Integer) ReflectUtils.reflect(this.retryPolicy)
                            .field(StringCrypto.decode("")).get();
                } catch (Throwable e) {
                    // 反射读取失败时沿用默认值
                }
                // The reflected value can be null or not positive, and then no RequestInfoTag is
                // added.
                if (null != retryBodySnapshot && retryBodySnapshot > 0) {
                    builder.tag(ApiClient.RequestInfoTag.class,
                            new ApiClient.RequestInfoTag(retryBodySnapshot, policy.getTimeout())
                    );
                }
            }

            builder.headers(headersBuild.build());
            // The anonymous Callback needs an effectively final variable, and params is assigned
            // in two branches.
            JSONObject finalParams = params;
            // enqueue returns at once; OkHttp runs the callbacks on its own dispatcher thread, so
            // the listeners are never called on the main thread.
            ApiClient.getHttpClient().newCall(builder.build())
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            ApiClient.handleError(errorListener, e);
                        }

                        @Override
                        public void onResponse(@NonNull Call call,
                                               @NonNull Response response) throws IOException {
                            // A missing body is reported with code -1 and never reaches
                            // parseResponse.
                            if (null == response.body()) {
                                ApiClient.reportError(errorListener, -1,
                                        StringCrypto.decode("")
                                );
                                return;
                            }
                            try {
                                parseResponse(response.body(), finalParams,
                                        listener, errorListener);
                            } catch (Throwable e) {
                                // A parse failure goes to the errorListener field via
                                // getErrorListener, not to the wrapped errorListener, so
                                // notifyError's debug logging is skipped.
                                ApiClient.handleError(getErrorListener(JsonApiRequest.this), e);
                            }
                        }
                    });
        } catch (Throwable e) {
            // The local errorListener is scoped to the try block, so here the name means the
            // instance field; this catch covers failures up to and including the enqueue call.
            ApiClient.handleError(errorListener, e);
        }
    }
}
