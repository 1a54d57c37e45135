/*
 * Holds two shared integer constants: a sentinel for an invalid ID and a default mode value.
 */
package unnamed;

public class AdConstants2 {
    public static final int INVALID_ID = -999;

    public static final int DEFAULT_MODE = 1;
}
