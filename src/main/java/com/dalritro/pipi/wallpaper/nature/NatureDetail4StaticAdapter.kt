/*
 * Binds each page of a static nature wallpaper detail list by loading the wallpaper image, wiring
 * a debounced set-wallpaper button and a tap-to-toggle floating panel, and recording the holder
 * with its bean. bindItem runs bindMedia, then bindClickListeners, then stores a HolderItem in the
 * controller's viewHolderMap under the layout position. onDataChanged later finds that entry by
 * position and reruns bindExtra. The panel's shown state is kept in the item view's tag, so
 * showFloat and hideFloat must set it along with the visibility.
 */
package com.dalritro.pipi.wallpaper.nature

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.layout_wallpaper_detail_4_static_nature.view.*
import unnamed.HolderItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.VideoWallPaperController

class NatureDetail4StaticAdapter(activity: AppCompatActivity, source: String?, var dataSource: VideoWallPaperController)
    : BaseDetailAdapter(activity, 1, source,
    R.layout.layout_wallpaper_detail_4_static_nature) {

    // Static wallpapers have no extra views to bind
    private fun bindExtra(holder: BaseViewHolder, bean: WallPaperBean) {
    }

    /**
     * Every bind starts with the panel shown and the image visible. The bean is stored under the
     * ivDetail tag id so the async load can check the row still belongs to it.
     */
    private fun bindMedia(holder: BaseViewHolder, bean: WallPaperBean) {
        showFloat(holder, bean)
        bindExtra(holder, bean)
        holder.itemView.surfaceView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.surfaceView.useController = false
        holder.itemView.ivDetail.visibility = View.VISIBLE
        holder.itemView.ivDetail.setTag(R.id.ivDetail, bean)
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                // the row may have been rebound to another wallpaper while this one loaded
                if (holder.itemView.ivDetail.getTag(R.id.ivDetail) !== bean) return
                holder.itemView.ivDetail.setImageBitmap(bitmap)

                // This runs only once the bitmap is on screen and the row still shows this bean.
                loadFirstBigImage(holder.itemView.ivDetail, bean)
            }

            // Nothing is cleared, so the view keeps whatever bitmap it already had.
            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        Glide.with(context).asBitmap().load(bean.wallpaperImg).into(target)
    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.setWallpaper.setOnClickListener { view ->
            if (!DebouncingUtils.isValid(view, 1000L)) {
                return@setOnClickListener
            }
            handleSetWallpaperClick(holder, bean)
        }
        // Tapping the item toggles the floating panel; the item's tag holds whether it is shown
        holder.itemView.flRoot.setOnClickListener {
            // A false or null tag both count as hidden, so the tap shows the panel.
            if (holder.itemView.tag == true) {
                hideFloat(holder, bean)
            } else showFloat(holder, bean)
        }
    }

    private fun showFloat(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = true
        holder.itemView.clFloat.visibility = View.VISIBLE
    }

    private fun hideFloat(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.clFloat.visibility = View.GONE
        holder.itemView.tag = false
    }

    override fun bindItem(holder: BaseViewHolder, bean: WallPaperBean) {
        bindMedia(holder, bean)
        bindClickListeners(holder, bean)
        // put replaces any earlier entry at this position, so the map keeps the latest holder for
        // it.
        dataSource.viewHolderMap.put(holder.layoutPosition, HolderItem(holder, bean))
    }

    override fun onDataChanged(position: Int) {
        try {
            // If no holder was recorded here, the !! throw is caught, and the call does nothing.
            val vh = dataSource.viewHolderMap[position] as HolderItem?
            bindExtra(vh!!.holder, vh.bean)
        } catch (ignored: Exception) {
        }
    }
}
