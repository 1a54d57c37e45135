/*
 * Cancellation callback that, when invoked with any cause, cancels the slot at the stored index of
 * its wait segment.
 */
package unnamed

class CancelSemaphoreHandler(
        private val semaphore: SemaphoreWaitSegment,
        private val index: Int
) : CancellationCallback() {
    override fun invoke(cause: Throwable?) {
        semaphore.cancel(index)
    }

    override fun toString(): String = "CancelSemaphoreAcquisitionHandler[$semaphore, $index]"
}
