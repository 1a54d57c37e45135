/*
 * Provides string transforms and signing routines from the wallpaper-native library, plus some
 * Java helpers. The helpers are an MD5 hex digest, thin body wrappers over aEn3, aEn2 and aDe3,
 * and two sign builders that read prdId, deviceId and timestamp from a JSON object. The library is
 * loaded once when the class initializes, so every native call depends on that load. When deviceId
 * is empty, the sign builders recover it by passing signatureD through AESUtils.decrypt, which
 * calls back into aDe1 here.
 */
package androidx.core.text.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import org.json.JSONObject;

import unnamed.DebugLogger;

public class EncodeUtils {
    private static final String TAG = "EncodeUtils";

    static {
        System.loadLibrary("wallpaper-native");
    }

    // 以下方法由 libwallpaper-native 实现

    public static native String aEn1(String content);

    public static native String aDe1(String content);

    public static native String aEn2(String content);

    public static native String aDe2(String content);

    public static native String aEn3(String content);
    
    public static native String aEn4(String content);

    public static native String aDe3(String content);
    
    public static native String aDe4(String content);
    
    public static native String doSign(String prdId, String deviceId, long timestamp);
    
    public static native String doOpenSign(String prdId, String deviceId, long timestamp);

    public static native String androidSin(String arg);
    public static native String signRequestBody(String arg);

    /**
     * Hashes the UTF-8 bytes of str and writes each byte as lowercase hex. On success the result
     * is 32 characters. A digest or encoding failure is logged and gives an empty string.
     */
    public static String getMD5(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes("UTF-8"));
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte such as -1 into 255, which gives "ff"
                // rather than the sign-extended "ffffffff".
                String temp = Integer.toHexString(b & 0xff);

                // 单个十六进制位前补 0，保证每个字节两位
                if (temp.length() == 1) {
                    // A byte such as 0x0A yields "a" from toHexString, so the zero pad makes it
                    // "0a" and keeps each byte exactly two digits wide.
                    result.append("0");
                }
                result.append(temp);
            }
            return result.toString();
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            DebugLogger.INSTANCE.d(TAG, "train_service: Get MD 5 exception");
        }
        return "";
    }

    /**
     * 加密 body
     *
     * @param body 明文
     * @return 密文
     */
    public static String encryptAesBody(String body) {
        return aEn3(body);
    }
    
    public static String encryptAesWeb(String body) {
        return aEn2(body);
    }

    /**
     * 解密 body
     *
     * @param body 密文
     * @return 明文
     */
    public static String decryptAesBody(String body) {
        return aDe3(body);
    }
    
    /**
     * Missing keys read as "" or 0 through optString and optLong. Any exception, including a
     * failed decrypt of signatureD, returns "" instead of a signature.
     */
    public static String generateSign(@NonNull JSONObject jsonObject) {
        try {
            String prdId = jsonObject.optString("prdId");
            String deviceId = jsonObject.optString("deviceId");
            long timestamp = jsonObject.optLong("timestamp");
            // signatureD is read only when deviceId is empty, so a present deviceId always takes
            // priority.
            if (TextUtils.isEmpty(deviceId) && jsonObject.has("signatureD")) {
                String signature = jsonObject.optString("signatureD");
                deviceId = AESUtils.decrypt(signature);
            }
            return doSign(prdId, deviceId, timestamp);
        } catch (Exception e) {
            return "";
        }
    }
    
    /**
     * Recovers the fields the same way as generateSign but signs through doOpenSign.
     */
    public static String generateOpenSign(@NonNull JSONObject jsonObject) {
        try {
            String prdId = jsonObject.optString("prdId");
            String deviceId = jsonObject.optString("deviceId");
            long timestamp = jsonObject.optLong("timestamp");
            if (TextUtils.isEmpty(deviceId) && jsonObject.has("signatureD")) {
                String signature = jsonObject.optString("signatureD");
                deviceId = AESUtils.decrypt(signature);
            }
            return doOpenSign(prdId, deviceId, timestamp);
        } catch (Exception e) {
            return "";
        }
    }

}
