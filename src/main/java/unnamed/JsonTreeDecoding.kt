/*
 * Turns an already parsed JsonElement back into a typed value by picking a tree decoder that
 * matches the element's kind and running the deserializer through it; the polymorphic variant
 * always uses the object decoder.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.JsonTreeDecoder

/**
 * Deserializes the given [element] into a value of type [T] using the given [deserializer].
 */
public fun <T> Json.decodeFromJsonElement(element: JsonElement, deserializer: DeserializationStrategy<T>): T {
    // The branches cover objects, arrays and primitives; a literal or JsonNull is cast to
    // JsonPrimitive for the primitive decoder.
    val input = when (element) {
        is JsonObject -> JsonTreeDecoder(this, element)
        is JsonArray -> JsonArrayDecoder(this, element)
        is JsonLiteral, JsonNull -> JsonPrimitiveDecoder(this, element as JsonPrimitive)
    }
    return input.decodeSerializableValue(deserializer)
}

fun <T> Json.decodeFromPolymorphicObject(
    discriminator: String,
    element: JsonObject,
    deserializer: DeserializationStrategy<T>
): T {
    // The discriminator key and the deserializer's descriptor go to the object decoder along with
    // the element.
    return JsonTreeDecoder(this, element, discriminator, deserializer.descriptor).decodeSerializableValue(deserializer)
}
