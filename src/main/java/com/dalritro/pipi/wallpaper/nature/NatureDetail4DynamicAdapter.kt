/*
 * Binds detail pages for dynamic nature wallpapers. Each bind loads the preview image, shows the
 * float panel, wires the click handlers, and stores the holder and bean in the controller's map
 * under the layout position. onDataChanged uses that map to find the page again. itemView.tag
 * records whether the float panel is open, and the root click flips it. The set button asks
 * special users for storage permission before applying.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.layout_wallpaper_detail_4_dynamic_nature.view.*
import unnamed.HolderItem
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.VideoWallPaperController

/**
 *风景动态壁纸
 */
class NatureDetail4DynamicAdapter(
    activity: AppCompatActivity,
    pageTheme: String?,
    manager: VideoWallPaperController
) : BaseDetailAdapter(activity, 0, pageTheme, R.layout.layout_wallpaper_detail_4_dynamic_nature) {
    /**
     * The controller's view-holder map is written in bindItem and read in onDataChanged.
     */
    var manager: VideoWallPaperController = manager

    override fun onDataChanged(position: Int) {
        try {
            // A missing or non-HolderItem entry gives null, so the !! throws and the catch
            // swallows it; positions never bound are ignored.
            val itemView = manager.getViewHolderMap()[position] as? HolderItem
            onPostBind(itemView!!.holder, itemView!!.bean)
        } catch (ignore: Exception) {}
    }

    override fun bindItem(holder: BaseViewHolder, item: WallPaperBean) {
        setMediaContent(holder, item)
        setClickListeners(holder, item)
        // Rebinding a position overwrites its entry, so the map holds the latest holder for each
        // position.
        manager.getViewHolderMap()[holder.layoutPosition] = HolderItem(holder, item)
    }

    private fun setMediaContent(holder: BaseViewHolder, item: WallPaperBean) {
        // Every bind resets the panel to shown with tag true, whatever state a recycled view had.
        showFloatPanel(holder, item)
        onPostBind(holder, item)
        // Zoom fills the view by cropping, and no playback controls are shown.
        holder.itemView.surfaceView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.surfaceView.useController = false
        //先全部显示
        holder.itemView.ivDetail.visibility = View.VISIBLE
        Glide.with(context).load(item.wallpaperImg).into(holder.itemView.ivDetail)
    }


    private fun onPostBind(holder: BaseViewHolder, item: WallPaperBean) {
    }

    private fun setClickListeners(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.setWallpaper.setOnClickListener {
            // Special users set the wallpaper only after storage permission is granted, and a
            // denial shows a toast; other users set it at once.
            if (UserSettings.isSpecialUser()) {
                PermissionHelper.requestStoragePermission(activity, object : PermissionHelper.PermissionCallback {
                    override fun onGranted() {
                        BaseDetailAdapter.bridgePerformSet(this@NatureDetail4DynamicAdapter, holder, item)
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(StringCrypto.decode(""))
                    }
                })
            } else {
                BaseDetailAdapter.bridgePerformSet(this@NatureDetail4DynamicAdapter, holder, item)
            }

        }
        holder.itemView.flRoot.setOnClickListener {
            // The tag is compared with true, so an unset tag counts as hidden and the click shows
            // the panel.
            if (holder.itemView.tag == true){
                hideFloatPanel(holder, item)
            }else{
                showFloatPanel(holder, item)
            }
        }
        holder.itemView.tvApplySkin.setOnClickListener {
            openDecorateDetail(holder,item)
        }
    }

    /**
     * Tag and visibility change together so the root click handler reads the actual panel state.
     */
    private fun showFloatPanel(holder : BaseViewHolder, item: WallPaperBean){
        holder.itemView.tag = true
        holder.itemView.clFloat.visibility = View.VISIBLE
    }

    private fun hideFloatPanel(holder : BaseViewHolder, item: WallPaperBean){
        holder.itemView.tag = false
        holder.itemView.clFloat.visibility = View.GONE
    }
}
