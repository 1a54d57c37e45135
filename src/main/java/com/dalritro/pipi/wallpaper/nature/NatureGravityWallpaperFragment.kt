/*
 * A fragment shows a two-column grid of gravity wallpapers that HomePresenter fetches page by
 * page, and it receives the results as the GravityView through onDataLoaded or onLoadFailed.
 * Pull-to-refresh, the adapter's load-more listener and a tap on the no-network view all call
 * lazyLoad, which requests the current page. The first page replaces the list and later pages are
 * appended. Tapping an item opens the preview with every loaded item and the tapped position.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.gravity.GravityAdapter
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import kotlinx.android.synthetic.main.fragment_gravity_wallpaper_nature.*
import unnamed.EventTracker
import unnamed.GravityView
import unnamed.ListExposureHelper
import unnamed.StringCrypto
import unnamed.EmptyView

class NatureGravityWallpaperFragment : BaseFragment() , GravityView{

    private val gravityAdapter: GravityAdapter = GravityAdapter()

    private var presenter: HomePresenter = HomePresenter()

    /**
     * Next page to request. It starts at 1 and is reset to 1 on refresh. It grows only after a
     * non-empty batch, so a failed or empty load asks for the same page again.
     */
    private var page = 1

    private var listDataHelper: ListDataHelper = ListDataHelper()

    private fun getDecodedKey(): String {
        return StringCrypto.decode("")
    }

    private fun getSecondaryKey(): String {
        return StringCrypto.decode("")
    }

    /**
     * 停止刷新
     */
    private fun hideRefreshing() {
        // Any exception from finishRefresh is swallowed, so the callers still go on to update the
        // list or the error view.
        try {
            refresh4D.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun initViewsOnce() {
        // Attaching here lets the presenter deliver onDataLoaded and onLoadFailed to this
        // fragment.
        presenter.attachView(this)

        recyclerView4D.layoutManager = GridLayoutManager(context, 2)
        ListExposureHelper.attach(recyclerView4D)
        recyclerView4D.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.track(
                        StringCrypto.decode(""),
                        EventTracker.buildParams(
                            sip = StringCrypto.decode(""),
                            cur = StringCrypto.decode(""),
                            action = StringCrypto.decode("")
                        )
                    )
                    //获取最后一个可见view的位置
                    val lastVisibleItemPosition =
                        (recyclerView.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
                    //获取adapter中item的总数
                    val itemCount = (recyclerView.layoutManager as GridLayoutManager).itemCount
                    // Tracks a second event only when scrolling stops with the last item fully
                    // visible and load-more already ended. For example, with 21 items the last
                    // completely visible position must be 20.
                    if (lastVisibleItemPosition == itemCount - 1 && gravityAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        EventTracker.track(
                            StringCrypto.decode(""),
                            EventTracker.buildParams(
                                sip = StringCrypto.decode(""),
                                cur = StringCrypto.decode(""),
                                start = StringCrypto.decode(""),
                                action = StringCrypto.decode("") )
                        )
                    }
                }
            }
        })
        gravityAdapter.loadMoreModule.loadMoreView = EmptyView(context?.applicationContext!!, getDecodedKey())
        // Load-more fires while three items remain before the end, so the next page is requested
        // before the user reaches the bottom.
        gravityAdapter.loadMoreModule.preLoadNumber = 3
        gravityAdapter.loadMoreModule.setOnLoadMoreListener { lazyLoad() }
        recyclerView4D.adapter = gravityAdapter
        clNoNetRoot.setOnClickListener {
            lazyLoad()
        }
    }

    override fun lazyLoad() {
        presenter.requestGravityList(page)
    }

    override fun getLayoutId(): Int = R.layout.fragment_gravity_wallpaper_nature

    override fun initListeners() {
        gravityAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val list = gravityAdapter.data
            GravityPreviewActivity.start(requireContext(), GravityBeanList().apply {
                position = i
                // The adapter's own data list is handed over, cast to ArrayList, so the preview
                // gets all pages loaded so far.
                listData = list as ArrayList<GravityBean>
            })
        }

        refresh4D.setRefreshHeader(ClassicsHeader(context))
        refresh4D.setOnRefreshListener {
            //刷新
            page = 1
            lazyLoad()
        }
    }

    override fun onDataLoaded(data: ArrayList<GravityBean>) {
        hideRefreshing()
        // On the first page the helper is reset before processing, so its state starts fresh for
        // the replaced list. Later pages keep that state and are appended.
        if (page == 1) {
            listDataHelper.reset()
            val listData =
                listDataHelper.processList(
                    data
                ) { bean, key -> listDataHelper.bindItem(bean, key) }
            gravityAdapter.setList(listData)
        } else {
            val listData =
                listDataHelper.processList(
                    data
                ) { bean, key -> listDataHelper.bindItem(bean, key) }
            gravityAdapter.addData(listData)
        }
        // An empty batch ends load-more and leaves page unchanged. Otherwise page advances; after
        // pages 1 and 2 load, page is 3.
        if (data.size == 0) {
            gravityAdapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            gravityAdapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful load hides the no-network view, including one shown by an earlier
        // first-page failure.
        clNoNetRoot.visibility = View.GONE
    }

    override fun onLoadFailed(code: Int) {
        hideRefreshing()
        // A first-page failure shows the no-network view, whose click retries page 1. A later
        // failure marks load-more as failed, and page still points at the page that failed.
        if (page == 1) {
            //显示网络错误页面
            clNoNetRoot.visibility = View.VISIBLE
        } else {
            gravityAdapter.loadMoreModule.loadMoreFail()
        }
    }
}
