/*
 * Shows a two-column grid of wallpapers for one keyword, loaded page by page through a
 * WallPaperApi presenter that reports back through onDataLoaded and onLoadFailed. The adapter and
 * presenter are created in initViewsOnce, so the listener and loading methods that use them depend
 * on it running first. The page field carries the paging state: pull-to-refresh resets it to 1,
 * load-more requests it again, and only a full page moves it on. An EventBus subscription keeps
 * each bean's collect and like counters in step with events sent from elsewhere.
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
import com.dalritro.pipi.wallpaper.base.BaseFragment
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

class WallpaperList4MineFragment : BaseFragment(), WallPaperListView {

    /**
     * Chooses the page size, the empty and load-more texts, and the category to load. It has to be
     * set before initViewsOnce reads it.
     */
    var keyword: String = ""

    lateinit var wallPaperAdapter: WallPaperListAdapter

    var wallPapers = arrayListOf<WallPaperBean>()

    /**
     * Next page to request, starting at 1. Page 1 replaces the list and later pages append to it.
     */
    var page = 1
    /**
     * Overwritten in initViewsOnce. It also serves as the adapter's preload threshold.
     */
    private var pageSize = 10

    lateinit var presenter: WallPaperApi

    var pageSource: Int = 0

    /**
     * Returns this so it can be chained with withPageSource when the fragment is built.
     */
    fun withKeyword(keyword: String): WallpaperList4MineFragment {
        this.keyword = keyword
        return this
    }

    fun withPageSource(pageSource: Int): WallpaperList4MineFragment {
        this.pageSource = pageSource
        return this
    }

    /**
     * Balances the register call in initViewsOnce, so the destroyed fragment no longer receives
     * events.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // Text shown in the empty view for the given keyword
    private fun emptyTextFor(keyword: String): String = when (keyword) {
        StringCrypto.decode("") -> StringCrypto.decode("")
        StringCrypto.decode("") -> StringCrypto.decode("")
        StringCrypto.decode("") -> StringCrypto.decode("")
        StringCrypto.decode("") -> StringCrypto.decode("")
        else -> {
            " "
        }
    }

    // Text shown by the load-more view for the given keyword
    private fun loadMoreTextFor(keyword: String): String = when (keyword) {
        StringCrypto.decode("") -> StringCrypto.decode("")
        else -> StringCrypto.decode("")
    }

    /**
     * Page is not advanced here, so a retry asks for the same page again. Failures from the
     * refresh or load-more calls are swallowed so that the empty view can still be set.
     */
    override fun onLoadFailed(code: Int) {
        try {
            finishRefreshing()
            wallPaperAdapter.loadMoreModule.loadMoreFail()
        } catch (ex: Exception) {
        }
        // Only a failed first page shows the empty view, because later pages already have items on
        // screen.
        if (page == 1 && context != null) {
            val v = LayoutInflater.from(context)
                .inflate(R.layout.layout_empty_for_wallpaper_list, null)
            val tvEmptyForWallpaperList = v.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
            tvEmptyForWallpaperList.text = emptyTextFor(keyword)
            wallPaperAdapter.setEmptyView(v)
        }
    }

    /**
     * With pageSize 10 and page 1, a result of 10 items replaces the list and moves page to 2. A
     * result of 7 replaces the list and ends load-more, leaving page at 1.
     */
    override fun onDataLoaded(wallPapers: ArrayList<WallPaperBean>) {
        if (page == 1) {
            finishRefreshing()
            wallPaperAdapter.setNewData(wallPapers)
            // The empty view is set only when the first page comes back with no items.
            if (wallPapers.size == 0 && context != null) {
                val v = LayoutInflater.from(context)
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                val tvEmptyForWallpaperList = v.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                tvEmptyForWallpaperList.text = emptyTextFor(keyword)
                wallPaperAdapter.setEmptyView(v)
            }
        } else {
            wallPaperAdapter.addData(wallPapers)
        }
        // For the one keyword tested here, load-more always ends after the first result, whatever
        // its size.
        if (wallPapers.size >= pageSize && keyword != StringCrypto.decode("")) {
            wallPaperAdapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            wallPaperAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun initViewsOnce() {
        super.initViewsOnce()

        // Must run before the adapter setup below, because preLoadNumber reads it.
        pageSize = if (keyword == StringCrypto.decode("")) 50 else 10

        // The adapter wraps the wallPapers list that this fragment holds.
        wallPaperAdapter = WallPaperListAdapter(requireActivity(), wallPapers, false, pageSource)
        wallPaperAdapter.loadMoreModule.loadMoreView = EmptyView(requireContext(), loadMoreTextFor(keyword))

        wallPaperAdapter.loadMoreModule.preLoadNumber = pageSize

        presenter = WallPaperApi(this)
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread. It edits the bean in place, matching by id, and stops at the
     * first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        val adapterData = wallPaperAdapter.data as ArrayList<WallPaperBean>
        for (bean in adapterData) {
            if (bean.id == event.id) {

                // Exactly one branch applies, checked in this order. Counters can be decremented
                // without a lower bound.
                if (event.isCollect()) {//收藏作品数量+1
                    ++bean.collectNum
                    bean.collectStatus = true
                } else if (event.isLike()) {
                    ++bean.likeNum
                    bean.likeStatus = true
                } else if (event.isCancelCollect()) {
                    --bean.collectNum
                    bean.collectStatus = false
                } else if (event.isCancelLike()) {
                    --bean.likeNum
                    bean.likeStatus = false
                }
                Tag.logTag(StringCrypto.decode("") + bean)
                break
            }
        }

    }

    /**
     * Ignores the case where the layout is missing or is not a SmartRefreshLayout.
     */
    fun finishRefreshing() {
        try {
            (findCachedView(R.id.srlWallPaperList) as SmartRefreshLayout).finishRefresh()
        } catch (ex: Exception) {
        }
    }

    /**
     * The single entry point for the first load, for load-more and for refresh. Each uses the
     * current page.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        presenter.loadWallPapersByCategory(page, keyword, pageSize, pageSource)
    }

    /**
     * Both views are looked up through findCachedView.
     */
    override fun initListeners() {
        super.initListeners()
        (findCachedView(R.id.srlWallPaperList) as SmartRefreshLayout).setRefreshHeader(
            ClassicsHeader(
                requireContext()
            )
        )
        (findCachedView(R.id.rcvWallpaperListFrag) as RecyclerView).layoutManager =
            GridLayoutManager(requireContext(), 2)
        (findCachedView(R.id.rcvWallpaperListFrag) as RecyclerView).adapter = wallPaperAdapter
    }

    /**
     * Wires refresh, item taps and load-more to the paging logic.
     */
    override fun loadDataOnce() {
        super.loadDataOnce()
        (findCachedView(R.id.srlWallPaperList) as SmartRefreshLayout).setOnRefreshListener {
            resetAndLoad()
        }
        wallPaperAdapter.setOnItemClickListener { adapter, view, position ->
            val dataList = adapter.data as ArrayList<WallPaperBean>
            DetailPresenter.openDetail(
                requireContext(),
                DetailParams(
                    dataList,
                    position
                ),
                pageTag = PageTag.MINE,
                fromType = pageSource
            )
            // Reports the tap with the tapped item's id.
            WallPaperModuleHelper.sendWallpaperStat(4,dataList[position].id)
        }
        wallPaperAdapter.loadMoreModule.setOnLoadMoreListener {
            lazyLoad()
        }
    }

    /**
     * Setting page to 1 makes onDataLoaded replace the list instead of appending to it.
     */
    private fun resetAndLoad(){
        this.page = 1
        lazyLoad()
    }

    override fun getLayoutId(): Int = R.layout.fragment_wall_paper_list_mine


    /**
     * Caches views by id for the current view hierarchy.
     */
    val viewCache132: MutableMap<Int, View> = LinkedHashMap()
    override fun clearViewCache() {
        viewCache132.clear()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    /**
     * Looks each id up in the view only once. It returns null while no view exists, without
     * caching that miss. The cache is cleared in onDestroyView so views from a destroyed layout
     * are not handed back.
     */
    override fun findCachedView(id: Int): View? {
        var cached = viewCache132[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache132[id] = cached
        }
        return cached
    }

}
