/*
 * Builds a type checker state and converts the type to a checkable form. It then passes both to
 * SupertypeChecker.checkSupertypes and returns that result.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState

object TypeCheckUtil {
    fun isSubtypeCheckable(type: TypeUnit): Boolean {
        val typeCheckerState = TypeCheckerStateFactory.newState(false, true)
        val lookupTag = toCheckableType(type)
        return SupertypeChecker.checkSupertypes(typeCheckerState, lookupTag, TypeCheckerState.想想想想畅转转玩玩转.转想玩畅想)
    }
}
