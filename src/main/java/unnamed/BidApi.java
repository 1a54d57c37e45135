/*
 * Static-only helper whose private constructor prevents instances. requestBid builds a POST
 * carrying the given JSON body and listeners, and executes it at once.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

/**
 * 服务端竞价接口。
 */
public final class BidApi {
    private BidApi() {
    }

    /** 把竞价请求发给服务端 */
    public static void requestBid(Context context, JSONObject body, Callbacks.ResponseListener<JSONObject> listener,
                                  Callbacks.ErrorListener errorListener) {
        // Success and error go straight to the caller's listeners, with no parsing in between.
        HttpRequestFactory.create(context)
                .setUrl(StringDecoder.decode(""))
                .setBody(body)
                .setMethod(Request.Method.POST)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .build()
                .execute();
    }
}
