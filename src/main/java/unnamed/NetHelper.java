/*
 * Fluent builder for GET requests that need only a URL, with a String success listener and an
 * error listener. Each setter stores its value through the JsonApiRequestBuilder base and returns
 * this for chaining. build calls validate, then wraps the builder in a JsonApiRequest.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

/**
 * 通知地址（竞价输赢、曝光上报）的请求：只有地址，用 GET 发出，回包按字符串交给回调。
 * {@link #with(Context)} 取一个新的构建器。
 */
public class NetHelper extends JsonApiRequest.JsonApiRequestBuilder<String, NetHelper> {

    public NetHelper(Context context) {
        super(context, null);
        // GET is fixed here; the URL and listeners are set afterwards through the chained setters.
        setMethod(Request.Method.GET);
    }

    public static NetHelper with(Context context) {
        return new NetHelper(context);
    }

    public NetHelper url(String url) {
        setUrl(url);
        return this;
    }

    /** 同 url：通知请求只带地址 */
    public NetHelper setParams(String url) {
        // Lets the notice URL be passed where a parameter setter is expected.
        return url(url);
    }

    public NetHelper success(Callbacks.ResponseListener<String> listener) {
        setSuccessListener(listener);
        return this;
    }

    /** 同 success */
    public NetHelper onSuccess(Callbacks.ResponseListener<String> listener) {
        return success(listener);
    }

    public NetHelper fail(Callbacks.ErrorListener listener) {
        setErrorListener(listener);
        return this;
    }

    /** 同 fail */
    public NetHelper onError(Callbacks.ErrorListener listener) {
        return fail(listener);
    }

    @Override
    public JsonApiRequest<String> build() {
        validate();
        return new JsonApiRequest<>(this);
    }
}
