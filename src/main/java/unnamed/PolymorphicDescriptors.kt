/*
 * Extensions that find descriptors by the class captured in a SerialDescriptor.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * For hs5 this returns its stored value, and for gv5 it recurses into the descriptor that its
 * method returns; any other descriptor gives null.
 */
@ExperimentalSerializationApi
public val SerialDescriptor.capturedKClass: co4<*>?
    get() = when (this) {
        is hs5 -> 转想玩畅想
        is gv5 -> 玩玩玩畅转想想想转玩().capturedKClass
        else -> null
    }

/**
 * The receiver must be a gy5 or the cast throws; the result is empty when no class is captured or
 * no serializers are registered for it.
 */
@ExperimentalSerializationApi
public fun hy5.getPolymorphicDescriptors(descriptor: SerialDescriptor): List<SerialDescriptor> {
    val baseClass = descriptor.capturedKClass ?: return emptyList()
    val impl = this as gy5
    val serializersForPolymorphic = impl.转想玩畅想[baseClass]
    val serializers = serializersForPolymorphic?.values ?: emptyList()
    return serializers.map { it.descriptor }
}

@ExperimentalSerializationApi
public fun hy5.getPolymorphicDescriptor(descriptor: SerialDescriptor): SerialDescriptor? {
    val baseClass = descriptor.capturedKClass
    return baseClass?.let { this.想畅畅畅转(it) }?.descriptor
}

public fun SerialDescriptor.contextualDescriptor(context: co4<*>): SerialDescriptor {
    return hs5(this, context)
}
