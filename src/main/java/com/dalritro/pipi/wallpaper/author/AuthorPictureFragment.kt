/*
 * Shows a two-column, load-more grid of one author's wallpapers, which
 * HomePresenter.requestSearchWallPapers fetches page by page and returns through the
 * WallPaperListCallback methods. The base fragment's hooks set up the list and refresh header,
 * attach the presenter and load-more view, and then register the listeners. lazyLoad requests the
 * current page. onWallPapersLoaded replaces the data for page 1 and appends it otherwise. Tapping
 * an item opens the detail screen with the whole list and the tapped position.
 */
package com.dalritro.pipi.wallpaper.author

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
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

open class AuthorPictureFragment() : BaseFragment(), WallPaperListCallback {
    private val adapter = AuthorAdapter()

    //接口请求当前页
    var page = 1

    var authorName = ""

    /**
     * Sets the search term used by lazyLoad; the no-argument constructor leaves it empty.
     */
    constructor(name:String):this() {
       this.authorName = name
    }

    val homePresenter: HomePresenter by lazy {
        HomePresenter(this)
    }

    private fun getTagName(): String {
        return StringCrypto.decode("")
    }

    override fun initListeners() {
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setRefreshHeader(
            ClassicsHeader(requireContext())
        )
    }

    override fun initViewsOnce() {
        homePresenter.attachView(this)
        adapter.loadMoreModule.loadMoreView = (
            EmptyView(
                requireContext(),
                getTagName()
            )
        )
        // Load-more fires once the list scrolls to within 2 items of its end.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    override fun loadDataOnce() {
        // Load-more just re-runs lazyLoad, which requests the current value of page;
        // onWallPapersLoaded has already advanced it after the last non-empty reply.
        adapter.loadMoreModule.setOnLoadMoreListener {
            onRefresh()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(this, adapter, view, position)
        }
    }

    private fun onRefresh() {
        lazyLoad()
    }

    private fun onItemClick(
        fragment: AuthorPictureFragment,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        fragment.openDetail(adapter.data as java.util.ArrayList<WallPaperBean>, position)
    }

    private fun finishRefresh() {
        // requireView throws once the view is gone, for example when a reply arrives after
        // onDestroyView; the catch swallows that exception.
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList)?.finishRefresh()
        } catch (e: Exception) {

        }
    }

    open fun openDetail(list: ArrayList<WallPaperBean>, position: Int)
    {
        DetailPresenter.openDetail(
            requireContext(), DetailParams(
                list,
                position
            ), pageTag = PageTag.AUTHOR_VIEW, fromType = 1
        )
    }

    override fun onLoadFailed(errorCode: Int) {
        finishRefresh()
    }

    override fun onWallPapersLoaded(data: ArrayList<WallPaperBean>) {
        finishRefresh()
        if (page == 1) {
            adapter.setNewData(data)
        } else {
            adapter.addData(data)
        }
        // An empty reply ends load-more and leaves page unchanged, e.g. after pages 1 and 2 load,
        // page is 3 and stays 3.
        if (data.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun lazyLoad() {
        homePresenter.requestSearchWallPapers(page,authorName, 1)
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_wall_paper_list_mine

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
