/*
 * Shows the user's wallpapers as a two-column grid that loads one page at a time through
 * WallPaperApi, with pull-to-refresh and load-more. initViewsOnce builds the adapter over
 * wallpapers and registers for EventBus events. initListeners attaches the adapter to the
 * RecyclerView. loadDataOnce wires refresh, item click and load-more, and the refresh and
 * load-more paths end in lazyLoad. Results come back through showWallPapers or onLoadFailed, and
 * both use the shared page counter. WallPaperStatusEvent messages update the like and collect
 * fields of a listed bean in place.
 */
package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailParams
import unnamed.EmptyView
import unnamed.WallPaperLoadView
import unnamed.StringCrypto
import unnamed.WallPaperApi
import unnamed.WallPaperStatusEvent

class HasSetWallpaperFragment : BaseFragment(), WallPaperLoadView {


    lateinit var adapter: WallPaperListAdapter

    /**
     * Passed to the adapter as whichView, to loadWallPapers, and to the detail screen as fromType.
     * The adapter reads it only once, in initViewsOnce, so set it through withDisplayType before
     * the views are built.
     */
    var displayType = 0

    private val minePresenter by lazy {
        WallPaperApi(this)
    }

    private val emptyText: String
        get() {
            return StringCrypto.decode("")
        }

    private val footerText: String
        get() {
            return StringCrypto.decode("")
        }

    var wallpapers = arrayListOf<WallPaperBean>()
    /**
     * Holds the next page to request. Refresh resets it to 1, and showWallPapers increments it
     * only after a full page, so a short or failed load leaves it unchanged and the next load asks
     * for the same page again.
     */
    var page = 1
    private var pageSize = 10


    private fun resetAndLoad() {
        page = 1
        lazyLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. The event flags are tested in order, so only one branch applies.
     * The loop stops at the first bean whose id matches, and an id that is not in the list changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        (adapter.data as ArrayList<WallPaperBean>).let {
            for ((i, bean) in it.withIndex()) {
                if (bean.id == event.wallPaperId) {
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
                    Tag.logTag("${StringCrypto.decode("")}$bean")
                    break
                }
            }
        }
    }

    override fun initViewsOnce() {
        super.initViewsOnce()
        adapter = WallPaperListAdapter(
            requireActivity(),
            wallpapers,
            useBigCoverImage = false,
            whichView = displayType
        )
        // Replaces the default load-more footer with an EmptyView that carries footerText.
        adapter.loadMoreModule.loadMoreView = EmptyView(requireContext(), footerText)

        //默认为一页10个，且失败后不增加 page 的大小
        adapter.loadMoreModule.preLoadNumber = pageSize

        // Registered after the adapter exists, because the handler reads adapter.data. It is
        // unregistered in onDestroy, not onDestroyView.
        EventBus.getDefault().register(this)
    }

    /**
     * Example with pageSize 10: ten items on page 1 replace the list, call loadMoreComplete and
     * move page to 2. Four items on page 2 are appended and call loadMoreEnd, and page stays 2.
     */
    override fun showWallPapers(list: ArrayList<WallPaperBean>) {
        if (page == 1) {
            stopRefresh()
            adapter.setList(list)
            // The empty layout is set only when the first page is empty and the fragment is still
            // attached to a context.
            if (list.size == 0 && context != null) {
                val v =
                    LayoutInflater.from(context).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                v.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = emptyText
                adapter.setEmptyView(v)
            }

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

    fun stopRefresh() {
        // requireView throws once the view is gone, so the catch lets late callbacks skip the
        // refresh stop.
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList)!!.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        minePresenter.loadWallPapers(page, pageSize, displayType)
    }

    override fun initListeners() {
        super.initListeners()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList)!!.setRefreshHeader(ClassicsHeader(requireContext()))
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag)!!.layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag)!!.adapter = adapter
    }

    /**
     * Page is not advanced here, so the next load-more retries the same page. The empty layout is
     * shown only when the first page fails.
     */
    override fun onLoadFailed(errorCode: Int) {
        try {
            stopRefresh()
            adapter.loadMoreModule.loadMoreFail()
        } catch (e: Exception) {
        }
        if (page == 1 && context != null) {
            val v =
                LayoutInflater.from(context).inflate(R.layout.layout_empty_for_wallpaper_list, null)
            v.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = emptyText
            adapter.setEmptyView(v)
        }
    }

    /**
     * Returns the same fragment so the call can be chained at creation.
     */
    fun withDisplayType(type: Int) = this.apply {
        displayType = type
    }

    override fun loadDataOnce() {
        super.loadDataOnce()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList)!!.setOnRefreshListener {
                resetAndLoad()
            }
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val data = baseQuickAdapter.data as ArrayList<WallPaperBean>
            DetailPresenter.startDetail(
                requireContext(),
                DetailParams(
                    data,
                    position
                ),
                pageTag = PageTag.MINE,
                fromType = displayType
            )
            WallPaperModuleHelper.sendWallpaperStat(4, data[position].id)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            lazyLoad()
        }
    }
    override fun getLayoutId() = R.layout.fragment_has_set_wallpaper

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
