/*
 * Shows one wallpaper video on a looping player with no controls, and lets the user close the
 * screen or add that wallpaper. initData reads the wallpaper and post type from the intent.
 * initViews attaches the player and starts playback only if a wallpaper was read. The add button
 * checks MulticlassWallpaperAct.canAddMore(1) and posts a one-item AddWallpapersEvent on the
 * default EventBus. It then shows progress and, one second later, dismisses it, shows a toast and
 * finishes.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.activity_multi_wallpaper_detail.*
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.AddWallpapersEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

class MultiWallpaperDetailAct : BaseActivity() {

    companion object {

        // Intent extra key under which the wallpaper is passed as JSON
        var extraKey: String = StringCrypto.decrypt("")
    }

    /**
     * Default post type, replaced in initData by the intent extra, which itself falls back to 1
     * when missing.
     */
    var postType = MulticlassWallpaperListAct.PostType.COL.code

    var wallpaper: WallPaperBean? = null

    /**
     * Built on first access. If initViews never touched it, the release in onDestroy creates it
     * first.
     */
    val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this)
            .build()
            .apply {
                // REPEAT_MODE_ONE restarts the single media item whenever it ends, so the
                // wallpaper loops.
                repeatMode = Player.REPEAT_MODE_ONE

                volume = 1f
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_multi_wallpaper_detail
    }

    override fun initData() {
        super.initData()

        // A parse failure is only logged. If fromJson throws, the postType read is skipped and
        // both fields keep their defaults.
        try {

            wallpaper = GsonUtils.fromJson(intent.getStringExtra(extraKey),
                WallPaperBean::class.java)

            postType = intent.getIntExtra(MulticlassWallpaperListAct.postTypeKey, 1)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews() {
        super.initViews()

        // With no wallpaper the view gets no player and nothing plays.
        wallpaper?.let { wallPaperBean ->
            playerView?.apply {
                useController = false

                // ZOOM fills the whole view, cropping the video while keeping its aspect ratio.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM

                player = exoPlayer
            }

            playVideo(wallPaperBean)
        }
    }

    private fun playVideo(wallPaperBean: WallPaperBean) {
        // A null videoUrl leaves the player idle with no media item.
        wallPaperBean.videoUrl?.let {
            with(MediaItem.fromUri(it)){
                exoPlayer.setMediaItem(this)
            }

            // prepare must come after setMediaItem so the new item is loaded; play starts output
            // once it is ready.
            exoPlayer.prepare()

            exoPlayer.play()
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()

        imgBack.setOnClickListener {

            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )

            finish()
        }

        tvAdd.setOnClickListener {

            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    contentId = (wallpaper?.id ?: "").toString(),
                    contentType = MulticlassWallpaperListAct.getPostTypeName(postType)
                )
            )

            wallpaper?.let {

                // Returns only from the let block, so no event, progress or finish happens when
                // the limit is hit, though the tracking above has already been sent.
                if (!MulticlassWallpaperAct.canAddMore(1)) {

                    return@let
                }

                EventBus.getDefault().post(AddWallpapersEvent(arrayListOf<WallPaperBean>().apply {
                    this.add(it)
                }))

                UserSettings.showProgress(StringCrypto.decrypt(""), activity = this@MultiWallpaperDetailAct)

                // Posted on the main looper, so finishWithToast runs on the UI thread about 1000
                // ms after the event is posted.
                Handler(Looper.getMainLooper()).postDelayed({
                    finishWithToast()
                }, 1000)
            }
        }

    }

    private fun finishWithToast() {
        // Closes the progress opened by the add handler before the toast and finish.
        UserSettings.dismissProgress(this)

        ToastUtils.showShort(StringCrypto.decrypt(""))

        finish()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so it repeats each time the screen becomes visible again.
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                element = StringCrypto.decrypt(""),
                contentId = (wallpaper?.id ?: "").toString(),
                contentType = MulticlassWallpaperListAct.getPostTypeName(postType)
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the player's resources; it must not be used after this.
        exoPlayer.release()
    }

}
