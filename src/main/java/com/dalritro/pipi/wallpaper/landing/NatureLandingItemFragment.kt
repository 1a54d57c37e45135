/*
 * Shows one category's landing wallpapers in a two-column grid that grows page by page. lazyLoad
 * asks the presenter for the current page. onDataLoaded replaces the list on page 1 and appends on
 * later pages, and it advances page only when items came back. Pull-to-refresh resets page to 1, a
 * tap on the no-network view retries the same page, and load-more fetches the next page. Item taps
 * open LandingPreviewActivity with the full list, and scroll, click and resume events are reported
 * through EventTracker.
 */
package com.dalritro.pipi.wallpaper.landing

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import kotlinx.android.synthetic.main.fragment_landing_item_layout.*
import unnamed.EmptyView
import unnamed.EventTracker
import unnamed.LandingView
import unnamed.ListExposureHelper
import unnamed.StringCrypto

/**
 * Paged grid of landing wallpapers for one category, with pull-to-refresh and load-more.
 */
class NatureLandingItemFragment : BaseFragment,
    LandingView {

    /**
     * Attached to this fragment in initViewsOnce, so its callbacks land in onDataLoaded and
     * onLoadFailed.
     */
    private var presenter = HomePresenter()
    private var adapter = LandingItemFragmenAdapter()
    /**
     * The next page to request. For example, page 1 returns 20 items and page becomes 2; if page 2
     * then returns nothing, load-more ends and page stays 2.
     */
    private var page = 1
    /**
     * A single holder reused for every item click; its position and listData are overwritten
     * before each preview launch.
     */
    private var beanList: LandingBeanList = LandingBeanList()

    /**
     * Stays null when the no-argument constructor is used.
     */
    private var category: CategoryBean? = null

    constructor() : super() {
    }

    constructor(category: CategoryBean) {
        this.category = category
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_landing_item_layout
    }

    private fun getEmptyViewText(): String = StringCrypto.decrypt("")

    // Errors from finishing the refresh animation are ignored
    private fun refreshFinished() {
        try {
            refreshLandingItem.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun initViewsOnce() {
        presenter.attachView(this)

        adapter.loadMoreModule.loadMoreView = EmptyView(requireContext(), getEmptyViewText())
        // Load-more starts when the list is within 2 items of its end.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    fun setPage(page: Int) {
        this.page = page
    }

    /**
     * The parameter shadows the beanList field; here it is the freshly loaded page, not the
     * preview holder.
     */
    override fun onDataLoaded(beanList: ArrayList<LandingBean>) {

        refreshFinished()

        if (page == 1) {
            adapter.setNewData(beanList)
        } else {
            adapter.addData(beanList)
        }
        if (beanList.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful load hides the no-network view, including a retry started from it.
        clNoNetRoot.visibility = View.GONE
    }

    override fun onLoadFailed(errorCode: Int) {
        refreshFinished()

        // A failure on the first page shows the full-screen no-network view. Later failures only
        // mark the load-more footer as failed, and the items already shown stay in place.
        if (page == 1) {
            clNoNetRoot.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * This single request path serves the first load, refresh, retry and load-more; the value of
     * page decides which page is fetched.
     */
    override fun lazyLoad() {
        val code: String? = category?.code
        presenter.requestLandingBeans(code!!, page)
    }

    /**
     * Returns the page counter, which is the next page to request.
     */
    fun getSourceKey(): Int {
        return page
    }

    override fun initListeners() {

        // The scroll listener in loadDataOnce casts to GridLayoutManager, so it relies on this
        // manager.
        recyclerViewLandingItem.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerViewLandingItem.adapter = adapter

        refreshLandingItem.setRefreshHeader(ClassicsHeader(requireContext()))

    }

    override fun initData() {
        super.initData()
        // Retries the page that failed, because page is not advanced on failure.
        clNoNetRoot.setOnClickListener {

            lazyLoad()
        }

        refreshLandingItem.setOnRefreshListener {
            // Resetting page makes onDataLoaded replace the list instead of appending to it.
            page = 1
            lazyLoad()
        }
    }

    override fun loadDataOnce() {
        super.loadDataOnce()

        adapter.loadMoreModule.setOnLoadMoreListener {
            lazyLoad()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val dataList: java.util.ArrayList<LandingBean> =
                adapter.data as java.util.ArrayList<LandingBean>
            // The preview receives the whole loaded list and the tapped index, not just the tapped
            // item.
            beanList.position = position
            beanList.listData = dataList
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.buildEvent(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            // Nothing opens if the fragment is no longer attached to an activity.
            activity?.let {
                LandingPreviewActivity.start(it, beanList, category)
            }

        }

        ListExposureHelper.attach(recyclerViewLandingItem)

        // Reports when the list comes to rest, and when the last item of a fully loaded list is shown
        recyclerViewLandingItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports are made only when scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (adapter.data.isEmpty()) {
                        return
                    }

                    EventTracker.track(
                        StringCrypto.decrypt(""),
                        EventTracker.buildEvent(
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""),
                            action = StringCrypto.decrypt("")
                        )
                    )

                    val layoutManager: RecyclerView.LayoutManager? =
                        recyclerViewLandingItem.layoutManager
                    val gridLayoutManager: GridLayoutManager = layoutManager as GridLayoutManager
                    val lastVisibleItem: Int =
                        gridLayoutManager.findLastCompletelyVisibleItemPosition()

                    // Continues only if the last item is fully visible. For example, with 10 items
                    // it needs position 9 to be completely on screen.
                    if (lastVisibleItem != gridLayoutManager.itemCount - 1) {
                        return
                    }

                    // End is set only in onDataLoaded after an empty page, so this event fires
                    // only once the list is fully loaded.
                    if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        EventTracker.track(
                            StringCrypto.decrypt(""),
                            EventTracker.buildEvent(
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt("")
                            )
                        )
                    }
                }

            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Reported each time the fragment resumes.
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildEvent(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                action = StringCrypto.decrypt("")
            )
        )
    }
}
