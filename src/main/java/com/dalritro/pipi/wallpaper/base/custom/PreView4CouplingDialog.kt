/*
 * Shows a full-screen preview that plays a wallpaper video behind a lock view, and starts playback
 * only once that lock is dismissed. A private ExoPlayer is built lazily on first use. It loops a
 * single item, loads it from the downloaded file if one exists and otherwise from the bean's URLs,
 * and is prepared but left paused. Showing the popup pauses the shared VideoWallPaperController
 * and sets the companion flag, and dismissing it resumes that controller and clears the flag.
 * Lifecycle events pause the preview on stop and restart it on start only when unlocked, and
 * onDestroy stops and releases the player. The set button dismisses the popup and reports 1
 * through the result callback.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.VideoWallPaperController

class PreView4CouplingDialog(
    context: Context,
    var wallPaperBean: WallPaperBean,
    var mediaPlayerHelper: VideoWallPaperController
) : BaseFullScreenPopupView(context) {

    var mContext: Context = context
    private var resultCallback: Callback2<Int>? = null
    /**
     * Starts locked; the lock view's dismiss listener is the only code here that clears it, and
     * onStartEvent checks it before resuming playback.
     */
    private var isLock = true

    companion object {
        /**
         * Shared by every instance: onShow sets it to true and onDismiss sets it to false, so it
         * tracks the most recent show or dismiss.
         */
        var isDialogVisible = false
    }

    private fun getExoPlayer(): ExoPlayer {
        return mExoPlayer
    }

    /**
     * The preview player is prepared and then paused, so the media is loaded but nothing plays
     * until the lock is cleared or onStartEvent runs while unlocked.
     */
    private val mExoPlayer: ExoPlayer by lazy {
        val exoPlayerTemp: ExoPlayer = ExoPlayer.Builder(this@PreView4CouplingDialog.context).build()
        exoPlayerTemp.repeatMode = Player.REPEAT_MODE_ONE
        val mp4File =
            File(WallPaperModuleHelper.getWallpaperPath(mContext, wallPaperBean))
        // Source choice: if the file exists, the local file URI is used; if not and videoUrl is
        // non-empty, videoUrl is streamed; otherwise downloadUrl is parsed as given.
        val uri: Uri = if (mp4File.exists()) {
            // 已下载
            Uri.fromFile(mp4File)
        } else {
            // 未下载时优先使用 videoUrl，为空则使用 downloadUrl
            if (!TextUtils.isEmpty(wallPaperBean.videoUrl)) {
                Uri.parse(wallPaperBean.videoUrl)
            } else {
                Uri.parse(wallPaperBean.downloadUrl)
            }
        }
        val mediaItem = MediaItem.fromUri(uri)
        exoPlayerTemp.setMediaItem(mediaItem)
        exoPlayerTemp.prepare()
        exoPlayerTemp.pause()
        return@lazy exoPlayerTemp
    }

    /**
     * Returns this so the callback can be set in the same expression that builds the dialog.
     */
    fun setResultCallback(callback: Callback2<Int>?): PreView4CouplingDialog {
        this.resultCallback = callback
        return this
    }


    fun isLocked(): Boolean {
        return isLock
    }

    fun setLock(lock: Boolean) {
        this.isLock = lock
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeEvent() {
        // Each resume pauses the shared controller, so it does not play underneath this preview.
        mediaPlayerHelper.pausePlayback()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseEvent() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopEvent() {
        mExoPlayer.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStartEvent() {
        // A preview that is still locked stays paused when the host comes back to the foreground.
        if (isLocked().not()) {
            mExoPlayer.play()
        }
    }

    override fun onCreate() {
        super.onCreate()
        (findCachedView(R.id.playerView) as StyledPlayerView?)?.post {
            (findCachedView(R.id.playerView) as StyledPlayerView?)?.apply {
                player = null
                setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                useController = false
                player = mExoPlayer
            }
        }
        (findCachedView(R.id.lockView) as LockView).apply {
            setWallPaperBean(this@PreView4CouplingDialog.wallPaperBean)
            // When the lock view is dismissed, an event is tracked, the lock is cleared and the
            // preview starts playing.
            setDismissListener(object : Callback2<Int> {
                override fun call(t: Int) {
                    onDismissed(t)
                }

                private fun onDismissed(t: Int) {
                    EventTracker.track(
                        StringCrypto.decrypt(""),
                        EventTracker.buildParams(
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt("")
                        )
                    )
                    this@PreView4CouplingDialog.setLock(false)
                    mExoPlayer.play()
                }
            })
        }
        (findCachedView(R.id.imgClose) as ImageView).setOnClickListener { onCloseClick(it) }
        (findCachedView(R.id.clSetCp) as ConstraintLayout).setOnClickListener {
            onSetCpClick(
                it
            )
        }
    }

    private fun onCloseClick(view: View) {
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                action = StringCrypto.decrypt("")
            )
        )
        dismiss()
    }

    private fun onSetCpClick(view: View) {
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt("")
            )
        )
        this.dismiss()
        // The popup is dismissed before the callback receives the fixed result 1.
        this.resultCallback?.call(1)
    }

    override fun onShow() {
        super.onShow()
        // The shared controller is paused here as well as in onResumeEvent, so it stays paused
        // even if no resume event arrives.
        mediaPlayerHelper.pausePlayback()
        isDialogVisible = true
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                action = StringCrypto.decrypt("")
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped and released before the view's reference to it is cleared.
        mExoPlayer.stop()
        mExoPlayer.release()
        (findCachedView(R.id.playerView) as StyledPlayerView).apply {
            player = null
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        mediaPlayerHelper.resumePlayback()
        isDialogVisible = false
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_layout_preview_for_cp
    }

    private val viewCache30: MutableMap<Int, View> by lazy { mutableMapOf() }

    override fun clearViewCache() {
        viewCache30.clear()
    }

    override fun findCachedView(id: Int): View? {
        // The non-local return gives null without storing anything when the view is absent, so
        // later calls try findViewById again; only views that are found are cached.
        return viewCache30.getOrPut(id) { findViewById<View?>(id) ?: return@findCachedView null }
    }
}
