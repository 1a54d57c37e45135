/*
 * Generic marker interface with no members; T is not used inside it.
 */
package unnamed;

public interface ConstantType<T> {
}
