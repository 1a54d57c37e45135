/*
 * Builds Kotlin reflection callables for descriptors that belong to one declaration container. A
 * function descriptor always becomes a KFunctionImpl. A property descriptor picks one of six
 * implementations by whether it is a var and by how many receivers it takes.
 */
package unnamed

import kotlin.reflect.jvm.internal.KCallableImpl
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KMutableProperty0Impl
import kotlin.reflect.jvm.internal.KMutableProperty1Impl
import kotlin.reflect.jvm.internal.KMutableProperty2Impl
import kotlin.reflect.jvm.internal.KProperty0Impl
import kotlin.reflect.jvm.internal.KProperty1Impl
import kotlin.reflect.jvm.internal.KProperty2Impl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/**
 * @property container  类型是KDeclarationContainerImpl
 */
open class ReflectionCreator(private val container: KDeclarationContainerImpl) :
    DescriptorRenderer<KCallableImpl<*>, Unit>() {
    override fun createFunction(descriptor: Descriptor2, data: Unit): KCallableImpl<*> =
        KFunctionImpl(container, descriptor)

    override fun createProperty(descriptor: PropertyDescriptor, data: Unit): KCallableImpl<*> {
        // Adds one for a dispatch receiver and one for an extension receiver. A top-level val gets
        // 0, a class member gets 1, and an extension declared inside a class gets 2.
        val boundReceivers = (if (descriptor.dispatchReceiver() == null) 0 else 1) +
                (if (descriptor.extensionReceiver() == null) 0 else 1)
        // A var maps to the mutable variants; the count then chooses the 0, 1 or 2 receiver form,
        // matching the digit in each class name.
        return if (descriptor.isVar()) {
            when (boundReceivers) {
                0 -> KMutableProperty0Impl<Any?>(container, descriptor)
                1 -> KMutableProperty1Impl<Any?, Any?>(container, descriptor)
                2 -> KMutableProperty2Impl<Any?, Any?, Any?>(container, descriptor)
                else -> throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
        } else {
            when (boundReceivers) {
                0 -> KProperty0Impl<Any?>(container, descriptor)
                1 -> KProperty1Impl<Any?, Any?>(container, descriptor)
                2 -> KProperty2Impl<Any?, Any?, Any?>(container, descriptor)
                else -> throw KotlinReflectionInternalError("Unsupported property: $descriptor")
            }
        }
    }
}
