/*
 * Builds JSON requests on top of the JsonApiRequest builder. create hands out a Builder subclass,
 * and the setters record URL, method, params, listeners and retry policy on the base builder.
 * build validates the builder and wraps it in a new JsonApiRequest. The overrides only narrow the
 * return type so calls chain without casts, and the many short-named methods forward to them.
 * RequestChain is a second front end over one such builder; its last call, execute(), builds the
 * request and runs it.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * JSON 网络请求的构建器：{@link #create(Context)} 取一个新的构建器，{@link #build()} 得到 {@link JsonApiRequest}。
 */
public class HttpRequestFactory extends JsonApiRequest.JsonApiRequestBuilder<JSONObject, HttpRequestFactory> {
    /**
     * Starts true on every new builder. setCacheEnabled changes it and isCacheEnabled reads it
     * back.
     */
    private boolean cacheEnabled = true;

    public HttpRequestFactory(Context context) {
        super(context, null);
    }

    /**
     * Returns the nested Builder instead of a plain HttpRequestFactory, and each call makes a
     * fresh object with its own state, such as cacheEnabled starting at true.
     */
    public static HttpRequestFactory create(Context context) {
        return new Builder(context);
    }

    /** {@link #create(Context)} 给出的构建器（调用方按这个类型接着写） */
    public static class Builder extends HttpRequestFactory {
        public Builder(Context context) {
            super(context);
        }
    }

    /** 带回包钩子的请求链，见 {@link RequestChain} */
    public static RequestChain newBuilder(Context context) {
        return new RequestChain(create(context));
    }

    /** 请求体（JSON 参数） */
    public HttpRequestFactory setBody(JSONObject body) {
        // The body is kept as the request params, so setBody, setJsonBody, body and jsonBody all
        // end in setParams with the same object.
        setParams(body);
        return this;
    }

    public HttpRequestFactory setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Each override calls the base setter and returns this, so the chain keeps the
     * HttpRequestFactory type and the methods added here stay reachable after it.
     */
    @Override
    public HttpRequestFactory setUrl(String url) {
        super.setUrl(url);
        return this;
    }

    @Override
    public HttpRequestFactory setMethod(int method) {
        super.setMethod(method);
        return this;
    }

    @Override
    public HttpRequestFactory setParams(JSONObject params) {
        super.setParams(params);
        return this;
    }

    @Override
    public HttpRequestFactory setSuccessListener(Callbacks.ResponseListener<JSONObject> listener) {
        super.setSuccessListener(listener);
        return this;
    }

    @Override
    public HttpRequestFactory setErrorListener(Callbacks.ErrorListener listener) {
        super.setErrorListener(listener);
        return this;
    }

    @Override
    public HttpRequestFactory setRetryPolicy(RetryPolicy retryPolicy) {
        super.setRetryPolicy(retryPolicy);
        return this;
    }

    /** 重试次数（超时与退避取 Volley 的默认值） */
    public HttpRequestFactory setRetry(int maxRetries) {
        // Only the retry count comes from the caller. For example, setRetry(2) keeps Volley's
        // default timeout and backoff multiplier and passes 2 as the retry count.
        return setRetryPolicy(new RetryPolicy(com.android.volley.DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, maxRetries,
                com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /** 同 setUrl */
    public HttpRequestFactory url(String url) {
        return setUrl(url);
    }

    /** 同 setBody */
    public HttpRequestFactory body(JSONObject body) {
        return setBody(body);
    }

    /** 同 setBody */
    public HttpRequestFactory setJsonBody(JSONObject body) {
        return setBody(body);
    }

    /** 请求体（JSON 参数），同 setParams */
    public HttpRequestFactory jsonBody(JSONObject body) {
        return setParams(body);
    }

    /** 同 setMethod */
    public HttpRequestFactory method(int method) {
        return setMethod(method);
    }

    /** 同 setMethod */
    public HttpRequestFactory setMode(int method) {
        return setMethod(method);
    }

    /** 同 setSuccessListener */
    public HttpRequestFactory successListener(Callbacks.ResponseListener<JSONObject> listener) {
        return setSuccessListener(listener);
    }

    /** 同 setSuccessListener */
    public HttpRequestFactory onSuccess(Callbacks.ResponseListener<JSONObject> listener) {
        return setSuccessListener(listener);
    }

    /** 同 setErrorListener */
    public HttpRequestFactory errorListener(Callbacks.ErrorListener listener) {
        return setErrorListener(listener);
    }

    /** 同 setErrorListener */
    public HttpRequestFactory onError(Callbacks.ErrorListener listener) {
        return setErrorListener(listener);
    }

    /** 同 setRetry */
    public HttpRequestFactory setRetryCount(int maxRetries) {
        return setRetry(maxRetries);
    }

    /** 请求体按 JSON 原样发出，不加密 */
    public HttpRequestFactory disableEncryption() {
        return setJsonBody();
    }

    /** 请求头不带登录凭证 */
    public HttpRequestFactory disableSignature() {
        return setAsciiOnly();
    }

    /** 请求体不压缩（默认就不压缩） */
    public HttpRequestFactory disableGzip() {
        return this;
    }

    /**
     * 请求链：{@link #createRequest} 给地址，{@link #sendRequest} 给请求体，{@link #execute(int)} 给请求方式，
     * {@link #execute()} 发出。{@link #responseHook} 的回调先收到回包。
     */
    public static final class RequestChain {
        /**
         * The chain holds no state of its own. Every call forwards to this one builder, so the
         * chain and the builder from create share URL, body and listeners.
         */
        private final HttpRequestFactory builder;

        RequestChain(HttpRequestFactory builder) {
            this.builder = builder;
        }

        /** 公共请求头由 JsonApiRequest 发出时加上 */
        public RequestChain withCommonHeaders() {
            return this;
        }

        /** 不另加参数 */
        public RequestChain withCommonParams() {
            return this;
        }

        public RequestChain responseHook(Callbacks.ResponseListener<JSONObject> listener) {
            builder.setListener(listener);
            return this;
        }

        public RequestChain createRequest(String url) {
            builder.setUrl(url);
            return this;
        }

        public RequestChain sendRequest(JSONObject body) {
            builder.setBody(body);
            return this;
        }

        /**
         * Despite the name, this only sets the HTTP method and sends nothing. The request goes out
         * on the no-argument execute().
         */
        public RequestChain execute(int method) {
            builder.setMethod(method);
            return this;
        }

        public RequestChain successListener(Callbacks.ResponseListener<JSONObject> listener) {
            builder.setSuccessListener(listener);
            return this;
        }

        public RequestChain getErrorListener(Callbacks.ErrorListener listener) {
            builder.setErrorListener(listener);
            return this;
        }

        public RequestChain gzip() {
            builder.setGzip();
            return this;
        }

        /**
         * Builds and executes a new JsonApiRequest on each call, so calling it twice makes two
         * requests with the same settings.
         */
        public void execute() {
            builder.build().execute();
        }
    }

    @Override
    public JsonApiRequest<JSONObject> build() {
        // validate() on the base builder runs before the request object is created, for every
        // request this builder makes.
        validate();
        return new JsonApiRequest<>(this);
    }
}
