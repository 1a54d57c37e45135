package unnamed;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class TripleDesCipher {
    private TripleDesCipher() {
    }

    private static final String TAG = "nc4";

    /**
     * generate a TrippleDES encryption key
     *
     * @return TrippleDES basic key by byte[24]
     */
    public static byte[] generateKey() {
        byte[] rawKey = null;
        try {
            final KeyGenerator keyGen = KeyGenerator.getInstance("DESede");
            keyGen.init(168);
            SecretKey key = keyGen.generateKey();
            rawKey = key.getEncoded();
        } catch (Exception e) {
            Logger.log(TAG, e, "initKey");
        }

        return rawKey;
    }

    /**
     * Encrypt Byte array By TrippleDES key
     *
     * @param input the byte array need to be encrypted.
     * @param key   TrippleDES basic key by byte[24]
     * @return byte[]
     */
    public static byte[] encrypt(byte[] input, byte[] key) {
        byte[] rawKey = key;
        byte[] result = null;
        if (input == null || key == null) {
            return null;
        }

        try {
            SecretKey signKey = new SecretKeySpec(rawKey, "DESede");
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, signKey);
            result = cipher.doFinal(input);
        } catch (Exception e) {
            Logger.log(TAG, e, "encrypt");
            return null;
        }

        return result;
    }

    /**
     * Decrypt data encrypted by TrippleDES symmetrical security application interface.
     *
     * @param input ciphertext by encrypted.
     * @param key   TrippleDES basic key by byte[24]
     * @return original data bytes.
     */
    public static byte[] decrypt(byte[] input, byte[] key) {
        byte[] rawKey = key;
        byte[] result = null;
        if (input == null || key == null) {
            return null;
        }

        try {
            SecretKey signKey = new SecretKeySpec(rawKey, "DESede");
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, signKey);
            result = cipher.doFinal(input);
        } catch (Exception e) {
            Logger.log(TAG, e, "decrypt");
            return null;
        }

        return result;
    }
}
