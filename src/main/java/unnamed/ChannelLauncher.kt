/*
 * Contract for starting a producer block that resumes the given continuation with its result.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

interface ChannelLauncher<Q> {

    @InternalCoroutinesApi
    fun <R> launchProducer(
        cont: CancellableContinuation2<in R>,
        block: suspend (Q) -> R
    )
}
