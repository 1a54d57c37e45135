/*
 * Shows a two-column grid of wallpapers fetched page by page from HomePresenter, with
 * pull-to-refresh, load-more and item clicks that open a detail screen. initData must run first:
 * it builds the adapter and presenter, attaches the view and registers for EventBus; after that,
 * initListeners serves as the fetch call for the first load, refresh and load-more. Results come
 * back through onDataLoaded or onLoadFailed, which drive the shared page counter and the load-more
 * state. WallPaperStatusEvent messages change collect and like counts on loaded items in place.
 */
package com.dalritro.pipi.wallpaper.home.act

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.util.ArrayList

import kotlinx.android.synthetic.main.layout_act_wall_paper_list_for_4k.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DetailParams
import unnamed.EmptyView
import unnamed.EventTracker
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.WallPaperListView
import unnamed.WallPaperStatusEvent

class WallPaperList44KActivity : BaseActivity(), WallPaperListView {
    /**
     * Assigned in initData; initViews, setupBackButton and initListeners throw if they run before
     * it because this field is lateinit.
     */
    lateinit var adapter: WallPaperListAdapter
    lateinit var presenter: HomePresenter
    var source: String = ""
    /**
     * Makes sure the progress dialog is shown only for the very first request, not for later
     * refreshes.
     */
    var firstLoad: Boolean = true
    var wallPaperList = arrayListOf<WallPaperBean>()// 壁纸数据
    /**
     * The 1-based page that the next request asks for. It goes up only after a full page loads, so
     * a failed load retries the same page.
     */
    var page = 1
    var pageSize = 10

    override fun getLayoutId(): Int {
        return R.layout.layout_act_wall_paper_list_for_4k
    }

    override fun initViews() {
        super.initViews()
        tvTitle.text = StringCrypto.decode("")
        srlWallPaperList.setRefreshHeader(ClassicsHeader(this))
        findViewById<RecyclerView>(R.id.listWallPaperListAct).run {
            layoutManager = GridLayoutManager(this@WallPaperList44KActivity, 2)
            adapter = this@WallPaperList44KActivity.adapter
        }
    }

    override fun initListeners() {
        super.initListeners()
        // Load-more and refresh both come back through this method, so the guard keeps the
        // progress dialog from reappearing on them.
        if (page == 1 && firstLoad) {
            UserSettings.showProgress(activity = this@WallPaperList44KActivity)
            firstLoad = false
        }
        // The third argument is passed as given.
        presenter.requestLandingByTag(page, pageSize, 0)
    }

