package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends a JSON request and, on success, passes the result to two optional listeners: first a
 * chained listener, then a response listener; errors go to the inherited error listener. The
 * fields used for method, url, params, arrayParams, flag, retryPolicy, listener and errorListener
 * come from JsonRequestManager, because this class does not declare them.
 */
public final class JsonApiRequest2 extends JsonRequestManager {

    /**
     * Gets the value cached in response, not the network reply. Read once from the builder at
     * construction, so later builder calls do not change it.
     */
    private final Callbacks.ResponseListener<JSONObject> chainedListener;
    /**
     * Gets the network reply JSONObject. It is copied from the builder at construction and may be
     * null, in which case it is skipped.
     */
    private final Callbacks.ResponseListener<JSONObject> responseListener;

    /**
     * Set only by getParams(). Until getParams() runs it stays null, and the chained listener then
     * receives null.
     */
    private JSONObject response;

    public JsonApiRequest2(RequestBuilder builder) {
        // The superclass is built from the builder's queue Builder, so every setting forwarded
        // into it (body, array, url, retry policy, error listener) must be made before build().
        super(RequestBuilder.getQueue(builder));
        this.responseListener = RequestBuilder.getResponseListener(builder);
        this.chainedListener = RequestBuilder.getChainedListener(builder);
        // Replaces the inherited listener with a dispatcher; handleResponse calls it, so this
        // fixes the fan-out order for every successful reply.
        this.listener = new Callbacks.ResponseListener<JSONObject>() {

            // The chained listener gets the params cached by getParams(), the response listener the response itself.
            public void dispatchToListeners(JSONObject response) {
                final long startTime = System.currentTimeMillis();
                // The chained listener runs before the response listener. If it throws, the
                // response listener is not reached.
                if (accessChainedListener(JsonApiRequest2.this) != null) {
                    accessChainedListener(JsonApiRequest2.this).onResponse(accessResponse(JsonApiRequest2.this));
                }
                if (accessResponseListener(JsonApiRequest2.this) != null) {
                    accessResponseListener(JsonApiRequest2.this).onResponse(response);
                }
                // Elapsed milliseconds for both callbacks; printed only when it exceeds the fixed
                // threshold, otherwise nothing is output.
                final long dispatchListenerCallbackDuration = System.currentTimeMillis() - startTime;
                if (dispatchListenerCallbackDuration > 1742549541225L) {
                    System.out.println(dispatchListenerCallbackDuration + "");
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                final long startTime = System.currentTimeMillis();
                // onResponse only wraps dispatchToListeners with its own timing, so both listeners
                // run on whatever thread delivers the reply.
                dispatchToListeners(response);
                final long onResponseListenerCallbackDuration = System.currentTimeMillis() - startTime;
                if (onResponseListenerCallbackDuration > 1742549541225L) {
                    System.out.println(onResponseListenerCallbackDuration + "");
                }
            }
        };
    }

    /**
     * Error path for one request, bound to its id by the lambda in buildRequest. Logging is
     * optional; notifying the error listener is not.
     */
    private void handleError(String requestId, VolleyError error) {
        final long startTime = System.currentTimeMillis();
        // The detailed dump of method, url, params, request id and error message happens only when
        // AdLogger reports it is loggable.
        if (AdLogger.isLoggable()) {
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + method);
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + url);
            // Null params or a null error become an empty string in the log line instead of
            // failing on toString() or getMessage().
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + (params != null ? params.toString() : ""));
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + requestId);
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + (error != null ? error.getMessage() : ""));
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
        }
        // With no error listener set through the builder's setQueue, the failure is logged at most
        // and then dropped.
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
        final long errorListenerCallbackDuration = System.currentTimeMillis() - startTime;
        if (errorListenerCallbackDuration > 1742549541226L) {
            System.out.println(errorListenerCallbackDuration + "");
        }
    }

    /**
     * Static read of the private responseListener field, used by the anonymous dispatcher; it
     * returns the field as is, null included.
     */
    public static Callbacks.ResponseListener<JSONObject> accessResponseListener(JsonApiRequest2 request) {
        final long startTime = System.currentTimeMillis();
        Callbacks.ResponseListener<JSONObject> accessResponseListenerResult = request.responseListener;
        final long accessResponseListenerDuration = System.currentTimeMillis() - startTime;
        if (accessResponseListenerDuration > 1742549541226L) {
            System.out.println(accessResponseListenerDuration + "");
        }
        return accessResponseListenerResult;
    }

    /**
     * Returns the response field, which holds whatever getParams() last cached, not the server
     * reply.
     */
    public static JSONObject accessResponse(JsonApiRequest2 request) {
        final long startTime = System.currentTimeMillis();
        JSONObject accessResponseResult = request.response;
        final long accessResponseDuration = System.currentTimeMillis() - startTime;
        if (accessResponseDuration > 1742549541226L) {
            System.out.println(accessResponseDuration + "");
        }
        return accessResponseResult;
    }

    /**
     * Success path for one request. After optional logging it hands the reply to the dispatcher in
     * listener, which runs the chained and response listeners in that order.
     */
    private void handleResponse(String requestId, JSONObject response) {
        final long startTime = System.currentTimeMillis();
        if (AdLogger.isLoggable()) {
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + method);
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + url);
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + (params != null ? params.toString() : ""));
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + requestId);
            // A null reply is logged as an empty string, but it is still passed on to the
            // listeners unchanged.
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + (response != null ? response.toString() : ""));
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
        }
        // Normally non-null because the constructor assigns it; the check only matters if listener
        // is later cleared.
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
        final long dispatchListenerCallbackDuration = System.currentTimeMillis() - startTime;
        if (dispatchListenerCallbackDuration > 1742549541226L) {
            System.out.println(dispatchListenerCallbackDuration + "");
        }
    }

    /**
     * Static read of the private chainedListener field for the dispatcher; null means no chained
     * callback runs.
     */
    public static Callbacks.ResponseListener<JSONObject> accessChainedListener(JsonApiRequest2 request) {
        final long startTime = System.currentTimeMillis();
        Callbacks.ResponseListener<JSONObject> accessChainedListenerResult = request.chainedListener;
        final long accessChainedListenerDuration = System.currentTimeMillis() - startTime;
        if (accessChainedListenerDuration > 1742549541226L) {
            System.out.println(accessChainedListenerDuration + "");
        }
        return accessChainedListenerResult;
    }

    /**
     * Caches the superclass params in response each time it is called, so the chained listener
     * gets the params from the latest call.
     */
    @Override
    public JSONObject getParams() {
        final long startTime = System.currentTimeMillis();
        response = super.getParams();
        final long getParamsDuration = System.currentTimeMillis() - startTime;
        if (getParamsDuration > 1742549541226L) {
            System.out.println(getParamsDuration + "");
        }
        return response;
    }

    @Override
    public Request<?> buildRequest(String id, JSONObject header) {
        final long startTime = System.currentTimeMillis();
        // The id is captured in both lambdas, so the success and error logs for this request carry
        // the same id passed in here.
        Request<JSONObject> request = new JsonRequest(method, url, header, id,
                response -> handleResponse(id, response),
                error -> handleError(id, error), flag);

        // A policy given through setRetryPolicy wins; otherwise each request gets a new default
        // RetryPolicy built from 30000, 0 and 1.0F.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RetryPolicy(30000, 0, 1.0F));
        }

        // Unlike handleResponse and handleError, these log lines are not wrapped in an isLoggable
        // check, so they run on every build.
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + method);
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + url);
        // When an array body was set with setArray it is logged instead of params; the two are
        // never both logged here.
        if (arrayParams != null) {
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + arrayParams.toString());
        } else {
            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + (params != null ? params.toString() : ""));
        }
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + id);
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
        final long buildRequestDuration = System.currentTimeMillis() - startTime;
        if (buildRequestDuration > 1742549541226L) {
            System.out.println(buildRequestDuration + "");
        }
        // The request is returned ready to submit, with its callbacks and retry policy attached.
        return request;
    }

    /**
     * Fluent builder: each setter returns this. Listener setters store on the builder itself; the
     * others forward straight into the queue Builder.
     */
    public static class RequestBuilder {

        /**
         * Created once per builder from the given Context and shared with the JsonApiRequest2 made
         * by build().
         */
        private final Builder queue;
        private Callbacks.ResponseListener<JSONObject> responseListener;
        private Callbacks.ResponseListener<JSONObject> chainedListener;

        public RequestBuilder(Context context) {
            queue = JsonRequestManager.newBuilder(context);
        }

        /**
         * Static accessors let the JsonApiRequest2 constructor read the builder's private state;
         * each returns the field as is.
         */
        public static Builder getQueue(RequestBuilder _this) {
            final long startTime = System.currentTimeMillis();
            Builder getQueueResult = _this.queue;
            final long getQueueDuration = System.currentTimeMillis() - startTime;
            if (getQueueDuration > 1742549541226L) {
                System.out.println(getQueueDuration + "");
            }
            return getQueueResult;
        }

        public static Callbacks.ResponseListener<JSONObject> getResponseListener(RequestBuilder _this) {
            final long startTime = System.currentTimeMillis();
            Callbacks.ResponseListener<JSONObject> getResponseListenerResult = _this.responseListener;
            final long getResponseListenerDuration = System.currentTimeMillis() - startTime;
            if (getResponseListenerDuration > 1742549541226L) {
                System.out.println(getResponseListenerDuration + "");
            }
            return getResponseListenerResult;
        }

        public static Callbacks.ResponseListener<JSONObject> getChainedListener(RequestBuilder _this) {
            final long startTime = System.currentTimeMillis();
            Callbacks.ResponseListener<JSONObject> getChainedListenerResult = _this.chainedListener;
            final long getChainedListenerDuration = System.currentTimeMillis() - startTime;
            if (getChainedListenerDuration > 1742549541226L) {
                System.out.println(getChainedListenerDuration + "");
            }
            return getChainedListenerResult;
        }

        /**
         * Forwards the error listener to the queue Builder, which the request later reaches
         * through errorListener in handleError.
         */
        public RequestBuilder setQueue(Callbacks.ErrorListener errorListener) {
            final long startTime = System.currentTimeMillis();
            this.queue.setErrorListener(errorListener);
            final long setQueueDuration = System.currentTimeMillis() - startTime;
            if (setQueueDuration > 1742549541225L) {
                System.out.println(setQueueDuration + "");
            }
            return this;
        }

        /**
         * Forwards maxRetries to the queue Builder's setMethod.
         */
        public RequestBuilder setRetries(int maxRetries) {
            final long startTime = System.currentTimeMillis();
            this.queue.setMethod(maxRetries);
            final long setRetriesDuration = System.currentTimeMillis() - startTime;
            if (setRetriesDuration > 1742549541225L) {
                System.out.println(setRetriesDuration + "");
            }
            return this;
        }

        /**
         * Forwards timeoutMs to the queue Builder's setMaxRetries.
         */
        public RequestBuilder setTimeoutMs(int timeoutMs) {
            final long startTime = System.currentTimeMillis();
            this.queue.setMaxRetries(timeoutMs);
            final long setTimeoutMsDuration = System.currentTimeMillis() - startTime;
            if (setTimeoutMsDuration > 1742549541225L) {
                System.out.println(setTimeoutMsDuration + "");
            }
            return this;
        }

        /**
         * Stored on this builder and copied into the request's final field by build(); setting it
         * after build() has no effect on that request.
         */
        public RequestBuilder setResponseListener(Callbacks.ResponseListener<JSONObject> responseListener) {
            final long startTime = System.currentTimeMillis();
            this.responseListener = responseListener;
            final long setResponseListenerDuration = System.currentTimeMillis() - startTime;
            if (setResponseListenerDuration > 1742549541225L) {
                System.out.println(setResponseListenerDuration + "");
            }
            return this;
        }

        /**
         * Passing null here leaves buildRequest to fall back to its default policy.
         */
        public RequestBuilder setRetryPolicy(RetryPolicy retryPolicy) {
            final long startTime = System.currentTimeMillis();
            this.queue.setRetryPolicy(retryPolicy);
            final long setRetryPolicyDuration = System.currentTimeMillis() - startTime;
            if (setRetryPolicyDuration > 1742549541225L) {
                System.out.println(setRetryPolicyDuration + "");
            }
            return this;
        }

        /**
         * Forwards the array to the queue Builder; buildRequest then logs the array rather than
         * the object params.
         */
        public RequestBuilder setArray(JSONArray array) {
            final long startTime = System.currentTimeMillis();
            this.queue.setArrayParams(array);
            final long setArrayDuration = System.currentTimeMillis() - startTime;
            if (setArrayDuration > 1742549541225L) {
                System.out.println(setArrayDuration + "");
            }
            return this;
        }

        /**
         * Forwards the tag to the queue Builder's setUrl.
         */
        public RequestBuilder setTag(String tag) {
            final long startTime = System.currentTimeMillis();
            this.queue.setUrl(tag);
            final long setTagDuration = System.currentTimeMillis() - startTime;
            if (setTagDuration > 1742549541225L) {
                System.out.println(setTagDuration + "");
            }
            return this;
        }

        /**
         * Forwards the object body to the queue Builder's setParams; getParams() later reads it
         * back through the superclass.
         */
        public RequestBuilder setBody(JSONObject body) {
            final long startTime = System.currentTimeMillis();
            this.queue.setParams(body);
            final long setBodyDuration = System.currentTimeMillis() - startTime;
            if (setBodyDuration > 1742549541225L) {
                System.out.println(setBodyDuration + "");
            }
            return this;
        }

        /**
         * Sets the chained listener, which is called before the response listener with the cached
         * params, not the reply.
         */
        public RequestBuilder setForwardListener(Callbacks.ResponseListener<JSONObject> chainedListener) {
            final long startTime = System.currentTimeMillis();
            this.chainedListener = chainedListener;
            final long setForwardListenerDuration = System.currentTimeMillis() - startTime;
            if (setForwardListenerDuration > 1742549541225L) {
                System.out.println(setForwardListenerDuration + "");
            }
            return this;
        }

        /**
         * Each call makes a new request sharing this builder's queue Builder, so settings
         * forwarded to the queue are shared by every request built from it.
         */
        public JsonApiRequest2 build() {
            final long startTime = System.currentTimeMillis();
            JsonApiRequest2 buildResult = new JsonApiRequest2(this);
            final long buildDuration = System.currentTimeMillis() - startTime;
            if (buildDuration > 1742549541226L) {
                System.out.println(buildDuration + "");
            }
            return buildResult;
        }
    }
}
