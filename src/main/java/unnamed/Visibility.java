/*
 * Declares an empty interface, so any class can implement it without adding methods.
 */
package unnamed;

public interface Visibility {
}
