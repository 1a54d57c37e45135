/*
 * Process-wide static slots for six bid-related strings, not tied to any instance. Each setter
 * overwrites its slot, so the last value written wins. Every slot stays null until its setter
 * runs.
 */
package unnamed;

public class BidInfoHolder {
    private static String bidExtras;
    private static String fifthValue;
    private static String firstValue;
    private static String fourthValue;
    private static String secondValue;
    private static String thirdValue;

    /**
     * Stores the reference exactly as given; null is accepted.
     */
    public static void setBidExtras(String bidExtras) {
        BidInfoHolder.bidExtras = bidExtras;
    }

    public static void setFifthValue(String fifthValue) {
        BidInfoHolder.fifthValue = fifthValue;
    }

    public static void setFirstValue(String firstValue) {
        BidInfoHolder.firstValue = firstValue;
    }

    public static void setFourthValue(String fourthValue) {
        BidInfoHolder.fourthValue = fourthValue;
    }

    public static void setSecondValue(String secondValue) {
        BidInfoHolder.secondValue = secondValue;
    }

    public static void setThirdValue(String thirdValue) {
        BidInfoHolder.thirdValue = thirdValue;
    }
}
