/*
 * Shows a pull-to-refresh, paged list of topic groups in a vertical RecyclerView, loading pages
 * through a HomePresenter that reports back through the TagGroupCallback methods. The presenter is
 * created and attached in initData. initListeners asks it for the current page, and refresh resets
 * to page 1 before calling it. onTagsLoaded replaces the adapter data on page 1 and appends on
 * later pages, moving page forward only when a full page arrives. An EventBus subscription,
 * registered in initData and unregistered in onDestroy, updates like and collect counts held in
 * the adapter data.
 */
package com.dalritro.pipi.wallpaper.home.act

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.HotListHeaderAdapter
import com.dalritro.pipi.wallpaper.home.adapter.HotSubjectAdapter
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.activity_wall_paper_list4_hot.*
import kotlinx.android.synthetic.main.header_wallpaper_list_for_hot_list.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.TagGroupCallback
import unnamed.UserSettings
import unnamed.WallPaperStatusEvent

class HotSubjectWallpaperListAct : BaseActivity(), TagGroupCallback {
    /**
     * Stays null until initData runs, so every call goes through ?. and does nothing before then.
     */
    var presenter: HomePresenter? = null

    // 专题列表adapter
    var subjectAdapter = HotSubjectAdapter(this)
    // 头部分类列表adapter
    private val headerAdapter = HotListHeaderAdapter()
    /**
     * The page the next load-more request will ask for; refresh sets it back to 1 and onTagsLoaded
     * moves it forward.
     */
    var page = 1
    var pageSize = 4

    override fun getLayoutId(): Int {
        return R.layout.activity_wall_paper_list4_hot
    }

    override val isStatusBarLight: Boolean
        get() = false

    override fun initData() {
        super.initData()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                actionType = StringCrypto.decode("")
            )
        )
        // Must stay paired with the unregister in onDestroy so onMessageEvent stops receiving
        // events once the activity is gone.
        EventBus.getDefault().register(this)
        presenter = HomePresenter()
        presenter?.attachView(this)
    }

    override fun initViews() {
        super.initViews()
        srl.setRefreshHeader(ClassicsHeader(this))
        subjectAdapter.addHeaderView(View(this))
        rcvList4Tag.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
            false)
        rcvList4Tag.adapter = subjectAdapter
    }

    private fun initHeader() {
        val headerView = LayoutInflater.from(this).inflate(R.layout.header_wallpaper_list_for_hot_list, null)
        val layoutManager = FlexboxLayoutManager(this)
        // 设置主轴排列方式
        layoutManager.flexDirection = FlexDirection.ROW
        // 设置是否换行
        layoutManager.flexWrap = FlexWrap.WRAP
        // 设置子项在主轴方向的排列方式
        layoutManager.justifyContent = JustifyContent.FLEX_START
        headerView.rcvListHot.layoutManager = layoutManager
        headerView.rcvListHot.adapter = headerAdapter
        subjectAdapter.addHeaderView(headerView)
    }

    override fun initEvent() {
        super.initEvent()
        imgBack.setOnClickListener { this.onBackPressed() }
        srl.setOnRefreshListener {
            refresh()
        }
        // Asks for the page stored in page; onTagsLoaded advances it only after a full page, so a
        // short page leaves it unchanged.
        subjectAdapter.loadMoreModule.setOnLoadMoreListener {
            presenter?.requestTopicPage(page, pageSize)
        }
        // Opens WallPaperListByTagActivity for the tapped tag, passing its id and name as extras,
        // after recording a tracking event with the tag name.
        headerAdapter.setOnItemClickListener { adapter, view, position ->
            val tagBean = adapter.data[position] as TagGroupBean
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    tagBean.name.toString()
                )
            )
            val it = Intent(this, WallPaperListByTagActivity::class.java)
            it.putExtra(StringCrypto.decode(""), tagBean.id)
            it.putExtra(StringCrypto.decode(""), tagBean.name)
            startActivity(it)
        }

        rcvList4Tag.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滚动，有滚动撞停、拉手松开，都会触发此判断
                    EventTracker.track(
                        StringCrypto.decode(""),
                        EventTracker.buildParams(
                            StringCrypto.decode(""),
                            StringCrypto.decode(""),
                            actionType = StringCrypto.decode("")
                        )
                    )
                }
            }
        })
    }

    /**
     * Setting page to 1 first makes the response take the replace branch of onTagsLoaded and
     * clears the refresh header there.
     */
    private fun refresh() {
        page = 1
        initListeners()
    }

    override fun initListeners() {
        super.initListeners()
        presenter?.requestTopicPage(page, pageSize)
    }

    override fun onTagsLoaded(list: ArrayList<TagGroupBean>) {
        // Groups whose list is null are skipped by the safe call; the others each get one extra
        // WallPaperBean(4) at the end.
        list.forEach { tagAllBean ->
            tagAllBean.list?.add(WallPaperBean(4))
        }
        // Only the first page goes through insertPlaceholderGroup, so appended pages never get a
        // placeholder group.
        if (page == 1) {
            // 刷新数据
            srl?.finishRefresh()
            subjectAdapter.setNewInstance(insertPlaceholderGroup(list))
        } else {
            // 加载数据
            subjectAdapter.addData(list)
        }
        // The size here includes any placeholder added on page 1, because insertPlaceholderGroup
        // changes this same list. For example, with pageSize 4, three groups for a non-VIP user
        // become four, so loading finishes normally and page becomes 2.
        if (list.size >= pageSize) {
            subjectAdapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            subjectAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onTagsRefreshed(list: ArrayList<TagGroupBean>) {
    }


    /**
     * Only stops the refresh animation; page and the adapter data stay as they were.
     */
    override fun onLoadFailed(errorCode: Int) {
        srl?.finishRefresh()
    }

    /**
     * Changes the given list in place and returns it. The placeholder TagGroupBean(1) is added
     * only for non-VIP users with a non-empty list. With 2 groups it goes at the end (index 2);
     * with 5 groups it becomes the third item, giving 6.
     */
    private fun insertPlaceholderGroup(list: ArrayList<TagGroupBean>): ArrayList<TagGroupBean> {
        if (!UserSettings.isVipUser() && list.size!=0) {
            if (list.size < 3) {                                    //如果list数量小于3,直接放在list尾部
                list.add(TagGroupBean(1))
            } else {                                                //否则放在第三个位置
                list.add(2, TagGroupBean(1))
            }
        }
        return list
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so adapter data can be changed and redrawn directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        subjectAdapter.data.forEach {
            val wallpapers = it.list ?: return@forEach
            for (wallpaper in wallpapers) {
                // Only the first matching wallpaper in each group is changed, but break ends only
                // the inner loop, so a matching id in other groups is updated too.
                if (wallpaper.id == event.id) {
                    // The checks run in order, and only the first true flag takes effect: collect,
                    // like, cancel collect, then cancel like.
                    when {
                        event.isCollect -> {
                            wallpaper.collectNum++
                            wallpaper.collectStatus = true
                        }
                        event.isLike -> {
                            wallpaper.likeNum++
                            wallpaper.likeStatus = true
                        }
                        event.isCancelCollect -> {
                            wallpaper.collectNum--
                            wallpaper.collectStatus = false
                        }
                        event.isCancelLike -> {
                            wallpaper.likeNum--
                            wallpaper.likeStatus = false
                        }
                    }
                    break
                }
            }
        }
        // Redraws the whole list whether or not any id matched.
        subjectAdapter.notifyDataSetChanged()
    }
}
