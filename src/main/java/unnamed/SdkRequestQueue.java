/*
 * Builds Volley request queues from the application context; getRequestQueue lazily creates one
 * shared queue under the class lock, while newRequestQueue returns a fresh, unshared queue on
 * every call.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** SDK 的 Volley 请求队列 */
public class SdkRequestQueue {

    private static RequestQueue requestQueue;

    /** 共用的请求队列 */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = newRequestQueue(context);
        }
        return requestQueue;
    }

    /** 新建一个请求队列 */
    public static RequestQueue newRequestQueue(Context context) {
        return Volley.newRequestQueue(context.getApplicationContext());
    }
}
