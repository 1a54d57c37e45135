/*
 * Binds one wallpaper detail page per item: each bind shows the floating panel, loads the still
 * image, wires the click handlers and records the holder and bean in the shared controller.
 * onDataChanged reads that record back by position, so it only acts on positions a bind has
 * already stored. Whether the panel is shown lives in the item view's tag, which showFloat and
 * hideFloat keep in step with clFloat's visibility and toggleFloat reads.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.layout_wallpaper_detail_4_dynamic_make.view.*
import unnamed.HolderItem
import com.bumptech.glide.Glide
import unnamed.VideoWallPaperController

/**
 * 动态壁纸制作-详情页适配器
 */
class Detail4DynamicMakeAdapter constructor(
    activity: AppCompatActivity,
    atlas: String?,
    controller: VideoWallPaperController
) : BaseDetailAdapter(
    activity,
    0,
    atlas, R.layout.layout_wallpaper_detail_4_dynamic_make
) {
    /**
     * Shared with the adapter's creator; its viewHolderMap is written by convert and read by
     * onDataChanged.
     */
    var cardStore: VideoWallPaperController = controller

    /**
     * The store entry is written last, keyed by holder.layoutPosition, the same number
     * onDataChanged receives as position.
     */
    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        // 绑定效果
        bindContent(holder, bean)
        // 绑定事件
        bindClickListeners(holder, bean)
        // 绑定数据, 保存起来给onDataChanged使用
        cardStore.viewHolderMap.put(holder.layoutPosition, HolderItem(holder, bean))
    }

    /**
     * If nothing is stored for the position, the !! throws and the empty catch drops it, so the
     * call does nothing.
     */
    override fun onDataChanged(position: Int) {
        try {
            // 取出该位置保存的条目
            val item: HolderItem = cardStore.viewHolderMap[position]!!
            bindPlaceholder(item.holder, item.bean)
        } catch (ignored: Exception) {
        }
    }

    /**
     * 内容绑定
     */
    private fun bindContent(holder: BaseViewHolder, bean: WallPaperBean) {
        // Every bind starts with the panel shown and the tag true, whatever state a recycled view
        // was left in.
        showFloat(holder, bean)
        bindPlaceholder(holder, bean)
        holder.itemView.run {
            // Zoom mode fills the frame and crops the video rather than letterboxing it, and
            // useController false hides the player's built-in controls.
            surfaceView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            surfaceView.useController = false
            ivDetail.visibility = View.VISIBLE
            Glide.with(context).load(bean.wallpaperImg).into(ivDetail)
        }
    }

    private fun bindPlaceholder(holder: BaseViewHolder, bean: WallPaperBean) {
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        // 详情
        holder.itemView.clDecorate.setOnClickListener {
            openDecorateDetail(holder, bean)
        }
        // 收费
        holder.itemView.clCharge.setOnClickListener {
            handleDecorateClick(holder, bean)
        }
        // 设置壁纸按钮
        holder.itemView.setWallpaper.setOnClickListener {
            handleSetWallpaperClick(holder, bean)
        }
        // 点击切换悬浮界面
        holder.itemView.flRoot.setOnClickListener {
            toggleFloat(holder, bean)
        }
    }

    /**
     * 切换悬浮界面
     */
    private fun toggleFloat(holder: BaseViewHolder, bean: WallPaperBean) {
        // Only a tag of exactly true counts as shown; false, or a null tag on a view showFloat
        // never touched, leads to showing.
        if (holder.itemView.tag == true) {
            hideFloat(holder, bean)
        } else {
            showFloat(holder, bean)
        }
    }

    private fun showFloat(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = true;
        holder.itemView.clFloat.visibility = View.VISIBLE
    }

    private fun hideFloat(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = false;
        holder.itemView.clFloat.visibility = View.GONE
    }
}
