/*
 * Builds a MappedSource that pairs this ValueSource with a mapping block.
 */
package unnamed

fun <T, R> ValueSource<out T>.lazyMap(block: (T) -> R): MappedSource<T, R> = MappedSource(this, block)
