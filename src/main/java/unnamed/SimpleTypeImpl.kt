/*
 * Implements a plain type whose nullability and annotation changes return wrapper types instead of
 * altering this object, and whose refinement is delegated to a supplied factory.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * Simple type built from a constructor, type arguments, nullability and a member scope.
 */
class SimpleTypeImpl(
  override val constructor: AdSettings,
   override val arguments: List<TypeArgument>,
  override val isMarkedNullable: Boolean,
   override val memberScope: MemberScope,
  private val refinedTypeFactory: Callback3<TypeSystemProvider, SimpleType?>
) : SimpleType() {
  override fun getAnnotations(): Annotations {
    return Annotations.EMPTY
  }

  override fun makeNullableAs(newNullability: Boolean): SimpleType {
    // Unchanged nullability returns this instance; otherwise it is wrapped, so a non-null type
    // given true becomes MarkedNullableType(this).
    if (newNullability == isMarkedNullable) return this

    return if (newNullability) MarkedNullableType(this) else NotNullType(this)
  }

  override fun replaceAnnotations(newAnnotations: Annotations): SimpleType {
    // An empty set keeps this instance, which already reports Annotations.EMPTY.
    if (newAnnotations.isEmpty()) return this
    return AnnotatedSimpleType(this, newAnnotations)
  }

  override fun refine(kotlinTypeRefiner: TypeSystemProvider): SimpleType {
    val newType = refinedTypeFactory.invoke(kotlinTypeRefiner)
    // A null factory result means no refined type exists, so the original is returned.
    return newType ?: this
  }

  override fun refineAsBase(kotlinTypeRefiner: TypeSystemProvider): ElementItem  = refine(kotlinTypeRefiner)

  override fun replaceAnnotationsAsBase(newAnnotations: Annotations): TypeUnit {
    return replaceAnnotations(newAnnotations)
  }

  override fun withNullability(newNullability: Boolean): TypeUnit {
    return makeNullableAs(newNullability)
  }

  /**
   * Construction fails with IllegalStateException when the member scope is a TypeUtils.ErrorType,
   * and the message includes the scope and constructor.
   */
  init {
    if (memberScope is TypeUtils.ErrorType) {
      throw IllegalStateException("SimpleTypeImpl should not be created for error type: $memberScope\n$constructor")
    }
  }
}
