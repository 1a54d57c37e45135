/*
 * Shows a two-column grid of magic items for one category, fetched page by page through the
 * presenter and displayed by the adapter. initViewsOnce reads the category and attaches the
 * presenter, lazyLoad requests the current page, and onMagicLoaded or onLoadFailed receives the
 * result. The shared page counter decides whether results replace or append to the list:
 * pull-to-refresh resets it to 1, and only a non-empty page advances it. Load-more, the retry tap
 * and refresh all reuse lazyLoad, while scroll-idle events send tracking reports.
 */
package com.dalritro.pipi.wallpaper.nature

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.magic.MagicAdapter
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import unnamed.EmptyView
import unnamed.EventTracker
import unnamed.ListExposureHelper
import unnamed.MagicView
import unnamed.StringCrypto

/**
 * 自然魔法分类列表：按传入的 [CategoryBean] 分页加载。
 * 复用 MagicAdapter 与 HomePresenter.requestSearchByKeyword。
 */
class NatureMagicItemFragment : BaseFragment(), MagicView {

    /**
     * Filled from the arguments in initViewsOnce; it stays null if none were given, and lazyLoad
     * then sends an empty code.
     */
    private var category: CategoryBean? = null
    private val presenter = HomePresenter()
    /**
     * Next page to request, starting at 1; page 1 results replace the adapter data and later pages
     * are appended.
     */
    private var page = 1
    private val adapter = MagicAdapter()

    companion object {
        private val ARG_CATEGORY_KEY = StringCrypto.decrypt("")

        // Packs the category into the arguments as a Serializable so it survives fragment
        // recreation; null is accepted.
        fun newInstance(category: CategoryBean?) = NatureMagicItemFragment().apply {
            arguments = Bundle().apply { putSerializable(StringCrypto.decrypt(""), category) }
        }
    }

    override fun getLayoutId() = R.layout.fragment_nature_magic_item_layout

    override fun initViewsOnce() {
        // The cast is nullable, so a missing entry leaves category null instead of throwing.
        arguments?.let { category = it.getSerializable(ARG_CATEGORY_KEY) as CategoryBean? }
        presenter.attachView(this)
        adapter.loadMoreModule.loadMoreView = EmptyView(requireContext(), getPageTag())
        // Load-more fires when two items remain before the end of the list.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    private fun getPageTag() = StringCrypto.decrypt("")

    override fun lazyLoad() {
        // Requests whatever page currently holds, so callers must set page before calling.
        presenter.requestSearchByKeyword(page, category?.code.orEmpty())
    }

    override fun initListeners() {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@NatureMagicItemFragment.adapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).setRefreshHeader(ClassicsHeader(requireContext()))
    }

    private fun finishRefresh() {
        // Exceptions are swallowed, so a call made after the view is gone is ignored here.
        try { requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).finishRefresh() } catch (_: Exception) {}
    }

    override fun onMagicLoaded(list: ArrayList<MagicBean>) {
        finishRefresh()
        // Example: if page 1 returns 20 items, they replace the list and page becomes 2, so the
        // next load-more appends.
        if (page == 1) adapter.replaceData(list) else adapter.addData(list)
        // An empty page ends load-more and leaves page unchanged.
        if (list.size == 0) adapter.loadMoreModule.loadMoreEnd()
        else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.GONE
    }

    override fun onLoadFailed(code: Int) {
        finishRefresh()
        // A first-page failure shows the no-network panel, while a later-page failure only marks
        // load-more as failed so it can be retried.
        if (page == 1) requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.VISIBLE
        else adapter.loadMoreModule.loadMoreFail()
    }

    override fun initData() {
        super.initData()
        ListExposureHelper.attach(requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic))
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 滚动停止时上报埋点；滑到底且已无更多数据时再上报一次
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.track(
                        StringCrypto.decrypt(""),
                        EventTracker.copy(
                            page = StringCrypto.decrypt(""),
                            module = StringCrypto.decrypt(""),
                            action = StringCrypto.decrypt("")
                        )
                    )
                    // The scroll listener returns early if that view is not found.
                    val mHomeRecycleView = requireView().findViewById<RecyclerView>(R.id.listHomeTab) ?: return
                    val layoutManager = mHomeRecycleView.layoutManager as GridLayoutManager
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    // This is the index of the last item: with 10 items it is 9, so the second
                    // report fires only when item 9 is fully visible and load-more has ended.
                    val visibleItemCount = layoutManager.itemCount - 1
                    if (lastVisibleItem == visibleItemCount && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        EventTracker.track(
                            StringCrypto.decrypt(""),
                            EventTracker.copy(
                                page = StringCrypto.decrypt(""),
                                module = StringCrypto.decrypt(""),
                                fromAddress = StringCrypto.decrypt(""),
                                action = StringCrypto.decrypt("")
                            )
                        )
                    }
                }
            }
        })
        // Tapping the panel re-requests the same page.
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener { lazyLoad() }
        // Refresh resets page to 1 so the result replaces the list.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).setOnRefreshListener { page = 1; lazyLoad() }
    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        adapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(requireContext(), MagicPreviewActicity::class.java)
            // Passes the tapped item to the preview screen; adapter here is the lambda parameter,
            // not the field.
            intent.putExtra(StringCrypto.decrypt(""), adapter.data[position] as MagicBean)
            startActivity(intent)
        }
        // Each load-more request uses page as advanced by the last successful load.
        adapter.loadMoreModule.setOnLoadMoreListener { lazyLoad() }
    }
}
