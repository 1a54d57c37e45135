package unnamed

import android.view.Surface
import android.view.SurfaceHolder

/**
 * 播放器基类：保存播放地址、是否已准备好和画面尺寸回调，具体播放交给子类
 */
abstract class PlayerBase {

    fun interface SizeListener {
        fun onVideoSizeChanged(width: Int, height: Int)
    }

    var url: String? = null
    private var ready = false
    private var sizeListener: SizeListener? = null

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun isReady(): Boolean = ready

    fun getSizeListener(): SizeListener? = sizeListener

    fun setSizeListener(listener: SizeListener?) {
        sizeListener = listener
    }

    abstract fun prepare()
    abstract fun start()
    abstract fun stop()
    abstract fun stopPlayback()
    abstract fun reset()
    abstract fun release()
    abstract fun isPrepared(): Boolean
    abstract fun isPlaying(): Boolean
    abstract fun getDuration(): Long
    abstract fun setDisplay(holder: SurfaceHolder?)
    abstract fun setSurface(surface: Surface?)
    abstract fun setVolume(leftVolume: Float, rightVolume: Float)
}
