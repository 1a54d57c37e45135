/*
 * Encodes the UTF-8 bytes explicitly, so the output doesn't depend on the device's default
 * charset.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** 文本的 Base64 编码（UTF-8，不换行） */
public class Base64Codec {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
