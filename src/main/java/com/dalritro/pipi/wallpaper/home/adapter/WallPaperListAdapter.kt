/*
 * Binds each WallPaperBean to one of five item layouts, chosen by the holder's view type. Keyword
 * rows get a nested two-column grid, the big item gets a muted, looping video, and every other
 * type gets a cover with name, likes, marks and an optional ad slot. The adapter mode, the two ad
 * tags and the host fragment are set from outside after construction, and a cover can show an ad
 * only if its tag was set before it binds. One ExoPlayer is shared by all big items: it is created
 * on the first big bind, and the lifecycle of the fragment passed to setCpFragment pauses, resumes
 * and releases it.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.app.Activity
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdContainer
import unnamed.AdController
import com.bumptech.glide.Glide

/**
 * The wallpaper lists (home tabs, subjects, search, mine): a cover each, the vip or type mark, the likes;
 * a keywords row; the big first item of a home tab playing its video; ads in the covers
 * [ListDataHelper] marked when [showAd] is set.
 */
class WallPaperListAdapter(
    val activity: Activity,
    data: ArrayList<WallPaperBean>,
    private val useBigCoverImage: Boolean = false,
    private val whichView: Int = 0,
    private val showAd: Boolean = false
) : BaseMultiItemQuickAdapter<WallPaperBean, BaseViewHolder>(data), LoadMoreModule {

    /** What the list is for: wallpapers, text lock backgrounds or decorations (their own marks). */
    enum class AdapterMode {
        COMMON,
        TEXT_LOCK,
        DECORATE
    }

    /**
     * Read on each cover bind. Changing it does not notify the adapter, so rows already on screen
     * keep their old marks until they rebind.
     */
    private var adapterMode = AdapterMode.COMMON
    /**
     * Both tags stay null until set. A cover whose ad type maps to a null tag hides its ad slot.
     */
    private var topAdTag: AdTag? = null
    private var bottomAdTag: AdTag? = null
    /**
     * Shared by every big item. It is null before the first big bind and again after the fragment
     * is destroyed, so the next big bind builds a new one.
     */
    private var player: ExoPlayer? = null

    init {
        // The three wallpaper types share one layout, and convert binds them alike through its
        // fallback branch.
        addItemType(TYPE_DYNAMIC, R.layout.item_home_tab_list)
        addItemType(TYPE_STATIC, R.layout.item_home_tab_list)
        addItemType(TYPE_OTHER, R.layout.item_home_tab_list)
        addItemType(TYPE_KEYWORDS, R.layout.item_home_tab_list_keywords)
        addItemType(TYPE_BIG, R.layout.item_home_list_wallpaper_cp)
    }

    fun setAdapterMode(mode: AdapterMode) {
        adapterMode = mode
    }

    /** The ad shown in a cover marked [ListDataHelper.ListAdType.FIXED_AD]. */
    fun setTopAdTag(tag: AdTag) {
        topAdTag = tag
    }

    /** The ad shown in a cover marked [ListDataHelper.ListAdType.N21_AD]. */
    fun setBottomAdTag(tag: AdTag) {
        bottomAdTag = tag
    }

    /** The home tab whose big first item plays while the tab lives. */
    fun setCpFragment(fragment: Fragment) {
        // The observer reaches the player only through null-checked calls, so pause, resume and
        // destroy do nothing before any big item has bound. onDestroy drops the reference so a
        // later bind starts fresh.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                player?.pause()
            }

            override fun onResume(owner: LifecycleOwner) {
                player?.play()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                player?.release()
                player = null
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        when (holder.itemViewType) {
            TYPE_KEYWORDS -> bindKeywords(holder, item)
            TYPE_BIG -> bindBig(holder, item)
            else -> bindWallpaper(holder, item)
        }
    }

    private fun bindWallpaper(holder: BaseViewHolder, item: WallPaperBean) {
        val cover = holder.getView<ImageView>(R.id.imgHomeTabListItem)
        // Uses the full image when the adapter was built for big covers or when no resized image
        // exists. For example, useBigCoverImage false with an empty reSizeImg falls back to
        // wallpaperImg.
        val url = if (useBigCoverImage || item.reSizeImg.isEmpty()) item.wallpaperImg else item.reSizeImg
        Glide.with(context).load(url).into(cover)
        holder.getView<TextView>(R.id.tvWallpaperName).text = item.wallpaperName
        // An empty likeNumStr falls back to the raw number, so likeNum 1200 with no string shows
        // as 1200.
        holder.getView<TextView>(R.id.tvLikeCount).text = item.likeNumStr.ifEmpty { item.likeNum.toString() }
        val type = holder.getView<ImageView>(R.id.imgWallpaperType)
        // Any vipFeatures value other than 1 hides the mark, so a recycled holder never keeps a
        // previous row's vip tag.
        when {
            item.vipFeatures == 1 -> {
                type.visibility = View.VISIBLE
                type.setImageResource(R.mipmap.ic_home_list_item_vip_tag)
            }
            else -> type.visibility = View.GONE
        }
        // Both marks are set on every bind and are visible only in their own mode, so COMMON hides
        // both.
        holder.getView<ImageView>(R.id.imgTextLock).visibility =
            if (adapterMode == AdapterMode.TEXT_LOCK) View.VISIBLE else View.GONE
        holder.getView<ImageView>(R.id.imgWechat).visibility =
            if (adapterMode == AdapterMode.DECORATE) View.VISIBLE else View.GONE
        bindAd(holder, item)
    }

    private fun bindAd(holder: BaseViewHolder, item: WallPaperBean) {
        val adView = holder.getView<FrameLayout>(R.id.flHomeListItemAd)
        val tag = when (item.coverAdType) {
            ListDataHelper.ListAdType.FIXED_AD -> topAdTag
            ListDataHelper.ListAdType.N21_AD -> bottomAdTag
            else -> null
        }
        // Clears whatever ad the recycled holder still holds before deciding, so a cover without
        // an ad never shows the previous row's ad.
        adView.removeAllViews()
        if (!showAd || tag == null) {
            adView.visibility = View.GONE
            return
        }
        adView.visibility = View.VISIBLE
        // The extra is the item's index among data rows, layoutPosition minus headerLayoutCount.
        // For example, position 5 with one header gives 4.
        AdController.AdLoaderBuilder(tag)
            .withExtra(holder.layoutPosition - headerLayoutCount)
            .withAdContainer(AdContainer().apply { container = adView })
            .withCallback(WallPaperAdListener(holder, this))
            .build()
            .showAd(activity)
    }

    private fun bindKeywords(holder: BaseViewHolder, item: WallPaperBean) {
        val list = holder.getView<RecyclerView>(R.id.homeKeywordsRecyclerView)
        // A new inner adapter and grid manager are made on each bind, so the grid always shows
        // this item's wds in two columns.
        val keywords = HomeKeywordsAdapter()
        list.layoutManager = GridLayoutManager(context, 2)
        list.adapter = keywords
        keywords.setList(item.wds)
    }

    private fun bindBig(holder: BaseViewHolder, item: WallPaperBean) {
        holder.getView<TextView>(R.id.tv1).text = item.wallpaperName
        holder.getView<TextView>(R.id.tv2).text = item.likeNumStr
        val url = item.videoUrl
        // With no video URL the two texts are still set, but the player is neither created nor
        // moved to this holder.
        if (url.isNullOrEmpty()) return
        // Built once, muted and looping, then reused. Each bind points it at this holder's
        // TextureView and restarts it with this item's URL, so only the most recently bound big
        // item plays.
        val exo = player ?: ExoPlayer.Builder(context).build().also {
            it.volume = 0f
            it.repeatMode = Player.REPEAT_MODE_ALL
            player = it
        }
        exo.setVideoTextureView(holder.getView<TextureView>(R.id.playerView))
        exo.setMediaItem(MediaItem.fromUri(url))
        exo.prepare()
        exo.play()
    }

    companion object {
        const val TYPE_DYNAMIC = 0
        const val TYPE_STATIC = 1
        const val TYPE_OTHER = 2
        const val TYPE_KEYWORDS = 3
        const val TYPE_BIG = 7
    }
}
