/*
 * Turns strings into a Base64 text form and back. encodeString takes the string's bytes in a
 * charset named by StringDecoder, runs them through encodeBytes (ByteCipher2.transform with mode
 * 1) and Base64-encodes the result. decodeString applies the matching steps in reverse order
 * through decodeBytes (ByteCipher2.decode). The byte methods can be used alone on raw arrays,
 * while the string methods wrap the charset and Base64 layers around them. Every method is static
 * and keeps no state.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class StatCodec {
    public static String encodeString(String input) {
        long startTime = System.currentTimeMillis();
        try {
            // Base64.DEFAULT wraps long output into lines and ends it with a newline, so the text
            // can span several lines. A null input throws from getBytes rather than returning
            // null.
            String result = Base64.encodeToString(encodeBytes(input.getBytes(StringDecoder.decode(""))), Base64.DEFAULT);
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1742549542943L) {
                System.out.println(executionTime + "");
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1742549542943L) {
                System.out.println(executionTime + "");
            }
            // Null is returned only when the charset name is not supported, so callers must handle
            // it.
            return null;
        }
    }

    public static byte[] decodeBytes(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] result = ByteCipher2.decode(data);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549542943L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    public static String decodeString(String encoded) {
        long startTime = System.currentTimeMillis();
        try {
            // Steps run in the reverse order of encodeString: Base64 text to bytes, then
            // ByteCipher2.decode, then bytes to characters in the same charset. Base64.decode
            // throws IllegalArgumentException on malformed input, which is not caught here.
            String result = new String(decodeBytes(Base64.decode(encoded, Base64.DEFAULT)), StringDecoder.decode(""));
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1742549542943L) {
                System.out.println(executionTime + "");
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1742549542943L) {
                System.out.println(executionTime + "");
            }
            return null;
        }
    }

    public static byte[] encodeBytes(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] result = ByteCipher2.transform(data, 1);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549542943L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    public static void printDecoded(String[] args) {
        long startTime = System.currentTimeMillis();
        String encoded = StringDecoder.decode("");
        // Prints the decoded form of a fixed encoded constant. A null result from decodeString
        // prints as the text null.
        System.out.println(decodeString(encoded));
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1742549542943L) {
            System.out.println(executionTime + "");
        }
    }
}
