package unnamed;

public class AdFreeChecker {
    private static boolean adFree;

    public static boolean isAdFree() {
        return adFree;
    }
}
