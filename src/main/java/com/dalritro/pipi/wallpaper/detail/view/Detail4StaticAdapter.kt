/*
 * Binds the static-image wallpaper detail pages of a paging list, each page a BaseViewHolder row
 * for one WallPaperBean. convert first binds the media and info views, then the click handlers and
 * the points entrance, and finally records the holder and bean in the shared controller's
 * viewHolderMap under the row's layout position. onDataChanged reads that map back so it can
 * refresh only the info section of one position. The row's itemView tag holds a Boolean saying
 * whether the float panel is showing, and taps on the root toggle it.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.author.AuthorUserInfoActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.HolderItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import unnamed.IntegralEntranceHelper
import unnamed.StringCrypto
import com.bumptech.glide.request.transition.Transition
import unnamed.UserSettings
import unnamed.VideoWallPaperController

/**
 * Note: 壁纸详情页 - 静态图
 */
class Detail4StaticAdapter(activity: AppCompatActivity, source: String?, globalVideoPool: VideoWallPaperController) :
    BaseDetailAdapter(activity, 1, source, R.layout.layout_wallpaper_detail_4_static) {
    /**
     * Controller shared with other components; convert writes its viewHolderMap and onDataChanged
     * reads it, so both sides see the same holder per position.
     */
    var dataCache: VideoWallPaperController = globalVideoPool

    /**
     * Rebinds only the info views for a cached position, not the image. When no holder was stored
     * for that position, the !! throws, the catch absorbs it and the call does nothing.
     */
    override fun onDataChanged(position: Int) {
        try {
            val holderItem = dataCache.viewHolderMap[position]!!
            bindInfo(holderItem.holder, holderItem.bean)
        } catch (e: Exception) {

        }
    }

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        bindMedia(holder, item)
        bindClickListeners(holder, item)
        showIntegralEntrance(holder)
        // 缓存 holder 与数据，供 onDataChanged 刷新
        dataCache.viewHolderMap.put(holder.layoutPosition, HolderItem(holder, item))
    }

    private fun bindMedia(holder: BaseViewHolder, item: WallPaperBean) {
        showFloatPanel(holder, item)
        bindInfo(holder, item)
        // Inside apply, this is the player view, which is why the Glide call below names the
        // adapter's context with a qualified this. Zoom mode fills the frame by cropping, and
        // controls are turned off.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            useController = false
            holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
            // The bean is stored by reference before the request starts. The callback compares
            // against it with !==, so only the most recently bound item can place its bitmap.
            holder.itemView.findViewById<ImageView>(R.id.ivDetail).setTag(R.id.ivDetail, item)
            Glide.with(this@Detail4StaticAdapter.context)
                .asBitmap()
                .load(item.wallpaperImg)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // the row may have been rebound to another wallpaper while this one loaded
                        if (holder.itemView.findViewById<ImageView>(R.id.ivDetail).getTag(R.id.ivDetail) !== item) return
                        holder.itemView.findViewById<ImageView>(R.id.ivDetail)
                            .setImageBitmap(resource)
                        // This runs only after the bitmap is on screen and the row still shows the
                        // same item.
                        loadFirstBigImage(
                            holder.itemView.findViewById<ImageView>(R.id.ivDetail), item)
                    }

                    // Nothing is released here, so the ImageView keeps the last bitmap that was
                    // set.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * Shared by the first bind and by onDataChanged, so it must only set views that can be derived
     * from item. It also hides the progress overlay.
     */
    private fun bindInfo(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.GONE
        // headUrl is null when author is null, and it is passed on unchanged.
        loadImage(context, holder.itemView.findViewById(R.id.imgAuthor), item.author?.headUrl)
        setCollectIcon(holder.itemView.findViewById(R.id.ivCollect), item.collectStatus)
        setCountTextCompact(holder.itemView.findViewById(R.id.tvCollect), item.collectNum)
        holder.itemView.findViewById<TextView>(R.id.tv_author).text =
            StringCrypto.decode("") + item.designer
        bindTags(holder.itemView.findViewById(R.id.rcvDetailTag), item.tags)
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = item.wallpaperName
    }

    @SuppressLint("SetTextI18n")
    private fun bindVipTag(holder: BaseViewHolder, item: WallPaperBean) {
        // Only the value 1 shows the tag; any other value hides it. For example, vipFeatures 0
        // sets the view to GONE.
        if (item.vipFeatures == 1) {
            holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).visibility =
                View.VISIBLE
            // The label text is replaced only in this mode and only when a product is selected.
            // Otherwise the view keeps the text it already had.
            if (UserSettings.isIaaMode()) {
                val vipProduct = PayManager.getSelectedProduct()
                vipProduct?.let {
                    val vipTag = StringCrypto.decode("") + vipProduct.showAmount
                    holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).text =
                        vipTag
                }
            }

        } else {
            holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).visibility = View.GONE
        }
    }

    private fun showFloatPanel(holder: BaseViewHolder, item: WallPaperBean) {
        // true marks the panel as visible; onRootClick reads this flag to decide whether the next
        // tap hides or shows it.
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
        bindVipTag(holder, item)
    }

    private fun showIntegralEntrance(holder: BaseViewHolder) {
        IntegralEntranceHelper.attach(
            holder.itemView.findViewById<ImageView>(R.id.moveIntegralEntrance)
        )
    }

    private fun hideFloatPanel(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
        holder.itemView.tag = false
    }

    /**
     * When author is null it returns before starting the author screen, which is launched from the
     * adapter's activity.
     */
    private fun onAuthorClick(item: WallPaperBean, adapter: Detail4StaticAdapter, view: View) {
        if (item.author == null)
            return
        item.author?.let { AuthorUserInfoActivity.start(adapter.activity, it) }
    }

    private fun onRootClick(
        holder: BaseViewHolder,
        adapter: Detail4StaticAdapter,
        item: WallPaperBean,
        view: View
    ) {
        // Compared with == true, so a null or false tag leads to showing. Trace: the bind sets
        // true, a tap hides the panel and sets false, and another tap shows it again and re-runs
        // bindVipTag.
        if (holder.itemView.tag == true) {
            adapter.hideFloatPanel(holder, item)
        } else {
            adapter.showFloatPanel(holder, item)
        }
    }

    private fun onSetWallpaperClick(
        adapter: Detail4StaticAdapter,
        holder: BaseViewHolder,
        item: WallPaperBean,
        view: View
    ) {
        // DebouncingUtils.isValid returns false for a second click on the same view within 1000
        // ms, so repeated taps are dropped.
        if (!DebouncingUtils.isValid(view, 1000))
            return
        adapter.handleSetWallpaperClick(holder, item)
    }

    private fun onDownloadClick(
        holder: BaseViewHolder,
        adapter: Detail4StaticAdapter,
        item: WallPaperBean,
        view: View
    ) {
        // The debounce key is the ivDownload view, the same view that receives this click.
        if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivDownload), 1000))
            return
        adapter.handleWallpaperAction(holder, item)
    }

    private fun onShareClick(
        adapter: Detail4StaticAdapter,
        holder: BaseViewHolder,
        item: WallPaperBean,
        view: View
    ) {
        // Share is not debounced; every tap reaches handleDetailClick.
        adapter.handleDetailClick(holder, item)
    }

    private fun onCollectViewClick(
        holder: BaseViewHolder,
        adapter: Detail4StaticAdapter,
        item: WallPaperBean,
        view: View
    ) {
        // Keyed on ivCollect, so a quick double tap sends only one collect request.
        if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivCollect), 1000))
            return
        adapter.onCollectClick(item)
    }

    private fun bindClickListeners(holder: BaseViewHolder, item: WallPaperBean) {
        // Listeners are set again on every bind, so each closure captures the current item and
        // holder. This replaces the listeners a recycled row kept from its previous wallpaper.
        val adapter = this
        holder.itemView.findViewById<CircleImageView>(R.id.imgAuthor)
            .setOnClickListener { view -> onAuthorClick(item, adapter, view) }
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper)
            .setOnClickListener { view -> onSetWallpaperClick(adapter, holder, item, view) }
        holder.itemView.findViewById<ImageView>(R.id.ivDownload)
            .setOnClickListener { view -> onDownloadClick(holder, adapter, item, view) }
        holder.itemView.findViewById<ImageView>(R.id.ivShare).setOnClickListener { view ->
            onShareClick(
                adapter,
                holder,
                item,
                view
            )
        }
        // A tap anywhere on the root frame toggles the float panel.
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener { view ->
            onRootClick(
                holder,
                adapter,
                item,
                view
            )
        }
        holder.itemView.findViewById<ImageView>(R.id.ivCollect)
            .setOnClickListener { view -> onCollectViewClick(holder, adapter, item, view) }
    }
}
