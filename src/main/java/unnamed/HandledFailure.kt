package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Holds a failure cause together with a flag telling whether it has been handled.
 */
open class HandledFailure(
    @JvmField val cause: Throwable,
    handled: Boolean = false,
) {
    @Volatile
    private var _handled = if (handled) 1 else 0

    override fun toString(): String = "${DebugUtils.getClassSimpleName(this)}[${cause}]"

    fun isHandled(): Boolean = _handled != 0

    fun tryHandle(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    companion object {
        private val handledUpdater =
            AtomicIntegerFieldUpdater.newUpdater(HandledFailure::class.java, "_handled")
    }
}
