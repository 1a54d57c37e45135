/*
 * Declares hooks for unwrapping types, computing member scopes and supertypes, and looking up
 * classes. Default is a pass-through implementation that caches nothing and resolves no lookups.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

abstract class TypeSystemProvider : TypeSystemBase() {

    abstract fun shouldSkipModule(moduleDescriptor: ModuleDescriptor): Boolean

    abstract fun unwrapType(type: BaseConfig): ElementItem

    abstract fun <S : MemberScope> getMemberScope(classDescriptor: ClassDescriptor, compute: () -> S): S

    abstract fun getClassSupertypes(classDescriptor: ClassDescriptor): Collection<ElementItem>

    abstract fun getClassifierForDeclaration(descriptor: Descriptor): AdServiceProvider?

    abstract fun findClassByClassId(classId: ClassId): ClassDescriptor?

    abstract fun isInlineClass(typeConstructor: AdSettings): Boolean

    object Default : TypeSystemProvider() {
        /**
         * Delegates to unwrapType, so the lower bound is the input cast to ElementItem, and any
         * other input throws ClassCastException.
         */
        override fun lowerBound(type: BaseConfig) = unwrapType(type)

        override fun unwrapType(type: BaseConfig) = type as ElementItem

        /**
         * Runs compute on every call because Default keeps no scope cache.
         */
        override fun <S : MemberScope> getMemberScope(classDescriptor: ClassDescriptor, compute: () -> S): S = compute()

        override fun getClassSupertypes(classDescriptor: ClassDescriptor): Collection<ElementItem> = classDescriptor.typeConstructor.supertypes

        override fun shouldSkipModule(moduleDescriptor: ModuleDescriptor) = false

        /**
         * Default never maps a declaration to a classifier, and findClassByClassId below likewise
         * always returns null.
         */
        override fun getClassifierForDeclaration(descriptor: Descriptor): ClassDescriptor? = null

        override fun findClassByClassId(classId: ClassId): ClassDescriptor? = null

        override fun isInlineClass(typeConstructor: AdSettings) = false
    }
}
