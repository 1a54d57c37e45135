/*
 * Shows a two-column, paged grid of items fetched through HomePresenter, with pull-to-refresh,
 * load-more, an empty view and a no-network panel. The adapter is built in initViewsOnce.
 * initListeners binds the views and the reset triggers. loadDataOnce attaches the load-more and
 * item-click handlers. Each request goes through lazyLoad using the shared page counter, and its
 * result lands in onExecListData or onLoadError. The counter advances only after a non-empty page
 * and returns to 1 on refresh or a tap on the no-network panel. Because adapter is lateinit,
 * initViewsOnce must run before initView, loadDataOnce or initData touch it.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.InteractSelectionListAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

import kotlinx.android.synthetic.main.layout_empty_for_wallpaper_list.view.*
import kotlinx.android.synthetic.main.layout_fragment_interact_selection.*

import unnamed.EventTracker
import unnamed.ListExposureHelper
import unnamed.EmptyView
import unnamed.StringCrypto

class InteractSelectionFragment : BaseFragment {

    var presenter: HomePresenter = HomePresenter()
    /**
     * One-based index of the next page to request.
     */
    var page: Int = 1
    private var category: CategoryBean? = null
    /**
     * Processes each incoming page and passes every item with an ad type to a callback that stores
     * it in coverAdType. It is reset before a first page is processed.
     */
    private val listDataHelper = ListDataHelper()
    /**
     * Assigned in initViewsOnce; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: InteractSelectionListAdapter

    constructor() : super()

    constructor(categoryBean: CategoryBean) : super() {
        category = categoryBean
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_interact_selection

    private fun loadMoreViewText(): String {
        return StringCrypto.decode("")
    }

    override fun initViewsOnce() {
        adapter =
            InteractSelectionListAdapter(requireActivity())

        adapter.loadMoreModule.loadMoreView = EmptyView(requireContext(), loadMoreViewText())
        // Load-more fires once the user is within 20 items of the end, which matches the page size
        // of 20 requested in lazyLoad.
        adapter.loadMoreModule.preLoadNumber = 20
    }

    fun initView() {
        rcvList.layoutManager = GridLayoutManager(requireContext(), 2)
        rcvList.adapter = adapter
        srlRefresh.setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun loadDataOnce() {
        super.loadDataOnce()

        // page has already been advanced by onExecListData, so each load-more asks for the
        // following page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            lazyLoad()
        }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.openPreview(position)
        }
    }

    override fun lazyLoad() {
        // Requests page number page with 20 items; failures go to onLoadError and results to
        // onExecListData.
        presenter.requestPagedResults(
            page, 20,
            StringCrypto.decode(""), StringCrypto.decode(""),
            onError = {
                onLoadError()
            },
            onSuccess = {
                onExecListData(it)
            }
        )
    }

    fun onExecListData(list: ArrayList<BaseBean>) {
        finishRefresh()

        // A first page replaces the adapter data and later pages append. For example, after a
        // refresh page is 1, 20 items replace the grid and page becomes 2, so the next load-more
        // appends page 2.
        if (page == 1) {
            // The empty view is set only for an empty first page; the empty list is still passed
            // to setNewData.
            if (list.size == 0) {
                showEmptyView()
            }
            listDataHelper.reset()
            adapter.setNewData(listDataHelper.processList(list) { item, adType ->
                item.coverAdType = adType
            })
        } else {
            adapter.addData(listDataHelper.processList(list) { item, adType ->
                item.coverAdType = adType
            })
        }

        // Only an empty page ends loading. A short but non-empty page still advances page and
        // allows one more request, which then comes back empty.
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            ++page
            adapter.loadMoreModule.loadMoreComplete()
        }

        // Any successful response hides the no-network panel, including an empty page.
        clNoNetRoot.visibility = View.GONE
    }

    private fun finishRefresh() {
        try {
            // Exceptions from finishing the refresh are ignored so list handling continues.
            srlRefresh.finishRefresh()
        } catch (e: Exception) {
        }
    }

    private fun showEmptyView() {
        val inflate = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_empty_for_wallpaper_list, null)
        inflate.tvEmptyForWallpaperList.text = StringCrypto.decode("")
        adapter.setEmptyView(inflate)
    }

    fun onLoadError() {
        try {
            finishRefresh()
            // A failed first page shows the no-network panel. A failed later page only completes
            // load-more, and page stays unchanged, so the retry asks for the same page.
            if (page == 1) {
                clNoNetRoot.visibility = View.VISIBLE
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Tracked after every failure, even when the UI handling above threw.
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode("")
            )
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initListeners() {
        super.initListeners()
        initView()

        // Tapping the no-network panel and pulling to refresh both restart from page 1.
        clNoNetRoot.setOnClickListener {
            resetPage()
        }

        srlRefresh.setOnRefreshListener {
            resetPage()
        }

        ListExposureHelper.attach(rcvList)
        // When scrolling stops, report the list; report again if the end was reached with nothing more to load.
        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Nothing is reported while the list has no items.
                    if (adapter.data.isEmpty()) {
                        return
                    }

                    EventTracker.track(
                        StringCrypto.decode(""),
                        EventTracker.buildParams(
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            actionType = StringCrypto.decode(""),
                            contentId = StringCrypto.decode("")
                        )
                    )

                    // Relies on initView having set a GridLayoutManager; any other manager type
                    // would throw ClassCastException here.
                    val layoutManager = rcvList.layoutManager as GridLayoutManager
                    val lastVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    // Reports a second event only when the last item is fully visible and
                    // load-more has reached End, which happens after an empty page.
                    if (lastVisibleItemPosition == layoutManager.itemCount - 1
                        && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
                    ) {
                        EventTracker.track(
                            StringCrypto.decode(""),
                            EventTracker.buildParams(
                                StringCrypto.decode(""),
                                StringCrypto.decode(""),
                                StringCrypto.decode(""),
                                StringCrypto.decode(""),
                                StringCrypto.decode("")
                            )
                        )
                    }
                }
            }
        })
    }

    private fun resetPage() {
        // Existing items stay until the first-page result replaces them through setNewData.
        page = 1
        lazyLoad()
    }

    override fun initData() {
        super.initData()
        // Redraws all rows from the adapter's current data.
        adapter.notifyDataSetChanged()
    }

}
