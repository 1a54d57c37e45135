/*
 * Builds the hot-topic list, where each TagGroupBean is a topic row or an ad row according to its
 * itemType. A topic row shows the topic name above a horizontal strip driven by a new
 * HotItemListAdapter. Tapping a wallpaper in the strip records an event and opens the detail pager
 * over the strip's wallpapers. Tapping the "more" cell or tvMore opens WallPaperListByTagActivity
 * for the topic. An ad row clears its container and has AdController show a new ad into it against
 * the held activity.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.act.WallPaperListByTagActivity
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdContainer
import unnamed.AdController
import unnamed.DetailParams
import unnamed.EventTracker
import unnamed.StringCrypto
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 热门话题tab列表适配器
 */
class HotSubjectAdapter(activity: Activity) : BaseMultiItemQuickAdapter<TagGroupBean, BaseViewHolder>(),
    LoadMoreModule {

    /**
     * Host activity passed to showAd; the other code paths use the adapter's context.
     */
    var activity: Activity = activity

    init {
        addItemType(0, R.layout.item_hot_tag_list)
        addItemType(1, R.layout.item_hot_tag_list_for_ad)
    }

    override fun convert(helper: BaseViewHolder, item: TagGroupBean) {
        // Dispatch uses item.itemType, the same value the base adapter used to pick the layout
        // registered in init.
        when (item.itemType) {
            0 -> bindTag(helper, item)
            1 -> bindAd(helper, item)
        }
    }

    /**
     * 绑定广告
     */
    private fun bindAd(helper: BaseViewHolder, item: TagGroupBean) {
        //防止item复用，需要先清除广告view，再进行广告请求
        helper.itemView.findViewById<FrameLayout>(R.id.flAd).removeAllViews()
        // A new loader is built on each bind of an ad row, so scrolling an ad row back into view
        // requests a fresh ad.
        val adController = AdController.AdLoaderBuilder(AdTag.AD_33017)
            .withDefaultConfig()
        val adContainer = AdContainer().apply {
            container = helper.itemView.findViewById(R.id.flAd)
        }
        adController
            .setAdContainer(adContainer)
            .build()
            .showAd(activity)

    }

    private fun bindTag(helper: BaseViewHolder, item: TagGroupBean) {
        val itemView = helper.itemView
        val rootView = itemView.rootView
        setItemBackground(rootView, helper.layoutPosition)

        itemView.findViewById<TextView>(R.id.tvTagTitle).text = item.name
        val list = item.list

        itemView.findViewById<RecyclerView>(R.id.rcvTagList).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A new inner adapter is made on each bind, so a recycled row never keeps the previous
        // row's list or click listener.
        val adapter = HotItemListAdapter()
        itemView.findViewById<RecyclerView>(R.id.rcvTagList).adapter = adapter
        adapter.setList(list)
        adapter.setOnItemClickListener { adapter, view, position ->
            val oPos = adapter.data as MutableList<WallPaperBean>
            val bean = oPos[position]
            // itemType 0 is a wallpaper cell and 4 is the "more" cell; clicks on cells of any
            // other type do nothing.
            if (bean.itemType == 0) {
                //上报点击埋点
                EventTracker.trackEvent(
                    StringCrypto.decode(""),
                    EventTracker.createEventParams(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode("")
                    )
                )

                //生成预览页数据
                val params = buildPreviewData(oPos, position)

                // The detail screen receives the filtered list and start index, tagged as opened
                // from the subject page.
                DetailPresenter.openDetail(context, params, pageTag = PageTag.SUBJECT)
            } else if (bean.itemType == 4) {
                EventTracker.trackEvent(
                    StringCrypto.decode(""),
                    EventTracker.createEventParams(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        item.name.toString()
                    )
                )
                openTag(item)
            }
        }

        // Opens the same tag list as the strip's "more" cell.
        itemView.findViewById<TextView>(R.id.tvMore).setOnClickListener {
            openTag(item)
        }
    }

    /**
     * 生成预览页数据
     */
    private fun buildPreviewData(
        oPos: MutableList<WallPaperBean>,
        position: Int,
    ): DetailParams {
        val clickBean = oPos[position]
        // Only entries with type 0 go into the pager list, so indexes can shift. If the strip
        // holds A (type 1), B and C (type 0) and C is clicked at position 2, the list is [B, C]
        // and pos is 1.
        val wallpaperList = ArrayList<WallPaperBean>()
        oPos.forEach {
            if (it.type == 0) {
                wallpaperList.add(it)
            }
        }

        // pos stays 0 when no kept entry has the clicked id, so the pager then opens at its first
        // item.
        var pos = 0
        wallpaperList.forEachIndexed { index, t ->
            if (t.id == clickBean.id) {
                pos = index
                return@forEachIndexed
            }
        }

        return DetailParams(wallpaperList, pos)
    }

    /**
     * A null item opens nothing; otherwise the tag's id and name are passed to the new activity as
     * extras.
     */
    private fun openTag(item: TagGroupBean?) {
        if (item != null) {
            val intent = Intent(context, WallPaperListByTagActivity::class.java)
            intent.putExtra(StringCrypto.decode(""), item.id)
            intent.putExtra(StringCrypto.decode(""), item.name)
            context.startActivity(intent)
        }
    }

    /**
     * Position 4 gives 4 % 3 = 1 and so bg_item_hot_subject_list_1; the three backgrounds repeat
     * every three rows.
     */
    private fun setItemBackground(item: View, position: Int) {
        // 使用取余运算确定图片资源
        val drawableResId = when (position % 3) {
            0 -> R.drawable.bg_item_hot_subject_list
            1 -> R.drawable.bg_item_hot_subject_list_1
            else -> R.drawable.bg_item_hot_subject_list_2
        }

        // 设置图片背景
        item.setBackgroundResource(drawableResId)
    }
}
