/*
 * Extension functions that let Json encode a value straight to an OutputStream and decode one from
 * an InputStream. They use streaming encoders and decoders in place of an in-memory string. The
 * reified overloads look up the serializer for T in the Json instance's serializers module and
 * pass it to the explicit overloads.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.internal.WriteMode
import java.io.InputStream
import java.io.OutputStream

@ExperimentalSerializationApi
inline fun <reified T : Any> Json.decodeFromStream(stream: InputStream): T {
    return decodeFromStream(serializersModule.serializer<T>(), stream)
}

@ExperimentalSerializationApi
fun <T> Json.encodeToStream(serializer: SerializationStrategy<T>, value: T, stream: OutputStream) {
    val writer = JsonStreamWriter(stream)
    try {
        val encoder = StreamingJsonEncoder(
            writer, this, WriteMode.OBJ,
            arrayOfNulls(WriteMode.values().size)
        )
        encoder.encodeSerializableValue(serializer, value)
    } finally {
        writer.release()
    }
}

@ExperimentalSerializationApi
inline fun <reified T : Any> Json.encodeToStream(value: T, stream: OutputStream) {
    return encodeToStream(serializersModule.serializer(), value, stream)
}

@ExperimentalSerializationApi
fun <T> Json.decodeFromStream(deserializer: DeserializationStrategy<T>, stream: InputStream): T {
    val lexer: JsonStreamReader = ReaderJsonLexer(stream)
    val input =
        StreamingJsonDecoder(this, WriteMode.OBJ, lexer, deserializer.descriptor)
    // The value is fully decoded before the lexer is released and the value returned.
    val value = input.decodeSerializableValue(deserializer)
    lexer.release()
    return value
}
