/*
 * Generic supplier: invoke takes no arguments and returns a T.
 */
package unnamed;

public interface Action<T> {
    T invoke();
}
