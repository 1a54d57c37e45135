/*
 * Runs as a foreground service that ticks once per second for as long as it lives. onCreate
 * promotes the service to foreground, then starts a Timer whose task passes a running counter to
 * WidgetManager.onTimerTick, beginning at once. onDestroy leaves foreground and cancels the timer.
 * Binding hands back a new, empty binder.
 */
package com.dalritro.pipi.wallpaper.widget

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import com.dalritro.pipi.wallpaper.base.constants.Tag
import java.util.Timer
import java.util.TimerTask
import unnamed.StringCrypto
import unnamed.WidgetManager

class WidgetService : Service() {

    /**
     * Created on first use in startTimer; a cancelled Timer cannot be rescheduled, so each service
     * instance runs one timer.
     */
    private val timer by lazy { Timer() }
    /**
     * Written only on the timer thread; ticks see 0, 1, 2 and so on, one per second.
     */
    var counter = 0
    var binder: WidgetBinder? = null

    class WidgetBinder : Binder()

    override fun onBind(intent: Intent?): IBinder? {
        /**
         * Each bind makes a new binder and replaces the stored one.
         */
        binder = WidgetBinder()
        return binder
    }

    override fun onCreate() {
        Tag.log(StringCrypto.decode(""), StringCrypto.decode(""))
        super.onCreate()
        startForegroundService()
        startTimer() //开启定时器做要定期执行的任务
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        // Stops all further ticks, so onTimerTick is not called after the service is destroyed.
        timer.cancel()
        Tag.log(StringCrypto.decode(""), StringCrypto.decode(""))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Tag.log(StringCrypto.decode(""), StringCrypto.decode(""))
        return super.onStartCommand(intent, flags, startId)
    }


    private fun startTimer() {
        // Timer.schedule uses fixed delay: with no initial delay and a 1000 ms period, a slow tick
        // pushes every later tick back.
        timer.schedule(object : TimerTask() {
            override fun run() {
                //定期执行的任务
                Tag.log(StringCrypto.decode(""), StringCrypto.decode(""))
                WidgetManager.onTimerTick(counter)
                counter++
            }
        }, 0, 1000)
    }

    private fun startForegroundService() {
        MyForegroundService.start(this)
    }

}
