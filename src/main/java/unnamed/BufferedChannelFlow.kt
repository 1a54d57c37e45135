/*
 * Groups a collector, buffer capacity, overflow policy and coroutine context as read-only fields
 * set at construction.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

public class BufferedChannelFlow<T>(
    @JvmField val channel: SuspendCollector<T>,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow,
    @JvmField val context: CoroutineContext
)
