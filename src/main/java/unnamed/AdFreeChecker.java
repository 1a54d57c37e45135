/*
 * Static ad-free flag with a shared instance; isAdFree returns the flag, which starts false.
 */
package unnamed;

public class AdFreeChecker {
    private static boolean adFree;

    public static final AdFreeChecker instance = new AdFreeChecker();

    public static boolean isAdFree() {
        return adFree;
    }
}
