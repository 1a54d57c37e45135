/*
 * Covers the screen with a full-screen overlay window that shows the cached wallpaper and a
 * pattern locker. The binder's show adds the overlay, and hide or a finished unlock removes it.
 * Clients bind to get a TextLockBinder. Each bind replaces the stored binder, and destroying the
 * service hides only the overlay held by the last one.
 */
package com.dalritro.pipi.wallpaper.lock

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView

/**
 * 文字锁屏服务：打开被锁的应用时，在悬浮窗上盖一层壁纸和九宫格，画对密码才移除
 */
class TextLockService : Service() {

    private var binder: TextLockBinder? = null

    override fun onBind(intent: Intent): IBinder? {
        // A new binder is made per bind and only the latest is kept, so onDestroy hides only the
        // overlay that this binder shows.
        binder = TextLockBinder()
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

    inner class TextLockBinder : Binder() {

        /**
         * Looked up from the service context on the first show or hide.
         */
        private val windowManager: WindowManager by lazy {
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }

        private var lockView: ViewGroup? = null

        /**
         * True from a successful addView until the next hide.
         */
        val isShowing: Boolean
            get() = lockView != null

        fun show() {
            // A second show while the overlay is up does nothing, so each binder holds at most one
            // overlay.
            if (lockView != null) return
            val view = createLockView()
            try {
                windowManager.addView(view, buildLayoutParams())
                // lockView is set only after addView succeeds. A failed add, such as one denied
                // overlay access, leaves isShowing false so a later show can try again.
                lockView = view
            } catch (e: Exception) {
            }
        }

        fun hide() {
            val view = lockView ?: return
            // Cleared before removeView, so the overlay counts as gone even if removal throws, and
            // a repeated hide returns at once.
            lockView = null
            try {
                windowManager.removeView(view)
            } catch (e: Exception) {
            }
        }

        private fun createLockView(): ViewGroup {
            val root = FrameLayout(this@TextLockService)
            root.setBackgroundColor(Color.BLACK)
            val background = ImageView(this@TextLockService).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            // With no cached wallpaper or an unreadable file, the background stays empty over the
            // black root.
            TextLockManager.getCachedWallPaper()?.let { bean ->
                BitmapFactory.decodeFile(WallPaperModuleHelper.getWallpaperFilePath(this@TextLockService, bean))
                    ?.let { background.setImageBitmap(it) }
            }
            root.addView(background, FrameLayout.LayoutParams(-1, -1))
            val lockerView = TextLockerView(this@TextLockService).apply {
                setMode(LockViewMode.UNLOCK)
                // A finished unlock records the check time first and then removes the overlay.
                setLockViewStateChangeListener {
                    if (it == LockViewState.FINISH_UNLOCK) {
                        TextLockManager.updateCheckTime()
                        hide()
                    }
                }
            }
            // The locker is a square four fifths of the screen width. A 1080 px wide screen gives
            // 864 px on each side.
            val size = resources.displayMetrics.widthPixels * 4 / 5
            root.addView(lockerView, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
            return root
        }

        private fun buildLayoutParams() = WindowManager.LayoutParams().apply {
            // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for app overlay windows, and
            // older versions use TYPE_PHONE.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            // Without FLAG_NOT_FOCUSABLE or FLAG_NOT_TOUCHABLE the window takes touches and focus
            // from whatever lies below. LAYOUT_IN_SCREEN and NO_LIMITS let it span the whole
            // screen.
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            format = PixelFormat.RGBA_8888
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.START or Gravity.TOP
        }
    }
}
