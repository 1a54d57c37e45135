package unnamed;

/**
 * Hands back the hidden texts of the Baidu express feed ad as they are given (no decoding), like {@link StringCrypto2}.
 */
public final class DefaultStringObtainer {

    private DefaultStringObtainer() {
    }

    public static String obtainString(String encodedText) {
        return encodedText;
    }
}
