/*
 * Immutable pairing of a voice identifier with an integer playback state.
 */
package unnamed

data class VoiceState(
    val voiceId: String,
    val playbackState: Int,
)
