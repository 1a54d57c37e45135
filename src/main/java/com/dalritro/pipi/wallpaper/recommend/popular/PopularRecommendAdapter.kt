/*
 * Shows each wallpaper as a row with its like count, a Glide-loaded cover image and a looping
 * ExoPlayer video that replaces the cover once playback is ready. convert fills the text and
 * image, then calls setupVideoPlayer, which builds a player, stores it in the single player field
 * and prepares it. Playback callbacks finish the work: on READY the player view is set up and
 * attached, and the image is hidden. releasePlayer pauses, releases and clears whatever player the
 * field holds at that moment.
 */
package com.dalritro.pipi.wallpaper.recommend.popular

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import unnamed.StringCrypto
import com.google.android.exoplayer2.ExoPlayer

/**
 * 热门推荐适配器
 */
class PopularRecommendAdapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder> {

    /**
     * Each row is inflated from the item_popular_recommend layout.
     */
    constructor() : super(R.layout.item_popular_recommend)

    /**
     * 播放器
     */

    private var player: ExoPlayer? = null
    /**
     * Builds a new player and overwrites the player field each time a row is bound.
     */
    private fun setupVideoPlayer(holder: BaseViewHolder, bean: WallPaperBean) {
        player = ExoPlayer.Builder(context).build()
        // REPEAT_MODE_ONE replays the same item endlessly, so STATE_ENDED is not expected during
        // normal looping.
        player?.repeatMode = Player.REPEAT_MODE_ONE
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        Tag.log(StringCrypto.decrypt(""))
                    }

                    Player.STATE_ENDED -> {
                        Tag.log(StringCrypto.decrypt(""))
                    }

                    Player.STATE_IDLE -> {
                        Tag.log(StringCrypto.decrypt(""))
                    }

                    // The view is only attached once READY, so the cover image stays on screen
                    // until there is video to render.
                    Player.STATE_READY -> {
                        Tag.log(StringCrypto.decrypt(""))
                        // The controller is hidden and RESIZE_MODE_ZOOM fills the view by
                        // cropping, matching the scaling mode set below.
                        holder.itemView.findViewById<StyledPlayerView>(R.id.popularRecommendSurfaceView).useController = false
                        holder.itemView.findViewById<StyledPlayerView>(R.id.popularRecommendSurfaceView).resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                        holder.itemView.findViewById<StyledPlayerView>(R.id.popularRecommendSurfaceView).visibility = View.VISIBLE
                        holder.itemView.findViewById<StyledPlayerView>(R.id.popularRecommendSurfaceView).player = player
                        // prepare() alone does not start playback, because playWhenReady stays at
                        // its default of false.
                        player?.play() // 确保播放器开始播放
                        holder.itemView.findViewById<ImageView>(R.id.popularRecommendImage).visibility = View.GONE
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Tag.log(StringCrypto.decrypt("") + error.errorCodeName)
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                super.onMediaItemTransition(mediaItem, reason)
                Tag.log(StringCrypto.decrypt(""))
            }

        })
        // videoUrl is force-unwrapped, so a bean without a video URL throws a NullPointerException
        // here.
        Tag.log(StringCrypto.decrypt("") + bean.videoUrl!!)
        val mediaItem = MediaItem.fromUri(bean.videoUrl!!)
        player?.setMediaItem(mediaItem)
        // 2: scale to fit with cropping
        player?.setVideoScalingMode(2)
        val isFirstOpen = WallPaperModuleHelper.isFirstOpen()
        Log.d(logTag, StringCrypto.decrypt("") + isFirstOpen)
        // Volume is 0 when isFirstOpen() is true and 1 (full) otherwise.
        if (isFirstOpen) {//静音
            player?.volume = 0f
        } else {
            player?.volume = 1f
        }

        // Loading runs asynchronously, and the listener above drives everything after this point.
        player?.prepare()
    }

    fun releasePlayer() {
        player?.pause()
        player?.release()
        // Clearing the field turns later player?. calls into no-ops until another bind creates a
        // new player.
        player = null
    }

    /**
     * 日志标记
     */
    private val logTag = StringCrypto.decrypt("")

    /**
     * 在这个方法中绑定数据。
     *
     * @param holder 持有者
     * @param item 元素
     */
    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.findViewById<TextView>(R.id.setUpSum).text = "${item.likeNumStr}${StringCrypto.decrypt("")}"
        Glide.with(context)
            .load(item.wallpaperImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.popularRecommendImage))
        // Called after the image request, so the cover is queued before video loading starts.
        setupVideoPlayer(holder,item)
        Tag.log("${StringCrypto.decrypt("")}${holder.itemId}")
    }
}
