/*
 * Shows one category's avatars in a three-column grid that loads ten at a time through the
 * presenter, on first lazy load, on pull-to-refresh and on load-more. The page counter is shared
 * by all three paths: lazyLoad resets it to 1, and each fetch result either replaces the list
 * (page 1) or appends to it, and the counter moves forward only after a full page. Between
 * onCreateView and onDestroyView the fragment is registered as a state listener on the downloader,
 * so the grid's display mode follows the downloader's state. Tapping an avatar opens a download
 * dialog, and confirming it asks the downloader to fetch that avatar. Scroll stops and reaching
 * the end of the list are reported to the event tracker.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.avatar.dialog.AvatarDownloadDialog
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.AvatarDownloader
import unnamed.AvatarStateListener
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * 头像列表页
 */
class AvatarListFragment : BaseFragment(), AvatarStateListener {

    // 页面数据
    var category: CategoryBean? = null
    // 控制器
    var callback: AvatarDownloader? = null
    private val presenter: HomePresenter = HomePresenter()

    /**
     * The 1-based number of the next page to request. It goes up only in the fetch callback, so
     * load-more asks for the page after the last full one.
     */
    private var page = 1
    private val adapter = AvatarListAdapter()
    /**
     * This is both the request size and the threshold for deciding whether more pages exist.
     */
    private val pageSize: Int = 10

    /**
     * 加载数据
     */
    private fun reloadData() {
        // Without a category, no request is made and the list is left unchanged.
        val category = category ?: return

        val catCode = category.code
        presenter.requestPagedResults(
            page,
            pageSize,
            StringCrypto.decode(""),
            catCode.orEmpty(),
            {}
        ) { baseBeans: ArrayList<BaseBean> ->
            val avatarBeans = ArrayList<AvatarBean>()
            // Items that are not AvatarBean are dropped, so the count checked below can be smaller
            // than what the presenter returned.
            avatarBeans.addAll(baseBeans.mapNotNull { it as? AvatarBean })

            // Page 1 comes from the first load or a refresh, so the refresh header is stopped and
            // the whole list is replaced.
            if (page == 1) {
                requireView().findViewById<SmartRefreshLayout>(R.id.srlAvatar).finishRefresh()
                adapter.setList(avatarBeans)
            } else {
                adapter.addData(avatarBeans)
            }

            // For example, if 10 items arrive on page 1, load-more is completed and page becomes
            // 2. If only 7 arrive, load-more is marked ended and page is not changed.
            if (avatarBeans.size >= pageSize) {
                adapter.loadMoreModule.loadMoreComplete()
                page++
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Tag.log(StringCrypto.decode(""))

        // The downloader must be assigned before the view is created, or this fragment never
        // receives state changes.
        callback?.addListener(this@AvatarListFragment)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Tag.log(StringCrypto.decode(""))

        // This is removed at view teardown to match the registration in onCreateView.
        callback?.removeListener(this@AvatarListFragment)
    }

    /**
     * This display mode is also passed to the download dialog when an item is tapped.
     */
    override fun onPositionChanged(position: Int) {
        adapter.displayMode = position
    }

    override fun initViews() {
        super.initViews()
        EventTracker.trackEvent(
            name = StringCrypto.decode(""),
            params = EventTracker.createParams(
                eventId = StringCrypto.decode(""),
                eventSource = StringCrypto.decode(""),
                objectType = StringCrypto.decode(""),
                objectId = category?.name.orEmpty()
            )
        )
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // 重置页
        page = 1

        reloadData()
    }

    override fun initListeners() {
        super.initListeners()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlAvatar).setRefreshHeader(
            ClassicsHeader(
                requireContext()
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rvAvatar).layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rvAvatar).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvAvatar).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Events fire only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.trackEvent(
                        name = StringCrypto.decode(""),
                        params = EventTracker.createParams(
                            eventId = StringCrypto.decode(""),
                            eventSource = StringCrypto.decode(""),
                            objectType = StringCrypto.decode(""),
                            objectId = category?.name.orEmpty()
                        )
                    )

                    val layoutManager =
                        requireView().findViewById<RecyclerView>(R.id.rvAvatar).layoutManager as GridLayoutManager
                    val lastCompletelyVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    val totalCount = layoutManager.getItemCount()
                    // For example, with 30 items, a fully visible position 29 counts as the
                    // bottom. An empty grid returns -1 against a count of 0, so it also counts as
                    // the bottom.
                    if (lastCompletelyVisibleItemPosition == totalCount - 1) {
                        // 判断是否已无更多数据
                        val isEnd =
                            adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End

                        // 如果到底了
                        if (isEnd) {
                            EventTracker.trackEvent(
                                name = StringCrypto.decode(""),
                                params = EventTracker.createParams(
                                    eventId = StringCrypto.decode(""),
                                    eventSource = StringCrypto.decode(""),
                                    adSource = StringCrypto.decode(""),
                                    objectType = StringCrypto.decode(""),
                                    objectId = category?.name.orEmpty()
                                )
                            )
                        }

                    }

                }
            }
        })
        // Starts in the downloader's current state, or 0 when no downloader is set.
        adapter.displayMode = callback?.getState() ?: 0

    }

    override fun initData() {
        super.initData()
        // 下拉刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.srlAvatar).setOnRefreshListener {
            // Reusing lazyLoad resets page to 1, so a refresh replaces the list instead of
            // appending to it.
            lazyLoad()
        }

        adapter.setOnItemClickListener { adapter, view, position ->

            val bean = adapter.getItem(position)

            val avatarBean: AvatarBean? = bean as? AvatarBean // 强转成 AvatarBean 类型

            if (avatarBean == null) return@setOnItemClickListener // 如果为 null 直接返回

            val eventHelper = EventHelper()
            eventHelper.bean = avatarBean
            eventHelper.actionType = 14
            eventHelper.beanType = StringCrypto.decode("")
            eventHelper.fromPage = StringCrypto.decode("")
            eventHelper.objectId = category?.name ?: ""

            // The same eventHelper is passed to both the dialog and the later download request.
            AvatarDownloadDialog.show(requireContext(), avatarBean, eventHelper, this@AvatarListFragment.adapter.displayMode,
                object : Callback2<Boolean> {
                    override fun call(arg: Boolean) {
                        arg as Boolean
                        // 头像下载
                        callback?.requestDownload(requireActivity(), avatarBean, eventHelper)
                    }
                })

        }
        // 加载更多
        adapter.loadMoreModule.setOnLoadMoreListener {
            // This uses the current page, which the previous full fetch already advanced.
            reloadData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_avatar_personalized_list
    }

}
