/*
 * Returns the MD5 hex of the time's decimal digits followed by the key, and a null key adds
 * nothing; for example, time 5 with key "k" hashes the text "5k".
 */
package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * 由时间与密钥生成上报用的校验串（MD5）。
 */
public class TokenFactory {

    public static String create(long time, String key) {
        return EncryptUtils.encryptMD5ToString(time + (key != null ? key : ""));
    }
}
