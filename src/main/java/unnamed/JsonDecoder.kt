package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonElement

@OptIn(ExperimentalSerializationApi::class)
public interface JsonDecoder : Decoder, ElementDecoder {

    /**
     * [Json] instance associated with the current decoder.
     */
    public val json: Json

    /**
     * Decodes a current json element and returns it as a [JsonElement].
     */
    public fun decodeJsonElement(): JsonElement

}
