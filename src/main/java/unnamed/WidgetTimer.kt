/*
 * Runs a tick on the main looper that calls the listener and posts itself again after interval,
 * for as long as running is true. The interval is read at each post, so setInterval applies from
 * the next one.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/**
 * 主线程上的定时器: start 后每隔 interval 毫秒回调一次, stop 停止
 */
class WidgetTimer(private val listener: TickListener) {

    interface TickListener {
        fun onTick()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var interval = 1000L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            listener.onTick()
            handler.postDelayed(this, interval)
        }
    }

    fun setInterval(interval: Long) {
        this.interval = interval
    }

    fun start() {
        // Stopping first keeps a second start from queueing two tick chains.
        stop()
        running = true
        handler.postDelayed(tick, interval)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }
}
