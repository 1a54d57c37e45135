/*
 * Volley request that sends a protobuf message as its body and turns the reply into a message of
 * responsePrototype's type. Volley calls getBody and getHeaders when sending, parseNetworkResponse
 * on a worker thread, then deliverResponse with a successful result. With rawResponse the reply
 * bytes are the target message itself. Otherwise they are an envelope whose code must be 0 and
 * whose data holds the message.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.Message;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

/**
 * 走 Volley 请求队列的网络请求。
 */
public final class NetworkRequests {
    /**
     * Private constructor: the class only holds the nested request type.
     */
    private NetworkRequests() {
    }

    /**
     * 发出一个 protobuf 消息，回包按外层 {@link NetProtobuf.Response} 拆开后解析成目标消息。
     */
    public static class ProtoNetworkRequest<T extends Message> extends Request<T> {
        private final String authHeader;
        private final Message requestMessage;
        private final T responsePrototype;
        /**
         * true when the server replies with the target message directly rather than wrapped in
         * NetProtobuf.Response.
         */
        private final boolean rawResponse;
        private final Response.Listener<T> listener;

        public ProtoNetworkRequest(int method, String url, String authHeader, Message requestMessage, T responsePrototype,
                                   boolean rawResponse, Response.Listener<T> listener, Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authHeader = authHeader;
            this.requestMessage = requestMessage;
            this.responsePrototype = responsePrototype;
            this.rawResponse = rawResponse;
            this.listener = listener;
        }

        @Override
        public String getBodyContentType() {
            // Marks the body as protobuf bytes.
            return "application/x-protobuf";
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            // Serialises the request message; with no message, the request has no body.
            return requestMessage != null ? requestMessage.toByteArray() : null;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Copies Volley's headers into a new mutable map before the auth header is added.
            Map<String, String> headers = new HashMap<>(super.getHeaders());
            // The auth header is added only when one was given.
            if (authHeader != null) {
                headers.put(StringDecoder.decode(""), authHeader);
            }
            return headers;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                if (rawResponse) {
                    // newBuilderForType gives an empty builder of the prototype's type, so the
                    // bytes parse into the caller's message type; the cast is unchecked.
                    T message = (T) responsePrototype.newBuilderForType().mergeFrom(response.data).build();
                    return Response.success(message, HttpHeaderParser.parseCacheHeaders(response));
                }
                // Envelope path: the reply is a NetProtobuf.Response carrying a code, a message
                // text and the payload.
                NetProtobuf.Response envelope = NetProtobuf.Response.parseFrom(response.data);
                // Any non-zero code, e.g. 1, fails with a YGServerError holding that code and
                // text, and the payload is not parsed.
                if (envelope.getCode() != 0) {
                    return Response.error(new YGServerError(envelope.getCode(), envelope.getMsg()));
                }
                // With code 0, the envelope's data bytes are parsed as the target message.
                T message = (T) responsePrototype.newBuilderForType().mergeFrom(envelope.getData()).build();
                return Response.success(message, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T response) {
            // Without a success listener, the parsed message is dropped.
            if (listener != null) {
                listener.onResponse(response);
            }
        }
    }
}
