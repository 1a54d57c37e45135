/*
 * Binds each dynamic-wallpaper page of the detail list: a Glide-loaded cover image over an
 * ExoPlayer view, a float panel with author, collect, tag and action controls, and a LockView used
 * in text-lock mode. bindItem fills a holder and records it with its bean in
 * holderStore.viewHolderMap, keyed by layout position. changeMode, refreshLockViews and
 * onDataChanged reach bound pages only through that map. Whether the float panel is showing is
 * kept as a Boolean in itemView.tag. The adapter subscribes to EventBus when built and
 * unsubscribes in onRecycled, so DetailEvents refresh lock views only between those two points.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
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
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.LockView
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailEvent
import unnamed.EventTracker
import unnamed.HolderItem
import com.bumptech.glide.Glide
import unnamed.IntegralEntranceHelper
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.VideoWallPaperController

class Detail4DynamicAdapter(
    activity: AppCompatActivity,
    page: String?,
    var holderStore: VideoWallPaperController
) : BaseDetailAdapter(
    activity, 0, page, R.layout.layout_wallpaper_detail_4_dynamic
) {
    init {
        // Paired with the unregister in onRecycled; until that runs, this adapter keeps receiving
        // DetailEvents.
        EventBus.getDefault().register(this)
    }

    /**
     * Media binding comes first because it sets panel and lock visibility from the current mode.
     * The map entry is written last, one per layoutPosition, replacing any earlier entry at that
     * key.
     */
    override fun bindItem(holder: BaseViewHolder, bean: WallPaperBean) {
        bindMediaContent(holder, bean)
        bindClickListeners(holder, bean)
        bindIntegralEntrance(holder)
        holderStore.viewHolderMap[holder.layoutPosition] = HolderItem(holder, bean)
    }

    private fun bindMediaContent(holder: BaseViewHolder, bean: WallPaperBean) = holder.run {
        // Any mode other than COMMON, such as TEXT_LOCK, hides the panel and forces the lock view
        // visible.
        if (getCurrentMode() == AdapterMode.COMMON) {
            showFloatPanel(holder, bean)
        } else {
            hideFloatPanel(holder)
            getView<LockView>(R.id.lockView).visibility = View.VISIBLE
        }
        bindWallpaperInfo(holder, bean)
        bindLockView(holder, bean)
        // ZOOM fills the frame by cropping while keeping the aspect ratio. With the controller
        // off, no playback controls cover the page.
        getView<StyledPlayerView>(R.id.surfaceView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        getView<StyledPlayerView>(R.id.surfaceView).useController = false
        val ivDetail = getView<ImageView>(R.id.ivDetail)
        // Made visible on every bind, so a recycled holder always starts out showing the still
        // cover.
        ivDetail.visibility = View.VISIBLE
        Glide.with(context).load(bean.wallpaperImg).into(ivDetail)
    }

    private fun bindLockView(holder: BaseViewHolder, bean: WallPaperBean) =
        holder.getView<LockView>(R.id.lockView).run {
            // Each bind reconfigures the lock view for this bean and page, then resets it to its
            // input state.
            setActivity(activity)
                .setWallPaperBean(bean)
                .setLockText(fromPage)
                .resetToInputState()
        }

    private fun showFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        // The flRoot click listener reads this tag to decide between hiding and showing the panel.
        holder.itemView.tag = true
        holder.getView<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
        bindVipTag(holder, bean)
    }

    private fun bindVipTag(holder: BaseViewHolder, bean: WallPaperBean) {
        // Only the value 1 shows the VIP tag; any other value hides it.
        if (bean.vipFeatures == 1) {
            holder.getView<TextView>(R.id.tvVipTag4Wallpaper).visibility = View.VISIBLE
            bindVipPrice(holder)
        } else {
            holder.getView<TextView>(R.id.tvVipTag4Wallpaper).visibility = View.GONE
        }
    }

    private fun bindVipPrice(holder: BaseViewHolder) {
        // The price text is only written in IAA mode when a product is selected. Otherwise the tag
        // keeps whatever text it already had.
        if (UserSettings.isIaaMode()) {
            val vipProductBean = PayManager.getSelectedProduct()
            if (vipProductBean != null) {
                holder.getView<TextView>(R.id.tvVipTag4Wallpaper).text =
                    StringCrypto.decrypt("") + vipProductBean.showAmount
            }
        }
    }

    private fun bindWallpaperInfo(holder: BaseViewHolder, bean: WallPaperBean) {
        val author = holder.getView<CircleImageView>(R.id.imgAuthor)
        loadImage(context, author, bean.author?.headUrl)
        setCollectIcon(holder.getView<ImageView>(R.id.ivCollect), bean.collectStatus)
        setCountTextCompact(holder.getView<TextView>(R.id.tvCollect), bean.collectNum)
        holder.getView<TextView>(R.id.tv_author).text = StringCrypto.decrypt("") + bean.designer
        //标签
        bindTags(
            holder.getView<RecyclerView>(R.id.rcvDetailTag), bean.tags
        )
        //描述
        holder.getView<TextView>(R.id.tvDesc).text = bean.wallpaperName
    }

    private fun bindIntegralEntrance(holder: BaseViewHolder) =
        IntegralEntranceHelper.attach(holder.getView<ImageView>(R.id.moveIntegralEntrance))

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.getView<CircleImageView>(R.id.imgAuthor).setOnClickListener {
            // With a null author, a tap on the avatar does nothing.
            if (bean.author == null) return@setOnClickListener
            AuthorUserInfoActivity.start(activity, bean.author!!)
        }

        holder.getView<ImageView>(R.id.ivDownload).setOnClickListener {
            handleWallpaperAction(holder, bean)
        }

        holder.getView<ImageView>(R.id.ivDecorate).setOnClickListener {
            openDecorateDetail(holder, bean)
        }

        holder.getView<ImageView>(R.id.ivCharge).setOnClickListener {
            handleDecorateClick(holder, bean)
        }

        holder.getView<BoomTextView>(R.id.setWallpaper).setOnClickListener {
            handleSetWallpaperClick(holder, bean)
        }

        holder.getView<FrameLayout>(R.id.flRoot).setOnClickListener {
            // The check compares against true, so a null tag counts as hidden and the tap shows
            // the panel.
            if (holder.itemView.tag == true) {
                hideFloatPanel(holder)
            } else {
                showFloatPanel(holder, bean)
            }
        }

        holder.getView<ImageView>(R.id.ivCollect).setOnClickListener {
            // A second tap on the same view within 1000 ms is dropped. For example, taps at 0 ms
            // and 600 ms collect once, while a third tap at 1500 ms collects again.
            if (!DebouncingUtils.isValid(holder.getView<ImageView>(R.id.ivCollect), 1000)) {
                return@setOnClickListener
            }
            onCollectClick(bean)
        }

        holder.getView<ImageView>(R.id.ivMulticlass).setOnClickListener {
            // The tracking event is sent before the multiclass screen is launched.
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildEvent(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    wallpaperId = bean.id.toString(),
                    pageTagName = fromPageInfo,
                    clickSource = StringCrypto.decrypt(""),
                )
            )
            MulticlassWallpaperAct.launch(
                activity, bean
            )
        }

        holder.getView<ImageView>(R.id.ivTextLock).setOnClickListener {
            // Two tracking events are sent, the second tagged with the page name resolved for text
            // lock. Then the adapter switches mode.
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildEvent(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    wallpaperId = bean.id.toString(),
                    pageTagName = fromPageInfo,
                    clickSource = StringCrypto.decrypt(""),
                )
            )
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildEvent(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    actionType = StringCrypto.decrypt(""),
                    pageTagName = TextLockManager.resolvePageTagName(fromPage),
                    wallpaperId = bean.id.toString(),
                )
            )
            // Switches every page currently in the map to text-lock mode, not only this one.
            changeMode(AdapterMode.TEXT_LOCK)
        }
    }

    private fun hideFloatPanel(holder: BaseViewHolder) {
        holder.itemView.tag = false
        holder.getView<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
    }

    /**
     * super runs first so getCurrentMode already returns the new mode. Pages bound later then pick
     * it up through bindMediaContent, and the loop below only updates holders already in the map.
     */
    override fun changeMode(mode: AdapterMode) {
        super.changeMode(mode)
        when (mode) {
            AdapterMode.COMMON -> {
                holderStore.viewHolderMap.values.forEach { item ->
                    showFloatPanel(item.holder, item.bean)
                    // In COMMON mode the panel comes back and the lock view is removed.
                    item.holder.getView<LockView>(R.id.lockView).visibility = View.GONE
                }
            }

            AdapterMode.TEXT_LOCK -> {
                // Each lock view is also reset to input state, so none keeps a partly entered
                // state from earlier.
                holderStore.viewHolderMap.values.forEach { item ->
                    hideFloatPanel(item.holder)
                    item.holder.getView<LockView>(R.id.lockView).apply {
                        visibility = View.VISIBLE
                    }.resetToInputState()
                }
            }

            else -> {

            }
        }
    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DetailEvent) {
        refreshLockViews()
    }

    override fun onDataChanged(position: Int) {
        try {
            // For a position missing from the map, !! throws and the empty catch swallows it, so
            // the call does nothing. Only author, collect state, tags and description are rebound;
            // media and listeners are left as they were.
            val item = holderStore.viewHolderMap[position]!!
            bindWallpaperInfo(item.holder, item.bean)
        } catch (e: Exception) {
        }
    }

    /**
     * Calls restoreSettings on the lock view of every holder in the map, whether or not it is on
     * screen.
     */
    fun refreshLockViews() {
        holderStore.viewHolderMap.values.forEach { item ->
            item.holder.getView<LockView>(R.id.lockView).run {
                restoreSettings()
            }
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        // After this, DetailEvents no longer reach refreshLockViews.
        EventBus.getDefault().unregister(this)
    }
}
