/*
 * Holds a single mutable Int that defaults to zero, with data-class equality.
 */
package unnamed

internal data class IntBox(var type: Int = 0)
