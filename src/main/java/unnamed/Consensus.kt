package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Operation that settles on a single decision; the first decision
 * stored by [doDecide] wins and is passed to [completeDecision].
 */
@Suppress("LeakingThis")
@InternalCoroutinesApi
internal abstract class Consensus<T> : LockFreeOp() {
    @Volatile
    private var _consensus: Any = Undecided.UNDECIDED

    /**
     * Returns current consensus.
     */
    val consensus: Any? get() = _consensus

    /**
     * Returns `true` if this consensus operation was decided.
     */
    val isDecided: Boolean get() = _consensus !== Undecided.UNDECIDED

    /**
     * Prepares this consensus operation for the given value.
     * The returned value becomes the decision unless one was already made.
     */
    abstract fun prepare(value: T): Any?

    /**
     * Performs the final steps of this consensus operation with the decision that was reached.
     */
    abstract fun completeDecision(value: T, decision: Any?)

    open fun getPriority(): Long = 0

    @Suppress("UNCHECKED_CAST")
    override fun decide(decision: Any?): Any? {
        val consensus = _consensus
        val result = if (consensus === Undecided.UNDECIDED) doDecide(prepare(decision as T)) else consensus
        completeDecision(decision as T, result)
        return result
    }

    fun doDecide(decision: Any?): Any? {
        if (DEBUG && decision === Undecided.UNDECIDED) throw AssertionError() // cannot decide to undecided
        val current = _consensus
        if (current !== Undecided.UNDECIDED) return current // already decided -- return decision
        return if (UPDATER.compareAndSet(this, Undecided.UNDECIDED, decision)) decision else _consensus
    }

    override fun unwrap(): Consensus<*> = this

    companion object {
        private val UPDATER = AtomicReferenceFieldUpdater.newUpdater(Consensus::class.java, Any::class.java, "_consensus")
    }
}
