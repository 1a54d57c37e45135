/*
 * Takes a request to schedule one report, keyed by an int reason.
 */
package unnamed;

/** 安排一次上报（kind：上报的原因） */
public interface Flusher {
    void schedule(int kind);
}
