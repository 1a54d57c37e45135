/*
 * Shows a two-column grid of touch wallpapers that loads page by page through HomePresenter, with
 * pull-to-refresh, load-more and tap-to-open-detail. lazyLoad requests the page held in
 * currentPage. Its failure callback goes to onLoadError. Its success callback keeps only
 * TouchWallpaperBean results and passes them to onDataLoaded, which replaces or appends the
 * adapter data and advances currentPage only after a non-empty page. Pull-to-refresh sets
 * currentPage back to 1 before reloading, so page 1 replaces the list and later pages append to
 * it. Tracking events are sent on load failure, when scrolling stops, at the list end and on item
 * taps.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import unnamed.EmptyView
import unnamed.EventTracker
import unnamed.ListExposureHelper
import unnamed.StringCrypto

class TouchWallpaperListFragment : BaseFragment() {
    private val homePresenter = HomePresenter()
    /**
     * One-based number of the next page to request. onDataLoaded increments it after each
     * non-empty page, and pull-to-refresh sets it back to 1.
     */
    private var currentPage = 1
    private val adapter = TouchWallpaperListAdapter()

    override fun initViewsOnce() {
        adapter.loadMoreModule.loadMoreView = EmptyView(requireContext(), categoryKey)
        // Load-more fires once the user scrolls within 2 items of the end of the list.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    override fun logFragmentName() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_touch_wallpaper_list
    }

    private fun finishRefreshing() {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshView)?.finishRefresh()
    }

    private val categoryKey: String
        get() {
            return StringCrypto.decrypt("")
        }

    fun onLoadError() {
        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.buildParams(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt("")
            )
        )
        finishRefreshing()
        if (currentPage == 1) { // 第一页才展示无网络
            view?.findViewById<ViewGroup>(R.id.clNoNetRoot)?.visibility = View.VISIBLE
        } else {
            // On a later page the failure only puts the load-more footer back in its completed
            // state, and the items already shown stay.
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    fun onDataLoaded(list: ArrayList<TouchWallpaperBean>) {
        finishRefreshing()
        // Page 1 replaces what is shown, for example after a refresh, while any later page is
        // appended.
        if (currentPage == 1) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }
        // An empty page marks the end, so load-more stops and currentPage stays the same. For
        // example, page 3 with 20 items makes currentPage 4, and if page 4 comes back empty the
        // state becomes End while currentPage stays 4.
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            currentPage++
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful response, even an empty one, hides the no-network overlay.
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.GONE
    }

    override fun lazyLoad() {
        // Asks for 20 items of page currentPage.
        homePresenter.requestPagedResults(currentPage, 20,
            StringCrypto.decrypt(""),
            StringCrypto.decrypt(""), {
                // 请求失败回调
                onLoadError()
            }, {
                // 请求成功回调
                val list = ArrayList<TouchWallpaperBean>()
                // Results of other types are dropped, so a page with none of these beans counts as
                // empty and ends load-more.
                it.forEach {
                    if (it is TouchWallpaperBean) {
                        list.add(it)
                    }
                }
                onDataLoaded(list)
            })
    }

    override fun initListeners() {
        requireView().findViewById<RecyclerView>(R.id.rcvList).layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rcvList).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshView)
            .setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun initData() {
        super.initData()
        ListExposureHelper.attach(requireView().findViewById<RecyclerView>(R.id.rcvList))
        requireView().findViewById<RecyclerView>(R.id.rcvList)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Everything below runs only after scrolling has stopped.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    EventTracker.track(
                        StringCrypto.decrypt(""),
                        EventTracker.buildParams(
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""),
                            action = StringCrypto.decrypt(""),
                            status = StringCrypto.decrypt("")
                        )
                    )

                    // Returns early if the fragment's view is already gone, because requireView
                    // below would throw.
                    if (view?.findViewById<RecyclerView>(R.id.rcvList) == null) {
                        return
                    }
                    val manager = requireView().findViewById<RecyclerView>(R.id.rcvList).layoutManager
                    manager as GridLayoutManager
                    val lastCompletelyVisibleItemPosition =
                        manager.findLastCompletelyVisibleItemPosition()
                    // When the last item is fully visible and load-more has already reached End,
                    // an extra event records that the user reached the bottom.
                    if (lastCompletelyVisibleItemPosition == manager.itemCount - 1) {
                        if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                            EventTracker.track(
                                StringCrypto.decrypt(""),
                                EventTracker.buildParams(
                                    StringCrypto.decrypt(""),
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
        // Tapping the no-network overlay retries the same currentPage without resetting it.
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            lazyLoad()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshView).setOnRefreshListener {
            currentPage = 1
            lazyLoad()
        }
    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as TouchWallpaperBean
            // Any exception while building the event, such as from converting bean.id, is printed
            // and the detail screen still opens.
            try {
                EventTracker.track(
                    StringCrypto.decrypt(""),
                    EventTracker.buildParams(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        id = bean.id.toInt()
                    )
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            TouchWallpaperDetailAct.start(
                requireContext(),
                bean,
                pageTag = PageTag.TOUCH_WALLPAPER_TAB
            )
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Reuses lazyLoad, whose currentPage has already moved past the last page shown.
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
