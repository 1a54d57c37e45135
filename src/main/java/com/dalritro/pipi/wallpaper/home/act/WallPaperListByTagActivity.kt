/*
 * Shows a two-column, paged grid of wallpapers for one tag, under a collapsible tag header whose
 * drag and collapse state steer the list and pull-to-refresh. initData reads the intent extras and
 * builds the adapter and presenter, and initListeners sends the page request. Results come back
 * through bindWallPaperList (also reached from onTopicClick) or onLoadFailed. pageNum is the
 * shared state here: it is reset to 1 on refresh and only goes up after a full page arrives, and
 * it decides whether results replace the list or are appended to it. EventBus wallpaper status
 * events update counts in place, and follow changes are shown through setFollowState.
 */
package com.dalritro.pipi.wallpaper.home.act

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.act.view.behavior.ContentBehavior
import com.dalritro.pipi.wallpaper.home.act.view.behavior.HeaderBehavior
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.TopicWallPaperBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

import jp.wasabeef.glide.transformations.BlurTransformation
import unnamed.DetailParams
import unnamed.EmptyView
import unnamed.EventTracker
import unnamed.FollowStateListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import unnamed.OffsetHelper
import unnamed.StringCrypto
import unnamed.TopicClickListener
import unnamed.UserSettings
import unnamed.WallPaperStatusEvent

/**
 * 通过标签查看壁纸列表
 */
