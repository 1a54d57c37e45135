package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * {@link JsonRequest} under the name JsonApiRequest2 builds it by.
 */
public class ApiJsonRequest extends JsonRequest {

    public ApiJsonRequest(int method, String url, JSONObject body, String traceId,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int flag) {
        super(method, url, body, traceId, listener, errorListener, flag);
    }
}
