/*
 * Full-screen popup that plays the video at type.url in a looping ExoPlayer with on-screen
 * controls. 想玩玩转转想畅转 wires the close button to dismiss and attaches the player to the
 * StyledPlayerView, and that first access creates the player. 转想转玩玩畅 pauses and releases the
 * player. Views are looked up through a per-dialog map cache.
 */
package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class CourseVideoDialog(
    private var mContext: Context,
    private var type: CourseType
) : BaseFullScreenPopupView(mContext) {

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    fun getMContext(): Context = mContext
    fun getType(): CourseType = type

    fun setMContext(context: Context) {
        mContext = context
    }

    fun setType(type: CourseType) {
        this.type = type
    }

    /**
     * The player is built lazily on first access, so the URL is taken from type at that moment; a
     * later setType does not change the loaded media.
     */
    private val videoPlayer by lazy {
        ExoPlayer.Builder(mContext).build().apply {
            setRepeatMode(Player.REPEAT_MODE_ONE)
            setPlayWhenReady(true)

            val mediaItem = MediaItem.fromUri(type.url)
            setMediaItem(mediaItem)
            setVolume(1f)
            prepare()
        }
    }

    override fun 想玩玩转转想畅转() {
        super.想玩玩转转想畅转()
        // The !! throws if the layout has no imgClose.
        findCachedView(R.id.imgClose)!!.setOnClickListener(::onCloseClick)

        (findCachedView(R.id.playerView) as StyledPlayerView).apply {
            setUseController(true)
            // RESIZE_MODE_FIT keeps the video's aspect ratio and fits it inside the view.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            player = videoPlayer
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun 转想转玩玩畅() {
        super.转想转玩玩畅()
        videoPlayer.pause()
        videoPlayer.release()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_course_video

    override fun findCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            findViewById<View>(viewId)
        }
    }
}
