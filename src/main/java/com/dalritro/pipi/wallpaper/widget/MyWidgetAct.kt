/*
 * Shows a paged list of widgets of one size, where the column and row counts come from the
 * launching intent. initData registers the activity as a widget listener, reads the intent and
 * attaches the presenter, and initListeners asks the presenter for the current page. Loaded pages
 * arrive in onWidgetsLoaded, which replaces the list on page 1, appends on later pages, and moves
 * the shared page counter forward. Pull-to-refresh and onNewIntent both go back to page 1 and
 * reload, load-more asks for the current page, and a scroll listener sends a tracking event for
 * items as they become visible.
 */
package com.dalritro.pipi.wallpaper.widget

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget_new.utils.ItemExposureOnScrollListener
import unnamed.Callback2
import unnamed.EmptyView
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.ThemePresenter
import unnamed.WidgetListener
import unnamed.WidgetManager

/**
 * 我的小组件
 */
class MyWidgetAct : BaseActivity(), WidgetListener {

    /**
     * The next page to request. onWidgetsLoaded moves it forward only after a full page, so a
     * short page leaves it as it is and ends load-more.
     */
    var page = 1
    var pageSize = 20
    /**
     * Stays -1 when the intent carries no such extra. The value is also copied to
     * adapter.position.
     */
    var widgetId: Int = -1
    var colNum: Int = 2
    var rowNum: Int = 2

    private var tracker = ThemePresenter()

    /**
     * Every exposure callback indexes into adapter.data, so each one checks the position against
     * the current list size first; positions outside the list are ignored.
     */
    private val exposureListener = object : ItemExposureOnScrollListener<Int>() {
        override fun onItemExposed(position: Int, item: Int) {
            if (position >= 0 && position < adapter.data.size) {
                // The cast assumes every item in the adapter is a WidgetBean. widget_size is
                // written as columns*rows, so colNum 2 and rowNum 4 give "2*4".
                val bean = adapter.data[position] as WidgetBean
                EventTracker.track(
                    StringCrypto.decode(""),
                    EventTracker.buildParams(
                        card_name = StringCrypto.decode(""),
                        module_name = StringCrypto.decode(""),
                        tab_name = StringCrypto.decode(""),
                        source_info = StringCrypto.decode(""),
                        token = bean.code ?: "",
                        widget_size = "${bean.colNum}*${bean.rowNum}"
                    )
                )
            }
        }

        override fun getExposureLimit(): Int {
            return adapter.data.size
        }

        override fun getItemExposure(position: Int): Pair<Boolean, Int?> {
            return if (position >= 0 && position < adapter.data.size) {
                Pair(true, position)
            } else {
                Pair(false, null)
            }
        }

    }
    /**
     * The adapter is built on first use. parseIntent, initViews and the exposure listener all
     * reach it through the adapter getter below.
     */
    private val adapterDelegate = lazy {
        WidgetListAdapter()
    }
    val adapter: WidgetListAdapter get() = adapterDelegate.value


    override fun getLayoutId(): Int {
        return R.layout.activity_my_widget
    }

    override fun isImmersiveEnabled(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        WidgetManager.registerWidgetListener(this)
        parseIntent(intent)
        tracker.attachView(this)
    }

    private fun stopRefresh() {
        // Because of the safe call, nothing happens if the refresh layout is not found.
        findViewById<SmartRefreshLayout>(R.id.srlMyWidget)?.finishRefresh()
    }

    private fun getPageSource(): String {
        return StringCrypto.decode("")
    }

    private fun resetPage() {
        // Resets the page and then requests page 1 right away, so callers do not need to call
        // initListeners themselves.
        page = 1
        initListeners()
    }

