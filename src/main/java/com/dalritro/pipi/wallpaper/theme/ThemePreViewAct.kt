/*
 * Previews a theme by drawing its wallpaper, either as a muted looping video or as a still image,
 * behind the theme's first carousel image. initData copies the wallpaper and theme beans out of
 * the launching intent into the two fields, and initViews reads those fields to pick the views to
 * show. If either bean is missing, its part of the screen is skipped. The single ExoPlayer is
 * built lazily on first access and released in onDestroy.
 */
package com.dalritro.pipi.wallpaper.theme

import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import kotlinx.android.synthetic.main.activity_theme_pre_view.*
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import unnamed.StringCrypto
import com.google.android.exoplayer2.ExoPlayer

class ThemePreViewAct : BaseActivity() {

    var wallpaperBean :ThemeWallpaperBean? = null
    var themeBean :ThemeBean? = null

    companion object{
        @JvmField
        val wallpaperExtraKey = StringCrypto.decrypt("")
    }

    /**
     * Built on first access. REPEAT_MODE_ONE loops the one media item, playWhenReady starts
     * playback as soon as it is prepared, and volume 0 mutes it.
     */
    val player by lazy {
        ExoPlayer.Builder(this).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
            volume = 0f
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()
        imgClose.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_theme_pre_view
    }

    override fun initData() {
        super.initData()
        // A missing extra or one of another type fails the is check, so wallpaperBean stays null
        // and initViews draws no wallpaper.
        val wpBean = intent.getSerializableExtra(wallpaperExtraKey)
        if (wpBean is ThemeWallpaperBean) {
            wallpaperBean = wpBean
        }

        // This local shadows the field of the same name, which is why the assignment below needs
        // this.
        val themeBean = intent.getSerializableExtra(ThemeDetailAct.themeBeanKey)
        if (themeBean is ThemeBean){
            this.themeBean = themeBean
        }
    }

    private fun playVideo(wpBean: ThemeWallpaperBean) {
        // No play call is needed, because playWhenReady is already true and prepare is enough to
        // start the video.
        val mediaItem = MediaItem.fromUri(wpBean.wpUrl)
        player.setMediaItem(mediaItem)
        player.prepare()
    }

    private fun loadImage(wallpaperBean: ThemeWallpaperBean){
        // For custom wallpapers the url text is parsed into a Uri before Glide loads it; otherwise
        // Glide gets the string as is.
        if (wallpaperBean.isCustom){
            Glide.with(this).load(Uri.parse(wallpaperBean.wpUrl)).into(imgThemeBg)
        }else{
            Glide.with(this).load(wallpaperBean.wpUrl).into(imgThemeBg)
        }

    }

    override fun initViews() {
        super.initViews()
        wallpaperBean?.let {
            // Type 0 shows the player and hides the image, and type 1 does the reverse; any other
            // value changes neither view.
            if (it.wpType == 0){
                playerView?.let {view->
                    view.visibility = View.VISIBLE
                    view.useController = false
                    view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    view.player = player
                }
                imgThemeBg.visibility = View.GONE
                playVideo(it)
            }else if (it.wpType == 1){
                imgThemeBg.visibility = View.VISIBLE
                playerView?.let {view->
                    view.visibility = View.GONE
                }
                loadImage(it)
            }
        }

        themeBean?.carousels?.let {
            // Only the first carousel entry is shown, and an empty list leaves imgThemePre
            // untouched.
            if (it.size > 0){
                Glide.with(this).load(it[0].url).into(imgThemePre)
            }
        }


    }

}
