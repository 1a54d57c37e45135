package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.internal.ChildCancelledException

class ChildCancelAwareFlow<T>(
    context: CoroutineContext,
    continuation: Continuation<T>
) : ChannelFlow<T>(context, continuation) {
    // A cancelled child counts as handled; any other cause goes through the regular cancellation.
    override fun handlesException(e: Throwable): Boolean {
        if (e is ChildCancelledException) {
            return true
        }
        return handleCancellation(e)
    }
}
