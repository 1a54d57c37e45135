/*
 * Builds and runs Volley POST-style requests whose JSON body is encoded with Convert, and unwraps
 * an envelope in the reply before handing a JSONObject back to the caller. The builder checks its
 * inputs and creates a JsonRequestClient, and the client's createRequest wraps the caller's
 * listeners and returns a JsonBodyRequest. A reply goes through several stages. Volley's
 * parseNetworkResponse turns bytes into text, optionally decoded. deliverResponse sends that text
 * to a TaskExecutor job that checks the envelope's status code. The inner payload string is then
 * re-delivered through the superclass, parsed into a JSONObject and posted back through
 * TaskExecutor2 to onSuccess or onError, which log and forward to the listeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request client bound to JSONObject results; the method, url, params, rawBody, retryPolicy,
 * shouldDecode and listener fields it reads come from AbstractRequest and are filled by the
 * builder.
 */
public final class JsonRequestClient extends AbstractRequest<JsonRequestClient, JSONObject> {

    /**
     * Fixes the expected envelope status code at 0, so any other code in a reply becomes a server
     * error in JsonBodyRequest.
     */
    public JsonRequestClient(AbstractRequest.AbstractRequestBuilder<JsonRequestClient, JSONObject> builder) {
        super(builder);
        this.successCode = 0;
    }

