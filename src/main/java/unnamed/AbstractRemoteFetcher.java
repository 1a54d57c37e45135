/*
 * Adapts an ad loader into an event reporter by forwarding event logging, flushing and uploading
 * to a single DelayedWriter that is built around this instance. sendRequest sends a JSON body as a
 * gzipped POST to the URL the subclass supplies. The request chain from buildRequest adds common
 * headers and params, and a response hook that passes each JSON response to the writer through
 * putPayload. Success and failure of the post only produce log output.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class AbstractRemoteFetcher extends BaseAdLoader  implements StatUploader, EventLogger {

    /**
     * The writer is built with this instance, so it holds a reference back to this fetcher. Every
     * delegating method below shares this one writer.
     */
    private final DelayedWriter dispatcher = new DelayedWriter(this);

    public AbstractRemoteFetcher(Context context) {
        super(context);
    }


    @Override
    public void flush() {
        dispatcher.flush();
    }

    @Override
    public final void logEvent(String evt, JSONObject args) {
        dispatcher.logEvent(evt, args);
    }


    @Override
    public final String getToken() {
        return StringCrypto.decode("");
    }

    @Override
    public void uploadEvents() {
        dispatcher.uploadEvents();
    }
    /**
     * Subclasses supply the endpoint that sendRequest posts to.
     */
    public abstract String getUrl();
    @Override
    public void sendRequest(JSONObject body) {
        // The chain comes from buildRequest before the URL is set, so the common headers, the
        // common params and the payload hook apply to this request as well.
        buildRequest()
                .createRequest(getUrl())
                .sendRequest(body)
                .execute(Request.Method.POST)
                .successListener(new Callbacks.ResponseListener() {
                    public void handleResponse(JSONObject response) {

                        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));

                    }

                    @Override
                    public void onResponse(Object response) {
                        JSONObject jsonObject = (JSONObject) response;
                        handleResponse(jsonObject);
                    }
                })
                .getErrorListener(new Callbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + e.getMessage());

                    }

                })
                .gzip()
                .execute();
    }

    /**
     * Each call makes a new chain. Its response hook sends every JSON response to the shared
     * writer's putPayload, separately from any success listener that is attached later.
     */
    public final HttpRequestFactory.RequestChain buildRequest() {

        HttpRequestFactory.RequestChain requestChain = HttpRequestFactory.newBuilder(context).withCommonHeaders()
                .withCommonParams().responseHook(new Callbacks.ResponseListener() {
                    @Override
                    public void onResponse(Object response) {
                        JSONObject jsonObject = (JSONObject) response;
                        handleResponse(jsonObject);
                    }

                    public void handleResponse(JSONObject response) {

                        dispatcher.putPayload(response);


                    }
                });
        return requestChain;
    }
}
