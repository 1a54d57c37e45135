/*
 * Wraps a simple type as its definitely-not-null form, printed as the delegate intersected with
 * Any. The companion's makeDefinitelyNotNull is the entry point: it returns an existing wrapper
 * unchanged, asks shouldMakeDefinitelyNotNull whether the type qualifies, and otherwise yields
 * null. Copies made by replaceDelegate and replaceAnnotations carry the same nullable flag
 * forward.
 */
package unnamed

class NonNullType private constructor(val original: SimpleType, private val nullable: Boolean) : DelegatingSimpleType(), DefinitelyNotNullMarker, TypeWithNullability {
    override val delegate: SimpleType
        get() = original

    override fun toString(): String = "$delegate & Any"

    override fun containsError(): Boolean = delegate.constructor is ErrorType || delegate.constructor.declarationDescriptor is TypeParameter

    /**
     * Requesting nullability drops the not-null wrapper and returns the delegate made nullable,
     * while requesting non-null keeps this wrapper.
     */
    override fun withNullability(newNullability: Boolean): SimpleType {
        return if (newNullability) delegate.withNullability(newNullability) else this
    }

    override fun replaceWith(replacement: ElementItem): ElementItem {
        return wrapWithNullability(replacement.unwrap(), nullable)
    }

    override fun replaceDelegate(delegate: SimpleType): NonNullType = NonNullType(delegate, nullable)

    override fun withAnnotations(newAnnotations: Annotations): TypeUnit = replaceAnnotations(newAnnotations)

    override fun replaceAnnotations(newAnnotations: Annotations): NonNullType = NonNullType(delegate.replaceAnnotations(newAnnotations), nullable)

    /**
     * Always false, so the wrapper never reports itself as marked nullable, whatever its delegate
     * is.
     */
    override val isMarkedNullable: Boolean = false

    companion object {

        private fun isSupportedType(type: TypeUnit): Boolean = type.constructor is ErrorType ||
                type.constructor.declarationDescriptor is TypeParameter ||
                type is FlexibleType ||
                type is CapturedType

        /**
         * Only error types, type parameters, flexible types and captured types can pass. Captured
         * types, and type parameters under avoidComprehensiveCheck, are decided by
         * hasNotNullUpperBound. An undeclared ModuleClassifier always qualifies, and anything else
         * is decided by a negated SubtypeChecker.isSubtypeCheckable.
         */
        private fun shouldMakeDefinitelyNotNull(type: TypeUnit, avoidComprehensiveCheck: Boolean): Boolean {
            val isSupportedType = isSupportedType(type)
            if (!isSupportedType) return false

            if (type is CapturedType) {
                return hasNotNullUpperBound(type)
            }

            if ((type.constructor.declarationDescriptor as? ModuleClassifier)?.takeIf { !it.isDeclared() } != null) return true

            return if (avoidComprehensiveCheck && type.constructor.declarationDescriptor is TypeParameter) {
                hasNotNullUpperBound(type)
            } else !SubtypeChecker.isSubtypeCheckable(type)
        }

        fun makeDefinitelyNotNull(type: TypeUnit, avoidComprehensiveCheck: Boolean = false): NonNullType? {
            return when {
                type is NonNullType -> type

                shouldMakeDefinitelyNotNull(type, avoidComprehensiveCheck) -> {
                    if (type is BoundedType) {
                        // compares the bounds' constructors; the result is discarded
                        type.lowerBound.constructor == type.upperBound.constructor
                    }
                    // The avoidComprehensiveCheck argument is stored as the nullable field, which
                    // replaceWith and the copy methods reuse.
                    NonNullType(DefinitelyNotNullFactory.create(type), avoidComprehensiveCheck)
                }

                else -> null
            }
        }
    }
}