    private fun parseIntent(intent: Intent?) {
        // Each extra falls back to its own default when the intent is null or lacks the key: -1
        // for the id, and 2 for both columns and rows.
        widgetId = intent?.getIntExtra(StringCrypto.decode(""), -1) ?: -1
        colNum = intent?.getIntExtra(StringCrypto.decode(""), 2) ?: 2
        rowNum = intent?.getIntExtra(StringCrypto.decode(""), 2) ?: 2
        Tag.logTag(StringCrypto.decode("") + colNum + StringCrypto.decode("") + rowNum + StringCrypto.decode("") + widgetId)
        adapter.position = widgetId
        EventTracker.track(
            StringCrypto.decode(""), EventTracker.buildParams(
                card_name = StringCrypto.decode(""),
                module_name = StringCrypto.decode(""),
                tab_name = StringCrypto.decode(""),
                source_info = StringCrypto.decode("")
            )
        )
        exposureListener.scheduleRefresh(findViewById<RecyclerView>(R.id.rcvList))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                card_name = StringCrypto.decode(""),
                module_name = StringCrypto.decode(""),
                tab_name = StringCrypto.decode(""),
                source_info = StringCrypto.decode("")
            )
        )
    }

    override fun onLoadFailed(status: Int) {

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The old list is cleared before the new size loads. parseIntent has to run before
        // resetPage because the request reads colNum and rowNum.
        adapter.setList(mutableListOf())
        parseIntent(intent)
        resetPage()
    }

    override fun initViews() {
        super.initViews()
        // The load-more footer is replaced with an EmptyView built from the page source.
        adapter.loadMoreModule.loadMoreView = EmptyView(this, getPageSource())
        findViewById<View>(R.id.titleLine).visibility = View.GONE
        findViewById<TextView>(R.id.tvTitle).text = StringCrypto.decode("")
        findViewById<SmartRefreshLayout>(R.id.srlMyWidget).run {
            setRefreshHeader(ClassicsHeader(this@MyWidgetAct))
        }
        findViewById<RecyclerView>(R.id.rcvList).run {
            layoutManager = LinearLayoutManager(this@MyWidgetAct, RecyclerView.VERTICAL, false)
            adapter = this@MyWidgetAct.adapter
        }
    }

    /**
     * Example with pageSize 20: a first page of 20 items sets the list, marks load-more complete
     * and moves page to 2. A following call with 7 items appends them and ends load-more, and page
     * stays at 2.
     */
    override fun onWidgetsLoaded(list: ArrayList<WidgetBean>) {
        if (page == 1) {
            stopRefresh()
            adapter.setList(list)
            // The empty view is set only when the first page is empty. Any failure while inflating
            // it is swallowed, so the list just stays blank.
            if (list.isEmpty()) {
                try {
                    adapter.setEmptyView(
                        LayoutInflater.from(this@MyWidgetAct).inflate(R.layout.layout_empty_for_wallpaper_list, null).run {
                            findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = StringCrypto.decode("")
                            return@run this
                        }
                    )
                } catch (e: Exception) {

                }
            }
            // Exposure tracking is rescheduled only when the list is replaced, not when a page is
            // appended.
            exposureListener.scheduleRefresh(findViewById<RecyclerView>(R.id.rcvList))
        } else {
            adapter.addData(list)
        }
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }

    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<SmartRefreshLayout>(R.id.srlMyWidget).setOnRefreshListener {
            // Recorded exposures are cleared before reloading, so items can be reported again
            // after a refresh.
            exposureListener.clearExposedItems()
            resetPage()
        }
        adapter.loadMoreModule.setOnLoadMoreListener({
            initListeners()
        })
        // Result code 300 shows a toast and closes the activity. All other codes are ignored.
        adapter.callback = (object : Callback2<Int> {
            override fun call(o: Int) {
                onResultCode(o)
            }

            private fun onResultCode(code: Int) {
                if (code == 300) {
                    ToastUtils.showShort(StringCrypto.decode(""))
                    finish()
                }
            }
        })
        findViewById<LinearLayout>(R.id.llBackTitle).setOnClickListener {
            onBackPressed()
        }
        findViewById<RecyclerView>(R.id.rcvList).addOnScrollListener(exposureListener)
    }

    override fun initListeners() {
        super.initListeners()
        // Sends colNum, rowNum, page and pageSize as strings. The page it asks for is whatever
        // page holds at that moment, and onWidgetsLoaded is what advances it.
        tracker.loadWidgetList(
            colNum.toString(), rowNum.toString(), page.toString(), pageSize.toString()
        )
    }
}
