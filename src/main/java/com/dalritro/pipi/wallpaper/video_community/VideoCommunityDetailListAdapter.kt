/*
 * Binds each entry of a scrolling video list to an item view that shows a zoomed video player
 * without controls over a cover image, plus a strip of one, two or three linked source thumbnails.
 * convert runs the base binding, then the cover and player setup, the thumbnail strip, and finally
 * the click handlers. The item at the first completely visible position is treated as current: the
 * playback callbacks hide its cover when its video starts, show the covers of its neighbours
 * again, and send tracking events built from the joined source types and config ids. Tapping a
 * thumbnail tracks that source and passes its config to VideoCommunityPresenter.jump.
 */
package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.play_list.BasePlayListAdapter
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.VideoItem

/**
 * The constructor context is stored in mContext, and the base adapter is given the item layout
 * that every view lookup below depends on.
 */
class VideoCommunityDetailListAdapter(mContext: Context) :
    BasePlayListAdapter<VideoCommunityBean>(R.layout.item_video_community_detail_list) {

    fun getAdapterContext(): Context = mContext

    /**
     * Replaces the context that bindVideoView uses for the main cover and that createPlayerHolder
     * passes to the cache path helper; bindStyles and playItem use the inherited context property
     * instead.
     */
    fun setAdapterContext(context: Context) {
        mContext = context
    }

    /**
     * Initialised from the constructor parameter of the same name; the accessors above are
     * functions, so declaring the field after them does not affect its initial value.
     */
    private var mContext: Context = mContext

    /**
     * Maps a sourceType string to a tag drawable, and the first matching branch wins; -1 means no
     * match, and bindStyles then leaves that label's background untouched.
     */
    fun getTagIconRes(sourceType:String):Int{
        when(sourceType){
            StringCrypto.decode("") -> return R.mipmap.icon_video_community_tag_dynamic
            StringCrypto.decode("") -> return R.mipmap.icon_video_community_tag_static
            StringCrypto.decode("") -> return R.mipmap.icon_video_community_tag_3d
            StringCrypto.decode("") -> return R.mipmap.icon_video_community_tag_magic
            StringCrypto.decode("") -> return R.mipmap.icon_video_community_tag_grivaty
            StringCrypto.decode("") -> return R.mipmap.icon_video_community_tag_pet
            StringCrypto.decode("") -> return R.mipmap.icon_video_community_tag_tra
            StringCrypto.decode("") -> return R.mipmap.icon_video_community_tag_theme
            StringCrypto.decode("") -> return R.mipmap.icon_video_community_tag_widget
            StringCrypto.decode("") -> return R.mipmap.icon_video_community_tag_charge
            StringCrypto.decode("") -> return R.mipmap.icon_video_community_tag_decorate
            StringCrypto.decode("") -> return R.mipmap.icon_video_community_tag_text_lock
            StringCrypto.decode("") -> return R.mipmap.icon_video_community_tag_mul
        }
        return -1
    }

    /**
     * Maps a sourceType to the display name used in tracking events and in joinSourceTypes; an
     * unmatched type yields an empty string, which still gets a separator in the joined result.
     */
    fun getSourceTypeName(type:String):String{
        when(type){
            StringCrypto.decode("") -> return StringCrypto.decode("")
            StringCrypto.decode("") -> return StringCrypto.decode("")
            StringCrypto.decode("") -> return StringCrypto.decode("")
            StringCrypto.decode("") -> return StringCrypto.decode("")
            StringCrypto.decode("") -> return StringCrypto.decode("")
            StringCrypto.decode("") -> return StringCrypto.decode("")
            StringCrypto.decode("") -> return StringCrypto.decode("")
            StringCrypto.decode("") -> return StringCrypto.decode("")
            StringCrypto.decode("") -> return StringCrypto.decode("")
            StringCrypto.decode("") -> return StringCrypto.decode("")
            StringCrypto.decode("") -> return StringCrypto.decode("")
            StringCrypto.decode("") -> return StringCrypto.decode("")
            StringCrypto.decode("") -> return StringCrypto.decode("")
        }
        return ""
    }

    /**
     * Returns the first fully visible adapter position for a LinearLayoutManager and 0 for any
     * other layout manager; LinearLayoutManager reports -1 (RecyclerView.NO_POSITION) when no item
     * is completely visible, for example mid-scroll, so callers must range-check the result.
     */
    override fun getFirstCompletelyVisiblePosition(): Int {
        val pager = if (recyclerView.layoutManager is LinearLayoutManager) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                ?: throw NullPointerException(StringCrypto.decode(""))
            // The value reported when no item is completely visible is passed on unchanged;
            // getBeanAtCurrentPosition rejects it, and map lookups in the playback callbacks
            // simply find no holder.
            layoutManager.findFirstCompletelyVisibleItemPosition()
        } else {
            0
        }
        return pager
    }
    /**
     * Builds one string from the display names of the source configs, adding a decoded separator
     * after every entry except the last; three configs give name0, separator, name1, separator,
     * name2, and a single config gives just its name.
     */
    fun joinSourceTypes(bean:VideoCommunityBean):String{
        var sourceStrs = ""
        // A null config list returns an empty string at once; an empty list skips the loop and
        // also returns an empty string.
        var sourceTypesTmp:MutableList<VideoConfigBean> = bean.sourceVideoConfigList ?: return ""
        sourceTypesTmp.forEachIndexed { index, videoConfigBean ->
            sourceStrs +=
                if(index == sourceTypesTmp.size - 1){
                    getSourceTypeName(videoConfigBean.sourceType)
                }else{
                    getSourceTypeName(videoConfigBean.sourceType) + StringCrypto.decode("")
                }
        }
        return sourceStrs
    }
    /**
     * Same joining scheme as joinSourceTypes, but over the configId values, so the two strings
     * line up entry for entry when both are sent in one event.
     */
    fun joinConfigIds(bean:VideoCommunityBean):String{
        var configIdStr = ""
        var configsTmp:MutableList<VideoConfigBean> = bean.sourceVideoConfigList ?: return ""
        configsTmp.forEachIndexed { index, videoConfigBean ->
            configIdStr +=
                if(index == configsTmp.size - 1){
                    videoConfigBean.configId
                }else{
                    videoConfigBean.configId + StringCrypto.decode("")
                }
        }
        return configIdStr
    }
    /**
     * Base binding runs first and the click handlers are set last, so the listeners installed on
     * this recycled view capture this item rather than the previous one.
     */
    override fun convert(holder: BaseViewHolder, item: VideoCommunityBean) {
        super.convert(holder, item)
        onBindExtras(holder, item)
        bindVideoView(holder, item)
        bindClickListeners(holder, item)
    }

    fun onBindExtras(holder: BaseViewHolder, data: VideoCommunityBean) {
    }

    /**
     * 创建 VideoItem
     */
    override fun createPlayerHolder(holder: BaseViewHolder, data: VideoCommunityBean): VideoItem {
        // The cache key comes from the helper using the adapter context and the bean; a null
        // videoUrl is passed to VideoItem as an empty string.
        val cacheKey =  WallPaperModuleHelper.getVideoCachePath(mContext,data)
        return VideoItem(holder, data.videoUrl ?: "", cacheKey)
    }

    /**
     * 绑定封面、播放器及缩略图样式
     */
    fun bindVideoView(holder: BaseViewHolder, item: VideoCommunityBean) {
        // 设置封面图
        holder.itemView.findViewById<ImageView>(R.id.imgCover).setImageResource(R.color.color_888888)

        // The grey placeholder set just above shows until Glide finishes, so a recycled view does
        // not briefly show the previous item's thumbnail.
        Glide.with(mContext)
            .load(item.thumbUrl)
            .into(holder.itemView.findViewById(R.id.imgCover))

        val playerView = holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)
        // Zoom mode fills the view and crops the video to keep its aspect ratio; the built-in
        // controller is turned off because play and pause are driven by the vCover click handler.
        playerView.resizeMode = RESIZE_MODE_ZOOM
        playerView.useController = false

        // 底部定制化View布局样式设置
        bindStyles(holder, item)

    }

    /**
     * All three thumbnail layouts are hidden first so that a recycled view shows at most one; a
     * null or empty config list leaves all of them hidden.
     */
    private fun bindStyles(holder: BaseViewHolder, item: VideoCommunityBean) {
        holder.itemView.findViewById<View>(R.id.includeStyle1).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.includeStyle2).visibility = View.GONE
        holder.itemView.findViewById<View>(R.id.includeStyle3).visibility = View.GONE
        val count = item.sourceVideoConfigList?.size ?: return
        if (count == 0) return
        // One config uses style 1, two use style 2, and three or more use style 3; with five
        // configs only the first three are shown.
        when (count) {
            1 -> {
                val include = holder.itemView.findViewById<View>(R.id.includeStyle1)
                include.visibility = View.VISIBLE
                // The list was non-null when it was counted above, which is what the non-null
                // assertion relies on here.
                val source0 = item.sourceVideoConfigList!![0]
                Glide.with(context)
                    .load(source0.thumbUrl)
                    .into(holder.itemView.findViewById(R.id.imgCoverStyle11))
                holder.itemView.findViewById<TextView>(R.id.tvTitle).text = source0.title
                holder.itemView.findViewById<TextView>(R.id.tvSetNum).text = source0.setNumStr ?: ""
                val tagRes = getTagIconRes(source0.sourceType)
                // Only a real drawable is applied; the -1 sentinel from getTagIconRes would not be
                // a valid resource id.
                if(tagRes!=-1){
                    holder.itemView.findViewById<TextView>(R.id.tv11).setBackgroundResource(tagRes)
                }
            }
            2 -> {
                val include = holder.itemView.findViewById<View>(R.id.includeStyle2)
                include.visibility = View.VISIBLE
                val source1 = item.sourceVideoConfigList!![0]
                Glide.with(context)
                    .load(source1.thumbUrl)
                    .into(holder.itemView.findViewById(R.id.imgCoverStyle21))
                holder.itemView.findViewById<TextView>(R.id.tvTitleStyle21).text = source1.title
                holder.itemView.findViewById<TextView>(R.id.tvSetNumStyle21).text = source1.setNumStr ?: ""
                var tagRes = getTagIconRes(source1.sourceType)
                if(tagRes!=-1){
                    holder.itemView.findViewById<TextView>(R.id.tv21).setBackgroundResource(tagRes)
                }

                // Index 1 exists because this branch runs only when the count is exactly 2.
                val source2 = item.sourceVideoConfigList!![1]
                Glide.with(context)
                    .load(source2.thumbUrl)
                    .into(holder.itemView.findViewById(R.id.imgCoverStyle22))
                holder.itemView.findViewById<TextView>(R.id.tvTitleStyle22).text = source2.title
                holder.itemView.findViewById<TextView>(R.id.tvSetNumStyle22).text = source2.setNumStr ?: ""
                tagRes = getTagIconRes(source2.sourceType)
                if(tagRes!=-1){
                    holder.itemView.findViewById<TextView>(R.id.tv22).setBackgroundResource(tagRes)
                }

            }
            else -> {
                // Unlike styles 1 and 2, this layout sets no titles, only thumbnails, set numbers
                // and tag backgrounds.
                val include = holder.itemView.findViewById<View>(R.id.includeStyle3)
                include.visibility = View.VISIBLE

                val source1 = item.sourceVideoConfigList!![0]
                Glide.with(context).load(source1.thumbUrl).into(holder.itemView.findViewById(R.id.imgCoverStyle31))
                holder.itemView.findViewById<TextView>(R.id.tvSetNumStyle31).text = source1.setNumStr ?: ""
                var tagRes = getTagIconRes(source1.sourceType)
                if(tagRes!=-1){
                    holder.itemView.findViewById<TextView>(R.id.tv31).setBackgroundResource(tagRes)
                }
                val source2 = item.sourceVideoConfigList!![1]
                Glide.with(context).load(source2.thumbUrl).into(holder.itemView.findViewById(R.id.imgCoverStyle32))
                holder.itemView.findViewById<TextView>(R.id.tvSetNumStyle32).text = source2.setNumStr ?: ""
                tagRes = getTagIconRes(source2.sourceType)
                if(tagRes!=-1){
                    holder.itemView.findViewById<TextView>(R.id.tv32).setBackgroundResource(tagRes)
                }
                // Index 2 is within range because the else branch is reached only with a count of
                // 3 or more.
                val source3 = item.sourceVideoConfigList!![2]
                Glide.with(context).load(source3.thumbUrl).into(holder.itemView.findViewById(R.id.imgCoverStyle33))
                holder.itemView.findViewById<TextView>(R.id.tvSetNumStyle33).text = source3.setNumStr ?: ""
                tagRes = getTagIconRes(source3.sourceType)
                if(tagRes!=-1){
                    holder.itemView.findViewById<TextView>(R.id.tv33).setBackgroundResource(tagRes)
                }
            }
        }
    }

    /**
     * 绑定封面、缩略图以及卡片点击事件
     */
    fun bindClickListeners(holder: BaseViewHolder, item: VideoCommunityBean) {
        // The tracked bean is the one at the first completely visible position, not the captured
        // item, so it can differ if the tap lands during a scroll; the player is then toggled by
        // its current playing state.
        holder.itemView.findViewById<View>(R.id.vCover).setOnClickListener {
            val bean = getBeanAtCurrentPosition()
            if (bean != null) {
                EventTracker.trackEvent(
                    StringCrypto.decode(""),
                    EventTracker.buildEvent(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        bean.videoId?:"",
                        paramsAtSource = joinSourceTypes(bean),
                        paramsInConfig = joinConfigIds(bean)
                    )
                )
            }
            if (player.isPlaying) {
                pausePlayback()
            } else {
                startPlayback()
            }

        }

        val includeA = holder.itemView.findViewById<View>(R.id.includeStyle1)
        // Style 1 has a single entry, so the whole layout opens config 0; styles 2 and 3 set a
        // listener on each card, which opens the config with the matching index.
        includeA.setOnClickListener {
            playItem(item, 0)
        }

        val includeB = holder.itemView.findViewById<View>(R.id.includeStyle2)
        includeB.findViewById<ConstraintLayout>(R.id.clStyle21).setOnClickListener {
            playItem(item, 0)
        }
        includeB.findViewById<ConstraintLayout>(R.id.clStyle22).setOnClickListener {
            playItem(item, 1)
        }

        val includeC = holder.itemView.findViewById<View>(R.id.includeStyle3)
        includeC.findViewById<ConstraintLayout>(R.id.clStyle31).setOnClickListener {
            playItem(item, 0)
        }
        includeC.findViewById<ConstraintLayout>(R.id.clStyle32).setOnClickListener {
            playItem(item, 1)
        }
        includeC.findViewById<ConstraintLayout>(R.id.clStyle33).setOnClickListener {
            playItem(item, 2)
        }

    }
    /**
     * Returns null when the position is -1 or beyond the data, for example when the list is empty.
     */
    fun getBeanAtCurrentPosition(): VideoCommunityBean? {
        val pos = getFirstCompletelyVisiblePosition()
        return if (pos >= 0 && pos < data.size) data[pos] else null
    }

    /**
     * Indexes past the end of the config list, or a null list, do nothing; otherwise the event
     * carries the parent videoId, the source type name and the config's id before the jump.
     */
    private fun playItem(item: VideoCommunityBean, index: Int) {
        item.sourceVideoConfigList?.let { list ->
            if (index < list.size) {
                val bean = list[index]
                EventTracker.trackEvent(
                    StringCrypto.decode(""),
                    EventTracker.buildEvent(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        (item.videoId)?:"",
                        getSourceTypeName(bean.sourceType),
                        confID =  bean.id
                    )
                )

                VideoCommunityPresenter.jump(context, bean)
            }
        }
    }

    /**
     * Holds the bean whose video started most recently, with its startTime stamped in
     * onVideoStarted.
     */
    var currentBean:VideoCommunityBean? = null

    /**
     * When no holder is registered for the current position, nothing happens; otherwise its cover
     * is hidden so the playing video shows through.
     */
    override fun onVideoStarted() {
        val pos = getFirstCompletelyVisiblePosition()
        val videoItem = viewHolderMap[pos] ?: return
        videoItem.holder?.itemView?.findViewById<ImageView>(R.id.imgCover)?.visibility = View.GONE
        val bean = getBeanAtCurrentPosition()
        bean?.let {
            val start = System.currentTimeMillis()
            // The start time is written into the bean itself as epoch milliseconds, and the log
            // line shows the same value formatted by TimeUtils.
            it.startTime = start
            currentBean = it
            Tag.logTag(StringCrypto.decode("") + it.videoId + StringCrypto.decode("") + TimeUtils.millis2String(start))
        }
    }

    /**
     * Shows the covers of the items on either side of the current position, so neighbouring items
     * display their thumbnails instead of their last video frame; at position 0 the lookup for -1
     * finds no holder and is skipped.
     */
    override fun preloadAdjacent() {
        val pos = getFirstCompletelyVisiblePosition()
        viewHolderMap[pos - 1]?.holder?.itemView?.findViewById<ImageView>(R.id.imgCover)?.visibility = View.VISIBLE
        viewHolderMap[pos + 1]?.holder?.itemView?.findViewById<ImageView>(R.id.imgCover)?.visibility = View.VISIBLE
        // The event sent here uses the same joined source types and config ids as the vCover tap,
        // but with its own video action.
        val bean = getBeanAtCurrentPosition()
        bean?.let {
            EventTracker.trackEvent(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    videoAction = StringCrypto.decode(""),
                    videoID = it.videoId?:"",
                    paramsAtSource = joinSourceTypes(it),
                    paramsInConfig =   joinConfigIds(it)
                )
            )
        }
    }

}
