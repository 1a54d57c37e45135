/*
 * Shows one tab's themes in a two-column grid with pull-to-refresh and paged load-more. Refresh
 * resets page to 1, and both refresh and load-more go through lazyLoad, which asks ThemePresenter
 * for a page of currentTab's code. The presenter answers through execThemeListData, which replaces
 * the list on page 1, appends otherwise and advances page. ListDataHelper turns each batch into
 * adapter rows, so ad rows can sit among theme rows.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import com.dalritro.pipi.wallpaper.theme.guide.ThemeListHintDialog
import unnamed.AppFlags
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.ListExposureHelper
import unnamed.StringCrypto
import unnamed.ThemeListView
import unnamed.ThemePresenter

/**
 * 主题列表Fragment
 */
class ThemeItemFragment : BaseFragment(), ThemeListView {

    /**
     * Must be set with a non-null code before any load; while it or its code is null, lazyLoad
     * sends no request and the list stays as it is.
     */
    var currentTab: ThemeTabBean? = null

    /**
     * Next page to request, starting at 1; refreshData resets it, and it grows only after a full
     * batch arrives.
     */
    var page = 1
    /**
     * A batch of at least this many items counts as full, meaning more may follow.
     */
    var pageSize = 10
    /**
     * Reset when page 1 arrives, before that batch is processed, so a fresh list is built from
     * scratch.
     */
    val listDataHelper = ListDataHelper()

    private var adapter = ThemeListAdapter()
    /**
     * Created and attached to this view on first use.
     */
    private val presenter: ThemePresenter by lazy {
        ThemePresenter().attachView(this)
    }


    fun onPageSelected(index: Int) {

    }

    /**
     * Rebinds every visible row whenever the base class logs the fragment name.
     */
    override fun logFragmentName() {
        super.logFragmentName()
        adapter.notifyDataSetChanged()
    }

    private fun refreshData() {
        page = 1
        lazyLoad()
    }

    /**
     * Page 1 replaces the whole list and stops the refresh spinner; later pages are appended.
     * Example: with pageSize 10, a batch of 10 completes load-more and moves page from 2 to 3,
     * while a batch of 7 ends load-more and leaves page at 2.
     */
    override fun execThemeListData(list: ArrayList<ThemeBean>) {
        if (page == 1) {
            finishRefreshing()
            listDataHelper.reset()
            val newListData = listDataHelper.processList(list) { item, adType -> listDataHelper.bindItem(item, adType) }
            adapter.setNewInstance(newListData)
            context?.let { ctx ->
                if (newListData.size == 0) {
                    val emptyLayout =
                        LayoutInflater.from(ctx)
                            .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    adapter.setEmptyView(emptyLayout)
                }
            }
        } else {

            adapter.addData(listDataHelper.processList(list) { item, adType -> listDataHelper.bindItem(item, adType) })
        }
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 完成刷新
     */
    fun finishRefreshing() {
        // requireView throws once the view is gone; that and any other exception from the lookup
        // are ignored, so a late callback does nothing.
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlTheme).finishRefresh()
        } catch (t: Exception) {

        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        currentTab?.let { tab ->
            tab.code?.let { tabCode ->
                presenter.loadThemeList(page, 20, tabCode)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_item
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initListeners() {
        super.initListeners()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlTheme)!!.setRefreshHeader(ClassicsHeader(requireContext()))
        requireView().findViewById<RecyclerView>(R.id.rcvThemeList).layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rcvThemeList).adapter = adapter
    }


    override fun initViewsOnce() {
        super.initViewsOnce()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlTheme).setOnRefreshListener {
            refreshData()
        }
        // Attaches exposure tracking to the list and reports an event each time scrolling comes to
        // rest.
        ListExposureHelper.attach(requireView().findViewById(R.id.rcvThemeList))
        requireView().findViewById<RecyclerView>(R.id.rcvThemeList)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {//滑动停止 SCROLL_STATE_IDLE=0
                            EventTracker.report(
                                StringCrypto.decode(""),
                                EventTracker.buildEvent(
                                    StringCrypto.decode(""),
                                    StringCrypto.decode(""),
                                    actionName = StringCrypto.decode("")
                                )
                            )
                        }
                    }
                }
            })

    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        adapter.setOnItemClickListener { _, _, position ->
            val itemBean = adapter.data[position]
            EventTracker.report(
                StringCrypto.decode(""),
                EventTracker.buildEvent(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    thirdpos = itemBean.id.toString()
                )
            )
            if (itemBean.itemType == 0) {//仅常规主题进入详情
                val intent = Intent(requireContext(), ThemeDetailAct::class.java)
                intent.putExtra(ThemeDetailAct.themeIdKey, itemBean.id.toString())
                startActivity(intent)
            }

        }

        // Load-more reuses lazyLoad, which requests the page left by the last full batch.
        adapter.loadMoreModule.setOnLoadMoreListener {
            lazyLoad()
        }

    }

    fun showListHintDialog() {
        // The dialog cannot be cancelled and is built for the first row; it is shown only when the
        // list has at least one row and AppFlags.isTutorialShown() is true.
        if (adapter.data.size > 0 && AppFlags.isTutorialShown()) {
            DialogBuilder.PopupBuilder(getActivity()!!).setCancelable(false).setDialog(
                ThemeListHintDialog(requireContext(), adapter.data[0])
            ).show()
        }
    }
}
