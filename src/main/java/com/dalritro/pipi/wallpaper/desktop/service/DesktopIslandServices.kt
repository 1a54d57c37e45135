/*
 * A bound service whose binder puts a two-window overlay on screen: a full-screen layer that lets
 * touches pass through, plus a small island window sized and placed from the geometry stored in
 * DesktopIslandManager. The service is promoted through MyForegroundService when created. A client
 * binds, gets the binder from onBind, and calls show. A state flag blocks a second show until
 * removeViews runs, and onDestroy removes the views through the binder. Both layout param objects
 * are built lazily once per binder and then reused.
 */
package com.dalritro.pipi.wallpaper.desktop.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandManager
import com.dalritro.pipi.wallpaper.desktop.bean.DesktopIsLandBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.StringCrypto

/**
 * 灵动岛小窗口Service
 */
class DesktopIslandServices : Service() {

    /**
     * Replaced on every onBind, so onDestroy disposes only the binder handed out most recently.
     */
    var binder: DesktopIslandBinder? = null

    override fun onBind(intent: Intent): IBinder? {
        binder = DesktopIslandBinder()
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // Starts the foreground helper as soon as the service is created, before any client has
        // bound.
        MyForegroundService.start(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binder?.dispose()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Inner class, so it can reach the enclosing service's application context and the param
     * builders defined below.
     */
    inner class DesktopIslandBinder : Binder() {
        var wallPaper: WallPaperBean? = null
        /**
         * Set to 1 in show and reset to 0 only in removeViews; isIdle and isShowing are read from
         * it.
         */
        private var state: Int = 0 // 0: 空闲, 1: 已显示
        private var overlayView: ViewGroup? = null
        private var islandView: ViewGroup? = null
        /**
         * Built on first show, so the full-screen size is captured then and reused by later shows.
         */
        private val wmParams: WindowManager.LayoutParams by lazy { buildWmParams() }

        private fun getIslandStartX(): Float {
            // Centres the default-width island horizontally. For example, at 1080 px wide and
            // density 3, 177 dp is 531 px and x is (1080 - 531) / 2 = 274.5.
            return (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(177f)) / 2f
        }

        private fun getIslandTopOffset(): Float {
            return ConvertUtils.dp2px(89f).toFloat()
        }

        private fun getIslandWidth(): Int = ConvertUtils.dp2px(177f)

        private fun getIslandHeight(): Int = ConvertUtils.dp2px(36f)

        private fun isIdle(): Boolean = state == 0

        private fun isShowing(): Boolean = state == 1

        private val winManager: WindowManager by lazy {
            // Cast to WindowManager; the service name comes from StringCrypto at first use.
            application.getSystemService(StringCrypto.decrypt("")) as WindowManager
        }

        private val desktopIslandParams: WindowManager.LayoutParams by lazy {
            buildDesktopIslandParams()
        }

        private fun buildIslandBean(): DesktopIsLandBean {
            // Stored x/y are offsets from the default spot. Scaling is corrected so the island
            // stays centred. At density 3 with scale 1.2, width becomes 637 px and x becomes
            // stored.x + 274.5 - 0.2 * 531 / 2 = stored.x + 221.4.
            val canvasBean = DesktopIslandManager.getIslandBean()?.let { storedBean ->
                DesktopIsLandBean(
                    x = storedBean.x + (getIslandStartX() - (storedBean.scale - 1f) * getIslandWidth() / 2f),
                    y = storedBean.y + (getIslandTopOffset() - (storedBean.scale - 1f) * getIslandHeight() / 2f),
                    width = (getIslandWidth() * storedBean.scale).toInt(),
                    height = (getIslandHeight() * storedBean.scale).toInt(),
                    scale = storedBean.scale
                )
            }
            // With no stored bean, the island sits at the default position and size with scale 1.
            return canvasBean ?: DesktopIsLandBean(
                x = getIslandStartX(),
                y = getIslandTopOffset(),
                width = getIslandWidth(),
                height = getIslandHeight(),
                scale = 1f
            )
        }

        fun show() {
            try {
                // Repeated calls while shown add no extra windows.
                if (isShowing()) return
                Tag.log(StringCrypto.decrypt(""))
                state = 1
                overlayView = DesktopIslandManager.createCustomView(applicationContext)
                // The overlay is added first, so the island, added afterwards, stacks above it.
                winManager.addView(overlayView, wmParams)
                islandView = DesktopIslandManager.createSelectedView(applicationContext)
                // Mutates the shared lazy params on every show, so position and size follow the
                // current stored bean.
                winManager.addView(islandView, desktopIslandParams.apply {
                    val islandBean = buildIslandBean()
                    x = islandBean.x.toInt()
                    y = islandBean.y.toInt()
                    width = islandBean.width
                    height = islandBean.height
                })
            } catch (e: Exception) {
            }
        }

        fun getService(): DesktopIslandServices = this@DesktopIslandServices

        /**
         * Null checks mean nothing is removed when no views are held. Clearing the fields and
         * resetting state lets show run again.
         */
        fun removeViews() {
            overlayView?.visibility = View.GONE
            islandView?.visibility = View.GONE
            overlayView?.let { winManager.removeView(it) }
            islandView?.let { winManager.removeView(it) }
            overlayView = null
            islandView = null
            state = 0
        }

        fun dispose() {
            removeViews()
        }
    }

    /**
     * Covers the whole screen at 80% alpha. FLAG_NOT_TOUCHABLE makes touches fall through to
     * whatever lies beneath. TYPE_APPLICATION_OVERLAY is used from API 26 on, and TYPE_PHONE is
     * used before that.
     */
    private fun buildWmParams(): WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        format = PixelFormat.RGBA_8888
        alpha = 0.8f
        width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()
        height = com.blankj.utilcode.util.ScreenUtils.getScreenHeight()
        gravity = Gravity.START or Gravity.TOP
        x = 0
        y = 0
    }


    /**
     * Same as the overlay params but without FLAG_NOT_TOUCHABLE, so the island can receive
     * touches. Size and x/y are left unset here and filled in by show.
     */
    private fun buildDesktopIslandParams(): WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE  or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        format = PixelFormat.RGBA_8888
        gravity = Gravity.START or Gravity.TOP
    }

}
