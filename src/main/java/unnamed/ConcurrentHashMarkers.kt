/*
 * Holds shared marker values: a rehash symbol and a helper that always throws for unsupported
 * operations. wrapValue reuses one box for null and one for true, and allocates a new box for any
 * other value.
 */
package unnamed

private const val HASH_MULTIPLIER = -1640531527
private const val MIN_CAPACITY = 16

internal val rehashMarker = Symbol("REHASH")
internal fun notImplemented(): Nothing = throw UnsupportedOperationException("not implemented")

internal fun wrapValue(value: Any?): ValueBox = if (value == null) NULL_REF
else if (value == true) TRUE_REF
else ValueBox(value)
private val NULL_REF = ValueBox(null)
private val TRUE_REF = ValueBox(true)
