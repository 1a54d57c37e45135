/*
 * URL-encodes text as UTF-8 form data, so "a b" becomes "a+b" rather than "a%20b".
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** 文本的 URL 编码（UTF-8） */
public class TextEncoder {

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
