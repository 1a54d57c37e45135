/*
 * Merges query parameters into a URL: keys with a non-empty value are rewritten in place by a
 * regex on the raw string, and the rest are appended through Uri.Builder at the end.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParams {
    /**
     * 合并url中原来的参数以及新的参数。如果存在，则新参数覆盖老参数
     *
     * @param url    Url地址
     * @param params Url参数
     * @return 合并后的url地址
     */
    public static String mergeQueryParams(String url, Map<String, String> params) {
        Uri uri = Uri.parse(url);
        Map<String, String> appendParams = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            // Lookups use the Uri parsed before any replacement; a key with an empty value counts
            // as absent and is appended.
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                appendParams.put(key, entry.getValue());
            } else {
                url = replaceQueryParam(url, key, entry.getValue());

            }
        }

        if (appendParams.size() > 0) {
            // Uri.Builder encodes appended values; their order follows HashMap iteration.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : appendParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        return url;
    }

    /**
     * 从url中替换参数值，不改变原url中参数的位置
     *
     * @param url 地址
     * @param key 参数名
     * @param value 参数值
     */
    private static String replaceQueryParam(String url, String key, String value) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            // Pattern.quote matches the key literally, and Matcher.quoteReplacement keeps $ or \
            // in key or value from being read as group references; a null value becomes "null".
            url = url.replaceAll(StringCrypto2.decode("") + Pattern.quote(key) + StringCrypto2.decode(""), Matcher.quoteReplacement(key) + StringCrypto2.decode("") + Matcher.quoteReplacement(String.valueOf(value)));
        }

        return url;
    }
}
