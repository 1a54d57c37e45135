/*
 * Wraps a TypedElement as a constant; getType2 returns the element's own type and ignores the
 * module.
 */
package unnamed

class TypedConstantValue(value: TypedElement) : BaseConstant<TypedElement>(value) {
    override fun getType2(module: ModuleDescriptor): ElementItem = value.type
}
