/*
 * Reports whether the element, once unwrapped, is an ErrorTypeMarker.
 */
package unnamed

fun ElementItem.isSpecialType(): Boolean {
    return unwrap() is ErrorTypeMarker
}
