/*
 * Volley listener subtypes. ErrorListener's onError is a second name that forwards straight to
 * Volley's onErrorResponse.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 网络请求的回调：成功时的结果与失败时的错误（与 Volley 的回调相同）。
 */
public final class Callbacks {
    private Callbacks() {
    }

    public interface ResponseListener<T> extends Response.Listener<T> {
    }

    public interface ErrorListener extends Response.ErrorListener {
        default void onError(VolleyError error) {
            onErrorResponse(error);
        }
    }
}
