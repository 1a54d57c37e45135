/*
 * Drives one shared ExoPlayer for a paged RecyclerView of wallpaper detail items and plays the
 * video of the first fully visible item. Callers set context, adapter and the
 * position-to-HolderItem map, then call scheduleItemPlay. It polls through a Handler every 10 ms
 * until that position has a bound holder, then runs pauseAndRefreshItems. That method resets the
 * neighbouring pages, picks a local file or a remote URL, and passes it to startVideo, which moves
 * the player onto the item's StyledPlayerView. When the player reports ready, the listener hides
 * the cover, starts timing the item in currentBean, and reportPlayDuration later emits the elapsed
 * time.
 */
package unnamed

import com.google.android.exoplayer2.ExoPlayer
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.google.android.exoplayer2.video.VideoSize
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import java.lang.ref.WeakReference
import unnamed.StringDecoder.decode

/**
 * Must be constructed on a thread that has a Looper, because messageHandler is built from
 * Looper.myLooper() with a non-null assertion.
 */
class VideoWallPaperController {
    /**
     * Created lazily by initPlayer and shared by every page; release sets it back to null, so the
     * next initPlayer builds a fresh one.
     */
    var player: ExoPlayer? = null
    /**
     * Needed by initPlayer and pauseAndRefreshItems; while it is null, both return without doing
     * anything.
     */
    var context: Context? = null
    fun scheduleItemPlay(i: Int = 0) {
        // Skips scheduling whenever the adapter's mode is any enum constant other than the first;
        // with a null adapter or mode, scheduling goes ahead.
        adapter?.adapterMode?.takeIf { it.ordinal != 0 }?.let {
            return
        }
        // If the holder for this position is not in the map yet, posts message 65537 with the
        // position in arg1 and retries after 10 ms instead of playing now.
        if (!this.viewHolderMap.containsKey(i)) {
            val message = this.messageHandler.obtainMessage(65537, i, 0)
            this.messageHandler.sendMessageDelayed(message, 10)
            return
        }
        // Plays the first fully visible position taken from the layout manager; i only decides
        // when that happens.
        pauseAndRefreshItems()
    }

