/*
 * Shows a two-column grid of wallpapers for one category taken from the launching intent. It loads
 * the grid page by page through WallPaperApi and gets the results back through the
 * WallPaperListView callbacks onDataLoaded and onLoadFailed. Pull-to-refresh resets page to 1 and
 * load-more keeps the current page, and both go through initListeners, which sends the request. A
 * result on page 1 replaces the list, later pages append, and page moves forward only after a full
 * page. EventBus events about collect and like changes update the matching bean in place while the
 * activity is registered.
 */
package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailParams
import unnamed.EmptyView
import unnamed.StringCrypto
import unnamed.WallPaperApi
import unnamed.WallPaperListView
import unnamed.WallPaperStatusEvent

/**
 * 分类列表界面
 */
class WallPaperListAct : BaseActivity(), WallPaperListView {

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Looks up a view once and keeps it in viewCache; a null result from findViewById is not
     * stored, so a later call looks it up again.
     */
    override fun findCachedView(id: Int): View? {
        val cachedView = viewCache[id]
        if (cachedView == null) {
            val view = findViewById<View?>(id)
            if (view != null) viewCache[id] = view
            return view
        }
        return cachedView
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    var title: String = ""
    lateinit var adapter: WallPaperListAdapter
    lateinit var p: WallPaperApi
    /**
     * Handed to the adapter in initData as its starting list.
     */
    var wallPapers: ArrayList<WallPaperBean> = ArrayList<WallPaperBean>()
    var keyword = ""
    var page = 1
    var pageSize = 10

    override fun getLayoutId() = R.layout.layout_act_wall_paper_list

    override fun initData() {
        super.initData()
        // The keyword picks the page size, the title, the load-more view source and the empty
        // message; a missing extra becomes an empty keyword.
        keyword = intent.getStringExtra(StringCrypto.decode("")) ?: ""
        // One keyword loads 50 items per request and, per onDataLoaded, ends loading after its
        // first page; every other keyword loads 10 per page.
        pageSize = if (keyword == StringCrypto.decode("")) 50 else 10
        title = mapTitle(keyword)
        adapter = WallPaperListAdapter(this, wallPapers, false)
        adapter.loadMoreModule.loadMoreView = EmptyView(this, resolveSource(keyword))
        // Load-more starts when pageSize items are left before the end of the list.
        adapter.loadMoreModule.preLoadNumber = pageSize
        p = WallPaperApi(this)
        // Pairs with the unregister in onDestroy; onMessageEvent gets events only between these
        // two calls.
        EventBus.getDefault().register(this)
    }

    /**
     * 返回分类名称
     */
    private fun mapTitle(category: String) = when (category) {
        StringCrypto.decode("") -> StringCrypto.decode("")
        StringCrypto.decode("") -> StringCrypto.decode("")
        StringCrypto.decode("") -> StringCrypto.decode("")
        StringCrypto.decode("") -> StringCrypto.decode("")
        else -> StringCrypto.decode("")
    }

    /**
     * Runs after initData, so adapter and title are already set when the views are bound.
     */
    override fun initViews() {
        super.initViews()
        (findCachedView(R.id.tvTitle) as TextView).text = title
        (findCachedView(R.id.srlWallPaperList) as SmartRefreshLayout).setRefreshHeader(ClassicsHeader(this))
        (findCachedView(R.id.listWallPaperListAct) as RecyclerView).layoutManager =
            GridLayoutManager(this, 2)
        (findCachedView(R.id.listWallPaperListAct) as RecyclerView).adapter = adapter
    }

    override fun setupBackButton() {
        super.setupBackButton()
        (findCachedView(R.id.srlWallPaperList) as SmartRefreshLayout).setOnRefreshListener {
            refreshData()
        }
        // Opens the detail page with the adapter's current list and the tapped position, so it
        // starts from the same data shown here, then sends a stat with that item's id.
        adapter.setOnItemClickListener { ad, _, position ->
            // 拿 adapter 内部 list 派发给详情页
            @Suppress("UNCHECKED_CAST")
            val sourceList = ad.data as ArrayList<WallPaperBean>
            DetailPresenter.startDetail(
                this@WallPaperListAct,
                DetailParams(sourceList, position),
                pageTag = PageTag.MINE
            )

            // 上报
            WallPaperModuleHelper.sendWallpaperStat(4, sourceList[position].id)
        }
        // Load-more calls initListeners directly with the current page, which onDataLoaded has
        // already moved forward after the last full page.
        adapter.loadMoreModule.setOnLoadMoreListener { initListeners() }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // Resetting page to 1 makes onDataLoaded replace the list instead of appending.
        page = 1
        initListeners()
    }

    /**
     * The single request entry for first load, refresh and load-more; the result comes back in
     * onDataLoaded or onLoadFailed.
     */
    override fun initListeners() {
        super.initListeners()
        p.loadWallPapersByCategory(page, keyword, pageSize)
    }

    override fun onDataLoaded(list: ArrayList<WallPaperBean>) {
        if (page == 1) {
            hideRefresh()
            adapter.setList(list)
            // 仅当首页且列表为空才显示空态
            if (list.size == 0) {
                val emptyView = LayoutInflater.from(this).inflate(
                    R.layout.layout_empty_for_wallpaper_list,
                    null
                )
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                    emptyMessageFor(keyword)
                adapter.setEmptyView(emptyView)
            }
        } else {
            adapter.addData(list)
        }

        // Example with pageSize 10: a page of 10 items calls loadMoreComplete and moves page from
        // 1 to 2; a page of 7 calls loadMoreEnd and leaves page at 1. With the 50-size keyword,
        // loading ends after any page.
        if (list.size < pageSize || keyword == StringCrypto.decode("")) {
            // 已经加载完全部，无法继续加载更多
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
            page ++
        }
    }

    private fun resolveSource(category: String): String {
        return when (category) {
            StringCrypto.decode("") -> StringCrypto.decode("")
            else -> StringCrypto.decode("")
        }
    }

    private fun emptyMessageFor(category: String): String = when (category) {
        StringCrypto.decode("") -> StringCrypto.decode("")
        StringCrypto.decode("") -> StringCrypto.decode("")
        StringCrypto.decode("") -> StringCrypto.decode("")
        StringCrypto.decode("") -> StringCrypto.decode("")
        else -> " "
    }

    /**
     * Stops the refresh spinner and puts load-more in its failed state; page is left as it was, so
     * a retry asks for the same page. On page 1 the category's empty view is also installed.
     */
    override fun onLoadFailed(code: Int) {
        try {
            hideRefresh()
            adapter.loadMoreModule.loadMoreFail()
        } catch (e: Exception) {

        }
        if (page == 1) {
            val emptyView = LayoutInflater.from(this).inflate(
                R.layout.layout_empty_for_wallpaper_list,
                null
            )
            emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                emptyMessageFor(keyword)
            adapter.setEmptyView(emptyView)
        }
    }

    /**
     * 隐藏刷新控件
     */
    fun hideRefresh() {
        try {
            (findCachedView(R.id.srlWallPaperList) as SmartRefreshLayout).finishRefresh()
        } catch (e: Exception) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        // Only the first bean with a matching id is changed. The branches are checked in the order
        // collect, like, cancel collect, cancel like, and at most one applies, changing one count
        // by one and setting the matching status on the bean object itself.
        for (bean in adapter.data as ArrayList<WallPaperBean>) {
            if (bean.id != event.getWallPaperId()) {
                continue
            }

            when {
                event.isCollect() -> {
                    bean.collectNum = bean.collectNum + 1
                    bean.collectStatus = true
                }
                event.isLike() -> {
                    bean.likeNum = bean.likeNum + 1
                    bean.likeStatus = true
                }
                event.isCancelCollect() -> {
                    bean.collectNum = bean.collectNum - 1
                    bean.collectStatus = false
                }
                event.isCancelLike() -> {
                    bean.likeNum = bean.likeNum - 1
                    bean.likeStatus = false
                }
            }
            Tag.logTag(StringCrypto.decode("") + bean)
            break
        }
    }
}
