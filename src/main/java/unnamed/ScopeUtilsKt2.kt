package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

// Returns null as soon as one scope has no name set.
fun Iterable<MemberScope>.union(): Set<Name>? {
    val result = hashSetOf<Name>()
    for (scope in this) {
        CollectionExt.addAll(result, scope.转畅转畅玩玩玩想畅() ?: return null)
    }
    return result
}