    override fun setupBackButton() {
        super.setupBackButton()
        srlWallPaperList.setOnRefreshListener {
            onRefreshRequested(it)
        }
        // The listeners are attached here, which relies on initData having already built the
        // adapter.
        adapter.run {
            setOnItemClickListener { adapter, view, position ->
                onItemClick(this@WallPaperList44KActivity, adapter, view, position)
            }
            loadMoreModule.setOnLoadMoreListener {
                onLoadMoreRequested(this@WallPaperList44KActivity)
            }
        }

        // 添加滑动监听
        listWallPaperListAct.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止时的处理
                    EventTracker.track(StringCrypto.decode(""), EventTracker.copy(StringCrypto.decode(""), StringCrypto.decode(""), null,  StringCrypto.decode("")))
                    // 判断是否滚动到底部？
                    val gridLayoutManager = listWallPaperListAct.layoutManager as GridLayoutManager
                    // Only when the last item is fully visible and the module already reports End
                    // is the second event tracked, so it is not tracked while more pages can still
                    // load.
                    if (gridLayoutManager.findLastCompletelyVisibleItemPosition() == gridLayoutManager.itemCount - 1) {
                        if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                            EventTracker.track(StringCrypto.decode(""), EventTracker.copy(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
                        }
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // 上报事件
        EventTracker.track(StringCrypto.decode(""), EventTracker.copy(StringCrypto.decode(""), StringCrypto.decode(""), null, StringCrypto.decode("")))
        // Falls back to an empty string when the extra is missing; onDataLoaded compares this
        // value when it decides whether to keep paging.
        source = intent.getStringExtra(StringCrypto.decode("")) ?: ""
        adapter = WallPaperListAdapter(this@WallPaperList44KActivity, wallPaperList, false)
        adapter.loadMoreModule.loadMoreView = EmptyView(this@WallPaperList44KActivity, getErrorText())
        // Load-more starts early, when about one page's worth of items is still left below the
        // view.
        adapter.loadMoreModule.preLoadNumber = pageSize
        presenter = HomePresenter(this@WallPaperList44KActivity)
        presenter.attachView(this@WallPaperList44KActivity)
        // Balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this)
    }

    override val isStatusBarLight: Boolean
        get() = false

    /**
     * The RefreshLayout argument is ignored; a refresh always restarts from page 1.
     */
    private fun onRefreshRequested(it: RefreshLayout) = reloadFirstPage()

    /**
     * Reuses initListeners, so the request asks for whatever page onDataLoaded last advanced to.
     */
    private fun onLoadMoreRequested(act: WallPaperList44KActivity) = act.initListeners()

    override fun onDataLoaded(data: ArrayList<WallPaperBean>) {
        if (page == 1) {
            UserSettings.dismissProgress(this@WallPaperList44KActivity)
            finishRefreshing()
            // Page 1 replaces the list, so a refresh drops items from earlier pages.
            adapter.setNewData(data)
            if (data.size == 0) {
                val emptyView = LayoutInflater.from(this@WallPaperList44KActivity).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyText()
                adapter.setEmptyView(emptyView)
            }
        } else {
            adapter.addData(data)
        }
        // 数据满一页且来源不是指定值时才继续加载下一页
        if (data.size >= pageSize && source != StringCrypto.decode("")) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event : WallPaperStatusEvent) {
        // Only the first bean whose id matches is changed, because the loop breaks there. Within
        // that bean only one branch applies, checked in the order collect, like, cancel collect,
        // cancel like.
        for (bean in adapter.data) {
            if (bean.id == event.id) {
                if (event.isCollect) { // 收藏，更新收藏数量展示
                    bean.collectNum++
                    bean.collectStatus = true
                } else if (event.isLike) { // 点赞，更新点赞数量展示
                    bean.likeNum++
                    bean.likeStatus = true
                } else if (event.isCancelCollect) {
                    bean.collectNum--
                    bean.collectStatus = false
                } else if (event.isCancelLike) {
                    bean.likeNum--
                    bean.likeStatus = false
                }
                Tag.logTag(StringCrypto.decode("")+bean)
                break
            }
        }
    }

    override fun onLoadFailed(errorCode: Int) {
        UserSettings.dismissProgress(this@WallPaperList44KActivity)
        // Errors from either call are swallowed, so the empty view below is still set up.
        runCatching {
            finishRefreshing()
            adapter.loadMoreModule.loadMoreFail()
        }
        // Failures after page 1 leave the loaded items in place and show only the load-more
        // failure state.
        if (page == 1) {
            val emptyView = LayoutInflater.from(this@WallPaperList44KActivity).inflate(R.layout.layout_empty_for_wallpaper_list, null)
            emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyText()
            adapter.setEmptyView(emptyView)
        }
    }

    private fun getEmptyText() = StringCrypto.decode("")

    private fun getErrorText() = StringCrypto.decode("")

    /** 重新加载 */
    private fun reloadFirstPage() {
        page = 1
        initListeners()
    }

    private fun finishRefreshing() {
        runCatching { srlWallPaperList.finishRefresh() }
    }

    private fun onItemClick(activity: WallPaperList44KActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 上报点击事件
        EventTracker.track(StringCrypto.decode(""), EventTracker.copy(StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode("")))
        // The cast assumes the clicked adapter holds WallPaperBean items. The whole list and the
        // position go to the detail screen.
        val data = adapter.data as ArrayList<WallPaperBean>
        DetailPresenter.openDetail(activity, DetailParams(data, position), pageTag = PageTag.UNKNOWN)
        WallPaperModuleHelper.reportWallpaperStat(4, data[position].id)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
