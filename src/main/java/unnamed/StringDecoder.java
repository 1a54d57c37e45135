package unnamed;

/**
 * Hands back the hidden texts of this project as they are given (no decoding), like {@link StringCrypto}.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String encodedText) {
        return encodedText;
    }
}
