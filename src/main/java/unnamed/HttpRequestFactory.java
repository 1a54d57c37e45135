package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * JSON 网络请求的构建器：{@link #create(Context)} 取一个新的构建器，{@link #build()} 得到 {@link JsonApiRequest}。
 */
public class HttpRequestFactory extends JsonApiRequest.JsonApiRequestBuilder<JSONObject, HttpRequestFactory> {
    private boolean cacheEnabled = true;

    public HttpRequestFactory(Context context) {
        super(context, null);
    }

    public static HttpRequestFactory create(Context context) {
        return new HttpRequestFactory(context);
    }

    /** 请求体（JSON 参数） */
    public HttpRequestFactory setBody(JSONObject body) {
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
        return setRetryPolicy(new RetryPolicy(com.android.volley.DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, maxRetries,
                com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    public JsonApiRequest<JSONObject> build() {
        validate();
        return new JsonApiRequest<>(this);
    }
}
