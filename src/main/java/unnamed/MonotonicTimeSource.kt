package unnamed

import kotlin.time.ExperimentalTime

@ExperimentalTime
@SinceKotlin("1.3")
object MonotonicTimeSource : TimingSource {
    private val startNanos = System.nanoTime()

    private fun elapsedNanos(): Long = System.nanoTime() - startNanos

    override fun markNow(): TimeMarker {
        return TimingSource.Steady.Mark.wrap(reading())
    }

    fun reading(): Long = TimingSource.Steady.Mark.create(elapsedNanos())

    fun plusNanos(timeMark: Long, duration: Long): Long {
        return TimingSource.Steady.Mark.create(TimeMath.sum(timeMark, duration))
    }

    fun differenceNanos(timeMark: Long): Long {
        return TimeMath.diff(elapsedNanos(), timeMark)
    }

    override fun toString(): String = "TimeSource(System.nanoTime())"
}
