/*
 * Sends a protobuf message over HTTP with OkHttp and hands the parsed protobuf reply to
 * Volley-style listeners. createBuilder starts a ProtoRequestBuilder with the request message, the
 * builder collects the response prototype and two flags, and buildRequest checks the url and
 * creates the ProtoRequest. execute keeps the work off the main looper and calls sendRequest,
 * which gets an auth token, wraps the listeners with createCallbacks, serializes the message as
 * the body, tags the call with retry data and enqueues it. The reply is parsed either as the
 * target message directly or from the data of a NetProtobuf.Response envelope, and parseAndPost
 * posts the result through TaskExecutor2. Errors at any stage go to ApiClient.reportFailure or
 * ApiClient.reportError.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ReflectUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * T is the message type the response listener receives. method, url, params, retryPolicy and both
 * listeners are not declared here, so they come from AbstractRequest and are read on the worker
 * thread and the OkHttp callback threads.
 */
public class ProtoRequest<T extends Message> extends AbstractRequest<ProtoRequest<T>, T> {

    /**
     * Serialized with toByteArray as the HTTP body in sendRequest, and printed as JSON by the
     * debug logs in createCallbacks, handleError and handleSuccess.
     */
    private final Message requestMessage;
    /**
     * Used only for newBuilderForType in parseAndPost. If it is null and a response listener is
     * set, parsing throws, and onResponse's catch sends that to reportFailure.
     */
    private final T responsePrototype;
    /**
     * When true, onResponse parses the whole body as the target message and skips the
     * NetProtobuf.Response envelope and its code check.
     */
    private final boolean asyncParse;
    /**
     * sendRequest attaches the single auth header only while this is false.
     */
    private final boolean authRequired;

