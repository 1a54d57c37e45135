/*
 * Delegates decode to StringDecoder.decode and returns its result.
 */
package unnamed;

/**
 * 隐藏字符串的解码：原样返回输入。
 */
public class StringCodec {
    public static String decode(String text) {
        return StringDecoder.decode(text);
    }
}
