package unnamed

import kotlin.SinceKotlin

/**
 * Represents a collection of elements from which one can obtain [Iterator]s while also being able to extract keys from elements.
 *
 * @param T elements composing the iterable
 * @param K type of key which can be extracted from an element
 */
@SinceKotlin("1.1")
public interface KeyedSource<T, K> {
    /**
     * Returns the key of given element.
     */
    public fun keyOf(element: T): K

    /**
     * Returns an iterator over the elements of this source.
     */
    public fun sourceIterator(): Iterator<T>
}