class WallPaperListByTagActivity : BaseActivity(), TopicClickListener,
    FollowStateListener {


    /**
     * 标签Id
     */
    var topicId: String? = null

    /**
     * 标签类型
     */
    var type = 0
    /**
     * Created and attached in initData, so any call made before that would fail on the lateinit.
     */
    lateinit var presenter: HomePresenter

    /**
     * Handed to the adapter as its first data set; the handlers below read items through
     * adapter.data instead.
     */
    var wallPaperList: ArrayList<WallPaperBean> = ArrayList()
    /**
     * 当前页数
     */
    var pageNum = 1

    /**
     * 页容量
     */
    var pageSize = 26
    lateinit var adapter: WallPaperListAdapter
    /**
     * Makes the progress dialog appear only for the very first request. A later refresh sets
     * pageNum back to 1 but leaves this flag false, so no dialog is shown then.
     */
    var isFirstLoad = true


    /**
     * Time in milliseconds of the last follow click that was accepted. 0 means no click yet, which
     * lets the first click through the throttle in concernClickEvent.
     */
    var lastClickTime: Long = 0


    /**
     * Text for the adapter's load-more view, which is set once in initData.
     */
    private fun getErrorText(): String {
        return StringCrypto.decode("")
    }

    /**
     * Text for the empty-list header used by both onLoadFailed and bindWallPaperList.
     */
    private fun getEmptyHint(): String {
        return StringCrypto.decode("")
    }

    override fun initData() {
        super.initData()
        // Defaults to -1 when the extra is missing. This value, not topicId, is what the presenter
        // requests by.
        type = intent.getIntExtra(EXTRA_TYPE, -1)
        // If this extra is missing, topicId stays null and topicId.toString() gives the text
        // "null" in every tracking event.
        topicId = intent.getStringExtra(EXTRA_TOPIC_ID)
        //统计事件
        EventTracker.trackEvent(StringCrypto.decode(""), EventTracker.createEvent(
            StringCrypto.decode(""), StringCrypto.decode(""), actionType = StringCrypto.decode(""), contentId = topicId.toString()))
        // preLoadNumber equals pageSize (26), so load-more fires about one page before the end of
        // the list, not only at the last item.
        adapter = WallPaperListAdapter(this, wallPaperList, true, showAd = true).apply {
            this.setTopAdTag(AdTag.AD_33025)
            this.setBottomAdTag(AdTag.AD_33018)
            loadMoreModule.loadMoreView = EmptyView(this@WallPaperListByTagActivity, getErrorText())
            loadMoreModule.preLoadNumber = pageSize
        }
        // The presenter must be attached before initListeners sends its first request, because
        // results come back to this activity.
        presenter = HomePresenter(this)
        presenter.attachView(this)
        // Paired with the unregister in onDestroy; without it, onMessageEvent never receives
        // status events.
        EventBus.getDefault().register(this)
    }


    /**
     * Also used as the page fetch by the load-more listener and by reloadFromFirstPage. It always
     * requests the current pageNum, which bindWallPaperList has already moved on after a full
     * page.
     */
    override fun initListeners() {
        super.initListeners()
        if (pageNum == 1 && isFirstLoad) {
            UserSettings.showProgress(activity = this)
            isFirstLoad = false
        }
        // The final argument is always 0 here.
        presenter.requestWallPaperFilter(type, pageNum, pageSize, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Runs on the main thread, so changing the adapter's beans cannot race with binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        // This changes the bean objects in place and does not call notify, so counts on screen
        // only change when a row is bound again.
        var list = adapter.data as ArrayList<WallPaperBean>
        for (bean:WallPaperBean in list){
            // Only the first bean with a matching id is changed, because of the break below; no
            // match leaves the list as it was.
            if (bean.id != event.wallPaperId) {
                continue
            }

            // Flags are checked in a fixed order, so only one change is made. For example, with
            // collectNum 5 and both isCollect and isLike set, it becomes collectNum 6 with
            // collectStatus true, and likes stay the same.
            if (event.isCollect) {
                bean.collectNum++
                bean.collectStatus = true
            } else if (event.isLike) {
                bean.likeNum++
                bean.likeStatus = true
            } else if (event.isCancelCollect) {
                bean.collectNum--
                bean.collectStatus = false
            } else if (event.isCancelLike) {
                bean.likeNum--
                bean.likeStatus = false
            }
            Tag.logTag(StringCrypto.decode("") + bean)
            break
        }
    }

    override fun initViews() {
        super.initViews()
        // Shows the raw topicId. onTopicClick later fills the separate tvTitleName view.
        findViewById<TextView>(R.id.tvTitle).text = topicId
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setRefreshHeader(ClassicsHeader(this))
        findViewById<RecyclerView>(R.id.listWallPaperListAct).apply {
            layoutManager = GridLayoutManager(this@WallPaperListByTagActivity, 2)
            // The qualified this is needed: inside apply, a plain adapter would refer to the
            // RecyclerView's own property.
            adapter = this@WallPaperListByTagActivity.adapter
        }
        setupBehaviors()
    }

    /**
     * 设置头部和内容两个布局的联动行为
     */
    private fun setupBehaviors() {
        // Refresh starts off. The header callback turns it on only when collapsed, so
        // pull-to-refresh does not fight the header drag.
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setEnableRefresh(false)
        val headerParams = findViewById<FrameLayout>(R.id.details_head).layoutParams as CoordinatorLayout.LayoutParams
        // Uses a behavior set in the layout XML if there is one; otherwise it makes one and
        // installs it on the header's params.
        val headerBehavior: HeaderBehavior =
            headerParams.behavior as? HeaderBehavior ?: HeaderBehavior(this, null).also { headerParams.behavior = it }
        val contentParams = findViewById<LinearLayout>(R.id.behavior_content).layoutParams as CoordinatorLayout.LayoutParams
        val contentBehavior = contentParams.behavior as? ContentBehavior ?: ContentBehavior().also { contentParams.behavior = it }
        // Negative 192dp offset given to the header behavior.
        headerBehavior.setHeaderOffset(
            -applicationContext.resources.getDimension(R.dimen.pipi_dp_192).toInt())
        headerBehavior.setScrollEnabled(true)

        contentBehavior.setHeaderId(R.id.details_head)
        // 80dp overlap between the header and the content below it.
        contentBehavior.overlapOffset = resources.getDimension(R.dimen.pipi_dp_80)
            .toInt()
        // Expand shows the title and follow button and turns refresh off; collapse hides them and
        // turns refresh on.
        headerBehavior.setHeaderCallback(object : HeaderBehavior.HeaderCallback {
            override fun onExpand() {
                findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
                findViewById<TextView>(R.id.simple_follow_state).visibility = View.VISIBLE
                findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setEnableRefresh(false)
            }

            // Hides the title and follow button on every offset change unless a refresh is
            // running. Unlike onCollapse, it leaves the refresh setting alone.
            override fun onOffsetChanged(isRefreshing: Boolean, total: Int, offset: Int) {
                if (!isRefreshing) {
                    findViewById<RelativeLayout>(R.id.simple_title).setBackgroundColor(Color.TRANSPARENT)
                    findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
                    findViewById<TextView>(R.id.simple_follow_state).visibility = View.GONE
                }
            }

            override fun onCollapse() {
                findViewById<RelativeLayout>(R.id.simple_title).setBackgroundColor(Color.TRANSPARENT)
                findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
                findViewById<TextView>(R.id.simple_follow_state).visibility = View.GONE
                findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setEnableRefresh(true)
            }
        })
        headerBehavior.dragCallback = object : OffsetHelper.DragListener {
            override fun onDragStart() {}
            override fun onDrag(
                ignoredHeader: View?,
                target: View?,
                dx: Float,
                dy: Float
            ) {
                // An upward drag is passed on to the list as a downward scroll of the same size.
                // For example, dy = -30.7 scrolls 30 pixels, because toInt cuts off the fraction.
                if (dy < 0) {
                    findViewById<RecyclerView>(R.id.listWallPaperListAct).smoothScrollBy(
                        0,
                        Math.abs(dy).toInt(),
                        AccelerateDecelerateInterpolator()
                    )
                }
            }

            override fun onDragEnd() {}
            override fun onDragStop() {}
        }
    }

    override fun setupBackButton() {
        super.setupBackButton()
        // All listeners here use adapter, so this must run after initData has built it.
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).apply {
            setOnRefreshListener { _ -> //刷新操作
                reloadFromFirstPage()
            }
        }

        adapter.setOnItemClickListener { adapter, _, position ->
            //跳转至详情页(标签大图--->列表)
            EventTracker.trackEvent(StringCrypto.decode(""), EventTracker.createEvent(
                StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), topicId.toString()))

            // Opens the detail view with the whole adapter list and the clicked position, so it
            // can page through the same items.
            val list = adapter.data as ArrayList<WallPaperBean>
            DetailPresenter.showDetail(
                this,
                DetailParams(list, position), pageTag = PageTag.SUBJECT_DETAIL_LIST)

            // Reports the clicked wallpaper's id, with the fixed code 4.
            WallPaperModuleHelper.reportWallpaperStat(4, list[position].id)
        }
        // Loads the next page by calling initListeners again with the pageNum that is now current.
        adapter.loadMoreModule.setOnLoadMoreListener {
            initListeners()
        }

        findViewById<RecyclerView>(R.id.listWallPaperListAct).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Sends a tracking event each time scrolling stops, not once per page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.trackEvent(StringCrypto.decode(""), EventTracker.createEvent(
                        StringCrypto.decode(""), StringCrypto.decode(""), actionType = StringCrypto.decode(""), contentId = topicId.toString()))
                    val layoutManager = findViewById<RecyclerView>(R.id.listWallPaperListAct).layoutManager as GridLayoutManager
                    //获取最后一个完全显示的itemPosition
                    val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // The bottom-exposure event fires only when the last item is fully visible and
                    // load-more has reached End, which means bindWallPaperList got a short page.
                    val itemCount = layoutManager.itemCount

                    // 判断是否滚动到底部，并且已没有更多数据
                    if (lastItemPosition == itemCount - 1 &&adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        //上报列表底部曝光
                        EventTracker.trackEvent(StringCrypto.decode(""), EventTracker.createEvent(
                            StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), topicId.toString()))
                    }
                }
            }

        })
    }

    /**
     * Setting pageNum to 1 makes bindWallPaperList replace the data instead of appending to it.
     */
    private fun reloadFromFirstPage() {
        pageNum = 1
        initListeners()
    }

    private fun setFollowState(isFollow: Boolean){
        // Wrapped in runOnUiThread, so callers on other threads can use it. The detailed and
        // simple follow buttons always get the same text and background.
        runOnUiThread{
            if (isFollow){//已关注
                findViewById<TextView>(R.id.detailed_follow_state).text=StringCrypto.decode("")
                findViewById<TextView>(R.id.detailed_follow_state).setBackgroundResource(R.drawable.bg_e6e6e6_c16)
                findViewById<TextView>(R.id.simple_follow_state).text=StringCrypto.decode("")
                findViewById<TextView>(R.id.simple_follow_state).setBackgroundResource(R.drawable.bg_e6e6e6_c16)
            }else{//未关注
                findViewById<TextView>(R.id.detailed_follow_state).text=StringCrypto.decode("")
                findViewById<TextView>(R.id.detailed_follow_state).setBackgroundResource(R.drawable.bg_fae14d_c16)
                findViewById<TextView>(R.id.simple_follow_state).text=StringCrypto.decode("")
                findViewById<TextView>(R.id.simple_follow_state).setBackgroundResource(R.drawable.bg_fae14d_c16)
            }
        }
    }

    /**
     * 加载失败
     * @param type
     */
    override fun onLoadFailed(type: Int) {
        // Errors from stopping the refresh or the load-more state are ignored, so the empty-state
        // handling below still runs.
        try {
        finishRefresh()
        adapter.loadMoreModule.loadMoreFail()
        }catch (e:Exception){
        }
        // Only a failed first page swaps the headers for the empty hint. A later page just shows
        // the load-more failure, and items already loaded stay.
        if (pageNum == 1) {
            UserSettings.dismissProgress(this)
            //刷新失败
            val view: View =
                LayoutInflater.from(this@WallPaperListByTagActivity)
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
            view.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                getEmptyHint()
            adapter.removeAllHeaderView()
            adapter.addHeaderView(view)
        }
    }

    override fun onTopicClick(bean: TopicWallPaperBean) {
        // The bean's list is bound only when it is present, and pageNum decides whether it
        // replaces or is appended.
        if(bean.wallpaperList != null){
            bindWallPaperList(bean.wallpaperList!!)
        }
        //更新详情页信息
        findViewById<TextView>(R.id.tvTitleName).text= bean.tagName
        // concernCount is joined with a fixed suffix to make the label text.
        findViewById<TextView>(R.id.follow_people).text = bean.concernCount + StringCrypto.decode("")
        findViewById<TextView>(R.id.details_info).text = bean.tagDes
        setFollowState(bean.alreadyConcern)

        /**
         * 使用BlurTransformation加载模糊的分类背景
         */

        runOnUiThread{
            // Blurs the background with radius 25 and sampling 3. Load errors are ignored, so the
            // background may stay empty.
            try {
            Glide.with(this)
                .load(bean.bgImgUrl)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
                .into(findViewById<ImageView>(R.id.paper_tag_background));
            }catch (e:Exception){

            }
        }
    }

    fun bindWallPaperList(list: ArrayList<WallPaperBean>) {
        //设置新的数据
        if (pageNum == 1) {
            //删除动画
            UserSettings.dismissProgress(this)
            // Page-1 results end both the first-load progress dialog and any pull-to-refresh that
            // is running.
            finishRefresh()

            // The helper is reset before a fresh first page, so processList starts placing items
            // as on a new list.
            listDataHelper.reset()
            adapter.removeAllHeaderView()
            val listWall = listDataHelper.processList(list) { viewBean: WallPaperBean, adType: ListDataHelper.ListAdType ->
                listDataHelper.bindItem(viewBean, adType)
            }
            // Page 1 replaces all data. An empty result adds the hint header; otherwise no header
            // remains, since headers were removed just above.
            adapter.setNewData(listWall)
            if (listWall.size == 0) {
                val view: View =
                    LayoutInflater.from(this@WallPaperListByTagActivity)
                        .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                view.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                    getEmptyHint()
                adapter.addHeaderView(view)
            }
        } else {
            //添加新的数据
            adapter.addData(listDataHelper.processList(list) { viewBean: WallPaperBean, adType: ListDataHelper.ListAdType ->
                listDataHelper.bindItem(viewBean, adType)
            })
        }
        /**
         * 返回的数据少于页容量时，视为已经加载完毕
         */
        if (list.size >= pageSize) {
            // Whether more pages exist is judged from the raw list size, not the processed size.
            // With pageSize 26, a page of 26 moves pageNum from 1 to 2; a page of 10 calls
            // loadMoreEnd and pageNum stays the same.
            adapter.loadMoreModule.loadMoreComplete()
            //添加完成后，自增页数
            pageNum++
        } else {
            //没有更多
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Set up when the property is declared, so it is ready before any bind call.
     */
    private var listDataHelper: ListDataHelper =
        ListDataHelper()

    /**
     * The layout must contain every view id looked up in this activity.
     */
    override fun getLayoutId(): Int {
         return R.layout.layout_act_wall_paper_list_for_tag
    }

    /**
     * 刷新完成
     */
    private fun finishRefresh() {
        // Errors are ignored, so this can be called when no refresh is running.
        try {
            findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        } catch (e: Exception) {
        }
    }
    //关注信息变更
    override fun isFollowStateChanged() {
        // Reads the follow state back from the detailed button's label, so the label written by
        // setFollowState is the only record of that state.
        val isAttention = StringCrypto.decode("") != findViewById<TextView>(R.id.detailed_follow_state).text
        setFollowState( isAttention)

    }

    /**
     * 关注点击事件
     */
    @Throws(JSONException::class)
    fun concernClickEvent(view: View){

        // Clicks less than 2000 ms after the last accepted one get a toast and are dropped. For
        // example, clicks at t, t+1500 and t+2500: the second is dropped and the third goes
        // through.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 2000 && lastClickTime > 0) {
            Toast.makeText(this,
                StringCrypto.decode(""),Toast.LENGTH_SHORT).show()
            return
        }
        lastClickTime = System.currentTimeMillis()
        // Picks status 2 or 1 by comparing the detailed label with a fixed string, then sends the
        // request by type, not by topicId.
        val status = if(StringCrypto.decode("") == findViewById<TextView>(R.id.detailed_follow_state).text) 2 else 1
        presenter.requestConcern(type,status)
    }
    /**
     * Intent extra keys. A caller starting this activity must use these same constants for
     * initData to find the values.
     */
    companion object{
        @JvmField
        val EXTRA_TOPIC_ID = StringCrypto.decode("")
        @JvmField
        val EXTRA_TYPE = StringCrypto.decode("")
    }
}
