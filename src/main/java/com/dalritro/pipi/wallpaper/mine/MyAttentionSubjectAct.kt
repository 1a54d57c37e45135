/*
 * Shows the tag groups the user follows as a vertical list, with pull-to-refresh and load-more
 * paging. Each fetch goes through initListeners, which asks WallPaperApi for page currentPage of
 * pageSize groups. Results come back to the TagGroupLoadView callbacks showTagGroups or
 * onLoadFailed. Page 1 replaces the list and later pages append to it. A full page moves
 * currentPage forward, which is the value the next load-more request then uses.
 */
package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.adapter.HotSubjectAdapter
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.EmptyView
import unnamed.StringCrypto
import unnamed.TagGroupLoadView
import unnamed.WallPaperApi

/**
 * 我关注的专题
 *
 */
class MyAttentionSubjectAct : BaseActivity(), TagGroupLoadView{

    /**
     * Built with this activity, which implements TagGroupLoadView, as its argument.
     */
    private val minePresenter by lazy { WallPaperApi(this) }

    private val hotSubjectAdapter by lazy { HotSubjectAdapter(this) }

    /**
     * Page the next request asks for; refresh sets it back to 1 and showTagGroups advances it only
     * after a full page.
     */
    var currentPage = 1

    /**
     * A reply holding at least this many groups counts as full and leaves load-more open.
     */
    var pageSize = 4

    override fun getLayoutId(): Int {
        return R.layout.activity_my_attention_subject
    }

    override fun initViews() {
        super.initViews()
        findViewById<SmartRefreshLayout>(R.id.srl).setRefreshHeader(ClassicsHeader(this))
        findViewById<RecyclerView>(R.id.rcvList).apply {
            layoutManager = LinearLayoutManager(this@MyAttentionSubjectAct, LinearLayoutManager.VERTICAL , false)
            adapter = hotSubjectAdapter
        }
        hotSubjectAdapter.loadMoreModule.run {
            loadMoreView = EmptyView(this@MyAttentionSubjectAct, StringCrypto.decode(""))
        }
    }

    override fun initEvent() {
        super.initEvent()
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            // Resetting before the request makes showTagGroups treat the reply as the first page,
            // so it replaces the list instead of appending.
            currentPage = 1
            initListeners()
        }

        hotSubjectAdapter.loadMoreModule.run {
            setOnLoadMoreListener {
                // The page is not advanced here, because the last full reply already moved
                // currentPage on.
                initListeners()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        minePresenter.loadTagGroups(currentPage, pageSize)
    }

    override fun initData() {
        super.initData()
    }

    private fun  hideRefreshLayout(){
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
    }

    override fun showTagGroups(wallpaperList: ArrayList<TagGroupBean>?) {
        // 每个分组末尾追加一个类型为 4 的条目
        wallpaperList?.forEach {
            it.list?.add(WallPaperBean(4))
        }

        if (currentPage == 1) {//首次加载
            hideRefreshLayout()
            hotSubjectAdapter.setList(wallpaperList)
            // The empty view is set only for an empty non-null list; a null list is not equal to
            // true here, so it gets none.
            if (wallpaperList?.isEmpty() == true){

                val emptyView = LayoutInflater.from(this).inflate(
                    R.layout.layout_empty_for_wallpaper_list, null
                )

                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = StringCrypto.decode("")
                hotSubjectAdapter.setEmptyView(emptyView)
            }


        } else {
            wallpaperList?.let { hotSubjectAdapter.addData(it) }
        }
        // 是否可加载更多
        if (wallpaperList?.size?: 0 >= pageSize) {
            // With pageSize 4, a reply of 4 groups lands here and moves currentPage from 1 to 2. A
            // reply of 3 groups, or a null list counted as 0, goes to loadMoreEnd instead.
            hotSubjectAdapter.loadMoreModule.loadMoreComplete()
            currentPage++
        } else {
            hotSubjectAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onLoadFailed(code: Int) {
        hideRefreshLayout()
        // A failed first page resets the adapter with null, while a failed later page only marks
        // load-more failed and keeps currentPage for the retry.
        if (currentPage == 1) hotSubjectAdapter.setList(null)
        else hotSubjectAdapter.loadMoreModule.loadMoreFail()
    }
}
