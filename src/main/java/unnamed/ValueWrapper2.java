/*
 * Two static helpers: encode returns the MD5 hex of a value, and decode returns its argument
 * unchanged.
 */
package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * 竞价请求里的取值：设备号只发摘要，广告源名照原样发。
 */
public final class ValueWrapper2 {

    private ValueWrapper2() {
    }

    /** 设备号的 MD5 摘要 */
    public static String encode(String value) {
        return EncryptUtils.encryptMD5ToString(value);
    }

    /** 竞价上报用的广告源名 */
    public static String decode(String sourceName) {
        return sourceName;
    }
}
