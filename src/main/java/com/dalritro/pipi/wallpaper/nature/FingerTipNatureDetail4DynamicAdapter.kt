/*
 * Binds detail pages for dynamic wallpapers: each item gets a zoomed player view without controls,
 * a preview image, a collect count, a floating action panel and a lock view. Every bind stores the
 * holder and its bean in the controller's view-holder map, keyed by layout position. Mode
 * switches, collect refreshes and lock resets then walk that map instead of rebinding items. The
 * adapter registers on EventBus when it is constructed and unregisters in onRecycled, so a
 * DetailEvent delivered on the main thread resets every recorded lock view.
 */
package com.dalritro.pipi.wallpaper.nature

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
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.detail.view.AdapterMode
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.LockView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailEvent
import unnamed.EventTracker
import unnamed.HolderItem
import com.bumptech.glide.Glide
import unnamed.StringDecoder
import unnamed.VideoWallPaperController

class FingerTipNatureDetail4DynamicAdapter(
    activity: AppCompatActivity,
    s: String?,
    controller: VideoWallPaperController
) : BaseDetailAdapter(activity, 0, s, R.layout.fingertip_layout_wallpaper_detail_4_dynamic) {

    /**
     * Shared with the controller. Its view-holder map is the only record of bound items that
     * onDataChanged, notifyLockViews and changeMode use.
     */
    var holderManager: VideoWallPaperController = controller

    init {
        // Each instance registers itself here. onRecycled has to run to unregister it, or the bus
        // keeps delivering events to this adapter and keeps a reference to it.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: DetailEvent) {
        notifyLockViews()
    }

    override fun bindItem(holder: BaseViewHolder, bean: WallPaperBean) {
        initView(holder, bean)
        initListener(holder, bean)
        // Keyed by layoutPosition so that onDataChanged(position) can find the holder. A later
        // bind at the same position replaces the entry.
        holderManager.getViewHolderMap()[holder.layoutPosition] = HolderItem(holder, bean)
    }

    private fun initView(holder: BaseViewHolder, bean: WallPaperBean) {
        // In any mode other than COMMON, the panel is hidden and the lock view is made visible. In
        // COMMON, the lock view's visibility is left as the layout or an earlier changeMode set
        // it.
        when (adapterMode) {
            AdapterMode.COMMON -> holder.showFloatPanel(bean)
            else -> {
                holder.hideFloatPanel()
                holder.itemView.findViewById<LockView>(R.id.lockView).visibility = View.VISIBLE
            }
        }
        holder.bindCollectView(bean)
        holder.displayLockView(bean)
        // ZOOM fills the view by cropping rather than letterboxing. Playback controls are turned
        // off on the next line.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode =
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        Glide.with(context).load(bean.wallpaperImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivDetail))
    }

    // The item view's tag records whether the floating panel is currently shown
    private fun BaseViewHolder.showFloatPanel(bean: WallPaperBean) {
        itemView.tag = true
        itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
    }

    private fun BaseViewHolder.hideFloatPanel() {
        itemView.tag = false
        itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
    }

    private fun BaseViewHolder.bindCollectView(bean: WallPaperBean) {
        setCollectIcon(itemView.findViewById<ImageView>(R.id.ivCollect), bean.collectStatus)
        setCountTextCompact(itemView.findViewById<TextView>(R.id.tvCollect), bean.collectNum)
        itemView.findViewById<TextView>(R.id.tvDesc).text = bean.wallpaperName
    }

    private fun BaseViewHolder.displayLockView(bean: WallPaperBean) {
        itemView.findViewById<LockView>(R.id.lockView)
            .setActivity(activity).setWallPaperBean(bean)
            .setLockText(fromPage).resetToInputState()
    }

    /**
     * Refreshes only the collect icon, the count and the name for the holder recorded at this
     * position. A missing entry does nothing, and any exception is swallowed, so a failed refresh
     * leaves the old values on screen.
     */
    override fun onDataChanged(position: Int) {
        try {
            val holderItem = holderManager.getViewHolderMap()[position]
            if (holderItem != null) {
                holderItem.holder.bindCollectView(holderItem.bean)
            }
        } catch (ignore: Exception) {
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs for each DetailEvent through onMessageEvent. It reaches only holders still in the map,
     * whether or not they are currently on screen.
     */
    fun notifyLockViews() {
        for (item in holderManager.getViewHolderMap().values) {
            item.holder.itemView.findViewById<LockView>(R.id.lockView).restoreSettings()
        }
    }

    /**
     * Applies the new mode only to holders already in the map. Items bound later take their state
     * from initView instead.
     */
    override fun changeMode(mode: AdapterMode) {
        super.changeMode(mode)
        when (mode) {
            // COMMON shows the panel and hides the lock view. TEXT_LOCK does the reverse and also
            // returns each lock view to its input state. Any other mode changes no views.
            AdapterMode.COMMON -> {
                for (item in holderManager.getViewHolderMap().values) {
                    item.holder.showFloatPanel(item.bean)
                    item.holder.itemView.findViewById<LockView>(R.id.lockView).visibility = View.GONE
                }
            }
            AdapterMode.TEXT_LOCK -> {
                for (item in holderManager.getViewHolderMap().values) {
                    item.holder.hideFloatPanel()
                    val view = item.holder.itemView.findViewById<LockView>(R.id.lockView)
                    view.visibility = View.VISIBLE
                    view.resetToInputState()
                }
            }
            else -> {
            }
        }
    }

    private fun initListener(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<ImageView>(R.id.ivDownload)
            .setOnClickListener({ v -> handleWallpaperAction(holder, bean) })
        holder.itemView.findViewById<ImageView>(R.id.ivDecorate)
            .setOnClickListener({ v -> handleDecorateClick(holder, bean) })
        holder.itemView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener { view: View? ->
            handleDecorateClick(
                holder,
                bean
            )
        }
        holder.itemView.findViewById<BoomTextView>(R.id.setWallpaper)
            .setOnClickListener({ v -> handleSetWallpaperClick(holder, bean) })
        // Toggles the panel using the tag that showFloatPanel and hideFloatPanel write. A null tag
        // does not equal true, so the first tap on a fresh item shows the panel.
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener({ v ->
            if (holder.itemView.tag == true) {
                holder.hideFloatPanel()
            } else {
                holder.showFloatPanel(bean)
            }
        })
        // DebouncingUtils.isValid with 1000L rejects a second tap on the same view within one
        // second, so a quick double tap sends one collect request.
        holder.itemView.findViewById<ImageView>(R.id.ivCollect).setOnClickListener({ v: View? ->
            if (!DebouncingUtils.isValid(
                    holder.itemView.findViewById(
                        R.id.ivCollect
                    ), 1000L
                )
            ) {
                return@setOnClickListener
            }
            onCollectClick(bean)
        })
        // Records the click, including the wallpaper id and source page, before opening the
        // multiclass screen for this bean.
        holder.itemView.findViewById<ImageView>(R.id.ivMulticlass)
            .setOnClickListener({ v: View? ->
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        wallpaperId = bean.id.toString(),
                        fromPage = fromPage,
                        clickType = StringDecoder.decode("")
                    )
                )
                MulticlassWallpaperAct.launch(activity, bean)
            })
    }
}