    /**
     * Final error hop for one request: when logging is enabled it dumps the method, url, params,
     * the requestUrl argument and the error message, then forwards the same VolleyError unchanged.
     */
    private void onError(final String requestUrl, VolleyError volleyError) {
        long methodStart = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode(""));
            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode(""));
            AdLogger.logDebug(StringCrypto.decode(""),
                    StringCrypto.decode("") + method);
            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode("") + url);
            AdLogger.logDebug(StringCrypto.decode(""),
                    StringCrypto.decode("") + (params != null ? params.toString() : ""));
            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode("") + requestUrl);
            AdLogger.logDebug(StringCrypto.decode(""),
                    StringCrypto.decode("") + (volleyError != null ? volleyError.getMessage() : ""));
            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode(""));
        }

        // This is the inherited listener field set through the builder, not the same-named local
        // created in createRequest; with no listener the error is only logged.
        if (errorListener != null) {
            errorListener.onErrorResponse(volleyError);
        }
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1742549539239L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Final success hop, mirroring onError: logs the request details and the JSON received, then
     * passes the object to the inherited response listener if one is set.
     */
    private void onSuccess(final String requestUrl, JSONObject jsonObject) {
        long methodStart = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode(""));
            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode(""));
            AdLogger.logDebug(StringCrypto.decode(""),
                    StringCrypto.decode("") + method);
            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode("") + url);
            AdLogger.logDebug(StringCrypto.decode(""),
                    StringCrypto.decode("") + (params != null ? params.toString() : ""));
            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode("") + requestUrl);
            AdLogger.logDebug(StringCrypto.decode(""),
                    StringCrypto.decode("") + (jsonObject != null ? jsonObject.toString() : ""));
            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode(""));
        }

        if (responseListener != null) {
            responseListener.onResponse(jsonObject);
        }
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1742549539239L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * Each builder gets the queue that SdkRequestQueue returns for this context, so requests built
     * from it are sent on that queue.
     */
    public static AbstractRequest.AbstractRequestBuilder<JsonRequestClient, JSONObject> newBuilder(Context context) {
        long methodStart = System.currentTimeMillis();
        AbstractRequest.AbstractRequestBuilder<JsonRequestClient, JSONObject> rtn = new JsonRequestBuilder(context
                , SdkRequestQueue.getRequestQueue(context));
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1742549539239L) {
            System.out.println(methodDuration + "");
        }
        return rtn;
    }

    /**
     * Builds a new Volley request on every call; the requestUrl argument is captured by both
     * lambdas so the logs in onSuccess and onError can show it, and it also becomes the header
     * source inside JsonBodyRequest.
     */
    @Override
    public Request<?> createRequest(String requestUrl, JSONObject object) {
        long methodStart = System.currentTimeMillis();
        // These locals shadow the inherited listener fields; they route results through
        // onSuccess/onError, which then call the fields, so the caller's callbacks fire only after
        // logging.
        Callbacks.ResponseListener<JSONObject> responseListener = object2 -> onSuccess(requestUrl, object2);
        Callbacks.ErrorListener errorListener = e -> onError(requestUrl, e);
        // object becomes the encoded request body and must not be null, because the
        // JsonBodyRequest constructor calls toString on it.
        Request<String> rtn = new JsonBodyRequest(method, url, object,
                requestUrl, shouldDecode, responseListener, errorListener, successCode);
        if (retryPolicy != null) {
            rtn.setRetryPolicy(retryPolicy);
        } else {
            // Fallback policy: a 10000 ms first timeout, one retry, and a backoff multiplier of
            // 1.0, so under Volley's rule (timeout += timeout × multiplier) the retry waits 20000
            // ms.
            rtn.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        if (AdLogger.isEnabled()) {
            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode(""));
            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode(""));
            AdLogger.logDebug(StringCrypto.decode(""),
                    StringCrypto.decode("") + method);
            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode("") + url);
            // The log shows rawBody when the builder set one and otherwise falls back to params.
            if (rawBody != null) {
                AdLogger.logDebug(StringCrypto.decode(""),
                        StringCrypto.decode("") + rawBody.toString());
            } else {
                AdLogger.logDebug(StringCrypto.decode(""),
                        StringCrypto.decode("") + (params != null ? params.toString() : ""));
            }

            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode("") + requestUrl);
            AdLogger.logDebug(StringCrypto.decode(""), StringCrypto.decode(""));
        }
        long methodEnd = System.currentTimeMillis();
        long methodDuration = methodEnd - methodStart;
        if (methodDuration > 1742549539239L) {
            System.out.println(methodDuration + "");
        }
        return rtn;
    }

    /**
     * Volley request that sends an encoded JSON body and receives a text envelope. Its overridden
     * deliverResponse re-routes the text into envelope parsing, while the inner steps call
     * super.deliverResponse so the payload reaches the listener without being unwrapped a second
     * time.
     */
    public static class JsonBodyRequest extends JsonRequest<String> {
        public static final int DEFAULT_SUCCESS_CODE = 0;
        /**
         * Envelope code that counts as success; parseJsonResponse compares the reply's code field
         * against it.
         */
        private int successCode = 0;
        /**
         * When true, parseNetworkResponse runs the reply bytes through Convert.decode before
         * anything else sees them.
         */
        private boolean shouldDecode;
        /**
         * Value sent as the single custom header in getHeaders; it is derived in the constructor
         * from the requestUrl argument.
         */
        private String bodyText;

        public JsonBodyRequest(int method, String url, JSONObject jsonRequest, String requestUrl
                , boolean shouldDecode, Callbacks.ResponseListener<JSONObject> listener
                , Callbacks.ErrorListener errorListener, int successCode) {
            // The anonymous listener is what super.deliverResponse calls. It receives the already
            // unwrapped payload text, parses it into a JSONObject on TaskExecutor and reports the
            // result through TaskExecutor2.
            super(method, url, Convert.encode(jsonRequest.toString()), new Callbacks.ResponseListener<String>() {
                @Override
                public void onResponse(String response) {
                    long methodStart = System.currentTimeMillis();
                    // Parse off the calling thread, then report the result through TaskExecutor2
                    TaskExecutor.execute(() -> {
                        JSONObject jsonResult = null;
                        long methodStart2 = System.currentTimeMillis();
                        JSONException exception = null;
                        try {
                            // A payload that is not a JSON object throws here, and the exception
                            // is carried across to the posted block instead of being thrown.
                            jsonResult = new JSONObject(response);
                        } catch (JSONException e) {
                            exception = e;
                        }
                        JSONException finalException = exception;
                        JSONObject finalJsonResult = jsonResult;

                        TaskExecutor2.post(() -> {
                            long methodStart1 = System.currentTimeMillis();
                            // If parsing failed but there is no error listener, neither branch
                            // runs, because finalJsonResult is still null, so the failure is
                            // dropped.
                            if (finalException != null && errorListener != null) {
                                errorListener.onErrorResponse(new VolleyError(finalException));
                            } else if (listener != null && finalJsonResult != null) {
                                listener.onResponse(finalJsonResult);
                            }
                            long methodEnd1 = System.currentTimeMillis();
                            long methodDuration1 = methodEnd1 - methodStart1;
                            if (methodDuration1 > 1742549539238L) {
                                System.out.println(methodDuration1 + "");
                            }
                        });
                        long methodEnd2 = System.currentTimeMillis();
                        long methodDuration2 = methodEnd2 - methodStart2;
                        if (methodDuration2 > 1742549539238L) {
                            System.out.println(methodDuration2 + "");
                        }
                    });
                    long methodEnd = System.currentTimeMillis();
                    long methodDuration = methodEnd - methodStart;
                    if (methodDuration > 1742549539238L) {
                        System.out.println(methodDuration + "");
                    }
                }
            }, errorListener);
            this.shouldDecode = shouldDecode;
            if (AdLogger.isEnabled()) {
                AdLogger.logDebug(StringCrypto.decode(""),
                        StringCrypto.decode("") + Convert.encode(jsonRequest.toString()));
            }
            this.successCode = successCode;
            // Defaults the header value to the raw argument; if that argument is not valid JSON,
            // the catch below leaves it unchanged.
            this.bodyText = requestUrl;
            try {
                // When requestUrl is a JSON object carrying the key named below, that key is
                // stripped and the remaining object is re-serialised as the header value;
                // otherwise the original text is kept.
                JSONObject json = new JSONObject(requestUrl);
                if (json.has(StringCrypto.decode(""))) {
                    json.remove(StringCrypto.decode(""));
                    this.bodyText = json.toString();
                }
            } catch (JSONException e) {

            }

        }


        /**
         * Receives a non-success envelope code on the TaskExecutor2 side and reports it through
         * Volley's error path, which reaches the error listener passed to the constructor.
         */
        private void onServerError(YGServerError error) {
            long methodStart = System.currentTimeMillis();
            deliverError(error);
            long methodEnd = System.currentTimeMillis();
            long methodDuration = methodEnd - methodStart;
            if (methodDuration > 1742549539238L) {
                System.out.println(methodDuration + "");
            }
        }


        /**
         * Sends the unwrapped payload to the anonymous listener through super.deliverResponse. A
         * null, empty or sentinel payload is swapped for a fixed replacement string, so the
         * listener always receives a non-null value.
         */
        private void deliverBodyText(String bodyText) {
            long methodStart = System.currentTimeMillis();
            if (bodyText != null && !StringCrypto.decode("").equals(bodyText) && !"".equals(bodyText)) {
                super.deliverResponse(bodyText);
            } else {
                super.deliverResponse(StringCrypto.decode(""));
            }
            long methodEnd = System.currentTimeMillis();
            long methodDuration = methodEnd - methodStart;
            if (methodDuration > 1742549539238L) {
                System.out.println(methodDuration + "");
            }
        }


        /**
         * Runs on TaskExecutor and checks the envelope; every outcome is posted to TaskExecutor2,
         * so the listeners are never called from this worker.
         */
        private void parseJsonResponse(final String response) {
            long methodStart = System.currentTimeMillis();
            try {
                JSONObject json = new JSONObject(response);
                // optInt returns 0 when the field is missing or not numeric, so with successCode 0
                // a reply that has no code field is treated as success.
                final int code = json.optInt(StringCrypto.decode(""));
                // Example: with successCode 0, a reply whose code is 0 delivers its payload
                // string, while a code of 5 produces a YGServerError carrying code 5 and the
                // reply's message text.
                if (code == successCode) {
                    final String bodyText = json.optString(StringCrypto.decode(""));
                    TaskExecutor2.post(() -> deliverBodyText(bodyText));
                } else {
                    // optString yields an empty string when the message field is absent, so the
                    // error message is never null.
                    final String errMessage = json.optString(StringCrypto.decode(""));
                    final YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(errMessage);
                    TaskExecutor2.post(() -> onServerError(error));
                }
            } catch (final Exception e) {
                if (AdLogger.isEnabled()) {
                    e.printStackTrace();
                }
                TaskExecutor2.post(() -> onParseException(e));
            }
            long methodEnd = System.currentTimeMillis();
            long methodDuration = methodEnd - methodStart;
            if (methodDuration > 1742549539238L) {
                System.out.println(methodDuration + "");
            }
        }


        /**
         * Wraps the exception in a ParseError and copies the original stack trace, so the report
         * points to where parsing failed rather than to this method.
         */
        private void onParseException(final Exception e) {
            long methodStart = System.currentTimeMillis();
            final ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
            long methodEnd = System.currentTimeMillis();
            long methodDuration = methodEnd - methodStart;
            if (methodDuration > 1742549539238L) {
                System.out.println(methodDuration + "");
            }
        }


        /**
         * Volley calls this with the text from parseNetworkResponse; instead of handing it to the
         * listener directly, the text is sent into envelope parsing.
         */
        @Override
        public void deliverResponse(String response) {
            long methodStart = System.currentTimeMillis();
            String result = (String) response;
            onBodyReceived(result);
            long methodEnd = System.currentTimeMillis();
            long methodDuration = methodEnd - methodStart;
            if (methodDuration > 1742549539238L) {
                System.out.println(methodDuration + "");
            }
        }

        /**
         * Entry point for raw reply text. A null body goes straight to the listener as a fixed
         * replacement string; any other body is parsed on TaskExecutor.
         */
        public void onBodyReceived(final String body) {
            long methodStart = System.currentTimeMillis();
            AdLogger.logInfo(StringCrypto.decode(""), StringCrypto.decode("") + body);
            if (body == null) {
                super.deliverResponse(StringCrypto.decode(""));
                long methodEnd1 = System.currentTimeMillis();
                long methodDuration1 = methodEnd1 - methodStart;
                if (methodDuration1 > 1742549539238L) {
                    System.out.println(methodDuration1 + "");
                }
                return; // 没有接受到任何消息
            }

            // Parsing happens off the calling thread; success, server-error and parse-error
            // results all come back later through TaskExecutor2.
            TaskExecutor.execute(() -> parseJsonResponse(body));
            long methodEnd = System.currentTimeMillis();
            long methodDuration = methodEnd - methodStart;
            if (methodDuration > 1742549539238L) {
                System.out.println(methodDuration + "");
            }
        }


        /**
         * Runs on Volley's worker thread and turns the response bytes into text using the platform
         * default charset, along with cache metadata taken from the response headers.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long methodStart = System.currentTimeMillis();
            try {
                String parsed;
                if (shouldDecode) {
                    parsed = Convert.decode(new String(response.data));
                    // If decoding yields null for a non-empty body, the raw text is used instead.
                    // For an empty body with a null decode, parsed stays null, and onBodyReceived
                    // later handles that null.
                    if (response.data.length > 0 && null == parsed) {
                        parsed = new String(response.data);
                    }
                } else {
                    parsed = new String(response.data);
                }
                Response<String> result = Response.success(parsed
                        , HttpHeaderParser.parseCacheHeaders(response));
                long methodEnd = System.currentTimeMillis();
                long methodDuration = methodEnd - methodStart;
                if (methodDuration > 1742549539238L) {
                    System.out.println(methodDuration + "");
                }
                return result;
            } catch (Exception e) {
                Response<String> result = Response.error(new ParseError(e));
                long methodEnd1 = System.currentTimeMillis();
                long methodDuration1 = methodEnd1 - methodStart;
                if (methodDuration1 > 1742549539238L) {
                    System.out.println(methodDuration1 + "");
                }
                return result;
            }
        }


        /**
         * Returns either a map holding exactly one custom header or the superclass headers, never
         * both.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long methodStart = System.currentTimeMillis();
            // bodyText comes from the constructor; a non-empty value replaces all default headers
            // with a fresh single-entry map.
            if (!TextUtils.isEmpty(bodyText)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringCrypto.decode("")
                        , bodyText);
                long methodEnd1 = System.currentTimeMillis();
                long methodDuration1 = methodEnd1 - methodStart;
                if (methodDuration1 > 1742549539238L) {
                    System.out.println(methodDuration1 + "");
                }
                return headers;
            }

            Map<String, String> result = super.getHeaders();
            long methodEnd = System.currentTimeMillis();
            long methodDuration = methodEnd - methodStart;
            if (methodDuration > 1742549539238L) {
                System.out.println(methodDuration + "");
            }
            return result;
        }


        /**
         * Reports a fixed content type for the encoded body instead of the JsonRequest default.
         */
        @Override
        public String getBodyContentType() {
            long methodStart = System.currentTimeMillis();
            String result = StringCrypto.decode("");
            long methodEnd = System.currentTimeMillis();
            long methodDuration = methodEnd - methodStart;
            if (methodDuration > 1742549539238L) {
                System.out.println(methodDuration + "");
            }
            return result;
        }
    }

    /**
     * Raw-typed builder whose build always returns a JsonRequestClient created by buildRequest.
     */
    public static class JsonRequestBuilder extends AbstractRequest.AbstractRequestBuilder {
        public JsonRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public AbstractRequest build() {
            long methodStart = System.currentTimeMillis();
            AbstractRequest rtn = buildRequest();
            long methodEnd = System.currentTimeMillis();
            long methodDuration = methodEnd - methodStart;
            if (methodDuration > 1742549539238L) {
                System.out.println(methodDuration + "");
            }
            return rtn;
        }

        /**
         * Validates the builder state before construction; it may change params, so any later read
         * of params sees the defaulted value.
         */
        public JsonRequestClient buildRequest() {
            long methodStart = System.currentTimeMillis();
            // A missing params value is replaced by an empty JSONObject, which lets the logging in
            // the client print it without a null check.
            if (params == null) {
                params = new JSONObject();
            }

            // rawBody is required, and a builder without one fails here with
            // IllegalArgumentException before any client exists.
            if (rawBody == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringCrypto.decode(""));
                long methodEnd2 = System.currentTimeMillis();
                long methodDuration2 = methodEnd2 - methodStart;
                if (methodDuration2 > 1742549539238L) {
                    System.out.println(methodDuration2 + "");
                }
                throw exception;
            }

            JsonRequestClient result = new JsonRequestClient(this);
            long methodEnd = System.currentTimeMillis();
            long methodDuration = methodEnd - methodStart;
            if (methodDuration > 1742549539238L) {
                System.out.println(methodDuration + "");
            }
            return result;
        }
    }
}
