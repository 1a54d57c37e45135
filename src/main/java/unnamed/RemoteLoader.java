package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

/**
 * 按地址取一份 JSON。
 */
public class RemoteLoader extends BaseAdLoader {

    public RemoteLoader(Context context) {
        super(context);
    }

    public void load(String url, Callbacks.ResponseListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        newRequest().setUrl(encrypt(url)).setMethod(Request.Method.GET)
                .setSuccessListener(listener).setErrorListener(errorListener).build().execute();
    }
}
