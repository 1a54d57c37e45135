/*
 * Shows a paged two-column grid of LandingBean items with pull-to-refresh, load-more, a no-network
 * retry view and click-through to a preview screen. lazyLoad asks HomePresenter for the current
 * page, and results come back through the LandingView callbacks onDataLoaded and onLoadFailed.
 * Those callbacks update the adapter, the load-more state and the page counter. The shared page
 * field drives everything: refresh resets it to 1, each non-empty result advances it, and page 1
 * replaces the list while later pages append. Views are wired in initListeners, initViewsOnce and
 * initData, while the load-more, item-click and scroll-tracking listeners are set in loadDataOnce.
 */
package com.dalritro.pipi.wallpaper.landing

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import unnamed.EmptyView
import unnamed.EventTracker
import unnamed.LandingView
import unnamed.ListExposureHelper
import unnamed.StringCrypto
import unnamed.VipNavigator

open class LandingItemFragment : BaseFragment, LandingView {

    private var adapter = LandingItemFragmenAdapter()
    /**
     * Next page to request: it starts at 1, pull-to-refresh resets it to 1, and it goes up only
     * after a non-empty result.
     */
    var page: Int = 1
    /**
     * Null when the fragment is built with the no-argument constructor. In that case no default
     * header is added and the preview receives null.
     */
    private var category: CategoryBean? = null
    var presenter: HomePresenter = HomePresenter()
    /**
     * Reused across clicks: each click overwrites its position and list before the object is
     * handed to the preview screen.
     */
    private var beanList = LandingBeanList()
    private val listDataHelper = ListDataHelper()

    constructor() : super()

    constructor(category: CategoryBean) : super() {
        this.category = category
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Requests whatever page is current, so the same call serves first load, refresh, retry and
     * load-more.
     */
    override fun lazyLoad() {
        presenter.requestLandingBeans(
            getSourceKey(),
            page
        )
    }

    /**
     * Installed as the adapter's empty view only when page 1 comes back with no items.
     */
    private fun showEmptyView() {
        val layout = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_empty_for_wallpaper_list, null, false)
        val tvEmptyForWallpaperList =
            layout.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
        tvEmptyForWallpaperList.text = StringCrypto.decode("")
        adapter.setEmptyView(layout)
    }

