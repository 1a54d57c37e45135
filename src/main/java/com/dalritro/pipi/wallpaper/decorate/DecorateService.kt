/*
 * Shows a full-screen, half-transparent overlay window above other apps and loops a muted video of
 * the cached wallpaper in it. Binding returns a DecorateBinder. Clients call showDecorateView to
 * inflate the layout, attach it through the WindowManager and start playback, and
 * removeDecorateView to pause and detach it. The binder's state field keeps repeated shows or
 * removals from doing anything. onCreate starts MyForegroundService before any client binds, and
 * onDestroy removes any view that is still attached.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import unnamed.DecorateManager
import com.google.android.exoplayer2.MediaItem
import unnamed.StringCrypto
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class DecorateService : Service() {

    private var binder : DecorateBinder? = null

    override fun onBind(intent: Intent): IBinder? {
        Tag.logTag(StringCrypto.decode(""))
        // Each bind replaces this field with a new binder, so onDestroy only cleans up the view of
        // the most recently returned one.
        binder = DecorateBinder()
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Tag.logTag(StringCrypto.decode(""))
        MyForegroundService.start(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binder?.destroy()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    inner class DecorateBinder : Binder() {

        var wallPaper : WallPaperBean? = null

        private val windowManager : WindowManager by lazy {
            getSystemService(StringCrypto.decode("")) as WindowManager
        }

        /**
         * Built once on first use and reused for every addView, so its size and flags are fixed
         * for the binder's lifetime.
         */
        private val layoutParams : WindowManager.LayoutParams by lazy {
            val params = WindowManager.LayoutParams()
            // TYPE_APPLICATION_OVERLAY is required from API 26. Older versions fall back to
            // TYPE_PHONE.
            params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            // Not focusable and not touchable, so all input passes to the apps underneath. The
            // window also keeps the screen on and shows over the lock screen.
            params.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    or WindowManager.LayoutParams.FLAG_FULLSCREEN
                    or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                    or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            params.format = PixelFormat.RGBA_8888

            // Window alpha multiplies with the texture view's alpha. For example, an opacity of
            // 0.6 from DecorateManager gives about 0.3 on screen.
            params.alpha = 0.5f

            // Screen size is read only when the lazy value is first built. A later rotation does
            // not resize the window.
            params.width = ScreenUtils.getScreenWidth()
            params.height = ScreenUtils.getScreenHeight()

            params.gravity = Gravity.START or Gravity.TOP
            params.x = 0
            params.y = 0
            params
        }

        /**
         * One player serves every show. It loops a single item, is muted, and is prepared before
         * any media item is set; startPlayback supplies the item later.
         */
        private val player: ExoPlayer by lazy {
            ExoPlayer.Builder(this@DecorateService).build().apply {
                setRepeatMode(Player.REPEAT_MODE_ONE)
                setVolume(0f)
                setPlayWhenReady(true)
                prepare()
            }
        }

        private var decorateView : ViewGroup? = null

        private var state = 0 // 0:空闲中  1:装饰界面显示中

        private val isShowing : Boolean
            get() = state == 1

        /**
         * 移除装饰界面
         */
        fun removeDecorateView() {
            // Returning early here means pause and removeView only run while a view is attached.
            if (state == 0) return
            player.pause()
            decorateView?.visibility = View.GONE
            decorateView?.let {
                windowManager.removeView(it)
            }
            // Clearing the reference makes the next show inflate a fresh view.
            decorateView = null
            state = 0
        }

        /**
         * 开始播放
         */
        fun startPlayback(context: Context) {
            val wallPaperBean = DecorateManager.getCachedWallPaper()
            // If there is no cached wallpaper or its file is missing, nothing is played, but the
            // view stays attached and state stays 1.
            if (wallPaperBean != null) {
                val filePath = WallPaperModuleHelper.getWallpaperFilePath(context, wallPaperBean)
                val videoFile = File(filePath)
                if (videoFile.exists()) {
                    val mediaItem = MediaItem.fromUri(Uri.fromFile(videoFile))
                    player.setMediaItem(mediaItem)
                    player.play()
                }
            }
        }

        /**
         * 创建装饰界面
         */
        fun createDecorateView(context : Context) : ViewGroup {
            val decorateView = LayoutInflater.from(context).inflate(R.layout.layout_decorate_view_window , null) as ViewGroup
            val playerView = decorateView.findViewById<TextureView>(R.id.player)
            playerView.alpha = DecorateManager.getOpacity()
            // Rebinds the shared player to the newest texture view on each show.
            player.setVideoTextureView(playerView)
            return decorateView
        }

        fun showDecorateView() {
            try {
                if (isShowing) return
                // State is set before the work starts, so a second call during the same show
                // returns at once.
                state = 1
                val decorateView = createDecorateView(this@DecorateService)
                this.decorateView = decorateView
                windowManager.addView(decorateView , layoutParams)
                startPlayback(this@DecorateService)
            } catch (ignore : Exception){}
        }

        fun destroy() {
            // Called from the service's onDestroy. It does the same work as removeDecorateView.
            removeDecorateView()
        }

        val isIdle : Boolean
            get() = state == 0
    }
}
