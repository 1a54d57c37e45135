/*
 * Plays one sound at a time through ExoPlayer. Every play call discards the previous player and
 * builds a fresh one with no repeat and full volume.
 */
package unnamed

import com.google.android.exoplayer2.ExoPlayer
import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class SoundPlayer {
    private var mPlayer: ExoPlayer? = null

    private fun preparePlayer(context: Context) {
        mPlayer = ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_OFF
            volume = 1.0f
        }
    }

    fun playUri(context: Context, uri: String, listener: Player.Listener) {
        // Releasing first stops the earlier sound and frees its player before the replacement is
        // built.
        release()
        preparePlayer(context)
        mPlayer?.apply {
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
            addListener(listener)
            play()
        }
    }

    fun playResource(context: Context, resId: Int, listener: Player.Listener) {
        // Builds a URI from a prefix, the package name and the resource id, then plays it through
        // playUri.
        playUri(context, StringDecoder.decode("") + context.packageName + "/" + resId, listener)
    }

    fun release() {
        mPlayer?.release()
        mPlayer = null
    }
}
