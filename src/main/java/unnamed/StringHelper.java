/*
 * Static helpers: one joins two strings and a long, and two return their argument unchanged.
 */
package unnamed;

public final class StringHelper {

    public static String concatWithLong(String line, String cts, long version) {
        // Joins left to right, so ("a", "b", 3) gives "ab3"; a null string becomes "null".
        return line + cts + version;
    }

    public static String identity(String x) {
        return x;
    }

    public static String echo(String value) {
        return value;
    }
}
