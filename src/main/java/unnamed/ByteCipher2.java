/*
 * Both methods return the very array passed in, and mode is ignored.
 */
package unnamed;

/**
 * 统计数据的字节编码。本项目的 SDK 请求不加密（见 Convert），编码、解码都原样返回。
 */
public class ByteCipher2 {

    public static byte[] decode(byte[] data) {
        return data;
    }

    public static byte[] transform(byte[] data, int mode) {
        return data;
    }
}
