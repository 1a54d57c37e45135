package unnamed

import kotlin.time.DurationUnit

private inline fun checkSumOfInfinities(thisMillis: Long, otherMillis: Duration, otherNanos: Long): Long =
    thisMillis.also {
        if (otherMillis.isInfinite()) {
            require(thisMillis xor otherNanos >= 0) { "Summing infinities of different signs" }
        }
    }

fun minus(thisMillis: Long, otherNanos: Long): Duration {
    if (((otherNanos - 1L) or 1L) != Long.MAX_VALUE) {
        val diff = thisMillis - otherNanos
        return if (((diff xor thisMillis) and (diff xor otherNanos).inv()) < 0) {
            // On overflow, subtract the millisecond and the nanosecond parts separately
            val milliNanos = 1000000L
            val millisDiff = thisMillis / milliNanos - otherNanos / milliNanos // in millis
            val nanosDiff = thisMillis % milliNanos - otherNanos % milliNanos // in nanos
            millisDiff.toDuration(DurationUnit.MILLISECONDS) + nanosDiff.toDuration(DurationUnit.NANOSECONDS)
        } else {
            diff.toDuration(DurationUnit.NANOSECONDS)
        }
    } else {
        return -otherNanos.toDuration(DurationUnit.DAYS)
    }
}

private inline fun addLarge(thisMillis: Long, otherNanos: Duration): Long {
    // The duration is added in two halves; if even a half is saturated,
    // the sum is computed in floating point instead.
    val halfWhole: Duration = otherNanos / 2
    return if (((halfWhole.rawValue - 1L) or 1L) == Long.MAX_VALUE) (thisMillis + otherNanos.toDouble(DurationUnit.NANOSECONDS)).toLong()
    else plus(plus(thisMillis, halfWhole), halfWhole)
}

fun plus(thisMillis: Long, otherNanos: Duration): Long {
    if (((thisMillis - 1L) or 1L) != Long.MAX_VALUE) {
        if (((otherNanos.rawValue - 1L) or 1L) != Long.MAX_VALUE) {
            val sum = thisMillis + otherNanos.rawValue
            if (((sum xor thisMillis) and (sum xor otherNanos.rawValue)) < 0) {
                // Both operands have the same sign and the result has the other one:
                // the sum has overflowed, so it is saturated to the bound of the operands' sign.
                return if (thisMillis < 0) Long.Companion.MIN_VALUE else Long.Companion.MAX_VALUE
            }
            return sum
        }
        return addLarge(thisMillis, otherNanos)
    } else {
        return checkSumOfInfinities(thisMillis, otherNanos, otherNanos.rawValue)
    }
}
