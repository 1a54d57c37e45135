// Stand-in for Net's okhttp3.OkHttpUtils (not served): reads the tags and the headers that a served OkHttp
// Request.Builder holds (internal to OkHttp, so reached from its own package).
package okhttp3;

import java.util.Map;

public class OkHttpUtils {

    /** The builder's tags, by class (live: changes show in the builder). */
    public static Map<Class<?>, Object> tags(Request.Builder builder) {
        return builder.getTags$okhttp();
    }

    /** The builder's headers (live: changes show in the builder). */
    public static Headers.Builder headers(Request.Builder builder) {
        return builder.getHeaders$okhttp();
    }
}
