/*
 * Shows touch wallpapers in a two-column grid that loads pages, with pull-to-refresh, load-more, a
 * no-network retry view and tracking events for screen views, scrolls and item taps. initListeners
 * does the loading: it asks the presenter for page `page` with 20 items, keeps only
 * TouchWallpaperBean results and hands them to onDataLoaded, or calls onLoadFailed. The shared
 * `page` counter ties everything together. Pull-to-refresh resets it to 1, which makes the next
 * reply replace the list. Each non-empty reply advances it, so later replies are appended.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.activity_touch_wallpaper_list.*
import unnamed.EventTracker
import unnamed.EmptyView
import unnamed.EventInfoProvider
import unnamed.StringCrypto

class TouchWallpaperListAct : BaseActivity {

    private var category: CategoryBean? = null
    private var presenter: HomePresenter = HomePresenter()
    /**
     * Next page to request. It is reset to 1 by pull-to-refresh and advanced only after a
     * non-empty page arrives, so a failed request is retried with the same number.
     */
    private var page = 1
    private var adapter: TouchWallpaperListAdapter = TouchWallpaperListAdapter()

    constructor() : super()

    constructor(categoryBean: CategoryBean) : super() {
        category = categoryBean
    }

    companion object Launcher {
        /**
         * Attaches the caller's page tag to the intent before starting the screen. PageTag.UNKNOWN
         * is used when no tag is given.
         */
        fun start(context: Context, tag: PageTag = PageTag.UNKNOWN) {
            val intent = Intent(context, TouchWallpaperListAct::class.java)
            EventInfoProvider.attachPageTag(intent, tag)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_touch_wallpaper_list

    private fun getScreenName(): String = StringCrypto.decrypt("")

    /**
     * Sends a tracking event each time the screen becomes visible, including when the user returns
     * from the detail screen.
     */
    override fun onStart() {
        super.onStart()
        EventTracker.trackEvent(StringCrypto.decrypt(""),
            EventTracker.createCommonEventData(
                screenName = StringCrypto.decrypt(""),
                categoryName = StringCrypto.decrypt(""),
                area = StringCrypto.decrypt(""),
                from = pageTag.info)
        )
    }

    /**
     * Beyond the base back-button setup, this registers the screen's interaction listeners: back,
     * scroll tracking, retry, refresh, item taps and load-more.
     */
    override fun setupBackButton() {
        super.setupBackButton()
        imgBack.setOnClickListener {
            finish()
        }
        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Only the change to idle is tracked, so a scroll produces one event when it
                    // comes to rest rather than one per frame.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        EventTracker.trackEvent(StringCrypto.decrypt(""),
                            EventTracker.createCommonEventData(
                                screenName = StringCrypto.decrypt(""),
                                categoryName = StringCrypto.decrypt(""),
                                area = StringCrypto.decrypt(""),
                                from = pageTag.info)
                        )
                    }
                }
            }
        })
        // Tapping the no-network view re-requests the current page without resetting the counter.
        clNoNetRoot.setOnClickListener {
            initListeners()
        }
        refreshView.setOnRefreshListener {
            // Resetting first makes the reply go through setList, so it replaces the list instead
            // of being appended.
            page = 1
            initListeners()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val wallpaperBean = adapter.data[position] as TouchWallpaperBean
            // The event's id type is chosen by whether execVipFeatures equals 1.
            EventTracker.trackEvent(StringCrypto.decrypt(""),
                EventTracker.createCommonEventData(
                    screenName = StringCrypto.decrypt(""),
                    categoryName = StringCrypto.decrypt(""),
                    content = StringCrypto.decrypt(""),
                    area = StringCrypto.decrypt(""),
                    id = wallpaperBean.id,
                    from = pageTag.info,
                    idType = StringCrypto.decrypt(if (wallpaperBean.execVipFeatures == 1) {
                        ""
                    } else {
                        ""
                    }))
            )
            TouchWallpaperDetailAct.start(
                this,
                wallpaperBean,
                pageTag = com.dalritro.pipi.wallpaper.base.bean.PageTag.TOUCH_WALLPAPER_LIST
            )
        }

        // The load-more module fires this near the list end, using the preload distance set in
        // initData, to fetch page `page`.
        adapter.loadMoreModule.setOnLoadMoreListener {
            initListeners()
        }
    }

    override fun initViews() {
        rcvList.layoutManager = GridLayoutManager(this, 2)
        rcvList.adapter = adapter
        // 下拉刷新头部
        refreshView.setRefreshHeader(ClassicsHeader(this))
    }

    override fun initListeners() {
        // Arguments are page number, page size 20 and two further values. The failure lambda comes
        // before the trailing success lambda.
        presenter.requestPagedResults(page, 20, StringCrypto.decrypt(""), StringCrypto.decrypt(""), {
            onLoadFailed()
        }) {
            val touchList = arrayListOf<TouchWallpaperBean>()
            // Results that are not TouchWallpaperBean are dropped, so a page can come back shorter
            // than 20 or even empty.
            it.forEach { baseBean ->
                if (baseBean is TouchWallpaperBean) {
                    touchList.add(baseBean)
                }
            }
            onDataLoaded(touchList)
        }
    }

    /**
     * Example: page 1 returns 20 items, so the list is replaced, page becomes 2 and load-more
     * completes. If a later page is empty, load-more ends and page stays unchanged.
     */
    fun onDataLoaded(wallpaperList: ArrayList<TouchWallpaperBean>) {
        stopRefreshing()
        if (page == 1) {
            adapter.setList(wallpaperList)
        } else {
            adapter.addData(wallpaperList)
        }
        if (wallpaperList.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful reply hides the no-network view, including one that follows a retry.
        clNoNetRoot.isVisible = false
    }

    override fun initData() {
        // preLoadNumber 2 asks for the next page when the list is within two items of its end.
        adapter.loadMoreModule.loadMoreView = EmptyView(this, getScreenName())
        adapter.loadMoreModule.preLoadNumber = 2
    }

    fun onLoadFailed() {
        stopRefreshing()
        // A failure on the first page shows the full-screen retry view. A failure on a later page
        // marks load-more as failed instead.
        if (page == 1) {
            clNoNetRoot.isVisible = true
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun stopRefreshing() {
        // The ?. call skips finishing the refresh when refreshView is null.
        refreshView?.finishRefresh()
    }
}
