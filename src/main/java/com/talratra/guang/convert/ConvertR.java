/*
 * Returns the input string unchanged; the private key is never read.
 */
package com.talratra.guang.convert;

/**
 * 用私钥解开服务端下发的加密串。这里不做解密，原样交回（与 {@link Convert} 一样不带加解密）。
 */
public class ConvertR {

    public static String decryptByPrivate(String data, String privateKey) {
        return data;
    }
}
