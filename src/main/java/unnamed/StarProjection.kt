/*
 * Models a star projection as out-variance over the built-ins' nullable Any type, and refinement
 * returns the same instance.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.Variance

class StarProjection(kotlinBuiltIns: KotlinBuiltIns) : TypeProjectionBase() {
    override val type: ElementItem = kotlinBuiltIns.nullableAnyType
    override fun getProjectionKind(): Variance = Variance.OUT_VARIANCE
    override fun isStarProjection() = true
    override fun refine(kotlinTypeRefiner: TypeSystemProvider) = this
}
