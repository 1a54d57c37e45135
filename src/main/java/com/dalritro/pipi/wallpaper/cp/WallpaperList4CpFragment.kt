/*
 * Shows one category's wallpapers in a two-column grid with pull-to-refresh, paged load-more, a
 * back-to-top button and a tap-through to the detail screen. HomePresenter fetches each page
 * through requestWallPapersWithFilter and answers through onWallPapersLoaded or onLoadFailed,
 * while page and pageSize track where paging stands. For a default-shown category with topFlag 0,
 * prepareList marks the first item as type 7 and the span lookup then draws it across both
 * columns. EventBus events update like and collect counts on the adapter's items in place.
 * Category is read once in initViewsOnce and initData to pick the layout rules, so it is set
 * through withCategory before those run.
 */
package com.dalritro.pipi.wallpaper.cp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailParams
import unnamed.EventTracker
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StringCrypto
import unnamed.WallPaperStatusEvent
import unnamed.WallPaperListCallback

class WallpaperList4CpFragment : BaseFragment(), WallPaperListCallback {

    /**
     * Height of rootView in pixels, written by updateRootHeight after layout; while it is still 0
     * the top button shows as soon as scrollOffset is positive.
     */
    var rootHeight: Int = 0

    /**
     * Number of items passed through prepareList since the last first-page load.
     */
    var totalItems = 0

    /**
     * Signed sum of dy since the last back-to-top tap; it drives the top button's visibility.
     */
    var scrollOffset = 0
    /**
     * Items prepared since the last first-page load; while it is 0, the next item prepared for a
     * default-shown category becomes type 7.
     */
    var topItemCount: Int = 0

    lateinit var adapter: WallPaperListAdapter

    var category: CategoryBean? = null
    /**
     * Same sum as scrollOffset, but resetToTop does not clear it.
     */
    var scrollTotal = 0

    lateinit var presenter: HomePresenter

    /**
     * 是否要以 默认展示的栏目为逻辑进行显示
     */
    private fun isDefaultShowCategory() = category?.defaultShow == true && topFlag == 0

    /**
     * Sent to the presenter with every request; any non-zero value turns off the default-show
     * layout.
     */
    var topFlag = 0

    /**
     * Cleared when a first page arrives.
     */
    var loadedCount: Int = 0

    /**
     * Initial backing list handed to the adapter; setNewData on page 1 replaces what the adapter
     * shows.
     */
    private val wallpapers = ArrayList<WallPaperBean>()

    /**
     * Next page to request; starts at 1, advances only when a full page arrives, and resetAndLoad
     * sets it back to 1.
     */
    var page: Int = 1
    // 改为页面级，不跟随全局
    var pageSize: Int = 26

    /**
     * 设置栏目并返回当前页面
     */
    fun withCategory(category: CategoryBean?): WallpaperList4CpFragment {
        this.category = category
        // Returns this so the category can be set in the same expression that creates the
        // fragment.
        return this
    }

    /**
     * 请求重新
     * 获取壁纸
     */
    private fun resetAndLoad() {
        // Page 1 makes onWallPapersLoaded replace the list and reset its counters instead of
        // appending.
        page = 1
        loadWallpapers()
    }

    /**
     * 重新加载数据
     */
    private fun loadWallpapers() {
        // Nothing is requested while category is null.
        category?.let {
            presenter.requestWallPapersWithFilter(it.id,
                page,
                pageSize,
                topFlag,
                category?.name)
        }
    }

    /**
     * Delivered on the main thread because it changes the adapter's items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        // 更新列表中对应壁纸的状态
        val list = adapter.data as ArrayList<WallPaperBean>
        // The return inside this inline forEach leaves onMessageEvent itself, so only the first
        // item with a matching id is changed.
        list.forEach {
            if (it.id == event.wallPaperId) {
                // Only the first matching branch runs, so each event changes at most one count by
                // one.
                when {
                    event.isCollect() -> {
                        it.collectNum++
                        it.collectStatus = true
                    }

                    event.isLike() -> {
                        it.likeNum++
                        it.likeStatus = true
                    }

                    event.isCancelCollect() -> {
                        it.collectNum--
                        it.collectStatus = false
                    }

                    event.isCancelLike() -> {
                        it.likeNum--
                        it.likeStatus = false
                    }
                }
                Tag.logWithTag(StringCrypto.decode("") + it)
                return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events keep arriving while the view is
        // destroyed but the fragment is not.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 获取布局ID
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_tab
    }

    /**
     * Example with pageSize 26: page 1 with 26 items replaces the list, calls loadMoreComplete and
     * sets page to 2; page 2 with 10 items is appended, calls loadMoreEnd, and page stays 2.
     */
    override fun onWallPapersLoaded(been: ArrayList<WallPaperBean>) {
        if (page == 1) {
            finishRefresh()
            // Counters are cleared before prepareList so the first item of the new list can become
            // type 7.
            loadedCount = 0
            totalItems = 0
            topItemCount = 0
            adapter.setNewData(prepareList(been))
            // The empty view is only set up for a first page with no items; a later empty page
            // just ends load-more.
            if (been.size == 0) {
                try {
                    // 没有数据
                    val emptyView: View = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    val tvEmptyForWallpaperList = emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    tvEmptyForWallpaperList.text = StringCrypto.decode("")
                    adapter.setEmptyView(emptyView)
                } catch (e: Exception) {
                    // 忽略异常
                }
            }
        } else {
            adapter.addData(prepareList(been))
        }
        // A page shorter than pageSize is taken as the last one.
        if (been.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            // 没有更多数据了
            adapter.loadMoreModule.loadMoreEnd()
        }
    }


