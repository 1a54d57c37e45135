package unnamed;

/**
 * 提供字符串混淆加密和解密功能
 * 使用CipherEngine处理字符串
 */
public final class StringCrypto {

    /** 加密引擎实例 */
    private static final CipherEngine cipher = new CipherEngine();

    /**
     * 解密字符串
     * 将加密后的字符串解密还原
     * @param encodedText 加密后的字符串
     * @return 解密后的原始字符串
     */
    public static String decode(String encodedText) {
        return cipher.decrypt(encodedText, "-922312188");
    }

    /** 解密字符串，同 {@link #decode(String)} */
    public static String decrypt(String encodedText) {
        return decode(encodedText);
    }

    /** 解密字符串，同 {@link #decode(String)} */
    public static String 解密(String encodedText) {
        return decode(encodedText);
    }

    /** 解密字符串，同 {@link #decode(String)} */
    public static String cipher(String encodedText) {
        return decode(encodedText);
    }

    /**
     * 验证加密字符串
     * @param encodedText 加密后的字符串
     * @return 验证结果
     */
    public static boolean verify(String encodedText) {
        return cipher.matches(encodedText, "-922312188");
    }

    /**
     * 加密字符串
     * 将明文字符串加密
     * @param plainText 明文字符串
     * @return 加密后的字符串
     */
    public static String encrypt(String plainText) {
        return cipher.encrypt(plainText, "-922312188");
    }
}
