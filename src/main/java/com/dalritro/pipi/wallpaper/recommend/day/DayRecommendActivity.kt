/*
 * Shows a paged, pull-to-refresh list of daily recommendations and can tell whether an incoming
 * intent targets it. initData registers the activity with the presenter and sets up load-more,
 * initListeners requests page pageIndex, and the presenter answers through onDayRecommendLoaded or
 * onLoadFailed. pageIndex is the shared state: on 1 the result replaces the list, and on higher
 * values it is appended.
 */
package com.dalritro.pipi.wallpaper.recommend.day

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.DayRecommendListBean
import org.json.JSONObject
import unnamed.DayRecommendListCallback
import unnamed.EmptyView
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.UserSettings

/**
 * 每日推荐
 */
class DayRecommendActivity : BaseActivity(), DayRecommendListCallback {

    /**
     * Receives page 1 as new data and later pages appended, and its load-more module drives
     * paging.
     */
    private val timeAdapter = RecommendTimeAdapter()

    private var homePresenter = HomePresenter()
    /**
     * Page to request next: reset to 1 by pull-to-refresh and raised only after a non-empty page,
     * so a failed page is requested again on retry.
     */
    private var pageIndex = 1

    companion object {
        fun start(context: Context, isFromNotify: Boolean = false) {
            val intent = Intent(context, DayRecommendActivity::class.java)
            intent.putExtra(StringCrypto.decode(""), isFromNotify)
            context.startActivity(intent)
        }

        /**
         * 根据intent 判断是否是推荐列表
         */
        fun isDayRecommendIntent(intent: Intent): Boolean {
            // The JSON text comes from the data string, or from a string extra when that is empty.
            // The text must be a JSON object, and the result is the boolean inside its nested
            // object, or false when any of these is missing.
            var action: String? = intent.dataString
            if (TextUtils.isEmpty(action) && (intent.extras != null)) {
                action = intent.extras?.getString(StringCrypto.decode(""))
            }
            if (TextUtils.isEmpty(action)) return false
            if (JSONObject(action!!).has(StringCrypto.decode(""))) {
                val params = JSONObject(action).getJSONObject(StringCrypto.decode(""))
                if (params != null) {
                    return params.optBoolean(StringCrypto.decode(""), false)
                }
            }
            return false
        }
    }

    private fun getPageKey() = StringCrypto.decode("")

    private fun getEmptyText() = StringCrypto.decode("")

    override fun getLayoutId(): Int {
        return R.layout.activity_day_recommend
    }

    override fun initViews() {
        super.initViews()
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.timeRecyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        UserSettings.showProgress(activity = this)
        findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshDayRecommend).setRefreshHeader(
            ClassicsHeader(this))
        findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshDayRecommend)
            .setOnRefreshListener {
                pageIndex = 1
                initListeners()
            }
    }

    override fun initListeners() {
        homePresenter.requestDayRecommendList(pageIndex)
    }

    override fun onLoadFailed(errorCode: Int) {
        // On page 1 the list gets an empty view with the page's text, while on later pages only
        // the load-more footer fails and loaded items stay.
        if (pageIndex == 1) {
            UserSettings.dismissProgress(this)
            hideRefreshing()
            val inflate =
                LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
            inflate.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                .text = getEmptyText()
            timeAdapter.setEmptyView(inflate)
        } else {
            hideRefreshing()
            timeAdapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun hideRefreshing() {
        // Exceptions from finishing the refresh are ignored, so callers use this whether or not a
        // refresh is running.
        try {
            findViewById<SmartRefreshLayout>(R.id.refreshDayRecommend).finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun initData() {
        super.initData()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""),
                action = StringCrypto.decode("")))
        homePresenter.attachView(this)
        timeAdapter.loadMoreModule.loadMoreView = EmptyView(this, getPageKey())

        // Load-more fires once the list scrolls within one item of its end.
        timeAdapter.loadMoreModule.preLoadNumber = 1
        timeAdapter.loadMoreModule.setOnLoadMoreListener {
            initListeners()
        }
        findViewById<RecyclerView>(R.id.timeRecyclerView).adapter = timeAdapter
    }

    override fun onDayRecommendLoaded(dayRecommendList: DayRecommendListBean) {
        // Adapter and views are updated on the UI thread, and progress is dismissed even when the
        // list is null.
        runOnUiThread {
            UserSettings.dismissProgress(this@DayRecommendActivity)
            if (dayRecommendList.list == null) return@runOnUiThread
            if (pageIndex == 1) {
                hideRefreshing()
                // Type 1 makes the adapter draw the first day with the current-day layout; for
                // example, a first page of 3 days shows the first highlighted and the other 2
                // plain.
                if ((dayRecommendList.list?.size ?: 0) > 0) {
                    dayRecommendList.list!![0].type = 1

                }
                timeAdapter.setNewData(dayRecommendList.list)
            } else {
                timeAdapter.addData(dayRecommendList.list!!)
            }

            // An empty page ends paging; otherwise pageIndex advances, so page 1 with 3 days sets
            // it to 2.
            if (dayRecommendList.list!!.size == 0) {
                timeAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                pageIndex++
                timeAdapter.loadMoreModule.loadMoreComplete()
            }
        }


    }

    override fun setupBackButton() {
        findViewById<ImageView>(R.id.imgBack)?.setOnClickListener { onBackPressed() }
    }
}