    /**
     * Adds a header that opens the VIP page, but only when a category exists and its defaultShow
     * flag is true.
     */
    private fun addDefaultHeader() {
        category?.let {
            if (it.defaultShow!!) {
                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_landing_item_default_head, null)
                layout.setOnClickListener {
                    VipNavigator.openVipPage(requireContext(),
                        EventHelper().apply { fromPage = StringCrypto.decode("") })
                }
                adapter.addHeaderView(layout)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        EventTracker.track(StringCrypto.decode(""),
            EventTracker.buildParams(StringCrypto.decode(""), StringCrypto.decode(""),
                pageName = StringCrypto.decode("")))
    }

    override fun onDataLoaded(newData: ArrayList<LandingBean>) {
        finishRefreshing()
        // Page 1 replaces the whole list and resets the helper's processing state, while later
        // pages append. Example: page 1 returns 10 items, so the list is set and page becomes 2.
        // The next load-more requests page 2, and if that returns nothing, load-more ends and page
        // stays 2.
        if (page == 1) {
            if(newData.size == 0){
                showEmptyView()
            }
            listDataHelper.reset()
            adapter.setList(
                listDataHelper.processList(newData) { bean, type ->
                    listDataHelper.bindItem(bean, type)
                })
        } else {
            adapter.addData(
                listDataHelper.processList(newData) { bean, type ->
                    listDataHelper.bindItem(bean, type)
                })
        }
        if (newData.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page += 1
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Clears any no-network screen left by an earlier page-1 failure once data arrives.
        requireView().findViewById<View>(R.id.clNoNetRoot).visibility = View.GONE
    }


    private fun finishRefreshing() {
        // requireView throws when the fragment has no view, so the catch lets a callback that
        // arrives after the view is gone return quietly.
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem)?.finishRefresh()
        } catch (ex: Exception) {

        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_landing_item_layout

    override fun initViewsOnce() {
        presenter.attachView(this)
        adapter.loadMoreModule.loadMoreView = EmptyView(requireContext(), getSourceKey())
        // Has the load-more module start loading when two items remain before the end.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    private fun getSourceKey() = StringCrypto.decode("")

    override fun initData() {
        super.initData()
        // Retry from the no-network screen reuses the current page, which is still 1 whenever that
        // screen is shown.
        requireView().findViewById<View>(R.id.clNoNetRoot).setOnClickListener {
            lazyLoad()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem).setOnRefreshListener {
            // Resetting page before lazyLoad makes the reply take the replace branch in
            // onDataLoaded.
            page = 1
            lazyLoad()
        }
    }


    override fun loadDataOnce() {
        super.loadDataOnce()
        adapter.loadMoreModule.setOnLoadMoreListener {
            lazyLoad()
        }
        // Stores the tapped position and the adapter's full list in beanList, so the preview can
        // page through the same items.
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val objects = baseAdapter.data as ArrayList<LandingBean>
            beanList.position = position
            beanList.listData = objects
            // Tracking sits in its own try, so a failure there does not stop navigation to the
            // preview.
            try {
                val bean = baseAdapter.data[position] as LandingBean
                EventTracker.track(StringCrypto.decode(""),
                    EventTracker.buildParams(StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        postId = bean.id))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            activity?.let { // 跳转到预览页面
                LandingPreviewActivity.launcher.start(
                    it,
                    beanList,
                    category
                )
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).let {
            ListExposureHelper.attach(
                it
            )
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // A view event is tracked only when scrolling settles and the list is
                    // non-empty.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (adapter.data.isEmpty()) {

                        } else {
                            EventTracker.track(
                                StringCrypto.decode(""),
                                EventTracker.buildParams(StringCrypto.decode(""),
                                    StringCrypto.decode(""),
                                    pageName = StringCrypto.decode(""),
                                    itemName = StringCrypto.decode("")))

                            val lastCompletelyVisibleItemPosition =
                                ((requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem)?.layoutManager) as GridLayoutManager).findLastCompletelyVisibleItemPosition()
                            val itemCount =
                                ((requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem)?.layoutManager) as GridLayoutManager).itemCount
                            // The end event fires only if the last item is fully visible and
                            // load-more has already reported End. For example, with 20 items, a
                            // last completely visible position of 19 matches itemCount minus 1.
                            if (lastCompletelyVisibleItemPosition == itemCount - 1) { // 到达底部
                                if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) { // 到达底部
                                    EventTracker.track(
                                        StringCrypto.decode(""),
                                        EventTracker.buildParams(StringCrypto.decode(""),
                                            StringCrypto.decode(""),
                                            StringCrypto.decode(""),
                                            StringCrypto.decode(""),
                                            StringCrypto.decode("")))
                                }
                            }
                        }
                    }
                }
            })
    }

    override fun logFragmentName() {
        super.logFragmentName()
        // Rebinds every item currently in the adapter.
        adapter?.notifyDataSetChanged()
    }

    override fun onLoadFailed(errorType: Int) {
        try {
            finishRefreshing()
            // A failed first page shows the no-network view, and a failed later page marks
            // load-more as failed. Because page was not advanced, the next attempt asks for the
            // same page again.
            if (page == 1) {
                requireView().findViewById<View>(R.id.clNoNetRoot).visibility = View.VISIBLE
            } else {
                adapter.loadMoreModule.loadMoreFail()
            }
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""))
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun initListeners() {
        // Two-column grid. The scroll listener casts the layout manager back to GridLayoutManager,
        // so it must stay a GridLayoutManager.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem)
            .layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem)
            .setRefreshHeader(ClassicsHeader(requireContext()))

    }

}
