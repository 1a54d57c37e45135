/*
 * Plays one sound at a time with ExoPlayer. Each play call frees the previous player and builds a
 * new one that does not repeat and plays at full volume. It then loads the sound's resource by a
 * uri made of a decoded prefix, the package name and the resource id. release frees the current
 * player.
 */
package unnamed

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound

class WoodenFishPlayer {

    private var player: SimpleExoPlayer? = null

    /**
     * 初始化mp
     */
    private fun initPlayer(context: Context) {
        player = SimpleExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_OFF
            volume = 1f
        }
    }

    /**
     * 释放mp
     */
    fun release() {
        player?.release()
        player = null
    }

    /**
     * 播放
     */
    fun play(context: Context, sound: WoodenFishSound) {
        // Releasing first stops any earlier sound and frees its player before a new one replaces
        // it.
        release()
        initPlayer(context)
        val player = player ?: return
        // The uri is the decoded prefix, then the package name, a slash, and the sound's resId.
        val uri = "${StringDecoder.decode("")}${context.packageName}/${sound.resId}"
        player.setMediaItem(
            MediaItem.fromUri(uri)
        )
        player.prepare()
        player.play()
    }

}
