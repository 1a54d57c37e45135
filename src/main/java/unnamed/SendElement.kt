/*
 * Describes a pending send: trying to resume it with an element, completing it, and its offer
 * result.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

interface SendElement<in E> {
    fun tryResumeSend(element: E, idempotent: LockFreeLinkedListNode.u60f3u7545u7545u7545u8f6c?): Symbol?

    fun completeResumeSend(element: E)

    val offerResult: Any
}
