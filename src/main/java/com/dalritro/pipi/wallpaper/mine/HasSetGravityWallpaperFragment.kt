/*
 * Shows a two-column, paged grid of gravity wallpapers, with pull-to-refresh and load-more.
 * lazyLoad asks the presenter for the current page, and the presenter answers through
 * showGravities or onLoadFailed. Those callbacks fill the adapter, show an empty view for an empty
 * or failed first page, and advance page only after a full page arrives. A refresh sets page back
 * to 1 before loading again. WallPaperStatusEvent posts received while registered with EventBus
 * update the like and collect counters of matching adapter items in place.
 */
package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.adapter.GravityWallpaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.fragment_has_set_wallpaper.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EmptyView
import unnamed.StringCrypto
import unnamed.WallPaperApi
import unnamed.GravityLoadView
import unnamed.WallPaperStatusEvent

class HasSetGravityWallpaperFragment : BaseFragment(), GravityLoadView {
    /**
     * Built lazily, with this fragment as the GravityLoadView that receives the load results.
     */
    private val presenter by lazy { WallPaperApi(this) }
    lateinit var adapter:GravityWallpaperListAdapter

    var wallPapers = ArrayList<WallPaperBean>()
    /**
     * One-based number of the next page to request.
     */
    var page = 1
    private var pageSize = 10

    private val emptyHint: String
        get() = StringCrypto.decrypt("")

    override fun getLayoutId() = R.layout.fragment_has_set_wallpaper

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        // Only items that are WallPaperBean instances are checked, and other item types are
        // skipped.
        for (wallPaper in adapter.data.filterIsInstance<WallPaperBean>()) {
            if (wallPaper.id == event.wallPaperId) {
                // Only the first kind that matches is applied, and an event that matches none
                // still reaches the log line.
                when {
                    event.isCollect() -> {
                        wallPaper.collectNum += 1
                        wallPaper.collectStatus = true
                    }
                    event.isLike() -> {
                        wallPaper.likeNum += 1
                        wallPaper.likeStatus = true
                    }
                    event.isCancelCollect() -> {
                        wallPaper.collectNum -= 1
                        wallPaper.collectStatus = false
                    }
                    event.isCancelLike() -> {
                        wallPaper.likeNum -= 1
                        wallPaper.likeStatus = false
                    }
                }
                Tag.logTag(StringCrypto.decrypt("") + wallPaper)
                // Ids are treated as unique, so the loop stops at the first match.
                break
            }
        }
    }

    override fun initViewsOnce() {
        super.initViewsOnce()
        // The adapter must exist before initListeners and loadDataOnce run, because both use this
        // lateinit field.
        adapter = GravityWallpaperListAdapter()
        adapter.loadMoreModule.loadMoreView = EmptyView(requireContext(),cacheKey)
        // Set to pageSize, so load-more is asked for while that many items are still left below
        // the visible part of the list.
        adapter.loadMoreModule.preLoadNumber=pageSize
        EventBus.getDefault().register(this)
    }

    fun finishRefreshing() {
        // Any exception from finishing the refresh is ignored, so every load result can call this.
        try {
            srlWallPaperList
                    .finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Results come back asynchronously through showGravities or onLoadFailed.
        presenter.loadGravities(page, pageSize)
    }

    private fun resetPage() {
        // With page at 1, showGravities replaces the adapter data instead of appending to it.
        page = 1
        lazyLoad()
    }

    private val cacheKey: String
        get() = StringCrypto.decrypt("")

    override fun initListeners() {
        super.initListeners()
        srlWallPaperList.setRefreshHeader(
                ClassicsHeader(
                        requireContext()
                )
        )
        rcvWallpaperListFrag.run {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@HasSetGravityWallpaperFragment.adapter
        }
    }

    override fun onLoadFailed(code: Int) {
        try {
            finishRefreshing()
            adapter.loadMoreModule.loadMoreFail()
        } catch (e: Exception) {
        }
        // Only a failed first page shows the empty view. A failed later page just marks load-more
        // as failed.
        if (page == 1) {
            context?.let {
                adapter.setEmptyView(LayoutInflater.from(
                        it
                ).run {
                    inflate(R.layout.layout_empty_for_wallpaper_list, null).run {
                        findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = emptyHint
                        this
                    }
                })
            }
        }
    }

    override fun showGravities(wallPapers: ArrayList<GravityBean>) {
        if (page == 1) {
            finishRefreshing()
            adapter.setNewData(wallPapers)
            if (wallPapers.size == 0) {
                context?.let {
                    adapter.setEmptyView(LayoutInflater.from(
                            it
                    ).run {
                        inflate(R.layout.layout_empty_for_wallpaper_list, null).run {
                            findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = emptyHint
                            this
                        }
                    })
                }
            }
        } else {
            adapter.addData(wallPapers)
        }
        // With pageSize 10, a batch of 10 completes load-more and moves page from 1 to 2. A batch
        // of 7, or an empty first page, ends load-more and leaves page unchanged.
        if (wallPapers.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        srlWallPaperList.setOnRefreshListener { resetPage() }
        adapter.setOnItemClickListener { adapter, view, i ->
            GravityPreviewActivity.start(requireContext(), GravityBeanList().apply {
                position = i
                // The cast assumes the adapter holds GravityBean items, and i is the clicked index
                // within that list.
                listData = adapter.data as ArrayList<GravityBean>
            })
        }

        // Load-more reuses lazyLoad, which requests the page that showGravities already advanced.
        adapter.loadMoreModule.setOnLoadMoreListener { lazyLoad() }
    }
}
