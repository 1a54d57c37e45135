package com.dalritro.pipi.wallpaper.launcher;

import androidx.core.text.util.EncodeUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host's stand-in for the native methods of EncodeUtils (libwallpaper-native, which the project does
 * not hold and no JVM can load): like the project's hidden-string pass-through, the texts go through unchanged
 * (nothing is encrypted or decrypted) and signatures are empty.
 */
@Implements(EncodeUtils.class)
public class ShadowEncodeUtils {

    @Implementation
    protected static void __staticInitializer__() {
        // the native library is not loaded
    }

    @Implementation protected static String aEn1(String content) { return content; }
    @Implementation protected static String aDe1(String content) { return content; }
    @Implementation protected static String aEn2(String content) { return content; }
    @Implementation protected static String aDe2(String content) { return content; }
    @Implementation protected static String aEn3(String content) { return content; }
    @Implementation protected static String aEn4(String content) { return content; }
    @Implementation protected static String aDe3(String content) { return content; }
    @Implementation protected static String aDe4(String content) { return content; }
    @Implementation protected static String doSign(String prdId, String deviceId, long timestamp) { return ""; }
    @Implementation protected static String doOpenSign(String prdId, String deviceId, long timestamp) { return ""; }
    @Implementation protected static String androidSin(String arg) { return ""; }
    @Implementation protected static String signRequestBody(String arg) { return ""; }
}
