/*
 * Describes a timer source: delay suspends the caller until an implementation of
 * scheduleResumeAfterDelay resumes the continuation, and invokeOnTimeout falls back to
 * DefaultDelay unless overridden.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
public interface Delay {
    @Deprecated(level = DeprecationLevel.ERROR, message = "Deprecated without replacement as an internal method never intended for public use")
    public suspend fun delay(time: Long) {
        if (time <= 0) return 
        // Non-positive times return before any suspension; otherwise the intercepted continuation
        // is wrapped, and getResult yields either the suspension marker or a value if it was
        // already resumed.
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            // resume mode 1: cancellable
            val cancellable = CancellableContinuationImpl(uCont.intercepted(), 1)
            cancellable.initCancellability()
            scheduleResumeAfterDelay(time, cancellable)
            cancellable.getResult()
        }
    }
    public fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>)
    public fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        DefaultDelay.invokeOnTimeout(timeMillis, block, context)

}
