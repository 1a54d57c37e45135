/*
 * Hands back one static id string shared by all callers.
 */
package unnamed;

public class IdProvider {
    private static String id;

    public static String getId() {
        return id;
    }
}
