/*
 * Runs a producer block as a coroutine that stays idle until a consumer opens a channel from the
 * shared source. Opening that channel is what starts the block.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.channels.ReceiveChannel

class BlockChannelCoroutine<E>(
    context: CoroutineContext,
    _channel: ChannelSource<E>,
    block: suspend ProducerScope<E>.() -> Unit,
) : ChannelCoroutine<E>(context, _channel, false) {
    /**
     * Built once and without an interceptor, with this object as both the receiver scope and the
     * completion, so the block's sends and its result go through this coroutine.
     */
    private val continuation = block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        CoroutineStarts.startCancellable(continuation, this)
    }


    override fun openChannel(): ReceiveChannel<E> {
        // The channel is opened before start() so that it already exists when the block begins to
        // run.
        val channel = sourceChannel.openChannel()
        start()
        return channel
    }
}
