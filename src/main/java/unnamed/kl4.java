/*
 * A generic interface with type parameter T and no members.
 */
package unnamed;

public interface kl4<T> {
}
