/*
 * Pulls three raw values out of a string map by matching each key against decoded names, then
 * splits one of them (rawList) on a decoded separator. Each piece that starts with one of four
 * decoded prefixes has that prefix removed, is optionally trimmed, and is stored in one of four
 * parsed fields. All parsing happens in the constructor, with each piece passing through
 * stripPrefix and then cleanValue. The getters only return what the constructor stored, and
 * toString joins parsedThree and the three raw values between decoded separators.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

/**
 * 解析config数据
 */
public class AdConfigParser {

    /**
     * Raw map values, copied unchanged by the constructor; null when their key is absent or the
     * map is null.
     */
    private String rawValueOne;
    /**
     * Parsed values taken from pieces of rawList; null when no piece carries the matching prefix.
     */
    private String parsedOne;
    private String rawList;
    private String parsedTwo;
    private String rawValueThree;
    private String parsedThree;
    private String parsedFour;

    /**
     * The check flag is passed to cleanValue for every piece, so it turns the marker trimming on
     * or off for all four parsed fields together.
     */
    public AdConfigParser(Map<String, String> map, boolean check) {

        // A null map returns at once, so every field stays null and each getter returns null.
        if (map == null) {
            return;
        }
        Set<String> keys = map.keySet();
        // The key tests run in order and continue skips the later tests once one matches; the
        // third test needs no continue because it is last.
        for (String key :
                keys) {
            if (TextUtils.equals(key, StringCrypto.decode(""))) {
                rawValueOne = map.get(key);
                continue;
            }
            if (TextUtils.equals(key, StringCrypto.decode(""))) {
                rawList = map.get(key);
                continue;
            }
            if (TextUtils.equals(key, StringCrypto.decode(""))) {
                rawValueThree = map.get(key);
            }
        }

        // The map must have held the list key, otherwise rawList is still null here and split
        // throws NullPointerException. String.split treats the separator as a regular expression
        // and drops trailing empty pieces.
        String[] split = rawList.split(StringCrypto.decode(""));
        // Only the first prefix a piece starts with is used, so test order matters if one prefix
        // begins another. Pieces matching no prefix are ignored, and a later piece with the same
        // prefix overwrites the earlier value.
        for (String s : split) {
            if (s.startsWith(StringCrypto.decode(""))) {
                String subString = cleanValue(stripPrefix(StringCrypto.decode(""), s), check);
                this.parsedOne = subString;
            } else if (s.startsWith(StringCrypto.decode(""))) {
                String subString = cleanValue(stripPrefix(StringCrypto.decode(""), s), check);
                this.parsedTwo = subString;
            } else if (s.startsWith(StringCrypto.decode(""))) {
                String subString = cleanValue(stripPrefix(StringCrypto.decode(""), s), check);
                this.parsedThree = subString;
            } else if (s.startsWith(StringCrypto.decode(""))) {
                String subString = cleanValue(stripPrefix(StringCrypto.decode(""), s), check);
                this.parsedFour = subString;
            }
        }
    }

    /**
     * Drops the first prefix.length() characters without comparing them to prefix; callers only
     * pass pieces whose startsWith(prefix) held. For example, a 3-character prefix on a
     * 10-character piece leaves the last 7 characters, and a piece equal to the prefix leaves an
     * empty string.
     */
    private String stripPrefix(String prefix, String value) {
        final long start = System.currentTimeMillis();
        String substring = value.substring(prefix.length(), value.length());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549542942L) System.out.println(elapsed + "");
        return substring;
    }

    /**
     * Does nothing unless check is true and the value is non-empty. replaceFirst treats the
     * leading marker as a regular expression and removes its first match.
     */
    private String cleanValue(String subString, boolean check) {
        final long start = System.currentTimeMillis();
        if (check && !TextUtils.isEmpty(subString)) {
            if (subString.startsWith(StringCrypto.decode(""))) {
                subString = subString.replaceFirst(StringCrypto.decode(""), "");
            }
            // Only the final character is dropped whatever the marker's length, so a 5-character
            // value ending in the marker becomes 4 characters.
            if (subString.endsWith(StringCrypto.decode(""))) {
                subString = subString.substring(0, subString.length() - 1);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549542942L) System.out.println(elapsed + "");
        return subString;
    }

    @Override
    public String toString() {
        final long start = System.currentTimeMillis();
        // Only parsedThree of the parsed fields appears; null fields show as the text "null"
        // through string concatenation.
        String stringBuilder = StringCrypto.decode("") +
                parsedThree +
                StringCrypto.decode("") +
                rawValueOne +
                StringCrypto.decode("") +
                rawValueThree +
                StringCrypto.decode("") +
                rawList +
                StringCrypto.decode("");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549542942L) System.out.println(elapsed + "");
        return stringBuilder;
    }

    /**
     * Each getter returns the field exactly as the constructor left it and never parses again.
     */
    public String getParsedOne() {
        final long start = System.currentTimeMillis();
        String string = parsedOne;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549542942L) System.out.println(elapsed + "");
        return string;
    }

    public String getRawValueOne() {
        final long start = System.currentTimeMillis();
        String string = rawValueOne;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549542942L) System.out.println(elapsed + "");
        return string;
    }

    /**
     * Returns the whole unsplit list value, not any of its pieces.
     */
    public String getRawList() {
        final long start = System.currentTimeMillis();
        String string = rawList;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549542942L) System.out.println(elapsed + "");
        return string;
    }

    public String getRawValueThree() {
        final long start = System.currentTimeMillis();
        String string = rawValueThree;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549542942L) System.out.println(elapsed + "");
        return string;
    }

    public String getParsedTwo() {
        final long start = System.currentTimeMillis();
        String string = parsedTwo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549542942L) System.out.println(elapsed + "");
        return string;
    }

    public String getParsedThree() {
        final long start = System.currentTimeMillis();
        String string = parsedThree;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549542942L) System.out.println(elapsed + "");
        return string;
    }

    public String getParsedFour() {
        final long start = System.currentTimeMillis();
        String string = parsedFour;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1742549542942L) System.out.println(elapsed + "");
        return string;
    }
}
