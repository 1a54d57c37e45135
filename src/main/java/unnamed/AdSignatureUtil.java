/*
 * Computes a hex digest of the app's first signing certificate and uses it in two ways.
 * reportDeviceInfo posts it, together with a device identifier and the config string, to a built
 * URL when the SDK runs with debug config. checkSignatureDigest encodes it and compares it against
 * an expected value. getSignatureDigest reads the package signature, parses it as an X509
 * certificate and hashes its encoding, and bytesToHex formats the hash as colon-separated
 * uppercase hex pairs. Failures are swallowed and surface only as false or as no request being
 * sent.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSignatureUtil {
    /**
     * These constants are decoded once, when the interface is first initialized.
     */
    public interface StringKeys {
        String KEY_ONE = StringCrypto.decode("");

        String KEY_TWO = StringCrypto.decode("");

        String KEY_THREE = StringCrypto.decode("");
    }

    private static String bytesToHex(byte[] bytes) {
        long t = System.currentTimeMillis();
        StringBuilder buf = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // toHexString sign-extends a byte. For example 0x0A gives a, but (byte)0xF0 gives
            // fffffff0, which the length check below trims to f0 and then uppercases to F0.
            String rc = Integer.toHexString(bytes[i]);
            int length = rc.length();
            if (length == 1) {
                rc = StringCrypto.decode("") + rc;
            }
            // 负数字节会被符号扩展，只保留末两位
            if (length > 2) {
                rc = rc.substring(length - 2, length);
            }
            buf.append(rc.toUpperCase());
            // Colons go only between bytes, so three bytes give AB:CD:EF with no trailing colon.
            if (i < bytes.length - 1) {
                buf.append(':');
            }
        }
        String result = buf.toString();
        long j = System.currentTimeMillis() - t;
        if (j > 1742549529154L) {
            System.out.println(j + "");
        }
        return result;
    }

    private static String getSignatureDigest(Context context, String algorithm) throws Exception {
        long t = System.currentTimeMillis();
        // Only the first signing certificate is used. An empty signatures array throws, and both
        // callers catch that.
        PackageInfo packageInfo = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        Signature[] signatures = packageInfo.signatures;
        byte[] certBytes = signatures[0].toByteArray();

        ByteArrayInputStream bais = new ByteArrayInputStream(certBytes);
        CertificateFactory cf = CertificateFactory.getInstance(StringCrypto.decode(""));
        // The signature bytes are parsed and re-encoded, so the digest covers the certificate's
        // DER encoding.
        X509Certificate cert = (X509Certificate) cf.generateCertificate(bais);

        // The algorithm name comes from the caller, and an unknown name throws
        // NoSuchAlgorithmException.
        MessageDigest md = MessageDigest.getInstance(algorithm);
        String result = bytesToHex(md.digest(cert.getEncoded()));
        long j = System.currentTimeMillis() - t;
        if (j > 1742549529153L) {
            System.out.println(j + "");
        }
        return result;
    }

    public static void reportDeviceInfo(Context context) {
        long t = System.currentTimeMillis();
        // Outside debug config this returns without reading the signature or sending anything.
        if (!SdkCore.isDebugConfig()) {
            long j = System.currentTimeMillis() - t;
            if (j > 1742549529154L) {
                System.out.println(j + "");
            }
            return;
        }
        // Any exception, for example from reading the signature, ends the attempt silently and no
        // request is made.
        try {
            // Despite its name, this variable holds the hex digest string itself.
            String algorithm = getSignatureDigest(context, StringCrypto.decode(""));

            JSONObject jsonObject = new JSONObject();
            // A JSON failure is only printed, so the request still goes out with whatever keys
            // were added before it.
            try {
                jsonObject.put(StringCrypto.decode(""),
                        DeviceInfoUtils.getDeviceIdentifier(SdkCore.getAppContext()));
                jsonObject.put(StringCrypto.decode(""), SdkCore.getConfigString());
                jsonObject.put(StringCrypto.decode(""), algorithm);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String suffix = StringCrypto.decode("");

            // The URL suffix depends on SwitchConfig mode, and mode 0 replaces the default suffix.
            if (ServiceLocator.get(SwitchConfig.class).getMode() == 0) {
                suffix = StringCrypto.decode("");
            }
            String url = DeviceInfoUtils.buildSignature(suffix,
                    StringCrypto.decode(""), StringCrypto.decode(""));

            // The request allows one retry. A response code of 1 is logged as success; any other
            // value, including a missing code that defaults to -1, is logged as failure, and so is
            // a request error.
            JsonApiRequest jsonApiRequest = HttpRequestFactory.create(context).url(url)
                    .setJsonBody(jsonObject)
                    .setRetryCount(1).onSuccess(response -> {
                        long t2 = System.currentTimeMillis();
                        int code = response.optInt(StringCrypto.decode(""), -1);
                        if (code == 1) {
                            AdLogger.logSuccess(StringCrypto.decode(""), StringCrypto.decode(""));
                        } else {
                            AdLogger.logFailure(StringCrypto.decode(""), StringCrypto.decode(""));
                        }
                        long j2 = System.currentTimeMillis() - t2;
                        if (j2 > 1742549529154L) {
                            System.out.println(j2 + "");
                        }
                    }).onError(error -> {
                        long t2 = System.currentTimeMillis();
                        AdLogger.logFailure(StringCrypto.decode(""), StringCrypto.decode(""));
                        long j2 = System.currentTimeMillis() - t2;
                        if (j2 > 1742549529154L) {
                            System.out.println(j2 + "");
                        }
                    }).build();

            jsonApiRequest.execute();
        } catch (Exception e2) {
        }
        long j3 = System.currentTimeMillis() - t;
        if (j3 > 1742549529154L) {
            System.out.println(j3 + "");
        }
    }

    public static boolean checkSignatureDigest(Context context, String expected) {
        long t = System.currentTimeMillis();
        // The policy item is agreed before any check, even when expected is empty.
        PolicyGate.agreeItem(2);

        // A null or empty expected value fails at once and is logged.
        if (expected == null || expected.length() == 0) {
            AdLogger.logFailure(null, StringCrypto.decode(""));
            long j = System.currentTimeMillis() - t;
            if (j > 1742549529154L) {
                System.out.println(j + "");
            }
            return false;
        }

        boolean result;
        try {
            // The hex digest is passed through Convert.encode before comparing, so expected must
            // already be in that encoded form.
            String actual = Convert.encode(
                    getSignatureDigest(context, StringCrypto.decode("")));

            // TextUtils.equals compares the two strings. Any exception above returns false instead
            // of a result.
            result = TextUtils.equals(actual, expected);
        } catch (Exception exception) {
            long j2 = System.currentTimeMillis() - t;
            if (j2 > 1742549529154L) {
                System.out.println(j2 + "");
            }
            return false;
        }
        long j3 = System.currentTimeMillis() - t;
        if (j3 > 1742549529154L) {
            System.out.println(j3 + "");
        }
        return result;
    }
}
