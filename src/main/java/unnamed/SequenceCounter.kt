/*
 * Hands out increasing Long values atomically through a field updater, so the first call returns 2
 * because the field starts at 1.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater

class SequenceCounter {
	@Volatile
	private var number: Long = 1
	fun nextValue(): Long {
		return numberUpdater.incrementAndGet(this)
	}

	companion object {
		private val numberUpdater = AtomicLongFieldUpdater.newUpdater(
			SequenceCounter::class.java, "number"
		)
	}
}
