/*
 * Shows a two-column grid of wallpapers that HomePresenter loads page by page, with
 * pull-to-refresh, load-more paging and opening a tapped item in the detail screen. initData must
 * run before initViews and setupBackButton, because it assigns the lateinit adapter and presenter
 * that they use. Each request goes through initListeners, and its result comes back to
 * onWallPapersLoaded or onLoadFailed. Those callbacks move pageNumber forward and mark ad slots
 * through markSlideAds, whose counters run on across pages. Collect and like events from EventBus
 * update the matching item in place while the activity is registered.
 */
package com.dalritro.pipi.wallpaper.home.act

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailParams
import unnamed.EmptyView
import unnamed.StringCrypto
import unnamed.UserSettings
import unnamed.UserStatusManager
import unnamed.WallPaperListCallback
import unnamed.WallPaperStatusEvent

class Wallpaper4ChargeActivity : BaseActivity(), WallPaperListCallback {

    lateinit var presenter: HomePresenter
    var categoryName = ""
    var firstLoad = true
    var wallPapers = ArrayList<WallPaperBean>()
    /**
     * The next page to request. It stays 1 until a full first page arrives, and a refresh sets it
     * back to 1.
     */
    var pageNumber = 1
    var pageSize = 10
    lateinit var adapter: WallPaperListAdapter
    /**
     * Counts the items that have gone through markSlideAds since the last first-page result. It
     * decides where ad slots fall, so its count carries on across appended pages.
     */
    var showCount = 0
    var sequenceIndex = 0

    override fun getLayoutId(): Int = R.layout.activity_wallpaper4_charge

    override val isStatusBarLight: Boolean = false

