/*
 * Shows a two-column, paged grid of wallpapers in decorate mode, with pull-to-refresh, load-more
 * and a jump-to-top button. initData must create the adapter and presenter before initViews or
 * setupBackButton touch them, and initListeners asks for the first page. The presenter answers
 * through onLoadSuccess or onLoadFailed. Each page passes through markAdSlots, which tags items
 * for ad slots by their running position across pages. EventBus status events, received between
 * onCreate and onDestroy, update the matching item's like and collect state in place.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.activity_decorate.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EmptyView
import unnamed.StringCrypto
import unnamed.WallPaperListListener
import unnamed.WallPaperStatusEvent

class DecorateActivity : BaseActivity(), WallPaperListListener {

    /**
     * Assigned in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listAdapter: WallPaperListAdapter
    lateinit var presenter: HomePresenter
    /**
     * One-based page to request next; raised only after a full page arrives and reset to 1 by
     * pull-to-refresh.
     */
    var pageNumber = 1
    /**
     * Also the short-page threshold: a page with fewer items than this ends load-more.
     */
    var pageSize = 26
    private val wallPaperList = arrayListOf<WallPaperBean>()
    var loadedCount = 0
    /**
     * Running item position since the last first-page load, which markAdSlots uses to place ad
     * slots across page boundaries.
     */
    var slideIndex = 0
    /**
     * Vertical scroll summed in pixels since the last jump to top.
     */
    var scrollOffset = 0
    /**
     * Root view height after layout; stays 0 until the post in initData runs.
     */
    var rootHeight = 0

    override fun getLayoutId(): Int = R.layout.activity_decorate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Updates the first item whose id matches the event and stops there. Collect or like adds one
     * to the count and sets the flag. A cancel takes one off and clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        val list = listAdapter.data
        for (i in list.indices) {
            val temp = list[i]
            if (temp.id == event.wallPaperId) {
                if (event.isCollect()) {
                    temp.collectNum += 1
                    temp.collectStatus = true
                } else if (event.isLike()) {
                    temp.likeNum += 1
                    temp.likeStatus = true
                } else if (event.isCancelCollect()) {
                    temp.collectNum -= 1
                    temp.collectStatus = false
                } else if (event.isCancelLike()) {
                    temp.likeNum -= 1
                    temp.likeStatus = false
                }
                Tag.log(StringCrypto.decrypt("") + temp)
                break
            }
        }
    }

    override fun initViews() {
        super.initViews()
        srlHomeTab.setRefreshHeader(ClassicsHeader(this))
        listHomeTab.layoutManager = GridLayoutManager(this, 2)
        listHomeTab.adapter = listAdapter
    }

    override fun setupBackButton() {
        super.setupBackButton()
        imgClose.setOnClickListener { finish() }
        srlHomeTab.setOnRefreshListener { reloadFirstPage() }
        listHomeTab.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy  // 正数向下滑动，负数向上滑动
                // With rootHeight 1000, the button appears once the offset passes 2000. While
                // rootHeight is still 0, any downward offset shows it.
                if (scrollOffset > rootHeight * 2) {
                    imgHomeListTop?.visibility = View.VISIBLE
                } else {
                    imgHomeListTop?.visibility = View.GONE
                }
            }
        })
        imgHomeListTop.setOnClickListener {
            // Clears the offset to match the jump, so the button logic starts again from the top.
            scrollOffset = 0
            listHomeTab.scrollToPosition(0)
            imgHomeListTop?.visibility = View.GONE
        }
        listAdapter.setOnItemClickListener { adapter, view, position ->
            openDetail(adapter, view, position)
        }
        // Requests the current pageNumber, which onLoadSuccess has already moved past the last
        // full page.
        listAdapter.loadMoreModule.setOnLoadMoreListener { requestPage() }
    }

    override fun initListeners() {
        super.initListeners()
        requestPage()
    }

    override fun onLoadSuccess(list: ArrayList<WallPaperBean>) {
        // The first page replaces the data and resets the slot counters, so ad positions restart
        // from zero. Later pages are appended.
        if (pageNumber == 1) {
            finishRefresh()
            loadedCount = 0
            slideIndex = 0
            listAdapter.setNewData(markAdSlots(list))
            if (list.size == 0) {
                try {
                    val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = StringCrypto.decrypt("")
                    listAdapter.setEmptyView(emptyView)
                } catch (ex: Exception) {

                }
            }
        } else {
            listAdapter.addData(markAdSlots(list))
        }
        // With pageSize 26, a page of 26 completes load-more and moves to the next page. A page of
        // 10 ends load-more and leaves pageNumber as it is.
        if (list.size < pageSize) {
            listAdapter.loadMoreModule.loadMoreEnd()
        } else {
            listAdapter.loadMoreModule.loadMoreComplete()
            pageNumber++
        }
    }

    /**
     * pageNumber is unchanged, so a retry asks for the same page again.
     */
    override fun onLoadFailed(code: Int) {
        try {
            finishRefresh()
            listAdapter.loadMoreModule.loadMoreFail()
        } catch (ex: Exception) {

        }
    }

    private fun finishRefresh() {
        try {
            srlHomeTab.finishRefresh()
        } catch (ex: Exception) {

        }
    }

    /**
     * Retags only items whose type is 0, changing them in place. With the defaults 3 and 7,
     * position 3 becomes type 1, and positions 10, 17 and 24 become type 2.
     */
    private fun markAdSlots(list: ArrayList<WallPaperBean>): ArrayList<WallPaperBean> {
        val config = AdManager.getAdConfig()
        val slotSpace = config?.slideInterval ?: 7
        val firstAdPosition = config?.showInterval ?: 3
        val result = arrayListOf<WallPaperBean>()
        list.forEach { item ->
            if (firstAdPosition == slideIndex && item.type == 0) {
                // 第一个广告
                item.type = 1
            } else if (slideIndex - firstAdPosition > 0 && (slideIndex - firstAdPosition) % slotSpace == 0 && item.type == 0) {
                // 后续广告
                item.type = 2
            }
            result.add(item)
            slideIndex++
            loadedCount++
        }
        return result
    }

    private fun requestPage() {
        presenter.requestPagedWallPapers(pageNumber, pageSize)
    }

    private fun reloadFirstPage() {
        pageNumber = 1
        requestPage()
    }

    private fun openDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Ignores repeat clicks on the same view within 1000 ms.
        if (!DebouncingUtils.isValid(view, 1000)) return
        val bean = adapter.data[position] as WallPaperBean
        DecorateDetailActivity.start(this, bean)
    }

    override fun initData() {
        super.initData()
        listAdapter = WallPaperListAdapter(this, wallPaperList, false)
        listAdapter.setAdapterMode(WallPaperListAdapter.AdapterMode.DECORATE)
        listAdapter.loadMoreModule.loadMoreView = EmptyView(this, StringCrypto.decrypt(""))
        // Load-more fires when this many items remain below the visible ones.
        listAdapter.loadMoreModule.preLoadNumber = pageSize
        presenter = HomePresenter()
        presenter.attachView(this)
        // Posted so the height is read after layout, not as 0 before measuring.
        rootView?.post {
            rootHeight = rootView?.height ?: 0
        }
    }

}
