/*
 * Coroutine context element, looked up under its companion Key, that carries a single mutable
 * active flag for code holding the context.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

@PublishedApi
internal class FlagContext : AbstractCoroutineContextElement(Key) {
    public companion object Key : CoroutineContext.Key<FlagContext>

    @JvmField
    public var active: Boolean = false // not volatile nor locked
}
