/*
 * Shows a paged, two-column list of text-lock wallpapers. Pages are requested from HomePresenter
 * and come back through the WallPaperListCallback2 methods onWallPapersLoaded and onLoadFailed.
 * The `page` counter is shared by every request path: the first load, pull-to-refresh, load-more
 * and the retry tap all go through initListeners with its current value. Page 1 replaces the list,
 * and later pages append to it. Tapping an item opens the detail screen with a filtered copy of
 * the list. listAdapter is lateinit, so initData must run before initViews and setupBackButton
 * touch it.
 */
package com.dalritro.pipi.wallpaper.lock

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.parameter.TextLockParameterActivity
import unnamed.ActivityLauncher
import unnamed.DetailParams
import unnamed.EmptyView
import unnamed.EventTracker
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StringCrypto
import unnamed.WallPaperListCallback2

class TextLockMainActivity :

    BaseActivity(), WallPaperListCallback2 {

    override fun getLayoutId(): Int {

        return R.layout.activity_text_lock_main

    }

    /**
     * Next page to request, starting at 1. A refresh sets it back to 1, and it only moves forward
     * after a page of at least 20 items.
     */
    private var page = 1

    /**
     * Reset whenever page 1 arrives, so item processing starts over for a fresh list.
     */
    private val listDataHelper = ListDataHelper()

    private var wallPapers = ArrayList<WallPaperBean>()

    private lateinit var listAdapter: WallPaperListAdapter

    override fun initViews() {

        // The grid shows two wallpapers per row.
        findViewById<RecyclerView>(R.id.textLockRecycler).layoutManager = GridLayoutManager(applicationContext, 2)

        findViewById<RecyclerView>(R.id.textLockRecycler).adapter = listAdapter

        findViewById<SmartRefreshLayout>(R.id.textLockRefresh).setRefreshHeader(ClassicsHeader(applicationContext))

    }

    override fun setupBackButton() {

        findViewById<ImageView>(R.id.close).setOnClickListener {

            onCloseClick(it)

        }

        findViewById<SmartRefreshLayout>(R.id.textLockRefresh).setOnRefreshListener {

            onRefresh(it)

        }

        setGroupClickListener(findViewById<Group>(R.id.textLockSetting)) {

            onSettingClick(it)

        }

        setGroupClickListener(findViewById<Group>(R.id.tutorial)) {

            onTutorialClick(it)

        }

        findViewById<View>(R.id.clNoNetRoot).setOnClickListener {

            onNoNetClick(it)

        }

        // Load-more calls initListeners with the page that was already advanced by the last full
        // page.
        listAdapter.loadMoreModule.setOnLoadMoreListener(this::onLoadMore)

        listAdapter.setOnItemClickListener { adapter, view, position ->

            onItemClick(adapter, view, position)

        }

        findViewById<RecyclerView>(R.id.textLockRecycler).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                super.onScrollStateChanged(recyclerView, newState)

                // Reports only once scrolling settles, not on every intermediate scroll state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    reportEvent("", StringCrypto.decrypt(""))

                }

            }

        })

    }

    override fun initListeners() {

        // Requests the current page; the result arrives in onWallPapersLoaded or onLoadFailed.
        HomePresenter(this).requestTextLockList(page)

    }

    override fun onWallPapersLoaded(list: ArrayList<WallPaperBean>) {

        // Stops the refresh indicator on success, just as onLoadFailed does on failure.
        finishRefreshing()

        // Page 1 means a first load, refresh or retry, so the processed items replace the adapter
        // contents instead of being appended.
        if (page == 1) {

            listDataHelper.reset()

            listAdapter.setList(listDataHelper.processList(list) { item, frequencyType ->

                listDataHelper.bindItem(item, frequencyType)

            })

        } else {

            listAdapter.addData(listDataHelper.processList(list) { item, frequencyType ->

                listDataHelper.bindItem(item, frequencyType)

            })

        }

        // a page shorter than 20 items means there is no more data
        if (list.size < 20) {

            listAdapter.loadMoreModule.loadMoreEnd()

        } else {

            // For example, a first page of 20 items makes the next request ask for page 2, while a
            // page of 12 ends loading and leaves page unchanged.
            page += 1

            listAdapter.loadMoreModule.loadMoreComplete()

        }

        // Any successful load hides the no-network view that a first-page failure may have shown.
        findViewById<View>(R.id.clNoNetRoot).visibility = View.GONE

    }

    override fun onLoadFailed(error: Int) {

        finishRefreshing()

        // Only a failed first page shows the full no-network view; a failed later page is reported
        // through the load-more footer.
        if (page == 1) {

            findViewById<View>(R.id.clNoNetRoot).visibility = View.VISIBLE

        } else {

            listAdapter.loadMoreModule.loadMoreFail()

        }

    }

    override fun initData() {

        // wallPapers is the adapter's starting data, and the adapter is configured with top and
        // bottom ad tags and text-lock mode.
        listAdapter = WallPaperListAdapter(this, wallPapers, false, 0).apply {

            setTopAdTag(AdTag.AD_33030)

            setBottomAdTag(AdTag.AD_33031)

            setAdapterMode(WallPaperListAdapter.AdapterMode.TEXT_LOCK)

        }

        listAdapter.loadMoreModule.loadMoreView = EmptyView(applicationContext, pageSource)

        // Load-more fires while 10 items still remain below the visible end, so the next page is
        // requested before the user reaches the bottom.
        listAdapter.loadMoreModule.preLoadNumber = 10

    }

    override fun onStart() {

        super.onStart()

        reportEvent("", StringCrypto.decrypt(""))

    }

    private fun onSettingClick(view: View) {

        reportEvent(StringCrypto.decrypt(""))

        TextLockParameterActivity.start(this)

    }

    private fun onTutorialClick(view: View) {

        reportEvent(StringCrypto.decrypt(""))

        ActivityLauncher.launch(this)

    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val list = listAdapter.data

        reportEvent(StringCrypto.decrypt(""), eventLabel = listAdapter.data[position]?.id.toString())

        // Passes a new list, though it holds the same bean objects as the adapter data, so the
        // isClick flag set inside is visible on the adapter's items.
        var detailParams = buildDetailParams(ArrayList(list), position)

        DetailPresenter.openDetail(

            context = this, detailParams,

            fromType = 0,

            pageTag = PageTag.TEXT_LOCK_LIST_VIEW,

            targetScene = DetailPresenter.TargetScene.SET_TEXT_LOCK

        )

        // Uses the unfiltered adapter position, not the index inside the filtered list.
        WallPaperModuleHelper.reportWallpaperStat(4, list[position].id)

    }

    // keeps only wallpapers of type 0, 1 and 2 and finds the clicked one's index in that list
    private fun buildDetailParams(list: ArrayList<WallPaperBean>, position: Int): DetailParams {

        val clickedBean = list[position]

        // Marks the clicked bean so it can be found again after filtering. For example, types [0,
        // 3, 1] with a click at position 2 filter to [0, 1], giving index 1. If the clicked bean's
        // type is filtered out, index stays 0.
        clickedBean.isClick = true

        val filteredList = ArrayList<WallPaperBean>()

        for (i in 0 until list.size) {

            val bean = list[i]

            if (bean.type == 0 || bean.type == 1 || bean.type == 2) {

                filteredList.add(bean)

            }

        }

        var index = 0

        for (i in 0 until filteredList.size) {

            if (filteredList[i].isClick) {

                index = i

                break

            }

        }

        // Clears the mark so a later click does not match this bean as well.
        clickedBean.isClick = false

        return DetailParams(filteredList, index)

    }

    private fun finishRefreshing() {

        try {

            findViewById<SmartRefreshLayout>(R.id.textLockRefresh).finishRefresh()

        } catch (e: Exception) {

        }

    }

    private fun onRefresh(refreshLayout: RefreshLayout) {

        // Resetting to 1 makes the response replace the list rather than append to it.
        page = 1

        initListeners()

    }

    private fun onLoadMore() {

        initListeners()

    }

    private fun onNoNetClick(view: View) {

        // Retries with the current page, which is 1 whenever this view is visible.
        initListeners()

    }

    private fun onCloseClick(view: View) {

        reportEvent(StringCrypto.decrypt(""))

        finish()

    }

    /**
     * Recomputed on every read.
     */
    private val pageSource: String

        get() = StringCrypto.decrypt("")

    /**
     * Every analytics call in this screen goes through here. A null argument becomes the text
     * "null" through toString() before it reaches EventTracker.
     */
    private fun reportEvent(eventName: String?, eventCat: String? = StringCrypto.decrypt(""), eventLabel: String? = "") {

        EventTracker.track(

            StringCrypto.decrypt(""),

            EventTracker.buildParams(

                StringCrypto.decrypt(""),

                StringCrypto.decrypt(""),

                eventName.toString(),

                eventCat.toString(),

                eventLabel = eventLabel.toString()

            )

        )

    }

}
