/*
 * Wraps an IntArray as a collection of UInt by reinterpreting each element's 32 bits. Reads use
 * toUInt and writes use toInt, so UInt 4294967295 is stored as -1. Size, emptiness and membership
 * delegate to the storage array, and iteration uses a nested cursor.
 */
package unnamed

/** A read-only collection of unsigned ints backed by an [IntArray]. */
@JvmInline
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
value class UIntArray @PublishedApi internal constructor(@PublishedApi internal val storage: IntArray) : Collection<UInt> {

    /** Creates an array of [size] zero elements. */
    constructor(size: Int) : this(IntArray(size))

    operator fun get(index: Int): UInt = storage[index].toUInt()

    operator fun set(index: Int, value: UInt) {
        storage[index] = value.toInt()
    }

    public override val size: Int get() = storage.size

    override fun iterator(): Iterator<UInt> = ElementIterator(storage)

    override fun contains(element: UInt): Boolean = storage.contains(element.toInt())

    /**
     * The cast lets elements that are not UInt at runtime be checked; any such element makes the
     * result false, and an empty collection gives true.
     */
    override fun containsAll(elements: Collection<UInt>): Boolean =
        (elements as Collection<*>).all { it is UInt && storage.contains(it.toInt()) }

    override fun isEmpty(): Boolean = storage.size == 0

    class ElementIterator(private val array: IntArray) : Iterator<UInt> {
        private var index = 0

        override fun hasNext(): Boolean = index < array.size

        override fun next(): UInt {
            // An exhausted iterator throws with the failing index as the message, for example "3"
            // for a three-element array.
            if (index >= array.size) {
                throw NoSuchElementException(index.toString())
            }
            return array[index++].toUInt()
        }
    }
}
