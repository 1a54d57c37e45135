/*
 * Holds six strings, named as three vertex and fragment shader pairs, which the static initializer
 * decodes once through StringCrypto when the class is first initialized. Callers read them through
 * the getters on INSTANCE. The getters return static fields, so every instance sees the same
 * values. Touching INSTANCE or any getter forces decoding to finish first.
 */
package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.common;

import androidx.annotation.Keep;

import unnamed.StringCrypto;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class and its
 * members.
 */
@Keep
public final class ShadersNew {

    /**
     * Assigned first in the static block, before any decoding, and never replaced there.
     */
    public static ShadersNew INSTANCE;
    private static String SimpleVertexShader;
    private static String SimpleFragmentShader;
    private static String mVertexShaderVid;
    private static String mFragmentShaderVid;

    private static String VertexShader4D;
    private static String FragmentShader4D;


    /**
     * Getters are instance methods over static fields, so the result does not depend on which
     * instance is used.
     */
    public final String getSimpleVertexShader() {
        return SimpleVertexShader;
    }

    public final String getSimpleFragmentShader() {
        return SimpleFragmentShader;
    }

    public final String getMVertexShaderVid() {
        return mVertexShaderVid;
    }

    public final String getMFragmentShaderVid() {
        return mFragmentShaderVid;
    }


    public final String getVertexShader4D() {
        return VertexShader4D;
    }

    public final String getFragmentShader4D() {
        return FragmentShader4D;
    }

    static {
        // Static initialization runs once per class loader. If any decode call throws, class
        // initialization fails, and later uses of the class raise an error instead of returning
        // partly filled fields.
        INSTANCE = new ShadersNew();
        SimpleVertexShader = StringCrypto.decode("WFdbVFxDXxFVWVkNEkd+Z2J8WUxfUEoJOVBGRUpRT0xGVxNHV1IMGExpXUFaRVteVgMnWEZGQVhQRExdDU9XUQERU2VdQFlMQFdwXl1DXAMnT1NASlhcVhhOSFoAEkVlV0lMTV9ccV1cQ1YKMk5CUFYSXlBbXxARDUI4EhNWXm5oV15QRltcXxIMGE1gb2J/UkVAWEAYBxlTYlxCW0VRV0MCOBITR2ZUQExYS1dxXF5AVRgFDVhmV0tFR0Nde0JWQFYIO087");
        SimpleFragmentShader = StringCrypto.decode("XUtXUVpCW15WGEVQVVpDEVRdV1lZAjhEUkNLWFZfDU9XUQERRGVdQFlMQFdwXl1DXAMnTFxbVV5AXBhLTFRCXlZDAHUYS3lcSkZGQ1cKMk5CUFYSXlBbXxARDUI4EhNWXm5+SkxecV1fXkARBRhZXEpGRkNXA3wQXm1XSkdEQFQUGFttV0pHREBUe1dCS1YbCDtbVxBfQWZ0QFJWcV5UV18XUxIODBIBFggEQlZbQFJTQ1wDUDNPOA==");
        // Decoded from exactly the same encoded text as SimpleVertexShader, so both getters return
        // equal strings.
        mVertexShaderVid = StringCrypto.decode("WFdbVFxDXxFVWVkNEkd+Z2J8WUxfUEoJOVBGRUpRT0xGVxNHV1IMGExpXUFaRVteVgMnWEZGQVhQRExdDU9XUQERU2VdQFlMQFdwXl1DXAMnT1NASlhcVhhOSFoAEkVlV0lMTV9ccV1cQ1YKMk5CUFYSXlBbXxARDUI4EhNWXm5oV15QRltcXxIMGE1gb2J/UkVAWEAYBxlTYlxCW0VRV0MCOBITR2ZUQExYS1dxXF5AVRgFDVhmV0tFR0Nde0JWQFYIO087");
        mFragmentShaderVid = StringCrypto.decode("DlxKRlZfQVhXVg1+fm18dGFufX9hZltfUlZXbl1AWVxAXFJdEgsYSkhIR1tBVDhBSl1OUEFbXF8SWVFfRUkSVF9eU0UDMltYQEtaX1URTl1OCxJEZ1RKRU1KSHpdXUFVCTtNVkRfXUBeEUFQVUhBXEB3S0VXQ1ZZQXZ3YRNCZlRATFhLVwk5R11YXBhAWFtcGxgSSjIYDV5ebXVDU1Z7V0FWQBIOEUZUQExYS1cAdxlBZV1AWUxAVx8RRGVdQFlMQFdwXl1DXBEWM084");
        VertexShader4D = StringCrypto.decode("WFdbVFxDXxFVWVkNEkd+Z2J8WUxfUEoJOVBGRUpRT0xGVxNHV1IMGExpXUFaRVteVgMnWEZGQVhQRExdDU9XUQERU2VdQFlMQFdwXl1DXAMnT1NASlhcVhhOSFoAEkVlV0lMTV9ccV1cQ1YKMk5MS0tbXVYSR11bHxlfdUpDXQoyTkJQVhJeUFtfEBENQjgSE1ZebmhXXlBGW1xfEgwYTWBvYn9SRUBYQBgHGVNiXEJbRVFXQwI4EhNHZlRATFhLV3FcXkBVGAUNWGZXS0VHQ117QlZAVgg7Tzs=");
        FragmentShader4D = StringCrypto.decode("XUtXUVpCW15WGEVQVVpDEVRdV1lZAjhEUkNLWFZfDU9XUQERRGVdQFlMQFdwXl1DXAMnTFxbVV5AXBhLTFRCXlZDAHUYS3lcSkZGQ1cKMk1DUFRdQVwSQllVXVVXQAF1EldsXVVNR0BWCjhEVlFLVkBfE0dXUgoYQH5LQFwKOEdXUUkZX1NaXxoYGEMnGRJEVlIGEVVZXXpdXlxDEgwYTEhBRkdBVAB1EF55XEpGRkNXHRhOeVxKRkZDV3JXV19dGwk5ERJHXVsfGVZbQEFeUFtdQFxcRhMMEkddWx8RX3VKQ10REhgFEV9TQ3JdXVdKA14SHxMBHAQRGAcZABwDGBsRAzINGVVebHdAUF97QlVdQBMMEkVdQFlMQFcBdRpCbF1VTUdAVh0SR2xdVU1HQFZyXV5KXAZdW0FDXVNSXVVIV0YbCDtbVxBfQWZ0QFJWcV5UV18XUxIODBIBFggEQlZbQFJTQ1wDUDNPOA==");
    }
}
