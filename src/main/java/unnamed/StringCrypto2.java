package unnamed;

/**
 * Hands back the hidden texts of this project as they are given (no decoding), like {@link StringCrypto}.
 */
public final class StringCrypto2 {

    private StringCrypto2() {
    }

    public static String decode(String encodedText) {
        return encodedText;
    }
}
