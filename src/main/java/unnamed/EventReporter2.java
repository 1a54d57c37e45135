/*
 * Posts JSON events to an HTTP endpoint on top of BaseContextHolder, which supplies buildUrl and
 * getApiClient, while this class supplies the base URL. postEvent builds the full URL, sets the
 * params object as the body, attaches the caller's success and error handlers, builds a POST
 * request and executes it right away.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;

import org.json.JSONObject;

public class EventReporter2 extends BaseContextHolder {

    public EventReporter2(Context context){
        super(context);
    }

    private final String endpoint = StringDecoder.decode("");

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

    public void request(
            int method,
            String relativeEndpoint,
            String params,
            String body,
            String headers,
            Callbacks.ResponseListener<JSONObject> successHandler,
            Callbacks.ErrorListener errorHandler){
    }

    /**
     * The params object is sent unchanged as the request body, and the result is reported only
     * through the two handlers because the method returns nothing.
     */
    public void postEvent(
            @NonNull JSONObject params,
            Callbacks.ResponseListener<JSONObject> successHandler,
            Callbacks.ErrorListener errorHandler){
        String fullUrl = buildUrl(StringDecoder.decode(""), StringDecoder.decode(""));
        JsonApiRequest request = getApiClient().jsonRequest(fullUrl)
                .body(params)
                .onSuccess(successHandler)
                .onError(errorHandler)
                .method(Request.Method.POST)
                .build();
        request.execute();
    }

}
