/*
 * Shows a list of wallpaper items, each with a Glide-loaded preview image and a texture view, and
 * plays video through one shared ExoPlayer. playVideo attaches that player to the chosen row's
 * surfaceView, loads the row's videoUrl and records the row in currentPosition. When the player
 * reports a video size, its listener finds the holder at currentPosition and passes the view's
 * measured size and the video size to VideoTextureScaler. convert starts the first row by itself,
 * and releasePlayer frees the shared player.
 */
package com.dalritro.pipi.wallpaper.assorted.adapter

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean

import kotlinx.android.synthetic.main.item_assorted_wallpaper_video.view.*

import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.VideoTextureScaler
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.ExoPlayer

class VideoPreviewAdapter(val activity: Activity) :
    BaseQuickAdapter<AssortedWallpaperBean, BaseViewHolder>(R.layout.item_assorted_wallpaper_video),
    LoadMoreModule {
    // Muted, looping player shared by all items of the list
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(context).build()
            .apply {
                repeatMode = Player.REPEAT_MODE_ALL
                playWhenReady = true
                volume = 0F
                addListener(object : Player.Listener {
                    override fun onVideoSizeChanged(videoSize: VideoSize) {
                        super.onVideoSizeChanged(videoSize)
                        // The size callback comes later than playVideo, so the row is found again
                        // through currentPosition; if that row has no holder at that moment, no
                        // scaling happens.
                        val holder = recyclerViewOrNull?.findViewHolderForLayoutPosition(
                            this@VideoPreviewAdapter.currentPosition
                        )
                        if (holder != null) {
                            val viewHeight: Float =
                                holder.itemView.surfaceView.measuredHeight.toFloat()
                            val viewWidth: Float =
                                holder.itemView.surfaceView.measuredWidth.toFloat()
                            VideoTextureScaler.updateTextureSize(
                                holder.itemView.surfaceView,
                                viewWidth,
                                viewHeight,
                                videoSize.width.toFloat(),
                                videoSize.height.toFloat()
                            )
                        }
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        if (playbackState == Player.STATE_READY) {
                            player?.play()
                        }
                    }
                })
            }
    }

    /**
     * Layout position of the row that last started playing; the size listener reads it.
     */
    private var currentPosition = 0

    fun playVideo(position: Int, holder: BaseViewHolder? = null) {
        // A supplied holder is used as is; otherwise it is looked up by layout position, and if
        // none is found nothing plays and currentPosition stays unchanged.
        val tempHolder = holder ?: recyclerViewOrNull?.findViewHolderForLayoutPosition(position)
        if (tempHolder != null) {
            currentPosition = position
            val videoUrl = data[position].videoUrl
            val mediaItem = MediaItem.Builder()
                .setUri(videoUrl)
                .setTag(position.toString())
                .build()
            // With a single player, setting this texture view moves video output to this row.
            player.setVideoTextureView(tempHolder.itemView.surfaceView)
            player.setMediaItem(mediaItem)
            player.prepare()
            player.play()
        }
    }

    override fun convert(holder: BaseViewHolder, item: AssortedWallpaperBean) {
        Glide.with(context)
            .load(item.imgUrl)
            .into(holder.itemView.surfaceImageView)
        // Only the row at layout position 0 starts playing here; binding row 3, for example, only
        // loads its image.
        if (holder.layoutPosition == 0) {
            playVideo(0, holder)
        }
    }

    fun releasePlayer() {
        player?.release()
    }

}
