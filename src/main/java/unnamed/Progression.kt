/*
 * Computes the last element that a stepped Int or Long progression actually reaches, with start
 * and end compared as unsigned values. Each helper returns end when the progression is empty or
 * already lands on end.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.SinceKotlin

// 按无符号数计算 (a - b) mod c
private fun modDifference(a: Int, b: Int, c: Int): Int {
    val ac = remainderUnsigned(a, c)
    val bc = remainderUnsigned(b, c)
    val order = compareUnsigned(ac, bc)
    val diff = UIntValue.of(ac - bc)
    // If a mod c is below b mod c, the raw difference has wrapped, and adding c brings it back
    // into the range 0 until c.
    return if (order < 0) UIntValue.of(diff + c) else diff
}

private fun modDifference(a: Long, b: Long, c: Long): Long {
    val ac = remainderUnsigned(a, c)
    val bc = remainderUnsigned(b, c)
    val order = compareUnsigned(ac, bc)
    val diff = ULongValue.of(ac - bc)
    return if (order < 0) ULongValue.of(diff + c) else diff
}

// 按无符号数计算数列中最后一个可达到的元素
@PublishedApi
@SinceKotlin("1.3")
internal fun getProgressionLastInt(start: Int, end: Int, step: Int): Int {
    var last = end
    if (step > 0) {
        if (compareUnsigned(start, end) < 0) {
            // Example: start 1, end 12, step 3: 12 mod 3 is 0 and 1 mod 3 is 1, so the difference
            // wraps to 2 and last is 10.
            last = UIntValue.of(end - modDifference(end, start, UIntValue.of(step)))
        }
    } else {
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        if (compareUnsigned(start, end) > 0) {
            // This mirrors the positive case using -step; the Int.MIN_VALUE step still works
            // because UIntValue treats it as unsigned.
            last = UIntValue.of(end + modDifference(start, end, UIntValue.of(-step)))
        }
    }
    return last
}

@PublishedApi
@SinceKotlin("1.3")
internal fun getProgressionLastLong(start: Long, end: Long, step: Long): Long {
    var last = end
    if (step > 0L) {
        if (compareUnsigned(start, end) < 0) {
            last = ULongValue.of(end - modDifference(end, start, ULongValue.of(step)))
        }
    } else {
        if (step >= 0L) {
            throw IllegalArgumentException("Step is zero.")
        }
        if (compareUnsigned(start, end) > 0) {
            last = ULongValue.of(end + modDifference(start, end, ULongValue.of(-step)))
        }
    }
    return last
}