    override fun initViews() {
        super.initViews()
        findViewById<TextView>(R.id.tvTitle).text = StringCrypto.decode("")
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setRefreshHeader(ClassicsHeader(this))
        findViewById<RecyclerView>(R.id.listWallPaperListAct).layoutManager = GridLayoutManager(this, 2)
        // Reading the adapter here throws if initData has not yet assigned it.
        findViewById<RecyclerView>(R.id.listWallPaperListAct).adapter = adapter
    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setOnRefreshListener { onRefreshRequested() }
        adapter.setOnItemClickListener { adp, view, position -> handleItemClick(adp, view, position) }
        adapter.loadMoreModule.setOnLoadMoreListener { onLoadMore() }
        findViewById<RecyclerView>(R.id.listWallPaperListAct).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops with the last item fully in view, the load-more module is
                // put into its loading state, which leads to onLoadMore through the listener set
                // above.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = findViewById<RecyclerView>(R.id.listWallPaperListAct).layoutManager as GridLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (lastVisibleItemPosition == layoutManager.itemCount - 1) {
                        adapter.loadMoreModule.loadMoreToLoading()
                        val loadMoreStatus = LoadMoreStatus.End
                    }
                }
            }
        })
    }

    // Requests the current page; the progress dialog is shown only on the very first load.
    override fun initListeners() {
        super.initListeners()
        if (pageNumber == 1 && firstLoad) {
            UserStatusManager.showProgress(activity = this)
            firstLoad = false
        }
        // Requests the current pageNumber and does not change it. Refresh resets the page before
        // calling this, and load-more calls it as it stands.
        presenter.requestWallPaperList(pageNumber, pageSize, 0)
    }

    override fun initData() {
        super.initData()
        categoryName = intent.getStringExtra(StringCrypto.decode("")) ?: ""
        adapter = WallPaperListAdapter(this, wallPapers, true, 2)
        adapter.loadMoreModule.loadMoreView = EmptyView(this, getEmptyString())
        // Sets the load-more pre-load distance to one page size, so with 10 items per page it can
        // fire while 10 items are still left to scroll.
        adapter.loadMoreModule.preLoadNumber = pageSize
        presenter = HomePresenter(this)
        presenter.attachView(this)
        // Registers for onMessageEvent. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun getEmptyString(): String = StringCrypto.decode("")

    private fun getEmptyText(): String = StringCrypto.decode("")

    private fun handleItemClick(adp: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's whole current list and the tapped position go to the detail screen, so it
        // receives every loaded item, not just the tapped one.
        val list = adp.data as ArrayList<WallPaperBean>
        DetailPresenter.openDetail(
            this,
            DetailParams(list, position),
            pageTag = PageTag.CHARGE_ANIM
        )
        WallPaperModuleHelper.reportWallpaperStat(4, list[position].id)
    }

    private fun onRefreshRequested() {
        resetAndLoad()
    }

    private fun onLoadMore() {
        // Load-more repeats the request for the current page. That page is the next one only
        // because onWallPapersLoaded advanced it after the last full page.
        initListeners()
    }

    private fun resetAndLoad() {
        pageNumber = 1
        initListeners()
    }

    // Marks items as ad slots (type 2): after the first showInterval items, every slideInterval-th one.
    private fun markSlideAds(list: ArrayList<WallPaperBean>): ArrayList<WallPaperBean> {
        val adConfig = AdManager.getAdConfig()
        // Falls back to 7 and 3 when AdManager has no config.
        val slideInterval = adConfig?.slideInterval ?: 7
        val showInterval = adConfig?.showInterval ?: 3
        val result = arrayListOf<WallPaperBean>()
        for (item in list) {
            val canShowAd = showInterval != showCount
            // With the defaults 3 and 7, a showCount of 10 gives (10-3)%7 == 0 and becomes type 2,
            // as does 17. A showCount of 3 or less gives a difference of zero or below and is
            // skipped.
            if (canShowAd && showCount - showInterval > 0 && (showCount - showInterval) % slideInterval == 0) {
                item.type = 2
            }
            result.add(item)
            showCount++
            sequenceIndex++
        }
        return result
    }

    override fun onLoadFailed(errorCode: Int) {
        UserSettings.dismissProgress(this)
        try {
            finishRefreshing()
            // Exceptions from ending the refresh or marking load-more failed are swallowed, so the
            // empty view below is still set.
            adapter.loadMoreModule.loadMoreFail()
        } catch (_: Exception) {
        }
        // The empty view appears only when the first page fails, so a failed later page keeps the
        // items already shown.
        if (pageNumber == 1) {
            val meiyouView = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
            meiyouView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyText()
            adapter.setEmptyView(meiyouView)
        }
    }

    override fun onWallPapersLoaded(list: ArrayList<WallPaperBean>) {
        // A first-page result clears the ad counters before marking, so ad positions start again
        // from the top after a refresh.
        if (pageNumber == 1) {
            sequenceIndex = 0
            showCount = 0
            UserSettings.dismissProgress(this)
            finishRefreshing()
            // The list is replaced before the size check, so an empty result still clears the old
            // items before the empty view is set.
            adapter.setList(markSlideAds(list))
            if (list.size == 0) {
                val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyText()
                adapter.setEmptyView(emptyView)
            }
        } else {
            adapter.addData(markSlideAds(list))
        }
        // A full page counts as "maybe more". With pageSize 10, a result of 10 items advances to
        // the next page. A result of 7 ends load-more and leaves pageNumber unchanged.
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            pageNumber++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun finishRefreshing() {
        try {
            findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        } catch (_: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        // Only the first item whose id matches is changed, because of the break. The counts move
        // by exactly one in each direction, and only one of the four event kinds is applied,
        // checked in the order shown.
        val list = adapter.data as ArrayList<WallPaperBean>
        for (bean in list) {
            if (bean.id == event.getWallPaperId()) {
                if (event.isCollect()) {
                    bean.collectNum += 1
                    bean.collectStatus = true
                } else if (event.isLike()) {
                    bean.likeNum += 1
                    bean.likeStatus = true
                } else if (event.isCancelCollect()) {
                    bean.collectNum -= 1
                    bean.collectStatus = false
                } else if (event.isCancelLike()) {
                    bean.likeNum -= 1
                    bean.likeStatus = false
                }
                Tag.logMessage(StringCrypto.decode("") + bean)
                break
            }
        }
    }

}
