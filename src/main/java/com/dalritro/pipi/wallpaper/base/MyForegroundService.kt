/*
 * Keeps the process in the foreground. start asks the system to start this service, and each start
 * command posts an ongoing, minimal-importance notification and asks the system to restart the
 * service if it is killed. The service offers no binding.
 */
package com.dalritro.pipi.wallpaper.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

/**
 * 前台服务：悬浮窗类功能（装饰、文字锁屏、灵动岛、充电动画等）开启时保持应用在前台
 */
class MyForegroundService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(NOTIFICATION_ID, buildNotification())
        return START_STICKY
    }

    private fun buildNotification(): Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O onward; creating the same channel id again adds no
        // second channel, so repeating this on each start does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, applicationInfo.loadLabel(packageManager), NotificationManager.IMPORTANCE_MIN)
            )
        }
        // A notification needs a small icon, so an app icon id of 0 falls back to the system
        // default app icon.
        val icon = if (applicationInfo.icon != 0) applicationInfo.icon else android.R.drawable.sym_def_app_icon
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "foreground_service"
        private const val NOTIFICATION_ID = 1001

        fun start(context: Context) {
            try {
                // Starting a foreground service can throw when the system forbids it, e.g. from
                // the background; the error is ignored and the service simply does not run.
                ContextCompat.startForegroundService(context, Intent(context, MyForegroundService::class.java))
            } catch (e: Exception) {
                // 后台时系统可能不允许启动前台服务
            }
        }
    }
}
