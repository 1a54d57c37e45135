/*
 * Type handler that supplies no custom mappings or factory names, records nothing, and stops with
 * an AssertionError whenever an intersection type is reported.
 */
package unnamed

object NoIntersectionTypeHandler : TypeHandler {
    override fun getCustomMapping(classDescriptor: ClassDescriptor): TypeMapping? = null

    override fun getFactoryName(classDescriptor: ClassDescriptor): String? = null

    /**
     * The message lists every reported type through joinToString.
     */
    override fun reportIntersectionType(types: Collection<ElementItem>): ElementItem =
        throw AssertionError("There should be no intersection type in existing descriptors, but found: " + types.joinToString())

    override fun recordTypeDescriptor(
        kotlinType: ElementItem,
        descriptor: ClassDescriptor
    ) {
    }
}