    /**
     * The superclass constructor runs first with the same builder, and then this class's values
     * are copied through the builder's static accessors.
     */
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        this.requestMessage = ProtoRequestBuilder.getResponsePrototype(builder);
        this.responsePrototype = (T) ProtoRequestBuilder.getRequestMessage(builder);
        this.asyncParse = ProtoRequestBuilder.isAuthRequired(builder);
        this.authRequired = ProtoRequestBuilder.isAsyncParse(builder);
    }

    /**
     * Its constructor is private, so instances come only from createBuilder. createBuilder passes
     * a null RequestQueue, and sendRequest uses ApiClient's OkHttp client instead of a queue.
     */
    public static class ProtoRequestBuilder<T extends Message> extends AbstractRequest.AbstractRequestBuilder<ProtoRequest<T>, T> {

        /**
         * Set once by createBuilder through withRequestMessage and not exposed to callers.
         */
        private T requestMessage;
        /**
         * Stored as a plain Message, so any subtype is accepted and the listener gets whatever
         * type this prototype builds.
         */
        private Message responsePrototype;
        /**
         * Both flags start false and can only be switched on, never back off.
         */
        private boolean asyncParse;
        private boolean authRequired = false;

        private ProtoRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * The type parameter M is not tied to T, so nothing here checks that the prototype matches
         * the builder's type.
         */
        public <M extends Message> ProtoRequestBuilder<T> setResponsePrototype(M response) {
            long currentTimeMillis = System.currentTimeMillis();
            this.responsePrototype = response;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + "");
            }
            return this;
        }

        /**
         * This is private and is reached only through the static withRequestMessage bridge.
         */
        private ProtoRequestBuilder<T> setRequestMessage(T requestMessage) {
            long currentTimeMillis = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + "");
            }
            return this;
        }

        /**
         * There is no matching call to clear the flag, so once set it stays set for every request
         * this builder builds.
         */
        public ProtoRequestBuilder<T> setAuthRequired() {
            long currentTimeMillis = System.currentTimeMillis();
            this.authRequired = true;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + "");
            }
            return this;
        }

        /**
         * Only the url is checked here. A missing response prototype or request message surfaces
         * later, when sendRequest serializes the body or a reply is parsed.
         */
        public ProtoRequest<T> buildRequest() {
            long currentTimeMillis = System.currentTimeMillis();
            // Defaulting to an empty JSONObject means the request gets a non-null params object
            // even when the caller never set one.
            if (params == null) {
                params = new JSONObject();
            }
            // The exception is thrown before any request object exists, so a builder without a url
            // never produces a ProtoRequest.
            if (url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(""));
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                }
                throw illegalArgumentException;
            }
            // The raw constructor call skips generic checking. The typed result comes from the
            // method's return type.
            ProtoRequest protoRequest = new ProtoRequest(this);
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1742549539242L) {
                System.out.println(currentTimeMillis3 - currentTimeMillis + "");
            }
            return protoRequest;
        }

        /**
         * Only selects how onResponse parses the reply. The thread that runs the listener is the
         * same either way.
         */
        public ProtoRequestBuilder<T> asyncParse() {
            long currentTimeMillis = System.currentTimeMillis();
            this.asyncParse = true;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + "");
            }
            return this;
        }

        /**
         * Delegates so that build, from the superclass contract, and buildRequest apply the same
         * params default and url check.
         */
        @Override
        public ProtoRequest<T> build() {
            long currentTimeMillis = System.currentTimeMillis();
            ProtoRequest<T> protoRequest = buildRequest();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + "");
            }
            return protoRequest;
        }

        /**
         * These static accessors let the ProtoRequest constructor read the builder's private
         * fields. They take a raw builder, so no generic type is checked on the way.
         */
        public static Message getResponsePrototype(ProtoRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = builder.responsePrototype;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + "");
            }
            return message;
        }

        public static Message getRequestMessage(ProtoRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message message = builder.requestMessage;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + "");
            }
            return message;
        }

        public static boolean isAuthRequired(ProtoRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean z = builder.authRequired;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + "");
            }
            return z;
        }

        public static boolean isAsyncParse(ProtoRequestBuilder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            boolean z = builder.asyncParse;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + "");
            }
            return z;
        }

        /**
         * Bridges to the private setter and returns the same builder instance, now holding the
         * message.
         */
        public static ProtoRequestBuilder withRequestMessage(ProtoRequestBuilder builder, Message message) {
            long currentTimeMillis = System.currentTimeMillis();
            ProtoRequestBuilder requestMessage = builder.setRequestMessage(message);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + "");
            }
            return requestMessage;
        }
    }

    /**
     * 构建一个 {@link ProtoRequestBuilder} 对象, 用于构建 {@link ProtoRequest} 请求对象.
     */
    public static <T extends Message> ProtoRequestBuilder<T> createBuilder(final Context context, final T requestMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        // The builder is created with a null queue, and the request message is stored before the
        // builder reaches the caller.
        ProtoRequestBuilder<T> withRequestMessage = ProtoRequestBuilder.withRequestMessage(new ProtoRequestBuilder<T>(context, null), requestMessage);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
        return withRequestMessage;
    }

    /**
     * Builds a Volley request from the same fields. jsonBody is not passed on. This path is
     * separate from sendRequest, which goes through OkHttp.
     */
    @Override
    public Request<?> createRequest(final String authHeader, final JSONObject jsonBody) {
        long currentTimeMillis = System.currentTimeMillis();
        NetworkRequests.ProtoNetworkRequest<T> protoNetworkRequest = new NetworkRequests.ProtoNetworkRequest<T>(this.method, this.url, authHeader, this.requestMessage, this.responsePrototype, this.asyncParse, this.responseListener, this.errorListener);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
        return protoNetworkRequest;
    }

    @Override
    public void execute() {
        long currentTimeMillis = System.currentTimeMillis();
        // A thread with no looper, or with a looper other than the main one, calls sendRequest
        // directly and blocks there. Only the main thread hands the work to
        // TaskExecutor.executeAsync.
        if(Looper.myLooper() == null||Looper.myLooper() != Looper.getMainLooper()){
            sendRequest();
        }else{
            TaskExecutor.executeAsync(this::sendRequest);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
    }

    /**
     * Builds and enqueues the OkHttp call and returns before any reply arrives. The outer catch
     * reports setup failures, such as a null request message or a bad url, straight to
     * errorListener, without the debug-logging wrappers.
     */
    @WorkerThread
    public void sendRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Fetched before the callbacks are built, so the same token appears in the header and
            // in every debug log line of this call.
            String authHeader = getAuthToken(false);
            // jsonBody is passed as null because the body is protobuf. The wrapped listeners
            // measure the request's duration from this moment.
            Pair<Callbacks.ResponseListener<T>, Callbacks.ErrorListener> callbacks = createCallbacks(authHeader, null);
            Callbacks.ResponseListener responseCallback = callbacks.first;
            Callbacks.ErrorListener errorCallback = callbacks.second;
            // The body is the exact protobuf encoding of requestMessage, labelled with the media
            // type returned by StringDecoder.
            RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode("")), requestMessage.toByteArray());
            // ApiClient.toMethodName turns the inherited integer method into the verb string that
            // OkHttp expects.
            okhttp3.Request.Builder req = new okhttp3.Request.Builder()
                    .url(url).method(ApiClient.toMethodName(method), body);
            // headers replaces the builder's whole header set with one entry. addUnsafeNonAscii
            // lets the token value contain non-ASCII characters without OkHttp rejecting it.
            if (!authRequired) {
                req.headers(new Headers.Builder()
                        .addUnsafeNonAscii(StringDecoder.decode(""), authHeader).build());
            }

            if (retryPolicy != null) {
                // 最大重试次数
                if (retryPolicy.getMaxRetries() > 0) {
                    // The ProtoBodyTag is attached only when retries are allowed, so a policy with
                    // zero retries leaves this tag off.
                    req.tag(ApiClient.ProtoBodyTag.class, new ApiClient.ProtoBodyTag(retryPolicy.getMaxRetries()));
                }
                Integer maxTries;
                try {
                    // Reads a field of the policy by reflection. Any error falls back to 1, so the
                    // RequestInfoTag is still added. For example, a field value of 3 gives
                    // RequestInfoTag(3, timeout), a thrown error gives RequestInfoTag(1, timeout),
                    // and 0 or null adds no tag.
                    maxTries = (Integer) ReflectUtils.reflect(retryPolicy).field(StringDecoder.decode("")).get();
                } catch (Throwable e) {
                    maxTries = 1;
                }

                if (maxTries != null && maxTries > 0) {
                    req.tag(ApiClient.RequestInfoTag.class, new ApiClient.RequestInfoTag(maxTries, retryPolicy.getTimeoutMs()));
                }
            }

            // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks below run
            // off the caller's thread.
            ApiClient.getClient().newCall(req.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call,
                                      @NonNull IOException e) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Covers transport errors such as timeouts or refused connections. The wrapped
                    // error callback logs the failure and then forwards it.
                    ApiClient.reportFailure(errorCallback, e);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1742549539241L) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                    }
                }

                @Override
                public void onResponse(@NonNull Call call,
                                       @NonNull final okhttp3.Response response) throws IOException {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A missing body is reported with code -1 and nothing is parsed. The body is
                    // read at most once below, because an OkHttp response body can only be
                    // consumed once.
                    if (response.body() == null) {
                        ApiClient.reportError(errorCallback, -1, StringDecoder.decode(""));
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1742549539241L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                        }
                        return;
                    }
                    // Parsing and dispatch share one catch, so malformed bytes surface as failures
                    // through reportFailure.
                    try {
                        if (isAsyncParse(ProtoRequest.this)) {
                            // 响应体直接按目标消息解析，默认false
                            dispatchBytes(ProtoRequest.this, responseCallback, ByteString.copyFrom(response.body().bytes()));
                        } else {
                            // 先解析外层 NetProtobuf.Response
                            NetProtobuf.Response responseBody = NetProtobuf.Response.parseFrom(response.body().bytes());
                            // Integer division by 1000 decides the log form. For example, 7999
                            // bytes gives 7 and the full JSON is printed, while 8000 bytes gives 8
                            // and only that number is logged.
                            if (AdLogger.isDebug()) {
                                int size = responseBody.getData().size() / 1000;
                                if (size <= 7) {
                                    AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(responseBody));
                                } else {
                                    AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + size + StringDecoder.decode(""));
                                }
                            }
                            // Only code 0 passes the data bytes on for parsing. Any other code
                            // sends code and msg to the error callback, and the response listener
                            // is not called.
                            if (responseBody.getCode() == 0) {
                                dispatchBytes(ProtoRequest.this, responseCallback, responseBody.getData());
                            } else {
                                AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
                                ApiClient.reportError(errorCallback, responseBody.getCode(), responseBody.getMsg());
                            }
                        }
                    } catch (Throwable e) {
                        ApiClient.reportFailure(errorCallback, e);
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1742549539241L) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                    }
                }
            });
        } catch (Throwable e) {
            // Uses the raw errorListener, not the wrapped errorCallback, so setup failures skip
            // the timing and debug logs that handleError writes.
            ApiClient.reportFailure(errorListener, e);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
    }

    /**
     * A static accessor so the anonymous OkHttp Callback can read the flag through
     * ProtoRequest.this.
     */
    public static boolean isAsyncParse(ProtoRequest<?> request) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = request.asyncParse;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
        return z;
    }

    /**
     * Parsing runs on the OkHttp callback thread, and only the listener call is posted through
     * TaskExecutor2. With a null callback nothing is parsed, so bad data is not detected then.
     */
    private void parseAndPost(final Callbacks.ResponseListener<T> responseCallback,
                              final ByteString data) throws InvalidProtocolBufferException {
        long currentTimeMillis = System.currentTimeMillis();
        if (responseCallback != null) {
            // The result is built from the prototype's type, and mergeFrom throws
            // InvalidProtocolBufferException for bad bytes. The exception propagates to
            // onResponse's catch before anything is posted.
            final Message message = responsePrototype.newBuilderForType().mergeFrom(data).build();
            TaskExecutor2.post(() -> {
                long currentTimeMillis3 = System.currentTimeMillis();
                ((Callbacks.ResponseListener) responseCallback).onResponse(message);
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis3 > 1742549539242L) {
                    System.out.println(currentTimeMillis4 - currentTimeMillis3 + "");
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
    }

    /**
     * A static bridge that the anonymous Callback calls to reach the private parseAndPost with a
     * raw listener type.
     */
    public static void dispatchBytes(final ProtoRequest request,
                                     final Callbacks.ResponseListener responseCallback,
                                     final ByteString data) throws InvalidProtocolBufferException {
        long currentTimeMillis = System.currentTimeMillis();
        request.parseAndPost(responseCallback, data);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
    }

    /**
     * Captures one elapsedRealtime value that both wrapped listeners use to compute the request's
     * duration. elapsedRealtime counts milliseconds since boot and is not changed by wall-clock
     * adjustments. jsonBody is not used.
     */
    public Pair<Callbacks.ResponseListener<T>, Callbacks.ErrorListener> createCallbacks(final String authHeader, final JSONObject jsonBody) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Callbacks.ResponseListener<Message> responseListener = response -> handleSuccess(elapsedRealtime, authHeader, response);
        Callbacks.ErrorListener errorListener = error -> handleError(elapsedRealtime, authHeader, error);
        if (AdLogger.isDebug()) {
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + url);
            // When params is set, it is logged instead of the request message. Otherwise the
            // message is printed as JSON, or nothing when it is null.
            if (params != null) {
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + params.toString());
            } else {
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + authHeader);
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        Pair pair = new Pair<>(responseListener, errorListener);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
        return pair;
    }

    /**
     * Logs the elapsed time, for example 350 when the listeners were created at 10000 and the
     * failure arrives at 10350. It then forwards the error, or does nothing if no errorListener
     * was set.
     */
    private void handleError(final long elapsedRealtime, final String authHeader, final VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdLogger.isDebug()) {
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + (SystemClock.elapsedRealtime() - elapsedRealtime));
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + authHeader);
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // A null listener is allowed, in which case the error is only logged.
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
    }

    /**
     * Runs on whatever thread TaskExecutor2 posts to. It logs the duration the same way as
     * handleError, then forwards the parsed message unchanged.
     */
    private void handleSuccess(final long elapsedRealtime, final String authHeader, final Message response) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdLogger.isDebug()) {
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + (SystemClock.elapsedRealtime() - elapsedRealtime));
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + authHeader);
            // The response body is not printed when the response is null or its simple class name
            // matches either of the two names StringDecoder returns. In those cases a single fixed
            // line is logged instead.
            if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode("")) || response.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(response));
            }
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // The raw cast lets the generic listener take the plain Message built from the prototype.
        // A null listener means the reply is parsed and logged but not delivered.
        if (responseListener != null) {
            ((Callbacks.ResponseListener) responseListener).onResponse(response);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1742549539242L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
    }
}
