/*
 * Base for network requests. A builder collects the method, url, params, listeners and retry
 * policy, and the constructor copies them into this object once. execute asks the subclass for the
 * concrete request, passing the current session token and params, applies the retry policy and
 * queues it.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONObject;

/**
 * 网络请求的基类：请求方式、地址、参数、回调与重试策略由 {@link AbstractRequestBuilder} 给出，
 * 子类把它们变成具体的请求。
 *
 * @param <R> 具体的请求类型
 * @param <T> 成功时回调的结果类型
 */
public abstract class AbstractRequest<R extends AbstractRequest<R, T>, T> implements NetRequest {
    protected final Context context;
    protected final RequestQueue requestQueue;
    protected final int method;
    protected final String url;
    protected JSONObject params;
    protected final Callbacks.ResponseListener<T> responseListener;
    protected final Callbacks.ErrorListener errorListener;
    /**
     * When null, the request keeps whatever retry policy createRequest gave it.
     */
    protected final RetryPolicy retryPolicy;
    /** 服务端表示成功的 code */
    protected int successCode;
    /** 回包是否要先解码 */
    protected boolean shouldDecode;
    /** 原样发送的请求体 */
    protected JSONObject rawBody;
    /** 另给的请求体（JsonApiRequest 的叫法）；没有时日志里记参数 */
    protected JSONObject body;

    /**
     * Later builder changes do not reach this request, but params is the same JSONObject
     * reference, so changing that object does.
     */
    protected AbstractRequest(AbstractRequestBuilder<R, T> builder) {
        this.context = builder.context;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.url = builder.url;
        this.params = builder.params;
        this.responseListener = builder.responseListener;
        this.errorListener = builder.errorListener;
        this.retryPolicy = builder.retryPolicy;
    }

    /** 生成要交给请求队列的请求 */
    public abstract Request<?> createRequest(String authHeader, JSONObject body);

    /** 带上登录凭证发出请求 */
    @Override
    public void execute() {
        // required is false here, so a missing session sends an empty string rather than null.
        Request<?> request = createRequest(getAuthToken(false), params);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        // Without a queue the request is built but never sent, and no listener is called.
        if (requestQueue != null) {
            requestQueue.add(request);
        }
    }

    /** 同 execute */
    @Override
    public void send() {
        execute();
    }

    /** 同 getAuthToken（JsonApiRequest 把它放进请求头） */
    public String getBodyString(boolean required) {
        return getAuthToken(required);
    }

    /** 请求参数 */
    public JSONObject getParams() {
        return params;
    }

    /** 请求头里的登录凭证；required 为 true 时没有凭证返回 null */
    public String getAuthToken(boolean required) {
        String token = SdkCore.getSessionToken();
        // A present token is returned as is; a null token gives an empty string when required is
        // false and null when it is true.
        return token == null && !required ? "" : token;
    }

    /**
     * 请求的构建器。
     */
    public abstract static class AbstractRequestBuilder<R extends AbstractRequest<R, T>, T> {
        protected final Context context;
        protected final RequestQueue requestQueue;
        /**
         * POST unless setMethod changes it.
         */
        protected int method = Request.Method.POST;
        protected String url;
        protected JSONObject params;
        protected Callbacks.ResponseListener<T> responseListener;
        protected Callbacks.ErrorListener errorListener;
        protected RetryPolicy retryPolicy;
        protected JSONObject rawBody;

        /**
         * Context and queue are fixed here; the other fields stay null until their setters run.
         */
        protected AbstractRequestBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        public AbstractRequestBuilder<R, T> setUrl(String url) {
            this.url = url;
            return this;
        }

        public AbstractRequestBuilder<R, T> setMethod(int method) {
            this.method = method;
            return this;
        }

        public AbstractRequestBuilder<R, T> setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public AbstractRequestBuilder<R, T> setSuccessListener(Callbacks.ResponseListener<T> listener) {
            this.responseListener = listener;
            return this;
        }

        public AbstractRequestBuilder<R, T> setErrorListener(Callbacks.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public AbstractRequestBuilder<R, T> setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /**
         * Each setter returns this builder, so build closes a chain of setter calls.
         */
        public abstract R build();
    }
}
