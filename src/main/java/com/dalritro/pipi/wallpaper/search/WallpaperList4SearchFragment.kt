/*
 * Shows paged wallpaper search results for one channel in a two-column grid, asking a
 * SearchPresenter for pages and getting them back through the SearchView callbacks onSearchResult
 * and onLoadFailed. keyword, page and channelId are shared state: searchKeyword resets page to 1
 * and calls lazyLoad, the load-more listener calls lazyLoad again, and onSearchResult advances
 * page only after a full page arrives. A first page replaces the list and posts a
 * SearchResultEvent saying whether anything was found, while later pages append. Like and collect
 * changes made elsewhere arrive over EventBus and update the matching item in place.
 */
package com.dalritro.pipi.wallpaper.search

import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.fragment_wall_paper_list_search_result.*
import unnamed.DetailParams
import unnamed.EmptyView
import unnamed.EventTracker
import unnamed.SearchPresenter
import unnamed.SearchResultEvent
import unnamed.SearchView
import unnamed.StringCrypto
import unnamed.WallPaperStatusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WallpaperList4SearchFragment :
    BaseFragment(), SearchView {
    var searchPresenter: SearchPresenter? = null
    var adapter: WallPaperListAdapter? = null
    /**
     * Set from outside only through searchKeyword or setKeywordOnly; while it is empty, lazyLoad
     * sends no request.
     */
    var keyword: String = ""
        private set
    var channelId = 0
    var listDataHelper = ListDataHelper()
    var wallpapers = arrayListOf<WallPaperBean>()
    /**
     * One-based number of the next page to request; the callbacks also read it to tell a
     * first-page reply from a later one.
     */
    var page: Int = 1
    /**
     * Both the request size and the threshold for more data: a reply shorter than this ends
     * loading more.
     */
    private var pageSize = 10

    override fun getLayoutId(): Int {
        return R.layout.fragment_wall_paper_list_search_result
    }

    /**
     * 初始化数据，如设置适配器等
     */
    override fun initViewsOnce() {
        super.initViewsOnce()
        searchPresenter = SearchPresenter()
        searchPresenter?.attachView(this)

        // The adapter shares the wallpapers list and takes the channelId current at this moment,
        // so withChannelId has to run before this.
        adapter = WallPaperListAdapter(requireActivity(), wallpapers, true, channelId)
        adapter?.setTopAdTag(AdTag.AD_33024)
        adapter?.setBottomAdTag(AdTag.AD_33016)
        // 设置空白布局
        adapter?.loadMoreModule?.loadMoreView = EmptyView(requireContext(), StringCrypto.decrypt(""))
        // Asks for the next page once the list scrolls within pageSize items of its end.
        adapter?.loadMoreModule?.preLoadNumber = pageSize
        // 注册EventBus
        EventBus.getDefault().register(this)
    }

    /**
     * 设置列表布局及适配器
     */
    override fun initListeners() {
        super.initListeners()
        rcvWallpaperListFrag.layoutManager = GridLayoutManager(requireContext(), 2)
        rcvWallpaperListFrag.adapter = adapter
    }

    /**
     * 加载数据
     */
    override fun lazyLoad() {
        super.lazyLoad()
        // Guards the base class's lazy load, which can arrive before any keyword is set.
        if (!TextUtils.isEmpty(keyword)) {
            searchPresenter?.search(keyword, page, pageSize, channelId)
        }
    }

    fun searchKeyword(keyword:String) {
        this.keyword = keyword
        // Resetting to 1 makes the reply count as a first page, which scrolls to the top and
        // replaces the old results.
        page = 1
        lazyLoad()
    }

    /**
     * Stores the keyword without searching; the next lazyLoad, from the base class or from load
     * more, uses it with the current page.
     */
    fun setKeywordOnly(keyword:String) {
        this.keyword = keyword
    }

    /**
     * 设置点击及加载更多监听
     */
    override fun loadDataOnce() {
        super.loadDataOnce()
        // 监听壁纸点击，跳转到壁纸详情
        adapter?.setOnItemClickListener { adapter, view, position ->
            val dataList = adapter.data as ArrayList<WallPaperBean>
            DetailPresenter.openDetail(
                requireContext(), DetailParams(dataList, position),
                pageTag = PageTag.SEARCH, channelId = channelId
            )
            WallPaperModuleHelper.reportWallpaperStat(4, dataList[position].id)
        }
        // 监听上拉加载更多
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            // page was already advanced in onSearchResult, so this request fetches the following
            // page.
            lazyLoad()
        }
    }

    /**
     * 搜索结果反馈，此处也需加载广告
     */
    override fun onSearchResult(wallPaperList: ArrayList<WallPaperBean>, keyword: String) {
        if (page == 1) { // 第一页
            // 滚动至顶部，重置列表数据助手
            rcvWallpaperListFrag.scrollToPosition(0)
            // Reset before processList, so the helper starts the new result set from scratch
            // rather than continuing the old one.
            listDataHelper.reset()
            adapter?.setList(
                listDataHelper.processList(wallPaperList) { data, index ->
                    listDataHelper.bindItem(data, index)
                }
            )
            // An empty first page shows the empty layout and posts false; a non-empty one posts
            // true.
            if (wallPaperList.size == 0) {
                val emptyView = LayoutInflater.from(requireContext()).
                    inflate(R.layout.layout_empty_for_search_wallpaper_list, null)
                adapter?.setEmptyView(emptyView)
                EventBus.getDefault().post(SearchResultEvent(channelId, false)) // 未找到结果
            } else {
                EventBus.getDefault().post(SearchResultEvent(channelId, true)) // 找到结果
            }
            // 上报事件
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildEventParams(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(if (wallPaperList.size == 0) "" else ""),
                    StringCrypto.decrypt(if (channelId == 0) "" else "")
                )
            )
        } else {
            adapter?.addData(
                listDataHelper.processList(wallPaperList) { data, index ->
                    listDataHelper.bindItem(data, index)
                }
            )
        }
        // 通知上拉加载更多状态
        if (wallPaperList.size >= pageSize) {
            adapter?.loadMoreModule?.loadMoreComplete()
            // 累加页码
            page++
        } else {
            adapter?.loadMoreModule?.loadMoreEnd()
        }
    }

    /**
     * 搜索结果反馈，加载失败
     */
    override fun onLoadFailed(pageNum: Int) {
        try {
            // 通知上拉加载更多状态
            adapter?.loadMoreModule?.loadMoreFail()
            // Only a failed first page shows the empty layout and reports no result; a failed
            // later page keeps the items already shown.
            if (page == 1) {
                val emptyView = LayoutInflater.from(requireContext()).
                    inflate(R.layout.layout_empty_for_search_wallpaper_list, null)
                adapter?.setEmptyView(emptyView)
                // 未找到结果
                EventBus.getDefault().post(SearchResultEvent(channelId, false))
            }
        } catch (e: Exception) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        // Stays -1 when no loaded item has the event's id.
        var moIndex = -1
        val wallpaperList = adapter?.data as ArrayList<WallPaperBean>
        // Only the first item with a matching id is changed, then the loop breaks.
        for ((index, bean) in wallpaperList.withIndex()) {
            if (bean.id == event.id) {
                moIndex = index
                // The flags are checked in this order and only the first true one is applied, so
                // an event with both isCollect and isLike changes only the collect count.
                if (event.isCollect) {
                    bean.collectNum = bean.collectNum + 1
                    bean.collectStatus = true
                } else if (event.isLike) {
                    bean.likeNum = bean.likeNum + 1
                    bean.likeStatus = true
                } else if (event.isCancelCollect) {
                    bean.collectNum = bean.collectNum - 1
                    bean.collectStatus = false
                } else if (event.isCancelLike) {
                    bean.likeNum = bean.likeNum - 1
                    bean.likeStatus = false
                }
                Tag.logTag(StringCrypto.decrypt("") + bean)
                break
            }
        }
        adapter?.notifyItemChanged(moIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 反注册EventBus
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns the fragment for chaining after construction; it must run before initViewsOnce,
     * because the adapter reads channelId once there.
     */
    fun withChannelId(channelId: Int): WallpaperList4SearchFragment {
        this.channelId = channelId
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
