/*
 * Renders the day list with two row layouts chosen by item.type: 1 for the day the activity marks
 * as current and 0 for all others. Each row builds a nested RecommendDetailedAdapter over that
 * day's wallpapers. A click in it tracks an event, opens the detail screen with the day's list and
 * the clicked position, and reports a stat. Implementing LoadMoreModule gives the adapter the
 * loadMoreModule the activity pages with.
 */
package com.dalritro.pipi.wallpaper.recommend.day

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.DayRecommendDetailsBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.DetailParams
import unnamed.EventTracker
import unnamed.StringCrypto

class RecommendTimeAdapter : BaseMultiItemQuickAdapter<DayRecommendDetailsBean, BaseViewHolder>(),
    LoadMoreModule {

    /**
     * Registers the layout for each type value that item.type selects.
     */
    init {
        addItemType(0, R.layout.item_day_recommend_day_list)
        addItemType(1, R.layout.item_day_recommend_day_list_cur)
    }

    override fun convert(helper: BaseViewHolder, item: DayRecommendDetailsBean) {
        // The two branches differ only in view ids and the date line: type 1 shows day and month
        // in separate views, and type 0 shows the day plus year and month joined by a dot.
        when (item.type) {
            1 -> {
                helper.itemView.findViewById<TextView>(R.id.ddCur).text = item.ddStr
                helper.itemView.findViewById<TextView>(R.id.mmCur).text = item.mmStr
                helper.itemView.findViewById<TextView>(R.id.tvDesCur).text = item.tagDes

                // A new layout manager and adapter are made on every bind, so a recycled row never
                // keeps the previous day's wallpapers.
                val recommendedDetailedList =
                    helper.itemView.findViewById<RecyclerView>(R.id.recommended_detailed_list)
                // With vertical scrolling off, the nested list lays out every wallpaper and only
                // the outer list scrolls.
                recommendedDetailedList.layoutManager = object : LinearLayoutManager(context) {
                    // 嵌套列表不单独滚动
                    override fun canScrollVertically(): Boolean = false
                }
                val recommendedDetailedListAdapter = RecommendDetailedAdapter()
                recommendedDetailedList.adapter = recommendedDetailedListAdapter
                recommendedDetailedListAdapter.setNewData(item.wallpaperList)

                // The detail screen gets the whole day's list plus the clicked position, so it
                // starts at that wallpaper. The stat is reported with code 4 and the clicked
                // wallpaper's id.
                recommendedDetailedListAdapter.setOnItemClickListener { adapter, view, position ->
                    EventTracker.track(StringCrypto.decode(""),
                        EventTracker.buildEvent(StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode("")))
                    val wallpaperList = adapter.data as ArrayList<WallPaperBean>
                    DetailPresenter.openDetail(context,
                        DetailParams(wallpaperList,
                            position), pageTag = PageTag.DAY_RECOMMEND)
                    WallPaperModuleHelper.reportWallpaperStat(4, wallpaperList[position].id)
                }
            }
            0 -> {
                helper.itemView.findViewById<TextView>(R.id.tvDD).text = item.ddStr
                // For example, a yyyyStr of "Y" and an mmStr of "M" display as "Y.M".
                helper.itemView.findViewById<TextView>(R.id.tvYYMM).text = item.yyyyStr +"."+ item.mmStr
                helper.itemView.findViewById<TextView>(R.id.tvDes).text = item.tagDes

                val recommendedDetailedList =
                    helper.itemView.findViewById<RecyclerView>(R.id.recommended_detailed_list)
                recommendedDetailedList.layoutManager = object : LinearLayoutManager(context) {
                    // 嵌套列表不单独滚动
                    override fun canScrollVertically(): Boolean = false
                }
                val recommendedDetailedListAdapter = RecommendDetailedAdapter()
                recommendedDetailedList.adapter = recommendedDetailedListAdapter
                recommendedDetailedListAdapter.setNewData(item.wallpaperList)

                // Same click handling as the current-day branch: track, open detail at the
                // position, report the stat.
                recommendedDetailedListAdapter.setOnItemClickListener { adapter, view, position ->
                    EventTracker.track(StringCrypto.decode(""),
                        EventTracker.buildEvent(StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            StringCrypto.decode("")))
                    val wallpaperList = adapter.data as ArrayList<WallPaperBean>
                    DetailPresenter.openDetail(context,
                        DetailParams(wallpaperList,
                            position), pageTag = PageTag.DAY_RECOMMEND)
                    WallPaperModuleHelper.reportWallpaperStat(4, wallpaperList[position].id)
                }
            }
        }
    }
}
