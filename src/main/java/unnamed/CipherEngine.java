package unnamed;

/**
 * The engine behind {@link StringCrypto}. The texts this project hides are left as they are given:
 * no decoding is done, each call hands back the text it was given.
 */
final class CipherEngine {

    String decrypt(String encodedText, String key) {
        return encodedText;
    }

    boolean matches(String encodedText, String key) {
        return encodedText != null;
    }

    String encrypt(String plainText, String key) {
        return plainText;
    }
}
