/*
 * Serializes Kotlin's Unit by passing the descriptor, encoding and decoding to an object
 * serializer for the Unit singleton named "kotlin.Unit". The file-level suppression lets this file
 * use the library-internal ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.PublishedApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ObjectSerializer

@PublishedApi
internal object UnitSerializer : KSerializer<Unit> {
    override val descriptor: SerialDescriptor
        get() = objectSerializer.descriptor

    override fun serialize(encoder: Encoder, value: Unit) {
        objectSerializer.serialize(encoder, value)
    }
    /**
     * Declared below serialize but still set when the object is initialised, before any member can
     * run.
     */
    private val objectSerializer = ObjectSerializer<Unit>("kotlin.Unit", Unit)

    override fun deserialize(decoder: Decoder) {
        // The decoded value is dropped because Unit has only one instance to return.
        objectSerializer.deserialize(decoder)
    }
}