    /**
     * 初始化适配器与 Presenter
     */
    override fun initViewsOnce() {
        super.initViewsOnce()
        adapter = WallPaperListAdapter(requireActivity(), wallpapers, false, 0)
        // Load-more starts once the user comes within pageSize items of the end, one page ahead.
        adapter.loadMoreModule.preLoadNumber = pageSize
        if (isDefaultShowCategory()) {
            // Only set for the default-show layout.
            adapter.setCpFragment(this)
        }
        presenter = HomePresenter()
        presenter.attachView(this)
        // 设置根视图高度
        view?.findViewById<ConstraintLayout>(R.id.rootView)?.post {
            updateRootHeight(this)
        }
    }

    companion object {
        /**
         * Takes the fragment as a parameter because a companion function has no instance of its
         * own.
         */
        private fun updateRootHeight(fragment: WallpaperList4CpFragment) {
            val rootView = fragment.view?.findViewById<ViewGroup>(R.id.rootView)
            fragment.rootHeight = rootView?.height ?: 0
        }
    }

    /**
     * 初始化View
     */
    override fun initData() {
        super.initData()
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab)
        refreshLayout!!.setRefreshHeader(ClassicsHeader(context))
        val gridLayoutManager = GridLayoutManager(context, 2)
        // 默认展示的栏目使用自定义的跨列规则
        if (isDefaultShowCategory()) {
            // Only the default-show layout gets this lookup; otherwise every cell spans one
            // column.
            gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                // getOrNull gives null for positions past the data, such as the load-more footer,
                // so those span one column.
                override fun getSpanSize(position: Int): Int {
                    // 类型 7 的条目占满两列
                    return if ((adapter.data.getOrNull(position) as? WallPaperBean)?.type == 7) 2 else 1
                }
            })
        }
        val listTab = requireView().findViewById<RecyclerView>(R.id.listHomeTab)
        listTab.layoutManager = gridLayoutManager
        listTab.adapter = adapter
    }

    /**
     * 初始化Listener
     */
    override fun initListeners() {
        super.initListeners()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab).setOnRefreshListener { refreshLayout: RefreshLayout ->
            onRefresh(this, refreshLayout)
        }
        requireView().findViewById<RecyclerView>(R.id.listHomeTab).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Tracking and the end-of-list check run only once scrolling stops, not on every
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.track(StringCrypto.decode(""),
                        EventTracker.buildParams(StringCrypto.decode(""), StringCrypto.decode(""),
                            key4 = StringCrypto.decode("")))
                    if (view?.findViewById<RecyclerView>(R.id.listHomeTab) == null) {
                        return
                    }
                    val layoutManager =
                        requireView().findViewById<RecyclerView>(R.id.listHomeTab).layoutManager
                            as GridLayoutManager
                    // The end-of-list event needs the last item to be fully visible and load-more
                    // to have reached End.
                    val lastVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    //滚动到底部并且没有更多数据了
                    if (lastVisibleItemPosition == layoutManager.itemCount - 1 && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        Tag.logWithTag(StringCrypto.decode(""))
                        EventTracker.track(StringCrypto.decode(""),
                            EventTracker.buildParams(StringCrypto.decode(""), StringCrypto.decode(""),
                                StringCrypto.decode(""), StringCrypto.decode("")))
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling down, so scrolling back up lowers the offset; with
                // rootHeight 1000 the button shows once the offset passes 2000.
                scrollOffset += dy
                scrollTotal += dy
                // 滚动距离超过根视图高度的两倍时, 显示 TOP按钮
                val imgHomeListTop = requireView().findViewById<ImageView>(R.id.imgHomeListTop)
                if (scrollOffset > rootHeight * 2) {
                    imgHomeListTop?.visibility = View.VISIBLE
                } else {
                    imgHomeListTop?.visibility = View.GONE
                }
            }
        })
        requireView().findViewById<ImageView>(R.id.imgHomeListTop).setOnClickListener { view: View ->
            resetToTop(this, view)
        }
    }

    /**
     * 远程加载数据
     */
    override fun lazyLoad() {
        super.lazyLoad()
        // On the first load page is still 1, so this fetches the first page.
        loadWallpapers()
    }

    /**
     * 注册条目点击与加载更多监听
     */
    override fun loadDataOnce() {
        super.loadDataOnce()
        adapter.setOnItemClickListener { adapter, view, i ->
            onItemClick(
                this,
                adapter,
                view,
                i
            )
        }
        // Uses the page value that onWallPapersLoaded already advanced after the last full page.
        adapter.loadMoreModule.setOnLoadMoreListener { loadWallpapersOnMore(this) }
    }


    private fun onRefresh(fragment: WallpaperList4CpFragment, refreshLayout: RefreshLayout) {
        fragment.resetAndLoad()
    }

    private fun onItemClick(
        fragment: WallpaperList4CpFragment,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        fragment.handleItemClick(adapter, view, i)
    }

    private fun loadWallpapersOnMore(fragment: WallpaperList4CpFragment) {
        fragment.loadWallpapers()
    }

    private fun resetToTop(fragment: WallpaperList4CpFragment, view: View) {
        // Cleared so the next scroll events count from the top again.
        fragment.scrollOffset = 0
        fragment.requireView().findViewById<RecyclerView>(R.id.listHomeTab).scrollToPosition(0)
        val imgHomeListTop = fragment.requireView().findViewById<ImageView>(R.id.imgHomeListTop)
        if (imgHomeListTop != null) {
            imgHomeListTop.visibility = View.GONE
        }
    }

    /**
     * 处理列表点击
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // 忽略高频率点击
        if (!DebouncingUtils.isValid(view, 1000)) {
            // Ignores a second click on the same view within 1000 ms.
            return
        }

        val been = adapter.data as ArrayList<WallPaperBean>
        // i indexes the adapter's full list, which can hold item types other than 0, 1, 2 and 7.
        val wallPaperBean = been[i]
        val type = wallPaperBean.type
        // 只有壁纸类型的条目才进入详情页
        if (type == 0 || type == 1 || type == 2 || type == 7) {

            // 打点
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(StringCrypto.decode(""), StringCrypto.decode(""),
                    StringCrypto.decode(""), StringCrypto.decode(""))
            )

            // The detail screen receives only the opened item types, with the clicked item's
            // position among them.
            val pageParams = buildPageInfo(been, i)
            val context = requireContext()

            DetailPresenter.openDetail(
                context,
                pageParams,
                pageTag = PageTag.UNKNOWN,
                category = category
            )
            // 上报壁纸统计
            WallPaperModuleHelper.reportWallpaperStat(
                4,
                wallPaperBean.id
            )
        }
    }

    private fun prepareList(been: ArrayList<WallPaperBean>): ArrayList<WallPaperBean> {
        val list = ArrayList<WallPaperBean>()
        for (wallPaperBean in been) {
            // Only the default-show layout changes item types.
            if (isDefaultShowCategory()) {
                // 第一个条目以类型 7 展示
                if (topItemCount == 0) {
                    wallPaperBean.type = 7
                }
            }
            list.add(wallPaperBean)
            // Counts every item, so only the first item after a reset can be marked type 7.
            topItemCount++
            totalItems++
        }
        return list
    }

    /**
     * 构建详情页参数
     */
    private fun buildPageInfo(been: ArrayList<WallPaperBean>, clickPos: Int): DetailParams {
        // 确定数据, 获取 CLICK 的 POS
        val wallPaperBean = been[clickPos]
        // 定位
        var filterPos = 0
        // 真正给详情页的数据
        val wallPaperResultList = ArrayList<WallPaperBean>()
        // Uses the same type filter as handleItemClick, so the clicked item is always in the
        // filtered list.
        for (bean in been) {
            val beanType = bean.type
            if (beanType == 0 || beanType == 1 || beanType == 2 || beanType == 7) {
                wallPaperResultList.add(bean)
            }
        }

        // Maps the clicked index to its index in the filtered list: types [0, 3, 1] with a click
        // on index 2 give the filtered list [0, 1] and filterPos 1. The loop does not stop early,
        // so if ids repeat, the last match wins.
        for (i in wallPaperResultList.indices) {
            val bean = wallPaperResultList[i]
            if (bean.id == wallPaperBean.id) {
                filterPos = i
            }
        }

        return DetailParams(wallPaperResultList, filterPos)

    }

    /**
     * 完成刷新
     */
    private fun finishRefresh() {
        // requireView throws once the view is gone; that exception is swallowed and the call does
        // nothing.
        try {
            val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab)
            refreshLayout.finishRefresh()
        } catch (e: Exception) {
            // 忽略异常
        }

    }

    /**
     * Stops the refresh and marks load-more as failed; page is not advanced, so a retry requests
     * the same page again.
     */
    override fun onLoadFailed(count: Int) {
        try {
            finishRefresh()
            adapter.loadMoreModule.loadMoreFail()
        } catch (e: Exception) {
        }


    }
}
