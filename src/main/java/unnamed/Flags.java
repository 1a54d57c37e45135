/*
 * Holds a global enabled switch, fixed at true, and four integer state codes.
 */
package unnamed;

public class Flags {
    public static final boolean enabled = true;

    public interface StateCodes {
        int STATE_IDLE = 0;
        int STATE_PENDING = 5;
        int STATE_ERROR = 6;
        int STATE_LOADED = 7;
    }
}
