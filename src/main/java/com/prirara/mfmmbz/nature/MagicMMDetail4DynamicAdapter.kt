/*
 * Binds wallpaper detail pages, each showing a cover image over a player view, a floating control
 * panel and a text lock-screen view, and switches between panel and lock view by adapter mode.
 * Each bound holder is stored in the controller's viewHolderMap by layout position, so changeMode
 * and refreshLockViews can later update every stored page without rebinding. The item view's tag
 * records whether the panel is shown, and tapping the root view toggles it. The adapter registers
 * with EventBus when constructed and unregisters in onRecycled; until then, every DetailEvent
 * restores the settings of every stored lock view.
 */
package com.prirara.mfmmbz.nature

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.noober.background.view.BLTextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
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
import unnamed.StringCrypto
import unnamed.VideoWallPaperController

class MagicMMDetail4DynamicAdapter(
    activity: AppCompatActivity,
    fromPage: String?,
    dataSource: VideoWallPaperController
) : BaseDetailAdapter(activity, 0, fromPage, com.prirara.mfmmbz.R.layout.magicmm_layout_wallpaper_detail_4_dynamic) {
    /**
     * Holds the viewHolderMap that bindItem fills and that changeMode and refreshLockViews read
     * back.
     */
    var dataSource: VideoWallPaperController = dataSource

    /**
     * Registration happens once per adapter instance; only onRecycled unregisters it, so until
     * then the bus keeps this adapter reachable.
     */
    init {
        //注册EvenetBus
        EventBus.getDefault().register(this)
    }

    override fun bindItem(holder: BaseViewHolder, bean: WallPaperBean) {
        bindContent(holder, bean)
        bindClickListeners(holder, bean)

        //存储itemView以刷新UI
        dataSource.viewHolderMap[holder.layoutPosition] = HolderItem(holder, bean)
    }

    /**
     * Applies the new mode to every holder stored so far, not just to the one being bound.
     */
    override fun changeMode(mode: AdapterMode) {
        super.changeMode(mode)
        when (mode) {
            AdapterMode.COMMON -> {
                //切换为普通模式，则显示浮窗，隐藏文字锁屏
                dataSource.viewHolderMap.values.forEach { item ->
                    showFloatView(item.holder, item.bean)
                    item.holder.itemView.findViewById<LockView>(R.id.lockView).visibility = View.GONE
                }
            }

            // Each switch into lock mode also resets every lock view to its input state, so
            // earlier input is not carried over.
            AdapterMode.TEXT_LOCK -> {
                //切换为锁屏模式，则隐藏浮窗，显示文字锁屏
                dataSource.viewHolderMap.values.forEach { item ->
                    hideFloatView(item.holder)
                    val lockView = item.holder.itemView.findViewById<LockView>(R.id.lockView)
                    lockView.visibility = View.VISIBLE
                    lockView.resetToInputState()
                }
            }

            else -> {
                //啥都不显示
            }
        }
    }

    /**
     * 绑定内容
     */
    private fun bindContent(holder: BaseViewHolder, bean: WallPaperBean) {
        // Any mode other than COMMON hides the panel and shows the lock view; the COMMON branch
        // leaves the lock view's visibility unchanged.
        if (adapterMode == AdapterMode.COMMON) {
            showFloatView(holder, bean)
        } else {
            hideFloatView(holder)
            holder.itemView.findViewById<LockView>(R.id.lockView).visibility = View.VISIBLE
        }

        //设置文字锁屏
        bindLockView(holder, bean)

        (holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM

        //隐藏PlayerView默认的操作view
        (holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)).useController = false
        //显示播放默认图控件
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        // The cover image is loaded again on every bind, so a recycled holder never keeps the
        // previous item's image.
        Glide.with(context).load(bean.wallpaperImg).into(holder.itemView.findViewById<ImageView>(R.id.ivDetail))


    }

    override fun onDataChanged(position: Int) {
    }

    private fun hideFloatView(holder: BaseViewHolder) {
        // The tag mirrors the panel visibility; the root click listener reads it to decide which
        // way to toggle.
        holder.itemView.setTag(false)
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
    }

    private fun showFloatView(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.setTag(true)
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
    }

    /**
     * 绑定锁屏View
     */
    private fun bindLockView(holder: BaseViewHolder, bean: WallPaperBean) {
        // The setters are chained on one LockView and finish with resetToInputState, so every bind
        // starts from the input state.
        holder.itemView.findViewById<LockView>(R.id.lockView)
            .setActivity(activity)
            .setWallPaperBean(bean)
            .setLockText(fromPage)
            .resetToInputState()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener {
            handleDecorateClick(holder, bean)
        }

        holder.itemView.findViewById<BLTextView>(R.id.setWallpaper).setOnClickListener {
            // Setting the wallpaper is handed to the shared BaseDetailAdapter helper together with
            // this holder and its bean.
            BaseDetailAdapter.bridgePerformSet(this@MagicMMDetail4DynamicAdapter, holder, bean)
        }

        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // A tag that was never set is not equal to true, so the first tap in that state shows
            // the panel.
            if (holder.itemView.getTag() == true) {
                hideFloatView(holder)
            } else {
                showFloatView(holder, bean)
            }
        }

        holder.itemView.findViewById<ImageView>(R.id.ivMulticlass).setOnClickListener {
            // The analytics event carries this bean's id as themeId and the adapter's fromPageInfo
            // before the multiclass page opens.
            EventTracker.trackEvent(
                eventKey = StringCrypto.decode(""),
                pageEvent = EventTracker.createPageEvent(
                    pageEventName = StringCrypto.decode(""),
                    pageId = StringCrypto.decode(""),
                    subjectId = StringCrypto.decode(""),
                    isvip = StringCrypto.decode(""),
                    themeId = bean.id.toString(),
                    fromPage = fromPageInfo,
                    adId = StringCrypto.decode(""),
                )
            )

            // Opens the multiclass page with only this one bean passed as single.
            MulticlassWallpaperAct.launch(
                activity,
                single = bean
            )
        }
    }

    /**
     * MAIN thread mode ensures the lock views are touched on the UI thread even when the event is
     * posted from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DetailEvent) {
        refreshLockViews()
    }

    override fun onRecycled() {
        super.onRecycled()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 刷新已绑定的锁屏Views
     */
    fun refreshLockViews() {
        // Reaches only holders recorded by bindItem; pages never bound are not refreshed.
        dataSource.viewHolderMap.values.forEach { item ->
            item.holder.itemView.findViewById<LockView>(R.id.lockView).restoreSettings()
        }
    }
}
