/*
 * Binds one static wallpaper per page of a detail list. For each row, convert loads a preview
 * bitmap with Glide, wires the tap handlers and records the holder with its bean in the
 * controller's viewHolderMap. The item view's tag holds a Boolean that says whether the
 * set-wallpaper button is visible, and showSetButton and hideSetButton keep it in step with the
 * button. Once the preview bitmap is shown, loadFirstBigImage runs on the same ImageView.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.HolderItem
import com.bumptech.glide.Glide
import unnamed.VideoWallPaperController

class Detail4StaticMakeAdapter(activity: AppCompatActivity, scope: String?, controller: VideoWallPaperController) : BaseDetailAdapter(activity, 1, scope, R.layout.layout_wallpaper_detail_4_static_make) {
    /**
     * The controller is kept so that every bound row can be registered in its shared
     * viewHolderMap.
     */
    var cache = controller
    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        loadPreview(holder, bean)
        bindClickListeners(holder, bean)
        // The map is keyed by layout position, so rebinding a position replaces its earlier
        // HolderItem and the map holds only the latest binding per position.
        cache.viewHolderMap.put(holder.layoutPosition, HolderItem(holder, bean))
    }

    private fun showSetButton(holder: BaseViewHolder, bean: WallPaperBean) {
        // The root click handler reads this tag to decide which way to toggle.
        holder.itemView.tag = true
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).visibility = View.VISIBLE
    }

    private fun hideSetButton(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = false
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).visibility = View.GONE
    }

    private fun loadPreview(holder: BaseViewHolder, bean: WallPaperBean) {
        // Every bind starts with the button shown, which also resets a recycled row whose button
        // was hidden.
        showSetButton(holder, bean)
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        // The bean is stored under the view's own id as the key, so the async callback can check
        // by identity that the row still shows this wallpaper.
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).setTag(R.id.ivDetail, bean)
        with(Glide.with(context).asBitmap().load(bean.wallpaperImg)) {
            into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    // the row may have been rebound to another wallpaper while this one loaded
                    if (holder.itemView.findViewById<ImageView>(R.id.ivDetail).getTag(R.id.ivDetail) !== bean) return
                    holder.itemView.findViewById<ImageView>(R.id.ivDetail).setImageBitmap(bitmap)
                        // The bigger image is requested only after the preview has been set, so it
                        // always follows the preview.
                        loadFirstBigImage(holder.itemView.findViewById<ImageView>(R.id.ivDetail), bean)
                }
            })
        }
    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).setOnClickListener { v ->
           if (DebouncingUtils.isValid(v, 1000)) {
               handleSetWallpaperClick(holder, bean)
           }
        }
        // Tapping the item toggles the set-wallpaper button; the item's tag tracks whether it is shown
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // The tag is compared with true, so a null or non-Boolean tag counts as hidden and the
            // tap shows the button.
            if (holder.itemView.tag == true) {
                hideSetButton(holder, bean)
            } else {
                showSetButton(holder, bean)
            }
        }
    }
}
