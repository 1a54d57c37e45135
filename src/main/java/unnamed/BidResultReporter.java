/*
 * Sends a win as 0 and a loss as 1, with the price as a decimal string.
 */
package unnamed;

/** 上报一次竞价的输赢与价格（分）。 */
public class BidResultReporter {

    public static void report(AdMetadata record, boolean win, int priceCents) {
        StatsReporter.reportAdDetail(record, StringDecoder.decode(""), win ? 0 : 1, String.valueOf(priceCents));
    }
}
