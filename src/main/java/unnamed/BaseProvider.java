/*
 * Declares nothing; implementing it adds no required methods.
 */
package unnamed;

public interface BaseProvider {
}