    // 等待目标位置的 ViewHolder 绑定完成后再播放
    private val messageHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Re-posts itself every 10 ms, with no retry limit, until the holder for arg1 appears;
            // release removes these pending messages.
            if (msg.what == 65537) {
                val i = msg.arg1
                if (!getViewHolderMap().containsKey(i)) {
                    val message = obtainMessage(65537, i, 0)
                    sendMessageDelayed(message, 10)
                } else {
                    pauseAndRefreshItems()
                }
            }
        }
    }

    /**
     * 记录当前播放项
     * 用来统计播放时长
     */
    private var currentBean: WallPaperBean? = null

    /**
     * Supplies the RecyclerView, its activity and its mode; the layout manager is cast to
     * LinearLayoutManager, so any other manager type throws.
     */
    var adapter: BaseDetailAdapter? = null

    /**
     * 上报参数
     */
    var extraText: String? = ""

    /**
     * Attaches the shared player to this holder's StyledPlayerView and loads the uri; any
     * exception is swallowed silently.
     */
    private fun startVideo(uri: Uri, holder: BaseViewHolder) {
        try {
            this.initPlayer()
            this.player?.prepare()
            val view = holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)
            // Detaches the player from the previously used view first, so only one
            // StyledPlayerView renders it at a time.
            playerViewRef?.get()?.player = null
            // Held weakly so that a recycled or destroyed item view is not kept alive by the
            // controller.
            playerViewRef =
                WeakReference(view)
            view.player = this.player
            val mediaItem: MediaItem = MediaItem.fromUri(uri)
            this.player?.setMediaItem(mediaItem)
        } catch (_: Exception) {
        }
    }

    private var playerViewRef: WeakReference<StyledPlayerView>? = null

    /**
     * Builds the player only when context is set and no player exists yet; otherwise the call does
     * nothing.
     */
    private fun initPlayer() {
        (context ?: return).takeIf { this.player == null }?.let {
            this.player = ExoPlayer.Builder(it).build()
            // Loops the single media item, so normal looping does not end in STATE_ENDED.
            this.player?.repeatMode = Player.REPEAT_MODE_ONE
            this.player?.addListener(object : Player.Listener {
                override fun onMediaItemTransition(mediaItem: MediaItem?, i: Int) {
                    super.onMediaItemTransition(mediaItem, i)
                    Tag.log(decode(""))
                }

                override fun onVideoSizeChanged(params: VideoSize) {
                    super.onVideoSizeChanged(params)
                    Tag.log(decode("") + params.width + decode("") + params.height)
                }

                override fun onPlayerError(e: PlaybackException) {
                    super.onPlayerError(e)
                    Tag.log(decode("") + e.errorCodeName)
                }

                override fun onPlaybackStateChanged(i: Int) {
                    super.onPlaybackStateChanged(i)
                    // The states are the Player constants 1 idle, 2 buffering, 3 ready and 4
                    // ended; only ready has effects beyond logging.
                    when (i) {
                        2 -> {
                            Tag.log(decode(""))
                        }

                        3 -> {
                            Tag.log(decode(""))
                            // 视频资源准备完毕
                            try {
                                adapter?.let { adapter ->
                                    val layoutManager =
                                        adapter.recyclerView.layoutManager
                                    val firstPos =
                                        (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                                    // Since let is inline, this return exits
                                    // onPlaybackStateChanged itself, so play() below is skipped
                                    // when the visible position has no holder.
                                    if (!getViewHolderMap().containsKey(firstPos)) {
                                        return
                                    } else {
                                        val holderItem = getViewHolderMap()[firstPos]
                                        val rlProgress =
                                            holderItem?.holder?.itemView?.findViewById<RelativeLayout>(
                                                R.id.rlProgress)
                                        val ivDetail =
                                            holderItem?.holder?.itemView?.findViewById<ImageView>(
                                                R.id.ivDetail)
                                        // Hides the loading overlay and the still cover once
                                        // frames can be shown.
                                        rlProgress?.visibility = View.GONE
                                        ivDetail?.visibility = View.GONE

                                        holderItem?.bean?.let { bean ->
                                            if (currentBean == null || currentBean!!.id != bean.id) {
                                                val timeMillis = System.currentTimeMillis()
                                                bean.startPlayTime = timeMillis
                                                currentBean = bean
                                                Tag.log(
                                                    "${decode("")}${currentBean?.id}${decode("")}$timeMillis",
                                                    decode(""))
                                            }
                                            // Tracking fires on every ready transition, including
                                            // repeated ones for the same item after rebuffering.
                                            val tracker = EventTracker
                                            tracker.track(decode(""),
                                                tracker.buildEvent(decode(""), decode(""),
                                                    decode(""),
                                                    bean.id.toString()))
                                        }
                                    }
                                }
                            } catch (_: Exception) {
                            }
                            // Runs even when the block above threw, because the try catches every
                            // exception.
                            if (player?.isPlaying != true) {
                                player?.play()
                            }
                        }

                        4 -> {
                            Tag.log(decode(""))
                        }

                        1 -> {
                            Tag.log(decode(""))
                        }
                    }
                }
            })
            this.player?.prepare()
            return
        }
    }

    fun pausePlayback() {
        player?.pause()
    }

    private fun loadDetailAd(activity: Activity, holder: BaseViewHolder) {
        // Shows the flow ad only to users matching group 212; otherwise the container is left
        // untouched.
        if (!UserStatusManager.isGroupMatched(212)) return
        val flLoadDetailAd = holder.itemView.findViewById<RelativeLayout>(R.id.flLoadDetailAd)
        val adController = AdController.AdLoaderBuilder(decode(""), decode(""), AdType.FLOW).withAdContainer(AdContainer().apply { setContainer(flLoadDetailAd) })
            .withCallback(object : AdListener2() {
                override fun onAdLoaded(controller: AdController) {
                    // On load, clears the container and adds a 296 by 286 dp FrameLayout with the
                    // bg_white_c16 background and 16 dp padding on every side except the bottom;
                    // the ad is rendered into it.
                    val adView = flLoadDetailAd
                    (adView as? ViewGroup)?.let { container ->
                        container.removeAllViews()
                        val layout = FrameLayout(activity)
                        layout.background =
                            activity.resources?.getDrawable(com.prirara.mfmmbz.R.drawable.bg_white_c16)
                        layout.setPadding(ConvertUtils.dp2px(16f),
                            ConvertUtils.dp2px(16f),
                            ConvertUtils.dp2px(16f),
                            0)
                        container.addView(layout,
                            android.widget.FrameLayout.LayoutParams(ConvertUtils.dp2px(296f),
                                ConvertUtils.dp2px(286f)))
                        val adContainer = AdContainer()
                        adContainer.setContainer(layout)
                        controller.showInAdView(activity, adContainer)
                    }
                }
            }).build()
        adController.showAd(activity)
    }

    fun setViewHolderMap(hashMap: java.util.HashMap<Int, HolderItem>) {
        // Stores the caller's map reference, so later changes the caller makes to that map are
        // seen here.
        this.viewHolderMap = hashMap
    }

    fun resumePlayback() {
        player?.play()
    }

    fun pauseAndRefreshItems() {
        // Returns before pausing when no context is set.
        val context = context ?: return
        player?.pause()

        adapter?.let { adapter ->
            val layoutManager =
                adapter.recyclerView.layoutManager
            val firstPos = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            // Resets the pages on either side, so firstPos 5 resets 4 and 6, restoring their cover
            // image and clearing any ad. If no item is fully visible, firstPos is -1, only
            // neighbour key 0 can match, and nothing plays.
            if (viewHolderMap.containsKey(firstPos - 1)) {
                viewHolderMap[firstPos - 1]?.holder?.itemView?.findViewById<ImageView>(R.id.ivDetail)?.visibility = View.VISIBLE
                viewHolderMap[firstPos - 1]?.holder?.itemView?.findViewById<RelativeLayout>(R.id.flLoadDetailAd)?.visibility = View.GONE
                viewHolderMap[firstPos - 1]?.holder?.itemView?.findViewById<RelativeLayout>(R.id.flLoadDetailAd)?.removeAllViews()
            }
            if (viewHolderMap.containsKey(firstPos + 1)) {
                viewHolderMap[firstPos + 1]?.holder?.itemView?.findViewById<ImageView>(R.id.ivDetail)?.visibility = View.VISIBLE
                viewHolderMap[firstPos + 1]?.holder?.itemView?.findViewById<RelativeLayout>(R.id.flLoadDetailAd)?.visibility =
                    View.GONE
                viewHolderMap[firstPos + 1]?.holder?.itemView?.findViewById<RelativeLayout>(R.id.flLoadDetailAd)?.removeAllViews()
            }
            Tag.log(decode(""))
            if (!viewHolderMap.containsKey(firstPos)) {
                return
            }
            val holderItem = viewHolderMap[firstPos] ?: return
            val holder = holderItem.holder ?: return

            val bean = holderItem.bean ?: return
            // 触发设置壁纸按钮动画
            if (UserStatusManager.isGroupMatched(227)) {
                val tvSetWallpaper = holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper)
                tvSetWallpaper.startPulse()
            }

            // Clears this page's ad before choosing a source; the ad is shown again below only
            // when the file is missing.
            holder.itemView.findViewById<RelativeLayout>(R.id.flLoadDetailAd).visibility = View.GONE
            holder.itemView.findViewById<RelativeLayout>(R.id.flLoadDetailAd).removeAllViews()
            val s = WallPaperModuleHelper.getWallpaperPath(context, bean)
            val file = File(s)

            // Plays the file at the path WallPaperModuleHelper gives when it exists; otherwise
            // starts a download and streams meanwhile.
            val uri: Uri = if (file.exists()) {
                Tag.log(decode("") + bean.designer)
                Uri.fromFile(file)
            } else {
                Tag.log(decode("") + bean.designer)
                // firstPos was already found in the map above, so this shows the cover, the
                // progress overlay and the ad while the stream loads.
                if (viewHolderMap.containsKey(firstPos)) {
                    viewHolderMap[firstPos]?.holder?.itemView?.findViewById<ImageView>(R.id.ivDetail)?.visibility = View.VISIBLE
                    holder.itemView.findViewById<RelativeLayout>(R.id.rlProgress).visibility =
                        View.VISIBLE

                    loadDetailAd(adapter.activity, holder)
                }
                DownloadHelper.startDownload(bean)
                val videoUrl = bean.videoUrl
                // Prefers videoUrl and falls back to downloadUrl when videoUrl is null or empty.
                if (!TextUtils.isEmpty(videoUrl)) {
                    Uri.parse(videoUrl)
                } else {
                    Uri.parse(bean.downloadUrl)
                }
            }
            startVideo(uri, holder)
        }
    }

    /**
     * 上报当前播放项的播放时长，并清除当前播放项
     */
    fun reportPlayDuration() {
        val bean = currentBean ?: return
        val currentTimeMillis = System.currentTimeMillis()
        // 上报播放时长
        val startPlayTime = bean.startPlayTime
        // Skips reporting when timing never started or the clock went backwards; for example, a
        // start of 1000 and a now of 4500 report 3500 ms.
        if (startPlayTime != 0L && currentTimeMillis > startPlayTime) {
            val duration = currentTimeMillis - startPlayTime
            Tag.log(
                "${decode("")}${currentBean?.id}${decode("")}$duration",
                decode(""))
            val tracker = EventTracker
            tracker.track(decode(""),
                tracker.buildEvent(decode(""),
                    decode(""),
                    decode(""),
                    decode(""),
                    duration.toString(),
                    currentBean?.id.toString(),
                    AdManager.isEnabled(),
                    extraText ?: ""))
        }
        // Cleared whether or not a report was sent, so each item is reported at most once per
        // timing.
        currentBean = null
    }

    fun getCurrentBean(): WallPaperBean? = currentBean

    fun clearCurrentBean() {
        currentBean = null
    }

    /**
     * The JvmName annotations give Java the accessors holderMap() and holderMap(map), which keep
     * them from clashing with getViewHolderMap and setViewHolderMap; the keys are adapter
     * positions.
     */
    @get:JvmName("holderMap") @set:JvmName("holderMap") var viewHolderMap = java.util.HashMap<Int, HolderItem>()

    fun mute() {
        // Volume 0 keeps playback running silently; unmute restores full volume 1.
        player?.volume = 0f
    }

    fun unmute() {
        player?.volume = 1f
    }

    fun release() {
        try {
            Tag.log(decode(""))
            // Removes pending retry messages first, so a queued 65537 cannot rebuild and restart a
            // player through pauseAndRefreshItems after release.
            messageHandler.removeCallbacksAndMessages(null)
            player?.release()
            player = null
            playerViewRef = null
            // Reports last, so an exception earlier in the block skips the report and leaves
            // currentBean set.
            reportPlayDuration()
        } catch (_: Exception) {
        }
    }

    /**
     * Returns the live map that pauseAndRefreshItems and the listener read, not a copy.
     */
    fun getViewHolderMap() = viewHolderMap

}
