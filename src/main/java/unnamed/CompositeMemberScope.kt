/*
 * Merges several member scopes into one by forwarding every query to each inner scope in list
 * order. Name queries concatenate each scope's list into a new list. Contributed functions and
 * variables are added by each scope straight into the caller's collection. Results keep scope
 * order, and duplicates are not removed.
 */
package unnamed

class CompositeMemberScope(inner: List<MemberScope>) : MemberScope {
    private val scopes: List<MemberScope> = inner

    override fun getFunctionNames(thisDescriptor: ClassDescriptor): List<Name> {
        // With no inner scopes this returns an empty list, and a name reported by two scopes
        // appears twice.
        val result = ArrayList<Name>()
        for (scope in scopes) {
            result.addAll(scope.getFunctionNames(thisDescriptor))
        }
        return result
    }

    override fun getContributedFunctions(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<MemberDescriptor>
    ) {
        for (scope in scopes) {
            scope.getContributedFunctions(thisDescriptor, name, result)
        }
    }

    override fun getContributedVariables(
        thisDescriptor: ClassDescriptor,
        name: Name,
        result: MutableCollection<MemberDescriptor>
    ) {
        for (scope in scopes) {
            scope.getContributedVariables(thisDescriptor, name, result)
        }
    }

    override fun getContributedDescriptors(thisDescriptor: ClassDescriptor, result: List<SubstitutableType>) {
        for (scope in scopes) {
            scope.getContributedDescriptors(thisDescriptor, result)
        }
    }

    override fun getVariableNames(thisDescriptor: ClassDescriptor): List<Name> {
        val result = ArrayList<Name>()
        for (scope in scopes) {
            result.addAll(scope.getVariableNames(thisDescriptor))
        }
        return result
    }
}
