/*
 * Holds one shared AdPositionConfig in a static field and hands it back unchanged.
 */
package unnamed;

public class IdCache {
    private static AdPositionConfig cachedId;

    public static AdPositionConfig getCachedId() {
        return cachedId;
    }
}
