/*
 * Lets a ClassDescriptor supply member scopes that take a type refiner. The companion extensions
 * use these overrides when the descriptor is a TypeScopeProvider. Otherwise they fall back to the
 * descriptor's own getMemberScope or unsubstitutedMemberScope, and the refiner is ignored.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

abstract class TypeScopeProvider : ClassDescriptor {
    /**
     * Returns substituted members scope for this type.
     */
    abstract fun getSubstitutedMemberScope(typeSubstitution: TypeSubstitution, kotlinTypeRefiner: TypeSystemProvider): MemberScope

    /**
     * Returns unsubstituted members scope for this type.
     */
    abstract fun getUnsubstitutedMemberScope(kotlinTypeRefiner: TypeSystemProvider): MemberScope

    companion object {
        /**
         * A plain ClassDescriptor goes to getMemberScope(typeSubstitution) and kotlinTypeRefiner
         * is dropped, while a TypeScopeProvider receives both arguments.
         */
        fun ClassDescriptor.getSubstitutedScope(
            typeSubstitution: TypeSubstitution, kotlinTypeRefiner: TypeSystemProvider
        ): MemberScope {
            val provider: TypeScopeProvider? = if (this is TypeScopeProvider) this else null
            return if (provider == null)
                this.getMemberScope(typeSubstitution)
            else
                provider.getSubstitutedMemberScope(typeSubstitution, kotlinTypeRefiner)
        }

        /**
         * Same dispatch without a substitution: a plain descriptor returns
         * unsubstitutedMemberScope, and a provider receives the refiner.
         */
        fun ClassDescriptor.getUnsubstitutedScope(kotlinTypeRefiner: TypeSystemProvider): MemberScope {
            val provider: TypeScopeProvider? = if (this is TypeScopeProvider) this else null
            return if (provider == null)
                this.unsubstitutedMemberScope
            else
                provider.getUnsubstitutedMemberScope(kotlinTypeRefiner)
        }
    }
}
