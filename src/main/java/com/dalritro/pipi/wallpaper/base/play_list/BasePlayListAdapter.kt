/*
 * Base list adapter for video wallpapers, in which every row shares one looping ExoPlayer. convert
 * asks the subclass for a VideoItem and stores it by layout position. playItem looks up the item
 * at the adapter's currentPosition, plays a cached file if one exists or streams the URL while
 * queueing a download, and moves the player onto that row's StyledPlayerView. releasePlayer frees
 * the player and clears the download queue.
 */
package com.dalritro.pipi.wallpaper.base.play_list

import android.net.Uri
import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.DownloadTask
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.io.File
import java.lang.ref.WeakReference

import unnamed.DownloadQueue
import unnamed.PlayableAdapter
import unnamed.VideoItem

abstract class BasePlayListAdapter<T>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId), PlayableAdapter {

    /**
     * Holds the view that currently shows the player, so playItem can detach it before attaching
     * the player to another row.
     */
    private var surfaceViewReference: WeakReference<StyledPlayerView>? = null

    //当前播放
    var currentWallpaper: WallPaperBean? = null
        private set

    //下载队列
    val downloadQueue = DownloadQueue()

    override val viewHolderMap = HashMap<Int, VideoItem>()


    //静音
    fun mute() {
        this.player.setVolume(0f)
    }

    //播放器
    val player: ExoPlayer by lazy {
        // Built lazily on first use and set to loop the single loaded item.
        with(
            ExoPlayer
                .Builder(context)
                .build()
        ) {
            setRepeatMode(Player.REPEAT_MODE_ONE)
            addListener(PlaybackListener(this@BasePlayListAdapter))
            this
        }
    }

    //取消静音
    fun unmute() {
        this.player.setVolume(1f)
    }

    //开始播放
    fun startPlayback() {
        player.play()
    }

    //当前播放地址
    var currentUrl: String? = ""
        set(value) {
            field = value
        }


    //绑定viewHolder
    override fun convert(holder: BaseViewHolder, item: T) {
        // Rebinding the same position replaces the earlier entry.
        viewHolderMap[holder.layoutPosition] = createPlayerHolder(
            holder,
            item
        )
    }

    abstract fun createPlayerHolder(holder: BaseViewHolder, item: T): VideoItem

    /**
     * 播放当前
     */
    fun playItem() {
        player.pause()
        clearPreviousPlayer()
        val currentPosition = currentPosition
        // If no row is bound at this position, playback stays paused and nothing is loaded.
        val videoItem = viewHolderMap[currentPosition] ?: return
        val path = videoItem.cacheKey
        val url = videoItem.url
        val view = videoItem.holder

        val file = File(path)
        var uri: Uri? = null
        // A cached file is played directly. Otherwise, a non-empty cache path queues a download to
        // that path and streams the URL meanwhile. An empty path leaves uri null and nothing
        // plays.
        if (file.exists()) {
            uri = Uri.fromFile(file)
        } else {
            if (!TextUtils.isEmpty(path)) {
                downloadQueue.enqueue(DownloadTask(path, url))
                uri = Uri.parse(url)
            }
        }
        if (uri == null) return
        player.prepare()
        val surfaceView = view.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)


        // Detaching the old view first leaves only one view rendering the shared player.
        surfaceViewReference?.get()?.player = null
        surfaceViewReference = WeakReference(surfaceView)
        surfaceView.player = player
        player.setMediaItem(MediaItem.fromUri(uri))
    }

    /*
      暂停
      */
    fun pausePlayback() {
        player.pause()
    }

    fun clearCurrentWallpaper() {
        currentWallpaper = null
    }

    fun releasePlayer() {
        try {
            player.release()
            surfaceViewReference = null
            // Pending downloads are discarded along with the player.
            downloadQueue.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
