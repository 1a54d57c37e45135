/*
 * Shows a two-column grid of video community items, loaded page by page from
 * VideoCommunityPresenter into VideoCommunityListAdapter. Pull-to-refresh resets page to 1, while
 * load-more keeps the current page, and both run the loader through initListeners. The loader's
 * callback hands each result to onDataLoaded, which replaces or appends the adapter data and
 * decides whether page advances. So page is the state shared by refresh, load-more and the loader.
 * Taps open VideoCommunityDetailAct with a copy of the loaded list, and ListDataEventHelper
 * reports visible items by video id through trackEvent.
 */
package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.RecyclerHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ListDataEventHelper
import unnamed.EventTracker
import unnamed.StringCrypto

class VideoCommunityListAct : BaseActivity() {

    /**
     * Next page to request; starts at 1, is set back to 1 on refresh and only advances in
     * onDataLoaded after a full page arrives.
     */
    var page = 1
    /**
     * Page length sent to the loader, and also the threshold onDataLoaded uses to decide whether
     * more pages are expected.
     */
    var pageSize = 10
    var listDataHelper = ListDataEventHelper()

    override fun getLayoutId(): Int = R.layout.activity_video_community_list
    var adapter: VideoCommunityListAdapter = VideoCommunityListAdapter()

    override fun initViews() {
        super.initViews()
        findViewById<SmartRefreshLayout>(R.id.srlVideoCommunity).setRefreshHeader(
            ClassicsHeader(
                this
            )
        )

        findViewById<RecyclerView>(R.id.rcvList).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.rcvList).adapter = adapter
        // Load-more reruns the same loader; page already points past the last full page, so this
        // fetches the next one.
        adapter.loadMoreModule.setOnLoadMoreListener {
            initListeners()
        }
    }

    override fun initEvent() {
        super.initEvent()
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { view: View ->
            EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                )
            )
            finish()
        }

        // Setting page back to 1 makes onDataLoaded replace the list instead of appending, and the
        // helper's reported ids are cleared before the reload.
        findViewById<SmartRefreshLayout>(R.id.srlVideoCommunity).setOnRefreshListener {
            page = 1

            listDataHelper.clearReportedIds()

            initListeners()
        }

        findViewById<RecyclerView>(R.id.rcvList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A tracking event is sent each time scrolling comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            null,
                            StringCrypto.decode(""),
                        )
                    )
                }
            }
        })
        // list is a copy of the adapter data, passed with the tapped position to the detail
        // screen; the range check guards only the tracking call, and the launch happens either
        // way.
        adapter.setOnItemClickListener { adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int ->

            val list = ArrayList(this.adapter.data)
            if (position < list.size) {
                val beta1 = list[position]
                EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        StringCrypto.decode(""),
                        beta1.videoId ?: ""
                    )
                )
            }

            VideoCommunityDetailAct.launch(this, VideoCommunityDetailAct.DataBean(position, list))
        }

        // 初始化列表数据事件上报助手
        listDataHelper.attach(object : RecyclerHolder {
            override fun getRecyclerView(): RecyclerView? = findViewById(R.id.rcvList)

            // The helper takes each item id from the adapter, which yields "" for positions past
            // the data; each reported item's beanId is then sent through trackEvent.
            override fun getItemEventId(position: Int): String = adapter.getVideoIdAt(position)
        }) { item ->
            trackEvent(item.beanId)
        }
    }

    override fun initListeners() {
        super.initListeners()
        // A null list counts as failure and goes to onEmptyData, which does nothing; any non-null
        // list, even an empty one, goes to onDataLoaded.
        VideoCommunityPresenter.loadVideoList(page, pageSize) { list: ArrayList<VideoCommunityBean>? ->
            if (list == null) {
                // 数据加载失败
                onEmptyData()
            } else {
                // 数据加载成功
                onDataLoaded(list)
            }
        }
    }

    /**
     * 数据加载失败时调用，目前不做处理
     */
    private fun onEmptyData() {
    }

    /**
     * 处理数据加载成功的情况
     */
    private fun onDataLoaded(list: ArrayList<VideoCommunityBean>) {
        if (page == 1) {
            // 第一页：刷新数据
            findViewById<SmartRefreshLayout>(R.id.srlVideoCommunity)?.finishRefresh()
            // setList swaps in the first page; the visible-item report is posted 100 ms later so
            // the RecyclerView has laid out the new rows before the helper reads them.
            adapter.setList(list)
            // 初始状态上报可见item
            findViewById<RecyclerView>(R.id.rcvList)?.postDelayed(
                Runnable { listDataHelper.reportVisibleItems() },
                100
            )
        } else {
            // 加载更多：添加数据
            adapter.addData(list)
        }

        // 判断是否还有更多数据
        if (list.size >= pageSize) {
            // 数据量达到页面大小，可能还有更多数据
            adapter.loadMoreModule.loadMoreComplete()
            // Example with pageSize 10: a 10-item reply on page 1 calls loadMoreComplete and moves
            // page to 2 for the next load-more; a 7-item reply calls loadMoreEnd and page stays
            // unchanged.
            page++
        } else {
            // 数据量不足，没有更多数据
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    companion object {
        /**
         * Opens this screen from any Context without passing extras.
         */
        fun start(ctx: Context) {
            val starter = Intent(ctx, VideoCommunityListAct::class.java)
            ctx.startActivity(starter)
        }
    }

    /**
     * Sends one tracking event whose last parameter is value, here the video id of an item
     * reported by the helper.
     */
    fun trackEvent(value: String) {
        EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                value
            )
        )
    }

    /**
     * A tracking event is sent on every onStart, including returns from the detail screen.
     */
    override fun onStart() {
        super.onStart()
        EventTracker.track(StringCrypto.decode(""), EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                null,
                StringCrypto.decode(""),
            )
        )
    }

    override fun initData() {
        super.initData()
    }

}
