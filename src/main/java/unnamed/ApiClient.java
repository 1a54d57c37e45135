/*
 * Shares one lazily built OkHttpClient and bridges failures to Volley error listeners: a thrown
 * error becomes a VolleyError and a server code a YGServerError, each handed to TaskExecutor2.post
 * instead of being called directly. The get and handle methods are aliases, and the two tag
 * classes carry retry counts and a timeout for a request.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 直接走 OkHttp 的请求共用的客户端与出错回调。
 */
public final class ApiClient {
    /**
     * volatile so the double-checked build publishes a complete client; the lock is taken only
     * until the first build.
     */
    private static volatile OkHttpClient client;

    private ApiClient() {
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (ApiClient.class) {
                if (client == null) {
                    // Ten-second connect and read limits apply to every call on this shared
                    // client; other timeouts keep OkHttp's defaults.
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    /** 同 getClient */
    public static OkHttpClient getHttpClient() {
        return getClient();
    }

    /** 同 toMethodName */
    public static String getMethodName(int method) {
        return toMethodName(method);
    }

    /** 同 reportFailure */
    public static void handleError(Callbacks.ErrorListener listener, Throwable error) {
        reportFailure(listener, error);
    }

    /** Volley 的请求方式对应的 HTTP 方法名 */
    public static String toMethodName(int method) {
        switch (method) {
            case Request.Method.GET:
                return "GET";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.HEAD:
                return "HEAD";
            case Request.Method.OPTIONS:
                return "OPTIONS";
            case Request.Method.TRACE:
                return "TRACE";
            case Request.Method.PATCH:
                return "PATCH";
            // Reached by POST, by the deprecated GET-or-POST code and by any unknown value, so
            // toMethodName(99) also gives "POST".
            default:
                return "POST";
        }
    }

    /** 网络或解析失败 */
    public static void reportFailure(Callbacks.ErrorListener listener, Throwable error) {
        // A null listener drops the error without throwing.
        if (listener != null) {
            TaskExecutor2.post(() -> listener.onErrorResponse(new VolleyError(error)));
        }
    }

    /** 服务器返回了错误码 */
    public static void reportError(Callbacks.ErrorListener listener, int code, String message) {
        if (listener != null) {
            TaskExecutor2.post(() -> listener.onErrorResponse(new YGServerError(code, message)));
        }
    }

    /** 请求带的重试次数 */
    public static final class ProtoBodyTag {
        /**
         * Counts retries, whereas RequestInfoTag.maxTries counts all attempts.
         */
        public final int maxRetries;

        public ProtoBodyTag(int maxRetries) {
            this.maxRetries = maxRetries;
        }
    }

    /** 请求带的总尝试次数与超时 */
    public static final class RequestInfoTag {
        public final int maxTries;
        public final int timeoutMs;

        public RequestInfoTag(int maxTries, int timeoutMs) {
            this.maxTries = maxTries;
            this.timeoutMs = timeoutMs;
        }
    }
}
