/*
 * Builds the header of a theme detail screen: a horizontally paging carousel of preview images
 * with a matching row of dot indicators, and a wallpaper preview that shows either a muted looping
 * video on a TextureView or a static image. Construction hands control to the base class through
 * execute(). When the carousel settles, its first fully visible position is copied into the dot
 * adapter. Video size changes are routed to fitTexture so the frame covers the view. The owner
 * must call releasePlayer to free the player.
 */
package com.dalritro.pipi.wallpaper.theme.v

import android.graphics.Matrix
import android.net.Uri
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.theme.PreImgBean
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeWallpaperBean
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.BaseHeaderView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

class ThemeDetailHeaderView(
    var activity: AppCompatActivity,
    var rootView: View,
    var themeBean: ThemeBean
) : BaseHeaderView() {
    /**
     * Built on first access, which initViews triggers. It loops one item forever, starts as soon
     * as it is prepared and plays muted.
     */
    private val exoPlayer by lazy {
        ExoPlayer.Builder(activity).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
            volume = 0f
        }
    }

    private val adapter by lazy { Adapter() }

    private val indexAdapter by lazy { IndexAdapter() }

    init {
        execute()
    }

    // Scales the video so it covers the texture view and centres it.
    private fun fitTexture(view: TextureView, viewWidth: Float, viewHeight: Float, videoWidth: Float, videoHeight: Float) {
        try {
            // Example with a 1080x1920 view and 1920x1080 video: sX=0.5625 and sY=1.778. The
            // post-scale (1.778, 0.5625) turns the default stretch into native video size. The
            // pre-scale by 1.778 then gives (3.16, 1.0), so the video is drawn 3413 px wide. The
            // post-translate moves it by (1080-3413)/2 = -1167 px to centre it.
            val matrix = Matrix()
            val sX = viewWidth / videoWidth
            val sY = viewHeight / videoHeight
            matrix.postScale(
                videoWidth / viewWidth,
                videoHeight / viewHeight
            )
            // The larger of the two factors is used, so the video covers the whole view and the
            // overflow on one axis is cropped. The translate runs after the scales, so it works in
            // view pixels.
            if (sX < sY) {
                matrix.preScale(sY, sY)
                matrix.postTranslate(
                    (viewWidth - videoWidth * sY) / 2,
                    0f
                )
            } else {
                matrix.preScale(sX, sX)
                matrix.postTranslate(
                    0f,
                    (viewHeight - videoHeight * sX) / 2
                )
            }
            view.setTransform(matrix)
            view.postInvalidate()
        } catch (e: Exception) {
        }
    }

    override fun addListeners() {
        rootView.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Zero is the idle state. With the PagerSnapHelper, the settled page is fully
                // visible. If nothing is fully visible, the position is -1 and no dot is
                // highlighted.
                if (newState == 0) {
                    val findFirstCompletelyVisibleItemPosition =
                            (rootView.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList).layoutManager
                                    as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    indexAdapter.selectedPosition =
                            findFirstCompletelyVisibleItemPosition
                    // Rebinds every dot, so the previously highlighted dot is reset as well.
                    indexAdapter.notifyDataSetChanged()
                }
            }
        })

        exoPlayer.addListener(object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                super.onVideoSizeChanged(videoSize)
                rootView.findViewById<TextureView>(R.id.playerView)?.let { textureView->
                    fitTexture(textureView, textureView.measuredWidth.toFloat(), textureView.measuredHeight.toFloat(), videoSize.width.toFloat(), videoSize.height.toFloat())
                }
            }
        })
    }

    override fun bindCarousels() {
        // Both adapters get the same list, so there is one dot per page. Null carousels leave both
        // empty.
        themeBean.carousels?.let {
            adapter.setList(it)
            indexAdapter.setList(it)
        }
    }

    fun applyWallpaper(bean: ThemeWallpaperBean) {
        // A wpType of 0 means a video. Any other value is treated as a static image.
        if (bean.wpType == 0) {
            rootView.findViewById<TextureView>(R.id.playerView).visibility = View.VISIBLE
            rootView.findViewById<ImageView>(R.id.imgStatic).visibility = View.GONE
            exoPlayer.apply {
                // The player has to be prepared again after each new media item before it can
                // play.
                setMediaItem(MediaItem.fromUri(bean.wpUrl))
                prepare()
                play()
            }
        } else {
            // Pausing stops the hidden video from playing on behind the image.
            exoPlayer.pause()
            rootView.findViewById<TextureView>(R.id.playerView).visibility = View.GONE
            rootView.findViewById<ImageView>(R.id.imgStatic).visibility = View.VISIBLE
            val path = bean.wpUrl
            // Custom wallpapers are loaded from a parsed Uri, others from the raw string.
            if (bean.isCustom) {
                Glide.with(activity).load(Uri.parse(path)).into(rootView.findViewById<ImageView>(R.id.imgStatic))
            } else {
                Glide.with(activity).load(path).into(rootView.findViewById<ImageView>(R.id.imgStatic))
            }
        }
    }

    override fun onDetach() {

    }

    override fun initViews() {
        // Attaching the texture view creates the lazy player here.
        exoPlayer.setVideoTextureView(rootView.findViewById<TextureView>(R.id.playerView))
        // Snapping to one page per fling keeps each idle position aligned with a single dot.
        PagerSnapHelper().attachToRecyclerView(rootView.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList))
        rootView.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rootView.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList).adapter = adapter
        // Sets the load-more module to trigger three items before the end of the list.
        adapter.loadMoreModule.preLoadNumber = 3
        rootView.findViewById<RecyclerView>(R.id.rcvIndex).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rootView.findViewById<RecyclerView>(R.id.rcvIndex).adapter = indexAdapter
    }


    fun releasePlayer() {
        // The lazy player is never rebuilt, so the header cannot play video after this call.
        exoPlayer.release()
    }

    inner class IndexAdapter : BaseQuickAdapter<PreImgBean, BaseViewHolder>(R.layout.item_theme_detail_header_index) {
        /**
         * Starts at 0 so the first dot is highlighted before any scroll.
         */
        var selectedPosition = 0
        override fun convert(holder: BaseViewHolder, item: PreImgBean) {
            // Compares against the holder's layout position, so the highlight follows the
            // on-screen order.
            if (selectedPosition == holder.layoutPosition) {
                holder.itemView.findViewById<ImageView>(R.id.imgIndex).setImageResource(R.drawable.bg_ffffff_circle)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.imgIndex).setImageResource(R.drawable.bg_80ffffff_circle)
            }
        }
    }

    inner class Adapter : BaseQuickAdapter<PreImgBean, BaseViewHolder>(R.layout.item_theme_detail_pre_header_list), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: PreImgBean) {
            // Uses the adapter's own context for Glide rather than the activity.
            Glide.with(context).load(item.url).into(holder.itemView.findViewById<ImageView>(R.id.imgPreView))
        }
    }


}
