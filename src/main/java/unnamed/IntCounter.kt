/*
 * Public data class that wraps one mutable Int starting at zero.
 */
package unnamed

data class IntCounter(var type: Int = 0)
