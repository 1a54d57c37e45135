package unnamed;

/**
 * Hands back the hidden texts of this project as they are given (no decoding), like {@link StringCrypto}.
 */
public final class LookupTable {

    private LookupTable() {
    }

    public static String lookup(String encodedText) {
        return encodedText;
    }
}
