/*
 * Serializes UShort as an inline value wrapping a Short. The value is sent as its signed 16-bit
 * form and turned back into UShort on decode.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi
import kotlin.UShort

@ExperimentalSerializationApi
@ExperimentalUnsignedTypes
@PublishedApi
internal object UShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor = InlinePrimitiveDescriptor("kotlin.UShort", Short.serializer())

    /**
     * The same bits are reinterpreted, so a stored -1 decodes to 65535u.
     */
    override fun deserialize(decoder: Decoder): UShort = decoder.decodeInline(descriptor).decodeShort().toUShort()

    /**
     * 65535u is written as the Short -1, and 32768u is written as -32768.
     */
    override fun serialize(encoder: Encoder, value: UShort) = encoder.encodeInline(descriptor).encodeShort(value.toShort())
}
