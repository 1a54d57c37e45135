/*
 * A bound service that shows a full-screen overlay for the charge animation. Creating the service
 * starts the foreground service. Binding returns a ChargeBinder: its show adds the view built by
 * ChargeManager and starts the video, and its hide pauses the player and removes the view.
 * Destroying the service hides the overlay through the binder held in the field.
 */
package com.dalritro.pipi.wallpaper.charge

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.dalritro.pipi.wallpaper.base.MyForegroundService

/**
 * 充电动画服务：充电时在悬浮窗上显示充电动画视频、时间和电量
 */
class ChargeAnimServices : Service() {

    private var binder: ChargeBinder? = null

    override fun onBind(intent: Intent): IBinder? {
        // onDestroy hides through this field, which holds the binder from the latest bind.
        binder = ChargeBinder()
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        MyForegroundService.start(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binder?.hide()
    }

    inner class ChargeBinder : Binder() {

        private val windowManager: WindowManager by lazy {
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }

        private var floatView: ViewGroup? = null

        val isShowing: Boolean
            get() = floatView != null

        fun show() {
            // Further calls while the overlay is shown do nothing, so each binder adds at most one
            // overlay.
            if (floatView != null) return
            val view = ChargeManager.createFloatView(this@ChargeAnimServices)
            try {
                windowManager.addView(view, buildLayoutParams())
                // floatView is set only after addView succeeds, so a failed add (e.g. no overlay
                // permission) leaves isShowing false and the video not started.
                floatView = view
                ChargeManager.applyVideoWallpaper(this@ChargeAnimServices)
            } catch (e: Exception) {
            }
        }

        fun hide() {
            val view = floatView ?: return
            // Cleared before removal, so the binder reports hidden even if removeView fails.
            floatView = null
            ChargeManager.pausePlayer()
            try {
                windowManager.removeView(view)
            } catch (e: Exception) {
            }
        }

        private fun buildLayoutParams() = WindowManager.LayoutParams().apply {
            // From Android O, overlay windows must use TYPE_APPLICATION_OVERLAY; older releases
            // use TYPE_PHONE.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            // These flags let the overlay cover the whole screen, show over the lock screen, wake
            // the display and keep it on.
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            format = PixelFormat.RGBA_8888
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.START or Gravity.TOP
        }
    }
}
