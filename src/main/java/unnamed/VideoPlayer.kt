/*
 * Plays the video at url in a loop through one MediaPlayer. Control calls post message codes to a
 * Handler on a dedicated HandlerThread, which runs them in the order they were posted. MSG_PREPARE
 * loads url asynchronously; the prepared listener then marks the player ready and posts MSG_START,
 * so playback begins on its own. setDisplay, setSurface, setVolume, getDuration and isPlaying use
 * the player directly on the caller's thread.
 */
package unnamed

import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Surface
import android.view.SurfaceHolder
import java.io.IOException

class VideoPlayer : PlayerBase() {
    companion object {
        /**
         * The codes must stay distinct for the when dispatch: 0x2, 0x4 shl 1 = 8, shl 2 = 16, shl
         * 4 = 64, shl 3 = 32, shl 5 = 128, and MSG_STOP = 4.
         */
        private const val MSG_PREPARE = 0x2
        private const val MSG_START = 0x4 shl 1
        private const val MSG_PAUSE = 0x4 shl 2
        private const val MSG_SEEK = 0x4 shl 4
        private const val MSG_RELEASE = 0x4 shl 3
        private val TAG = VideoPlayer::class.java.simpleName
        private const val MSG_RESET = 0x4 shl 5
        private const val MSG_STOP = 0x4

        private fun onPrepared(
            videoPlayer: VideoPlayer,
            player: MediaPlayer?
        ) {
            // Ready is set before MSG_START is posted because the handler starts the player only
            // when isPrepared returns true.
            videoPlayer.setReady(true)
            videoPlayer.handler.sendEmptyMessage(MSG_START)
        }

        private fun onVideoSizeChanged(videoPlayer: VideoPlayer, player: MediaPlayer?, width: Int, height: Int) {
            videoPlayer.getSizeListener()?.onVideoSizeChanged(width, height)
        }

        // Playback loops: on completion the player seeks back to the start and plays again.
        private fun onCompletion(
            videoPlayer: VideoPlayer,
            player: MediaPlayer?
        ) {
            videoPlayer.handler.sendEmptyMessage(MSG_SEEK)
        }


        /**
         * Returning false makes MediaPlayer call the completion listener after an error, and that
         * listener posts MSG_SEEK.
         */
        private fun onError(player: MediaPlayer?, what: Int, extra: Int) = false
    }


    override fun stop() {
        // The handler stops the player only if it is playing, and it leaves the ready flag set.
        handler.sendEmptyMessage(MSG_STOP)
    }
    override fun isPrepared(): Boolean {
        return isReady()
    }
    override fun isPlaying(): Boolean {
        // Returns false until preparation has finished. An exception from MediaPlayer.isPlaying in
        // an invalid state is printed and also gives false.
        if (mediaPlayer != null && isPrepared()) {
            try {
                return mediaPlayer.isPlaying
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    override fun prepare() {
        // TextUtils.isEmpty is also true for a null url, so nothing is posted when there is no
        // source.
        if (TextUtils.isEmpty(url)) {
            return
        }
        handler.sendEmptyMessage(MSG_PREPARE)
    }

    override fun setDisplay(holder: SurfaceHolder?) {
        mediaPlayer!!.setDisplay(holder)
    }

    override fun reset() {
        handler.sendEmptyMessage(MSG_RESET)
    }

    override fun getDuration(): Long {
        return if (mediaPlayer == null) 0 else mediaPlayer.duration.toLong()
    }
    /**
     * Declared before the init block that starts it, because property initializers run in
     * declaration order.
     */
    private val handlerThread = HandlerThread(StringCrypto.decode(""))
    override fun release() {
        handler.sendEmptyMessage(MSG_RELEASE)
    }
    private val mediaPlayer: MediaPlayer?
    private lateinit var handler: Handler

    // Runs all player commands on the background handler thread.
    inner class PlayerHandler(looper: Looper?) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PREPARE ->
                    if (mediaPlayer != null){
                        // Reset returns the player to its idle state, where setDataSource is
                        // allowed. prepareAsync returns at once, and onPrepared fires later.
                        try {
                            if (isPlaying()){
                                mediaPlayer.stop()
                            }
                            mediaPlayer.reset()
                            mediaPlayer.setDataSource(url)
                            mediaPlayer.prepareAsync()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                MSG_START ->
                    if (mediaPlayer != null) {
                        // A start posted before preparation finishes is dropped; onPrepared posts
                        // its own start.
                        if (isPrepared()) {
                            mediaPlayer.start()
                        }
                    }
                MSG_PAUSE ->
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying) {
                            mediaPlayer.pause()
                        }
                    }
                MSG_SEEK ->
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.seekTo(
                                0
                            )
                            mediaPlayer.start()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        }
                    }
                MSG_RELEASE ->
                    if (mediaPlayer != null) {
                        // The ready flag is cleared so that isPlaying and MSG_START treat the
                        // released player as unprepared.
                        mediaPlayer.release()
                        setReady(false)
                    }
                MSG_RESET -> if (mediaPlayer != null) {
                    try {
                        if (isPlaying()){
                            mediaPlayer.stop()
                        }
                        mediaPlayer.reset()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // This runs even if stop or reset threw, so the player counts as unprepared
                    // after any reset.
                    setReady(false)
                }
                MSG_STOP -> if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying){
                        mediaPlayer.stop()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The listeners are declared above the init block so that they are initialized before it
     * registers them.
     */
    private val preparedListener =
        MediaPlayer.OnPreparedListener { player -> onPrepared(this@VideoPlayer, player) }
    private val completionListener =
        MediaPlayer.OnCompletionListener { player -> onCompletion(this@VideoPlayer, player) }
    private val errorListener =
        MediaPlayer.OnErrorListener { player, what, extra -> onError(player, what, extra) }

    init {
        // The thread must be started first, because HandlerThread.getLooper returns null for a
        // thread that is not running, and PlayerHandler would then throw on looper!!.
        handlerThread.start()
        handler =
            PlayerHandler(handlerThread.looper)
        mediaPlayer = MediaPlayer()
        mediaPlayer.setOnPreparedListener(preparedListener)
        mediaPlayer.setOnCompletionListener(completionListener)
        mediaPlayer.setOnErrorListener(errorListener)
        mediaPlayer.setOnVideoSizeChangedListener { player, width, height ->
            onVideoSizeChanged(this@VideoPlayer, player, width, height)
        }
    }

    override fun setSurface(surface: Surface?) {
        mediaPlayer!!.setSurface(surface)
    }

    override fun stopPlayback() {
        // Posts a pause rather than a stop, so start can resume playback.
        handler.sendEmptyMessage(MSG_PAUSE)
    }

    override fun start() {
        handler.sendEmptyMessage(MSG_START)
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {

        mediaPlayer!!.setVolume(
            leftVolume,
            rightVolume
        )
    }

}
