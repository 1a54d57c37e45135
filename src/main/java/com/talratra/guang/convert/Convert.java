/*
 * Pass-through text conversions plus MD5 signing of a request body or a parameter object.
 */
package com.talratra.guang.convert;

import org.json.JSONObject;

import unnamed.Md5Utils;

/**
 * SDK 请求体与参数的转换和签名。请求体不加密（本项目不做加解密）：编码、解码都原样返回；
 * 签名为内容的 MD5。
 */
public class Convert {

    /**
     * Each conversion method here returns its argument unchanged, and null stays null.
     */
    public static String encode(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String encrypt(String text) {
        return text;
    }

    public static String toCipherText(String text) {
        return text;
    }

    public static String toPlainText(String text) {
        return text;
    }

    /**
     * Hashes the exact text that params.toString() produces, so the key order in that text changes
     * the signature.
     */
    public static String signParams(JSONObject params) {
        return Md5Utils.stringMd5Hex(params.toString());
    }

    public static String signRequestBody(String body) {
        return Md5Utils.stringMd5Hex(body);
    }
}
