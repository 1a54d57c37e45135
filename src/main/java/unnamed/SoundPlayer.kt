package unnamed

import android.content.Context
import com.google.android.exoplayer2.Player

class SoundPlayer {
    private var mPlayer: VideoPlayer2? = null

    private fun preparePlayer(context: Context) {
        mPlayer = VideoPlayer2.SimplePlayerBuilder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_OFF
            volume = 1.0f
        }
    }

    fun playUri(context: Context, uri: String, listener: Player.想畅畅畅转) {
        release()
        preparePlayer(context)
        mPlayer?.apply {
            畅玩玩想(MediaItem.fromUri(uri))
            prepare()
            想转玩玩玩转转玩转(listener)
            play()
        }
    }

    fun playResource(context: Context, resId: Int, listener: Player.想畅畅畅转) {
        playUri(context, StringDecoder.decode("") + context.packageName + "/" + resId, listener)
    }

    fun release() {
        mPlayer?.release()
        mPlayer = null
    }
}
