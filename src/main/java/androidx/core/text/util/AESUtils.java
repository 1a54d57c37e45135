/*
 * Turns general text into ciphertext and back through the native aEn1 and aDe1 routines in
 * EncodeUtils, and builds a request signature. A null or empty argument returns an empty string
 * without calling native code. The signature is the Md5Utils hash of a URL-encoded query string
 * made from the product id, the device id, a timestamp and a key.
 */
package androidx.core.text.util;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.brimelor.wallpaper.base.DeviceInformation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.AppConfig;
import unnamed.DebugLogger;
import unnamed.Md5Utils;

@Keep
public class AESUtils {

    /**
     * 解密数据
     *
     * @param content 常规密文
     * @return 解密后的明文，密文为空时返回空串
     */
    public static String decrypt(String content) throws Exception {
        return TextUtils.isEmpty(content) ? "" : EncodeUtils.aDe1(content);
    }

    /**
     * 加密数据
     *
     * @param content 常规明文
     * @return 加密后的密文，明文为空时返回空串
     */
    public static String encrypt(String content) throws Exception {
        return TextUtils.isEmpty(content) ? "" : EncodeUtils.aEn1(content);
    }

    /**
     * Builds "prdId=…&deviceId=…&timestamp=…&key=…" and URL-encodes the whole string, so '='
     * becomes %3D and '&' becomes %26. For example, "&timestamp=1000&key=k" turns into
     * "%26timestamp%3D1000%26key%3Dk". That encoded text is then hashed. The method returns null
     * only when UTF-8 encoding is reported unsupported.
     */
    public static String generateSign(long timestamp, String key) {
        try {

            StringBuilder sb = new StringBuilder();
            sb.append("prdId=");
            sb.append(AppConfig.INSTANCE.getPrdId());
            sb.append("&deviceId=");
            sb.append(DeviceInformation.INSTANCE.getDeviceId());
            sb.append("&timestamp=");
            sb.append(timestamp);

            sb.append("&key=");
            sb.append(key);

            String encode = URLEncoder.encode(sb.toString(), "UTF-8");
            return Md5Utils.stringMd5Hex(encode);
        } catch (UnsupportedEncodingException e) {
            DebugLogger.INSTANCE.e("generateSign", "generateSign 错误" + e);
            return null;
        }
    }
}
