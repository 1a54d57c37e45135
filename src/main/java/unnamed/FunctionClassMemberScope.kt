/*
 * Supplies the declared functions for a function-type class's member scope. The class's function
 * kind decides the result: a single invoke descriptor for Function and SuspendFunction kinds, and
 * nothing for any other kind.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope

class FunctionClassMemberScope(
    storageManager: StorageProvider,
    containingClass: FunctionTypeClass
) : GivenFunctionsMemberScope(storageManager, containingClass) {
    public override fun computeDeclaredFunctions(): List<FunctionMember> =
            when ((containingClass as FunctionTypeClass).functionKind) {
                FunctionClassKind.Function -> CollectionHelpers.singletonListOf(InvokeDescriptor.Factory.create(containingClass as FunctionTypeClass, false))
                // Same as the Function branch, except that the true flag makes the created invoke
                // descriptor suspending.
                FunctionClassKind.SuspendFunction -> CollectionHelpers.singletonListOf(InvokeDescriptor.Factory.create(containingClass as FunctionTypeClass, true))
                else -> emptyList()
            }
}
