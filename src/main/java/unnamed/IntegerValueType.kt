/*
 * Its type is never nullable, refineType returns the same instance, and builtIns is read through
 * the containing module.
 */
package unnamed

/**
 * Type for an integer value; it has no parameters and a fixed set of supertypes.
 */
class IntegerValueType : AdSettings {
    /**
     * Starts at 0 and is read only by toString.
     */
    private var value: Long = 0

    override val parameters: List<TypeParameter>
        get() = emptyList()

    private var supertypeList: ArrayList<ElementItem> = ArrayList()

    override val supertypes: Collection<ElementItem>
        get() = supertypeList

    /**
     * Reading builtIns before this is assigned makes Kotlin throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var containingModule: ModuleDescriptor

    override val builtIns: BuiltIns
        get() = containingModule.builtIns

    override val supertypeNothing: Void?
        get() = null

    override fun refineType(kotlinTypeRefiner: TypeSystemProvider): AdSettings {
        return this
    }

    override val isNullable: Boolean
        get() = false

    override fun toString(): String {
        return "IntegerValueType($value)"
    }
}
