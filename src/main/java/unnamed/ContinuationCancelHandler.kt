/*
 * On cancellation, if the continuation is still active, starts block through
 * startCoroutineCancellable with the continuation's delegate; otherwise does nothing.
 */
package unnamed

internal class ContinuationCancelHandler<R>(
        private val continuation: CancellableContinuation2<R>,
        private val block: UnaryFunction<ContinuationHandle<R>?, Any?>
) : CancellationHandler() {

    public override fun onCancellation(cause: Throwable?) {
        if (continuation.isActive) block.startCoroutineCancellable(continuation.delegate())
    }
}
