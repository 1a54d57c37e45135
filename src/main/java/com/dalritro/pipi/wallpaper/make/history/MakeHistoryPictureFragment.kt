/*
 * Shows the user's made wallpapers as a paged two-column grid with pull-to-refresh and load-more.
 * lazyLoad asks the HomePresenter for the current page, and onWallPapersLoaded either replaces the
 * list (page 1) or appends to it, then moves the page counter on. Refresh resets the counter to 1
 * and reloads. Load-more and item clicks are wired in loadDataOnce, so lazyLoad may run again
 * whenever the adapter asks for more. Views are looked up through findCachedView, which subclasses
 * may override.
 */
package com.dalritro.pipi.wallpaper.make.history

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
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailParams
import unnamed.EmptyView
import unnamed.StringCrypto
import unnamed.WallPaperListCallback

open class MakeHistoryPictureFragment : BaseFragment(),WallPaperListCallback {

    private val adapter = MakeHistoryAdapter()
    /**
     * The next page to request: it starts at 1, goes back to 1 on refresh, and goes up only when a
     * page returns items.
     */
    var page = 1
    val presenter by lazy {
        HomePresenter(this)
    }

    private fun showEmptyView() {
        val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_for_wallpaper_list, null)
        val t = inflate.findViewById(R.id.tvEmptyForWallpaperList) as TextView
        t.text = StringCrypto.decode("")
        adapter.setEmptyView(inflate)
    }

    private fun getSourceKey() = StringCrypto.decode("")

    private fun finishRefreshing() {
        // Any exception, such as a null or non-refresh view from findCachedView, is swallowed so
        // that finishing the refresh never throws.
        try {
            (findCachedView(R.id.srlWallPaperList) as SmartRefreshLayout).finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun initViewsOnce() {
        presenter.attachView(this)
        adapter.loadMoreModule.loadMoreView = EmptyView(requireContext(), getSourceKey())
        // Load-more is triggered when the list is two items from its end, not only when the end is
        // reached.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    open fun openDetail(list: ArrayList<WallPaperBean>, position: Int) {
        DetailPresenter.openDetail(requireContext(),  DetailParams(list, position),  pageTag = PageTag.MAKE_FOR_MINE,fromType = 1)
    }

    override fun lazyLoad() {
        presenter.requestWallPaperDetails(page)
    }

    /**
     * Trace: page 3 returns 10 items, they are appended, page becomes 4 and load-more completes;
     * if page 4 then returns 0 items, load-more ends and page stays 4.
     */
    override fun onWallPapersLoaded(lst: ArrayList<WallPaperBean>) {
        finishRefreshing()
        if (page == 1) {
            // The empty view is set only for an empty first page; empty later pages just end
            // load-more.
            if (lst.size == 0) {
                showEmptyView()
            }
            adapter.setList(lst)
        } else {
            adapter.addData(lst)
        }
        if (lst.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun initListeners() {
        (findCachedView(R.id.rcvWallpaperListFrag) as RecyclerView).layoutManager =
            GridLayoutManager(requireContext(), 2)
        (findCachedView(R.id.rcvWallpaperListFrag) as RecyclerView).adapter = adapter
        (findCachedView(R.id.srlWallPaperList) as SmartRefreshLayout).setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun onLoadFailed(code: Int) {
        finishRefreshing()
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun getLayoutId() = R.layout.fragment_wall_paper_list_mine

    override fun loadDataOnce() {
        adapter.loadMoreModule.setOnLoadMoreListener {
            lazyLoad()
        }
        // The adapter's whole data list and the tapped position are passed on, so the detail
        // screen can page through every loaded item.
        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            openDetail(clickedAdapter.data as ArrayList<WallPaperBean>, position)
        }
        (findCachedView(R.id.srlWallPaperList) as SmartRefreshLayout).setOnRefreshListener {
            // Going back to page 1 makes the next result replace the list instead of being
            // appended.
            page = 1
            lazyLoad()
        }
    }

    var viewCache = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    // Caches found views by id; misses are not stored
    override fun findCachedView(id: Int):View? {
        // Found views are kept only until onDestroyView clears the map, so a new view hierarchy is
        // never served stale views.
        val cached = viewCache[id]
        if (cached != null) {
            return cached
        }
        val found = getView()?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }
}
