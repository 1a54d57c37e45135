/*
 * Shows gravity wallpapers in a two-column grid, fetching them page by page through HomePresenter
 * and sending click, scroll and failure events to EventTracker. lazyLoad requests the current
 * page, and the presenter answers through onDataLoaded or onLoadFailed. Those callbacks advance
 * the page counter, end the refresh and load-more states, and toggle the no-network view.
 * Pull-to-refresh and the no-network view both call lazyLoad again. A tapped item opens
 * GravityPreviewActivity with a copy of the loaded list and the tapped position.
 */
package com.dalritro.pipi.wallpaper.gravity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import kotlinx.android.synthetic.main.fragment_gravity_wallpaper.*
import unnamed.EventTracker
import unnamed.GravityView
import unnamed.ListExposureHelper
import unnamed.StringCrypto
import unnamed.EmptyView

class GravityWallpaperFragment : BaseFragment(), GravityView {

    private val adapter = GravityAdapter()
    private var presenter = HomePresenter()
    /**
     * Next page to request, starting at 1. It rises only after a non-empty page and returns to 1
     * on pull-to-refresh, so a failed page is requested again on retry.
     */
    private var page = 1

    private fun getDefaultText(): String {
        return StringCrypto.decrypt("")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gravity_wallpaper
    }

    /**
     * The presenter must be attached before any lazyLoad call, because its results come back
     * through this fragment's GravityView callbacks.
     */
    override fun initViewsOnce() {
        presenter.attachView(this)
        recyclerView4D.layoutManager = GridLayoutManager(context, 2)
        // The `!!` throws if the fragment has no context yet. The footer view shows the text from
        // getDefaultText.
        adapter.loadMoreModule.loadMoreView = EmptyView(context?.applicationContext!!, getDefaultText())
        adapter.loadMoreModule.preLoadNumber = 3

        //加载更多
        adapter.loadMoreModule.setOnLoadMoreListener { lazyLoad() }
        recyclerView4D.adapter = adapter

        //无网络界面的监听
        clNoNetRoot.setOnClickListener {
            lazyLoad()
        }
    }

    /**
     * Page 1 resets listDataHelper and replaces the adapter contents, while later pages are
     * appended. For example, 10 items on page 1 move page to 2, and an empty page 2 ends load-more
     * with page left at 2.
     */
    override fun onDataLoaded(list: ArrayList<GravityBean>) {
        finishRefreshing()
        if (page == 1) {
            listDataHelper.reset()
            adapter.setList(listDataHelper.processList(list) { bean, msg ->
                listDataHelper.bindItem(bean, msg)
            })
        } else {
            adapter.addData(listDataHelper.processList(list) { bean, msg ->
                listDataHelper.bindItem(bean, msg)
            })
        }

        // The check uses the raw list size, not the size of the processed list.
        if (list.size == 0) {
            //返回0条表示没有数据了
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            //添加结束成功
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        clNoNetRoot.visibility = View.GONE
    }

    /**
     * The full-screen no-network view is only for a failed first page; later pages mark the
     * load-more footer as failed so it can be retried.
     */
    override fun onLoadFailed(msg: Int) {
        finishRefreshing()
        if (page == 1) {
            clNoNetRoot.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }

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

    override fun initListeners() {
        //设置Item 点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val adapterData: MutableList<GravityBean> = adapter.data as MutableList<GravityBean>
            // A failed lookup or cast here only skips tracking; the preview launch below still
            // runs.
            try {
                val bean: GravityBean = adapterData.get(position) as GravityBean
                EventTracker.track(
                    StringCrypto.decrypt(""),
                    EventTracker.buildParams(
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        contentId = bean.id
                    )
                )
            }catch (e: Exception){
                e.printStackTrace()
            }

            val beanList = GravityBeanList().apply {
                this.position = position
                // The list is copied, so later refreshes or appends to the adapter do not change
                // the list passed to the preview.
                this.listData = ArrayList(adapterData)
            }
            GravityPreviewActivity.launcher.start(requireContext(), beanList)
        }

        refresh4D.setRefreshHeader(ClassicsHeader(context))
        refresh4D.setOnRefreshListener {
            page = 1
            lazyLoad()
        }
    }

    override fun lazyLoad() {
        presenter.requestGravityList(page)
    }

    override fun initData() {
        // Runs once the list is set up, alongside a scroll listener that tracks each time
        // scrolling stops.
        ListExposureHelper.attach(recyclerView4D)
        recyclerView4D.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.track(
                        StringCrypto.decrypt(""),
                        EventTracker.buildParams(
                            StringCrypto.decrypt(""),
                            StringCrypto.decrypt(""),
                            action = StringCrypto.decrypt(""),
                            detail = StringCrypto.decrypt("")
                        )
                    )
                    // The layout manager is set as a GridLayoutManager in initViewsOnce, which the
                    // cast relies on.
                    val manager = recyclerView4D.layoutManager as GridLayoutManager
                    // Scrolled to the bottom after all pages were loaded
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1
                        && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
                    ) {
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
    }

    override fun logFragmentName() {
        super.logFragmentName()
        // Rebinds every visible item whenever the fragment name is logged.
        adapter.notifyDataSetChanged()
    }

    /**
     * Holds state across pages, so onDataLoaded resets it only when page 1 replaces the list.
     */
    private val listDataHelper = ListDataHelper()

    private fun finishRefreshing() {
        // Any exception from finishing the refresh is discarded, so the list updates that follow
        // it still run.
        try {
            refresh4D.finishRefresh()
        } catch (e: Exception) {
        }
    }

    private fun getTagString(): String {
        return StringCrypto.decrypt("")
    }

}
