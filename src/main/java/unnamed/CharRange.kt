/*
 * Models an inclusive Char range on top of a step-1 progression, where any range whose first is
 * above its last counts as empty.
 */
package unnamed

/**
 * A range of values of type `Char`.
 */
public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char> {
    override val start: Char get() = first
    override val endInclusive: Char get() = last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        // All empty ranges are equal whatever their bounds, and nonempty ranges are equal only
        // with the same bounds.
        return other is CharRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // For 'a'..'c' this gives 31*97+99 = 3106, while every empty range returns -1 so equal
        // empty ranges hash alike.
        return if (isEmpty()) -1 else (31 * first.code + last.code)
    }

    override fun toString(): String = "$first..$last"

    override fun contains(value: Char): Boolean = first <= value && value <= last

    /**
     * EMPTY uses the bounds 1 and 0, so first > last.
     */
    public companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
}
