/*
 * Shows a paged three-column grid of gravity wallpapers and opens a preview when an item is
 * tapped. The presenter fetches the current `page` and reports back through `onDataLoaded` or
 * `onLoadFailed`. Those callbacks either replace or append data in both the adapter and
 * `gravityList`, and they drive the load-more footer and the no-network view. Pull-to-refresh,
 * load-more and tapping the no-network view all go through `initListeners`, so each of them
 * requests whatever `page` currently holds.
 */
package com.dalritro.pipi.wallpaper.gravity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import kotlinx.android.synthetic.main.activity_gravity.*
import unnamed.EmptyView
import unnamed.EventTracker
import unnamed.GravityView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StringCrypto

class GravityActivity : BaseActivity(), GravityView {

    private val adapter = GravityAdapter()
    private var presenter = HomePresenter()
    /**
     * Page to request next: reset to 1 on refresh and advanced only after a non-empty page
     * arrives, so a failed or empty load asks for the same page again.
     */
    private var page = 1
    /**
     * Local copy of every loaded item, filled in the same order as the adapter, so that adapter
     * positions index it directly when it is handed to the preview.
     */
    private val gravityList = arrayListOf<GravityBean>()

    private fun pageTag(): String = StringCrypto.decrypt("")

    private fun loadMoreViewTag(): String = StringCrypto.decrypt("")

    override fun getLayoutId() = R.layout.activity_gravity

    override fun initViews() {

        adapter.setOnItemClickListener { _, _, position ->
            GravityPreviewActivity.start(this@GravityActivity, GravityBeanList().apply {
                // The tapped adapter position selects the item within `listData`, which is the
                // whole accumulated list rather than a copy of one page.
                this.position = position
                this.listData = gravityList
            })
        }

        refresh4D.setRefreshHeader(ClassicsHeader(this))
        refresh4D.setOnRefreshListener { refreshLayout: RefreshLayout ->
            page = 1
            initListeners()
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()
        imgClose.setOnClickListener {
            finish()
        }
    }

    /**
     * Shared fetch path for refresh, load-more and retry.
     */
    override fun initListeners() {
        presenter.requestGravityList(page)
    }

    /**
     * Example: page 1 returns 30 items, which replace the list, and `page` becomes 2; a later
     * load-more fetches page 2 and appends; if that response is empty, `page` stays 2 and the
     * footer shows the end state.
     */
    override fun onDataLoaded(gravityList: ArrayList<GravityBean>) {
        finishRefreshing()
        if (this.page == 1) {
            this.gravityList.clear()
            this.gravityList.addAll(gravityList)
            adapter.setList(gravityList)
        } else {
            this.gravityList.addAll(gravityList)
            adapter.addData(gravityList)
        }

        // An empty page is treated as the end of the data.
        if (gravityList.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }

        clNoNetRoot.visibility = View.GONE
    }

    override fun onLoadFailed(code: Int) {
        finishRefreshing()
        // Only a failure on the first page shows the full-screen no-network view; later failures
        // switch the footer into its failed state instead.
        if (this.page == 1) {
            clNoNetRoot.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun initData() {
        presenter.attachView(this)
        recyclerView4D.layoutManager = GridLayoutManager(this, 3)
        recyclerView4D.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Each time scrolling settles an event is logged; a second event follows
                        // only when the last fully visible position is the final item and
                        // load-more has already ended.
                        EventTracker.track(StringCrypto.decrypt(""),
                            EventTracker.buildParams(
                                StringCrypto.decrypt(""),
                                StringCrypto.decrypt(""),
                                action = StringCrypto.decrypt("")
                            )
                        )
                        // The cast holds because a `GridLayoutManager` is assigned to this
                        // RecyclerView just above.
                        val lm: GridLayoutManager =
                            recyclerView4D.layoutManager as GridLayoutManager
                        val l = lm.findLastCompletelyVisibleItemPosition()
                        if (l == lm.itemCount - 1) {
                            if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                                EventTracker.track(StringCrypto.decrypt(""),
                                    EventTracker.buildParams(
                                        StringCrypto.decrypt(""),
                                        StringCrypto.decrypt(""),
                                        StringCrypto.decrypt(""),
                                        StringCrypto.decrypt("")
                                    )
                                )
                            }
                        }
                    }
                }
            }
        })

        adapter.loadMoreModule.loadMoreView = EmptyView(this, loadMoreViewTag())
        // Starts the next request once binding gets within 3 items of the end, before the footer
        // itself is reached.
        adapter.loadMoreModule.preLoadNumber = 3
        adapter.loadMoreModule.setOnLoadMoreListener {
            initListeners()
        }

        recyclerView4D.adapter = adapter
        // The no-network view is shown only after a page-1 failure, so this retry requests page 1
        // again.
        clNoNetRoot.setOnClickListener {
            initListeners()
        }
    }

    /**
     * Called from both callbacks, including after load-more where no refresh is running; any
     * exception thrown by `finishRefresh` is ignored.
     */
    private fun finishRefreshing() {
        try {
            refresh4D.finishRefresh()
        } catch (e: Exception) {
        }
    }
}
