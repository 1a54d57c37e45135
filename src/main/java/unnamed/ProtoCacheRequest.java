/*
 * Builds Volley requests that send a protobuf message body and decode a protobuf reply into the
 * caller's message type. A caller starts with createBuilder, passing the default instance of the
 * expected reply, then sets the outgoing message and other options on the Builder and builds a
 * ProtoCacheRequest. createRequest wraps that request in a ProtoNetworkRequest. Reply bytes flow
 * from parseNetworkResponse to deliverBytes, which parses either the bare message or a
 * NetProtobuf.Response envelope, and then through logMessage or logError to the listeners held by
 * AbstractRequest. Logging happens only while AdLogger is enabled.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Carries the outgoing message, the reply prototype and the raw-mode flag copied from its Builder;
 * method, url, listeners, retry policy and rawBody come from AbstractRequest.
 */
public class ProtoCacheRequest<T extends Message>
    extends AbstractRequest<ProtoCacheRequest<T>, T> {

  /**
   * Outgoing body, taken from Builder.setMessage; when null the request is sent with no body and
   * is logged as an empty string.
   */
  private final Message message;
  /**
   * Default instance of the reply type; ProtoNetworkRequest uses it as the prototype for parsing,
   * so it must be non-null before any reply is parsed.
   */
  private final T responseMessage;
  /**
   * Copied from the builder's cacheEnabled flag and handed to ProtoNetworkRequest as rawBytes,
   * where true means the reply body is parsed directly as T instead of being read from an
   * envelope.
   */
  private boolean debugEnabled;

  /**
   * Reads the builder's private fields through its static accessors; the only caller shown is
   * buildRequest, which checks rawBody first.
   */
  public ProtoCacheRequest(Builder<T> builder) {
    super(builder);
    this.message = Builder.getMessageValue(builder);
    this.responseMessage = (T) Builder.getProtoMessage(builder);
    this.debugEnabled = Builder.isCacheEnabled(builder);
    this.successCode = 0;
  }

  /**
   * Creates the builder with its own request queue from SdkRequestQueue and stores defaultInstance
   * as the reply prototype, so the parsed reply always has the same type as T.
   */
  public static <T extends Message> Builder<T> createBuilder(Context context, T defaultInstance) {
    long startTimestamp = System.currentTimeMillis();
    Builder<T> builder =
        Builder.setProtoMessage(new Builder<T>(context, SdkRequestQueue.newRequestQueue(context)),
            defaultInstance);
    if (System.currentTimeMillis() - startTimestamp > 1742549539252L) {
      System.out.println((System.currentTimeMillis() - startTimestamp) + "");
    }
    return builder;
  }

  /**
   * Wraps this request in a ProtoNetworkRequest whose success and error callbacks route back
   * through logMessage and logError, so logging runs before the caller's listeners do. requestKey
   * becomes the network request's authToken and is therefore sent as a header when it is
   * non-empty.
   */
  @Override
  public Request<?> createRequest(String requestKey, JSONObject encryptData) {
    long startTimestamp = System.currentTimeMillis();
    Callbacks.ResponseListener<Message> successListener = msg -> logMessage(requestKey, msg);
    Callbacks.ErrorListener errorListener = err -> logError(requestKey, err);

    Request request = new ProtoNetworkRequest<>(this.method, this.url, requestKey, message,
        this.responseMessage,
        this.debugEnabled, successListener, errorListener);
    // A retry policy set on the builder wins; otherwise a default one is attached, so every
    // request has an explicit policy.
    if (this.retryPolicy != null) {
      request.setRetryPolicy(this.retryPolicy);
    } else {
      request.setRetryPolicy(new RetryPolicy(10000, 1, 1f));
    }

    if (AdLogger.isEnabled()) {
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("")+method);
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + url);
      // The logged body prefers rawBody when it is present, even though the bytes actually sent
      // come from message via getBody.
      if (this.rawBody != null) {
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + this.rawBody.toString());
      } else {
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + (this.message != null ?
                JsonFormat.printToString(this.message) : ""));
      }
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + requestKey);
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
    }
    if (System.currentTimeMillis() - startTimestamp > 1742549539252L) {
      System.out.println((System.currentTimeMillis() - startTimestamp) + "");
    }
    return request;
  }

  /**
   * Success path: after optional logging, it forwards the parsed reply to the listener held by
   * AbstractRequest. The raw cast is needed because the network callback is typed as Message while
   * the field is typed T.
   */
  private void logMessage(String requestKey, Message msg) {
    long startTimestamp = System.currentTimeMillis();
    if (AdLogger.isEnabled()) {
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("")+method);
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + url);
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + (this.message != null ?
              JsonFormat.printToString(this.message) : ""));
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + requestKey);

      // Null messages, and messages whose simple class name matches either of two excluded names,
      // are not printed as JSON; a fixed line is logged instead.
      if (msg != null && !msg.getClass().getSimpleName().equals(StringCrypto.decode("")) &&
          !msg.getClass().getSimpleName().equals(StringCrypto.decode(""))) {
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + JsonFormat.printToString(msg));
      } else {
        AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
      }
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
    }

    // With a null listener the reply is dropped after logging.
    Callbacks.ResponseListener<T> jsonResponseListener = this.responseListener;
    if (jsonResponseListener != null) {
      ((Callbacks.ResponseListener) jsonResponseListener).onResponse(msg);
    }
    if (System.currentTimeMillis() - startTimestamp > 1742549539252L) {
      System.out.println((System.currentTimeMillis() - startTimestamp) + "");
    }
  }

  /**
   * Error path mirroring logMessage: it logs the error's message, or an empty string when error is
   * null, then passes the same error object to the caller's error listener if one is set.
   */
  private void logError(String requestKey, VolleyError error) {
    long startTimestamp = System.currentTimeMillis();
    if (AdLogger.isEnabled()) {
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("")+method);
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + url);
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + (this.message != null ?
              JsonFormat.printToString(this.message) : ""));
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + requestKey);
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + (error != null ? error.getMessage() : ""));
      AdLogger.log(StringCrypto.decode(""), StringCrypto.decode(""));
    }

    Callbacks.ErrorListener listener = this.errorListener;
    if (listener != null) {
      listener.onErrorResponse(error);
    }
    if (System.currentTimeMillis() - startTimestamp > 1742549539252L) {
      System.out.println((System.currentTimeMillis() - startTimestamp) + "");
    }
  }


  /**
   * Collects the reply prototype, the outgoing message and the raw-mode flag on top of the common
   * builder state. Its constructor is private, so instances come only from
   * ProtoCacheRequest.createBuilder.
   */
  public static class Builder<T extends Message> extends AbstractRequest.AbstractRequestBuilder {

    private T protoMessage;
    private Message messageValue;

    /**
     * Stays false unless enableCache is called; when true, replies are parsed without the
     * NetProtobuf.Response envelope.
     */
    private boolean cacheEnabled = false;

    private Builder(Context context, RequestQueue requestQueue) {
      super(context, requestQueue);
    }

    /**
     * Static raw-typed bridge to the private setter so createBuilder can store a value; because
     * Builder is raw here, the compiler does not check that value is a T.
     */
    public static Builder setProtoMessage(Builder builder, Message value) {
      long startTimestamp = System.currentTimeMillis();
      Builder protoMessage = builder.setProtoMessage(value);
      if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
        System.out.println((System.currentTimeMillis() - startTimestamp) + "");
      }
      return protoMessage;
    }

    private Builder<T> setProtoMessage(T value) {
      long startTimestamp = System.currentTimeMillis();
      this.protoMessage = value;
      if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
        System.out.println((System.currentTimeMillis() - startTimestamp) + "");
      }
      return this;
    }

    /**
     * These static accessors read the builder's private fields for the ProtoCacheRequest
     * constructor.
     */
    public static Message getProtoMessage(Builder builder) {
      long startTimestamp = System.currentTimeMillis();
      Message message = builder.protoMessage;
      if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
        System.out.println((System.currentTimeMillis() - startTimestamp) + "");
      }
      return message;
    }

    public static Message getMessageValue(Builder builder) {
      long startTimestamp = System.currentTimeMillis();
      Message message = builder.messageValue;
      if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
        System.out.println((System.currentTimeMillis() - startTimestamp) + "");
      }
      return message;
    }

    public static boolean isCacheEnabled(Builder builder) {
      long startTimestamp = System.currentTimeMillis();
      boolean enabled = builder.cacheEnabled;
      if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
        System.out.println((System.currentTimeMillis() - startTimestamp) + "");
      }
      return enabled;
    }


    /**
     * Turns on raw mode for the built request and returns this for chaining.
     */
    public Builder<T> enableCache() {
      long startTimestamp = System.currentTimeMillis();
      this.cacheEnabled = true;
      if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
        System.out.println((System.currentTimeMillis() - startTimestamp) + "");
      }
      return this;
    }

    /**
     * Delegates to buildRequest, so the same rawBody check applies and a missing rawBody makes
     * build throw.
     */
    @Override
    public AbstractRequest build() {
      long startTimestamp = System.currentTimeMillis();
      ProtoCacheRequest protoRequest = buildRequest();
      if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
        System.out.println((System.currentTimeMillis() - startTimestamp) + "");
      }
      return protoRequest;
    }

    /**
     * Fills in an empty params object when none was set, then refuses to build by throwing
     * IllegalArgumentException when rawBody is null. rawBody is required here even though the
     * bytes sent come from setMessage.
     */
    public ProtoCacheRequest<T> buildRequest() {
      long startTimestamp = System.currentTimeMillis();
      if (params == null) {
        this.params = new JSONObject();
      }

      if (this.rawBody == null) {
        IllegalArgumentException iae =
            new IllegalArgumentException(StringCrypto.decode(""));
        if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
          System.out.println((System.currentTimeMillis() - startTimestamp) + "");
        }
        throw iae;
      }
      ProtoCacheRequest protoRequest = new ProtoCacheRequest<>(this);
      if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
        System.out.println((System.currentTimeMillis() - startTimestamp) + "");
      }
      return protoRequest;
    }

    /**
     * Stores the outgoing message; the method's own type parameter M lets any Message type be
     * sent, independent of the reply type T.
     */
    public <M extends Message> Builder<T> setMessage(M message) {
      long startTimestamp = System.currentTimeMillis();
      this.messageValue = message;
      if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
        System.out.println((System.currentTimeMillis() - startTimestamp) + "");
      }
      return this;
    }
  }

  /**
   * Volley request whose network step only passes the raw response bytes along; decoding into T
   * happens later, in deliverBytes.
   */
  public static class ProtoNetworkRequest<T extends Message> extends Request<byte[]> {

    public static final int TYPE_PROTO = 0;

    /**
     * Success callback; failures go through the error listener given to the Volley superclass,
     * which deliverError reaches.
     */
    private final Callbacks.ResponseListener<T> listener;
    private final MessageLite requestBody;
    private final Object lock = new Object();
    private final T prototype;
    /**
     * Header value sent by getHeaders; null or empty means no custom header is added.
     */
    private final String authToken;
    private final boolean rawBytes;

    public ProtoNetworkRequest(int method, String url, String authToken,
                               MessageLite requestBody, T prototype, boolean rawBytes,
                               Callbacks.ResponseListener<T> listener,
                               @Nullable Callbacks.ErrorListener errorListener) {
      super(method, url, errorListener);
      this.authToken = authToken;
      this.requestBody = requestBody;
      this.listener = listener;
      this.prototype = prototype;
      this.rawBytes = rawBytes;
    }


    /**
     * Called by Volley with the bytes produced by parseNetworkResponse; all decoding and error
     * mapping is left to deliverBytes.
     */
    @Override
    public void deliverResponse(byte[] t) {
      long startTimestamp = System.currentTimeMillis();
      deliverBytes((byte[]) t);
      if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
        System.out.println((System.currentTimeMillis() - startTimestamp) + "");
      }
    }

    /**
     * Any Throwable from parsing, from building the message or from the listener itself is caught
     * and reported as a ParseError, so a listener that throws also triggers the error listener.
     */
    public void deliverBytes(byte[] bytes) {
      long startTimestamp = System.currentTimeMillis();
      try {
        // In raw mode the body is the message itself; otherwise it is wrapped in a NetProtobuf.Response.
        if (this.rawBytes) {
          parseProto(ByteString.copyFrom(bytes));
        } else {
          NetProtobuf.Response reply = NetProtobuf.Response.parseFrom(bytes);
          if (AdLogger.isEnabled()) {
            // Large payloads are only logged by their size.
            int logLength = reply.getData().size() / 1000;
            if (logLength > 7) {
              AdLogger.logVerbose(StringCrypto.decode(""), StringCrypto.decode("") + logLength + StringCrypto.decode(""));
            } else {
              AdLogger.logVerbose(StringCrypto.decode(""), StringCrypto.decode("") + JsonFormat
                  .printToString(reply));
            }
          }
          // Only a code of 0 leads to decoding the data field. Any other code, including a
          // negative one, becomes a YGServerError carrying the server's code and message.
          if (reply.getCode() == 0) {
            parseProto(reply.getData());
          } else {
            YGServerError error = new YGServerError();
            error.setErrorCode(reply.getCode());
            error.setMessage(reply.getMsg());
            deliverError(error);
          }
        }
      } catch (Throwable t) {
        if (AdLogger.isEnabled()) {
          t.printStackTrace();
        }
        ParseError me = new ParseError(t);
        // The wrapper takes the original stack trace, so logs point at the failing step rather
        // than at this catch block.
        me.setStackTrace(t.getStackTrace());
        deliverError(me);
      }
      if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
        System.out.println((System.currentTimeMillis() - startTimestamp) + "");
      }
    }

    /**
     * Builds a fresh T by merging the bytes into a builder from the prototype. With no listener
     * the data is not parsed at all, so malformed bytes then raise no error. build() throws if
     * required fields are missing, and deliverBytes turns that into a ParseError.
     */
    private void parseProto(ByteString data) throws InvalidProtocolBufferException {
      long startTimestamp = System.currentTimeMillis();
      if (this.listener != null) {
        Callbacks.ResponseListener<T> responseListener;
        // The listener is read under the lock and called outside it, so the callback does not run
        // while the lock is held.
        synchronized (this.lock) {
          responseListener = this.listener;
        }
        responseListener.onResponse((T) this.prototype.newBuilderForType().mergeFrom(data).build());
      }
      if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
        System.out.println((System.currentTimeMillis() - startTimestamp) + "");
      }
    }

    /**
     * Returns the same fixed content type string for every request.
     */
    @Override
    public String getBodyContentType() {
      long startTimestamp = System.currentTimeMillis();
      String ret = StringCrypto.decode("");
      if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
        System.out.println((System.currentTimeMillis() - startTimestamp) + "");
      }
      return ret;
    }

    /**
     * Serializes the outgoing message on each call; with no message the request carries no body.
     */
    @Override
    public byte[] getBody() {
      long startTimestamp = System.currentTimeMillis();
      if (this.requestBody != null) {
        byte[] bytes = requestBody.toByteArray();
        if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
          System.out.println((System.currentTimeMillis() - startTimestamp) + "");
        }
        return bytes;
      }
      if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
        System.out.println((System.currentTimeMillis() - startTimestamp) + "");
      }
      return null;
    }

    /**
     * Keeps the body as raw bytes and attaches cache metadata parsed from the response headers.
     * Any exception there becomes a ParseError response instead of escaping.
     */
    @Override
    public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
      long startTimestamp = System.currentTimeMillis();
      try {
        Response<byte[]> result =
            Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
          System.out.println((System.currentTimeMillis() - startTimestamp) + "");
        }
        return result;
      } catch (Exception e) {
        Response<byte[]> result = Response.error(new ParseError(e));
        if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
          System.out.println((System.currentTimeMillis() - startTimestamp) + "");
        }
        return result;
      }
    }

    /**
     * With an authToken the result is a new map holding only that one header, replacing whatever
     * the superclass would return. Otherwise the superclass headers are used unchanged.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
      long startTimestamp = System.currentTimeMillis();
      if (!TextUtils.isEmpty(this.authToken)) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(StringCrypto.decode(""), authToken);
        if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
          System.out.println((System.currentTimeMillis() - startTimestamp) + "");
        }
        return headers;
      } else {
        Map<String, String> headers = super.getHeaders();
        if (System.currentTimeMillis() - startTimestamp > 1742549539251L) {
          System.out.println((System.currentTimeMillis() - startTimestamp) + "");
        }
        return headers;
      }
    }
  }
}
