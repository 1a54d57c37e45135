/*
 * Closed range over comparable values where every empty range counts as equal and hashes to -1.
 * Non-empty ranges are equal only when both bounds match.
 */
package unnamed

import kotlin.ranges.ClosedRange

open class ComparableRange<T : Comparable<T>>(override val start: T, override val endInclusive: T) : ClosedRange<T> {
    override fun equals(other: Any?): Boolean {
        if (other !is ComparableRange<*>) return false
        // For example, 5..1 equals 9..2 because both are empty.
        return isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    }

    override fun toString(): String = "$start..$endInclusive"
}
