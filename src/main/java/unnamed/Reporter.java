/*
 * Reports an ad slot, with a flag telling whether it is a feed ad.
 */
package unnamed;

public interface Reporter {
    void report(boolean isFeed, String adSlot);
}
