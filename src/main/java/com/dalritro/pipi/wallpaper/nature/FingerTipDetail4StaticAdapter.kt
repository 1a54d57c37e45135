/*
 * Binds each page of a static-wallpaper detail list. Each bind first resets the floating info
 * panel to shown and fills in the collect state, collect count and name. It then sets up the
 * player view and loads the wallpaper bitmap with Glide, attaches click handlers and records the
 * holder and item in dataSource.viewHolderMap under the row's layout position. The item view's
 * Boolean tag is shared by showFloat, hideFloat and the root click handler to toggle the panel.
 * The image view's tag under R.id.ivDetail holds the bound item so that a late bitmap for a
 * recycled row is dropped.
 */
package com.dalritro.pipi.wallpaper.nature

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import com.bumptech.glide.request.target.CustomTarget
import unnamed.HolderItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import unnamed.VideoWallPaperController

class FingerTipDetail4StaticAdapter(
    activity: AppCompatActivity,
    title: String?,
    var dataSource: VideoWallPaperController
) : BaseDetailAdapter(activity, 1, title, R.layout.fingertip_layout_wallpaper_detail_4_static) {

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        bindPreview(holder, item)
        bindClickListeners(holder, item)
        // Entries are keyed by layoutPosition, so the controller can find the holder and wallpaper
        // currently bound at a given position.
        dataSource.viewHolderMap.put(holder.layoutPosition, HolderItem(holder, item))
    }

    private fun bindPreview(holder: BaseViewHolder, item: WallPaperBean) {
        // Calling showFloat on every bind makes a recycled row whose panel was hidden start
        // visible again, with its tag back to true.
        showFloat(holder, item)
        bindInfo(holder, item)
        with(holder.itemView) {
            findViewById<StyledPlayerView>(R.id.surfaceView).run {
                // Zoom mode fills the view while keeping the aspect ratio by cropping, and turning
                // off the controller keeps playback controls from appearing.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                useController = false
            }
            findViewById<ImageView>(R.id.ivDetail).apply {
                visibility = View.VISIBLE
                // The tag is set before the load starts, so onResourceReady compares against the
                // item most recently bound to this view. If the row is rebound from item A to item
                // B while A loads, A's bitmap is ignored.
                setTag(R.id.ivDetail, item)
                Glide.with(activity)
                    .asBitmap().load(item.wallpaperImg)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            // the row may have been rebound to another wallpaper while this one loaded
                            if (this@apply.getTag(R.id.ivDetail) !== item) return
                            setImageBitmap(bitmap)
                            // loadFirstBigImage runs only after the bitmap for the still-current
                            // item has been shown.
                            loadFirstBigImage(this@apply, item)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }

    private fun bindInfo(holder: BaseViewHolder, item: WallPaperBean) {
        setCollectIcon(holder.itemView.findViewById(R.id.ivCollect), item.collectStatus)
        setCountTextCompact(holder.itemView.findViewById(R.id.tvCollect), item.collectNum)
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = item.wallpaperName
    }

    // The item view's tag records whether the floating panel is currently shown.
    private fun showFloat(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.tag = true
        with(holder.itemView) {
            findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
        }
    }

    private fun bindClickListeners(holder: BaseViewHolder, item: WallPaperBean) {
        with(holder.itemView) {
            findViewById<BoomTextView>(R.id.tvSetWallpaper).setOnClickListener {
                // A tap on the same view within 1000 ms of an accepted tap is ignored. For
                // example, taps at 0 ms and 600 ms run the handler once, and a further tap at 1200
                // ms runs it again.
                if (!DebouncingUtils.isValid(it, 1000L)) return@setOnClickListener
                handleSetWallpaperClick(holder, item)
            }
            findViewById<ImageView>(R.id.ivDownload).setOnClickListener {
                if (!DebouncingUtils.isValid(it, 1000L)) return@setOnClickListener
                handleWallpaperAction(holder, item)
            }
            findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
                // Only a tag of exactly true hides the panel. A false tag, or any other value,
                // shows it, and taps on the root are not debounced.
                if (holder.itemView.tag == true) {
                    hideFloat(holder, item)
                } else {
                    showFloat(holder, item)
                }
            }
            findViewById<ImageView>(R.id.ivCollect).setOnClickListener {
                if (!DebouncingUtils.isValid(it, 1000L)) return@setOnClickListener
                onCollectClick(item)
            }
        }
    }

    private fun hideFloat(holder: BaseViewHolder, item: WallPaperBean) {
        with(holder.itemView) {
            findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
            // Resetting the tag to false makes the next root tap show the panel again.
            tag = false
        }
    }

    /**
     * Empty-data notifications are ignored by this adapter.
     */
    override fun onDataChanged(isEmptyData: Int) {
    }
}
