package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 发 JSON 请求体、回包解析成 JSON 对象的 Volley 请求；traceId 只用于日志，flag 为请求方式的标记。
 */
public class JsonRequest extends com.android.volley.toolbox.JsonRequest<JSONObject> {

    private final String traceId;
    private final int flag;

    public JsonRequest(int method, String url, JSONObject body, String traceId,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int flag) {
        super(method, url, body != null ? body.toString() : null, listener, errorListener);
        this.traceId = traceId;
        this.flag = flag;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, StandardCharsets.UTF_8);
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            AdLogger.debug(traceId, String.valueOf(flag));
            return Response.error(new ParseError(e));
        }
    }
}
