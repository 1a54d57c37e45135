/*
 * Binds the guest-mode wallpaper detail page: each bind shows the overlay group, loads the still
 * image, sets the click handlers and stores the holder and bean in the shared controller by layout
 * position. Taps on the root toggle the group, with the item view's tag recording whether it is
 * shown. Setting the wallpaper is overridden so a tap restarts the app through UserSettings.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.layout_wallpaper_detail_4_guest.view.*
import unnamed.HolderItem
import com.bumptech.glide.Glide
import unnamed.StringDecoder
import unnamed.UserSettings
import unnamed.VideoWallPaperController

/**
 * 游客模式-详情页适配器
 */
class Detail4GuestAdapter constructor(
    activity: AppCompatActivity,
    controller: VideoWallPaperController
) : BaseDetailAdapter(
    activity,
    0,
    StringDecoder.decode(""), R.layout.layout_wallpaper_detail_4_guest
) {
    /**
     * Entries are written into its viewHolderMap on each bind, but this adapter has no
     * onDataChanged override that reads them.
     */
    var cardStore: VideoWallPaperController = controller

    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        // 绑定效果
        bindContent(holder, bean)
        // 绑定事件
        bindClickListeners(holder, bean)
        // 绑定数据, 保存起来给onDataChanged使用
        cardStore.viewHolderMap.put(holder.layoutPosition, HolderItem(holder, bean))
    }

    /**
     * 内容绑定
     */
    private fun bindContent(holder: BaseViewHolder, bean: WallPaperBean) {
        // Resets each bound view, recycled or new, to the group shown and the tag true before
        // loading the image.
        showGroup(holder, bean)
        holder.itemView.run {
            // Zoom mode crops the video to fill the frame, and useController false hides the
            // player's built-in controls.
            surfaceView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            surfaceView.useController = false
            ivDetail.visibility = View.VISIBLE
            Glide.with(context).load(bean.wallpaperImg).into(ivDetail)
        }
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        // 设置壁纸按钮
        holder.itemView.tvSetWallpaper.setOnClickListener {
            handleSetWallpaperClick(holder, bean)
        }
        // 点击切换悬浮界面
        holder.itemView.flRoot.setOnClickListener {
            toggleGroup(holder, bean)
        }
    }

    /**
     * 切换悬浮界面
     */
    private fun toggleGroup(holder: BaseViewHolder, bean: WallPaperBean) {
        // A null tag counts as hidden, so the first tap on a view that never passed through
        // showGroup shows the group.
        if (holder.itemView.tag == true) {
            hideGroup(holder, bean)
        } else {
            showGroup(holder, bean)
        }
    }

    private fun showGroup(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = true;
        holder.itemView.group.visibility = View.VISIBLE
    }

    private fun hideGroup(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = false;
        holder.itemView.group.visibility = View.GONE
    }

    /**
     * 处理设置壁纸
     */
    override fun handleSetWallpaperClick(
        holder: BaseViewHolder,
        bean: WallPaperBean, flag: Boolean
    ) {
        // The flag is ignored; every tap on tvSetWallpaper lands here and restarts the app from
        // the adapter's activity.
        UserSettings.restartApp(activity)
    }
}
