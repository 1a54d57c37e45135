/*
 * trace ignores its callback, subtype and JSON arguments; it only times its own empty body and
 * prints past a fixed threshold.
 */
package unnamed;

public final class TraceUtil {

    public static void trace(AdRequestHelper.ReportCallback reportCallback, int subType, String json) {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1742549528894L) {
            System.out.println("" + costMs + "ms)");
        }
        return;
    }
}
