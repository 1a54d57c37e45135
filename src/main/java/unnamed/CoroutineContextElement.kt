package unnamed

import kotlin.coroutines.CoroutineContext

// Context element that serves as its own key.
internal object CoroutineContextElement
    : CoroutineContext.Element, CoroutineContext.Key<CoroutineContextElement> {
    override val key: CoroutineContext.Key<*>
        get() = this
}
