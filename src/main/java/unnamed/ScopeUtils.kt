/*
 * Gets a MemberScope for an ar4 by delegating to fu4.畅玩转转想, either with a type substitution or
 * without one.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

public fun ar4.getSubstitutedMemberScope(
    typeSubstitution: xa5,
    kotlinTypeRefiner: lb5
): MemberScope {
    return fu4.畅玩转转想.想想想想畅转转玩玩转(this, typeSubstitution, kotlinTypeRefiner)
}

public fun ar4.getUnsubstitutedMemberScope(
    kotlinTypeRefiner: lb5
): MemberScope {
    return fu4.畅玩转转想.转想玩畅想(
        this,
        kotlinTypeRefiner
    )
}
