package unnamed

import kotlin.PublishedApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@PublishedApi
internal val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")
@PublishedApi
internal const val MODE_ATOMIC_DEFAULT = 0
@PublishedApi
internal const val MODE_ATOMIC = 1
@PublishedApi
internal const val MODE_UNDISPATCHED = 2
@PublishedApi
internal val LIST_EMPTY: Any = Symbol("LIST_EMPTY")

// Unwraps a removed marker to its node, otherwise the object is the node itself
@PublishedApi
internal fun asLockFreeNode(obj: Any): LockFreeLinkedListNode =
    (obj as? RemovedNode)?.node ?: obj as LockFreeLinkedListNode
