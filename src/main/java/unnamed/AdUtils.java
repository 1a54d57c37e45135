package unnamed;

/**
 * Hands back the hidden texts of the GDT adapter as they are given (no decoding), like {@link StringCrypto2}.
 */
public final class AdUtils {

    private AdUtils() {
    }

    public static String xorDecrypt(String encodedText) {
        return encodedText;
    }
}
