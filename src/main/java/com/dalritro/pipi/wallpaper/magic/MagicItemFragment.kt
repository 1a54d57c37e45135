/*
 * Shows a two-column grid of magic items that a HomePresenter loads page by page, with
 * pull-to-refresh, load-more and a no-network panel. lazyLoad requests the current page, and the
 * presenter answers through onMagicLoaded or onLoadFailed. A result for page 1 replaces the list
 * and later pages are appended; page advances only after a non-empty result. Pull-to-refresh
 * resets page to 1 first, while load-more and the no-network panel request the current page.
 * Tapping an item opens a preview with that item and the optional category.
 */
package com.dalritro.pipi.wallpaper.magic

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import unnamed.EmptyView
import unnamed.EventTracker
import unnamed.ListExposureHelper
import unnamed.MagicView
import unnamed.StringCrypto

open class MagicItemFragment : BaseFragment, MagicView {

    var presenter: HomePresenter = HomePresenter()

    /**
     * Next page to request, starting at 1; for example, ten items on page 1 move it to 2, so the
     * next load-more asks for page 2.
     */
    var page = 1

    private var adapter = MagicAdapter()
    private val dataHelper = ListDataHelper()

    private var category: CategoryBean? = null

    /**
     * requireView throws when the fragment has no view, so the catch lets a late callback do
     * nothing instead of crashing.
     */
    private fun stopRefreshing(){
        try{
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).finishRefresh()
        }catch (e : java.lang.Exception){

        }
    }

    constructor()

    /**
     * The category is only passed on to the preview screen and stays null with the no-argument
     * constructor.
     */
    constructor(categoryBean: CategoryBean){
        category = categoryBean
    }

    override fun initViewsOnce() {
        // Attaching must come before any lazyLoad so that the presenter's callbacks reach this
        // fragment.
        presenter.attachView(this)
        adapter.loadMoreModule.loadMoreView = EmptyView(requireContext(), getRequestTag())
        // Load-more fires when the list is within two items of its end, ahead of the actual
        // bottom.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    override fun logFragmentName() {
        super.logFragmentName()
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_nature_magic_item_layout
    }

    override fun lazyLoad() {
        // page is not changed here; callers reset it or rely on onMagicLoaded having advanced it.
        presenter.requestSearchByKeyword(page, StringCrypto.decode(""))
    }

    private fun getRequestTag(): String {
        return StringCrypto.decode("")
    }


    override fun initListeners() {
        // The scroll listener casts the layout manager to GridLayoutManager and depends on this
        // assignment.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).adapter = adapter

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun onMagicLoaded(list: ArrayList<MagicBean>) {
        stopRefreshing()
        if (page == 1) {
            // Resetting the helper before a first-page result makes processing start fresh for the
            // replaced list.
            dataHelper.reset()
            adapter.setNewData(dataHelper.processList(list) { item, type -> dataHelper.bindItem(item, type) })
        } else {
            adapter.addData(dataHelper.processList(list) { item, type -> dataHelper.bindItem(item, type) })
        }
        // An empty page marks the end and leaves page unchanged, so no page beyond the last is
        // requested.
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.GONE
    }

    override fun onLoadFailed(errorCode: Int) {
        stopRefreshing()
        // A failed first page shows the retry panel, while a failed later page only marks
        // load-more failed and keeps the loaded items.
        if (page == 1) {
            requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
        EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
    }

    override fun initData() {
        super.initData()

        ListExposureHelper.attach(requireView().findViewById(R.id.recyclerViewMagic))
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), null, StringCrypto.decode(""), StringCrypto.decode("")))
                    // A scroll event can arrive after the view is gone, and requireView would then
                    // throw.
                    if(view?.findViewById<RecyclerView>(R.id.recyclerViewMagic) == null){
                        return
                    }
                    val manager = requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic)!!.layoutManager as GridLayoutManager
                    // Tracks only when the last item is fully visible and load-more has already
                    // ended.
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1 && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
                    }
                }
            }
        })

        // The panel is shown only after a page-1 failure, so this retries page 1.
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            lazyLoad()
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).setOnRefreshListener {
            // Resetting to 1 makes the next result replace the list rather than append to it.
            page = 1
            lazyLoad()
        }
    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as MagicBean
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), magicBeanId = item.id))
            MagicPreviewActicity.launch(requireContext(), item, category)
        }
        // This requests the page that the last successful load advanced to.
        adapter.loadMoreModule.setOnLoadMoreListener {
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
