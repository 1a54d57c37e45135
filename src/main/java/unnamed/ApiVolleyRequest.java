/*
 * Thin subclass of Volley's JsonObjectRequest that passes all five arguments straight through and
 * adds no behavior of its own.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 交给 Volley 队列的 JSON 请求。
 */
public class ApiVolleyRequest extends JsonObjectRequest {

    public ApiVolleyRequest(int method, String url, JSONObject jsonRequest,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
