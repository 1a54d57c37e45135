/*
 * Builds the detail pages for charge-animation wallpapers: each page shows a still preview image,
 * the author's avatar and name, like and collect counts, tags and a description, plus a floating
 * panel of actions that a tap on the page shows or hides. bindItem fills a page in a set order:
 * bindVideoItem shows the panel, fills the info and loads the image, then bindClickListeners wires
 * the buttons, and finally the holder and bean are stored in the controller's viewHolderMap under
 * their layout position. onDataChanged later reads that map to refresh only the info part of one
 * page. While the list is dragged or settling, Glide requests are paused, and they resume once it
 * stops.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.author.AuthorUserInfoActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import de.hdodenhof.circleimageview.CircleImageView
import unnamed.HolderItem
import com.bumptech.glide.Glide
import unnamed.ScrollPlaybackListener
import unnamed.StringCrypto
import unnamed.VideoWallPaperController

class Detail4ChargeAdapter constructor(activity: AppCompatActivity, controller: VideoWallPaperController) :
    BaseDetailAdapter(activity, 0, StringCrypto.decode(""), R.layout.layout_wallpaper_detail_4_charge), ScrollPlaybackListener {

    //数据来源
    var dataSource: VideoWallPaperController = controller

    private fun showFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        // The itemView tag records whether the panel is shown, and the flRoot click handler reads
        // it to decide which way to toggle.
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
        //VIP标识（仅Vip视频展示）
        bindVipTag(holder, bean)
    }

    private fun hideFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = false
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
    }

    //滚动监听相关
    private var isVideoPlaying = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                try {
                    // The flag is set before the Glide call, so it stays true even if
                    // pauseRequests throws.
                    isVideoPlaying = true
                    Glide.with(activity).pauseRequests()
                } catch (e: Exception) {
                }
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                try {
                    // If the state goes straight to idle with no drag before it, the flag is false
                    // and nothing is resumed.
                    if (isVideoPlaying) {
                        Glide.with(activity).resumeRequests()
                    }
                    isVideoPlaying = false
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onDataChanged(position: Int) {
        try {
            // If no holder is stored for this position, the !! throws. The catch swallows it, so
            // the call does nothing.
            dataSource.viewHolderMap[position]!!.apply {
                // Only the author, counts, tags and text are refreshed here. The preview image and
                // panel state are left as they were.
                bindDetailInfo(this.holder, this.bean)
            }
        } catch (e: Exception) {
        }
    }

    override fun bindItem(holder: BaseViewHolder, bean: WallPaperBean) {
        Tag.logTag(StringCrypto.decode("") + holder.hashCode())
        bindVideoItem(holder, bean)
        bindClickListeners(holder, bean)
        // The key is the layout position at bind time. A later bind at the same position replaces
        // the entry.
        dataSource.viewHolderMap[holder.layoutPosition] = HolderItem(holder, bean)
    }


    private fun bindDetailInfo(holder: BaseViewHolder, bean: WallPaperBean) {
        loadImage(context, holder.itemView.findViewById<CircleImageView>(R.id.imgAuthor), bean.author?.headUrl)
        holder.itemView.findViewById<ImageView>(R.id.ivCollect).apply { setCollectIcon(this, bean.collectStatus) }
        setCountTextCompact(holder.itemView.findViewById(R.id.tvCollect), bean.collectNum)
        holder.itemView.findViewById<ImageView>(R.id.ivLike).apply { setLikeIcon(this, bean.likeStatus) }
        holder.itemView.findViewById<TextView>(R.id.tv_like_count).apply { setCountText(this, bean.likeNum) }
        holder.itemView.findViewById<TextView>(R.id.tv_author).text =
            "${StringCrypto.decode("")}${bean.designer}"
        bindTags(holder.itemView.findViewById(R.id.rcvDetailTag), bean.tags)
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = bean.wallpaperName
    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<CircleImageView>(R.id.imgAuthor).setOnClickListener {
            // Pages whose bean has no author ignore the avatar tap.
            bean.author ?: return@setOnClickListener
            AuthorUserInfoActivity.start(activity, bean.author!!)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivDownload).setOnClickListener {
            handleWallpaperAction(holder, bean)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            handleDetailClick(holder, bean)
        }
        holder.itemView.findViewById<LinearLayout>(R.id.btSetChargeAnim).setOnClickListener {
            handleDecorateClick(holder, bean)
        }
        holder.itemView.findViewById<LinearLayout>(R.id.btSetWallPaper).setOnClickListener {
            handleSetWallpaperClick(holder, bean)
        }
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // The tag is true after showFloatPanel runs, so each tap flips the panel between
            // visible and gone.
            if (holder.itemView.tag == true) {
                hideFloatPanel(holder, bean)
            } else {
                showFloatPanel(holder, bean)
            }
        }
        holder.itemView.findViewById<ImageView>(R.id.ivCollect).setOnClickListener {
            // DebouncingUtils rejects a repeat click on the same view within 1000 ms. For example,
            // taps at 0 ms and 600 ms send one collect request, while a third tap at 1200 ms is
            // accepted.
            if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivCollect), 1000L)) {
                return@setOnClickListener
            }
            onCollectClick(bean)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivLike).setOnClickListener {
            if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivLike), 1000L)) {
                return@setOnClickListener
            }
            onLikeClick(bean)
        }
    }

    /**
     * 绑定视频Item
     * @param holder BaseViewHolder
     * @param bean WallPaperBean
     */
    private fun bindVideoItem(holder: BaseViewHolder, bean: WallPaperBean) {
        // Each bind makes the panel visible again, so a recycled holder never keeps a hidden state
        // from an earlier page.
        showFloatPanel(holder, bean)
        bindDetailInfo(holder, bean)
        // Zoom mode fills the view and crops the video to keep its aspect ratio. With
        // useController set to false, no playback controls are drawn.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
        // The preview is made visible on every bind because a recycled holder may have had it
        // hidden.
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        Glide.with(context).load(bean.wallpaperImg).into(holder.itemView.findViewById<ImageView>(R.id.ivDetail))
    }

    /**
     * VIP标识的处理
     * @param holder BaseViewHolder
     * @param bean WallPaperBean
     */
    private fun bindVipTag(holder: BaseViewHolder, bean: WallPaperBean) {
        // bindVipTag is called only from showFloatPanel, so the badge is refreshed only when the
        // panel is shown. Only a vipFeatures value of 1 shows it, and any other value, such as 0
        // or 2, hides it.
        holder.itemView.findViewById<ImageView>(R.id.imgVipTag4Wallpaper).visibility =
            if (bean.vipFeatures == 1)
                View.VISIBLE
            else
                View.GONE
    }


}
