/*
 * Holds the views that a video wallpaper detail page needs, looked up once by id when the holder
 * is built, so binding code reads fields instead of searching the tree again. Each non-null field
 * throws at construction if the layout lacks its id. mediaPlayer and bound are mutable state for
 * callers to manage.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.prirara.mfmmbz.R

/**
 * Description  详情viewHolder 视频壁纸播放使用到的相关View
 */
class DetailViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * Null until a caller assigns a player to this holder.
     */
    var mediaPlayer: MediaPlayer? = null
    val surfaceView: StyledPlayerView = view.findViewById(R.id.surfaceView)
    val setWallpaperView: View = view.findViewById(R.id.tvSetWallpaper)
    val downloadView: View = view.findViewById(R.id.ivDownload)
    val likeView: View = view.findViewById(R.id.ivLike)
    val collectView: View = view.findViewById(R.id.ivCollect)
    val likeCountText: TextView = view.findViewById(R.id.tv_like_count)
    val collectText: TextView = view.findViewById(R.id.tvCollect)

    val authorText: TextView = view.findViewById(R.id.tv_author)
    val descText: TextView = view.findViewById(R.id.tvDesc)
    val detailImage:ImageView=view.findViewById(R.id.ivDetail)
    /**
     * Starts true for every new holder.
     */
    var bound: Boolean = true
}
