/*
 * Declares a single test of whether an integer value is supported.
 */
package unnamed;

public interface SupportChecker {

    boolean isSupported(int value);
}
