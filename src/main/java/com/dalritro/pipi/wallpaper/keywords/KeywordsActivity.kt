/*
 * Shows the wallpaper set for one keyword in a two-column grid. start records a tracking event,
 * stores the bean in a static field and launches the activity, which reads that field for its
 * title and for the request id. Pull-to-refresh and load-more both call initListeners, which asks
 * HomePresenter for the set. Results come back through WallPaperListCallback: a successful load
 * replaces the whole list, and a failure only stops the refresh spinner.
 */
package com.dalritro.pipi.wallpaper.keywords

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.KeyWordsBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.history.MakeHistoryAdapter
import kotlinx.android.synthetic.main.activity_keywords.*
import unnamed.DetailParams
import unnamed.EmptyView
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.WallPaperListCallback

/**
 * 关键字页面
 */
class KeywordsActivity : BaseActivity(), WallPaperListCallback {


    private val adapter = MakeHistoryAdapter()


    val presenter: HomePresenter by lazy {
        HomePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_keywords
    }

    override fun initViews() {
        tvTitle.text = selectedBean?.wd
        keywordsRecyclerView.layoutManager = GridLayoutManager(this,2)
        keywordsRecyclerView.adapter = adapter
        srlWallPaperList.setRefreshHeader(ClassicsHeader(this))

    }

    override fun setupBackButton() {
        super.setupBackButton()
        // Passes the adapter's whole list and the tapped position to the detail screen.
        adapter.setOnItemClickListener { adapter, view, position ->
            (adapter.data as ArrayList<WallPaperBean>?)?.let {
                DetailPresenter.openDetail(
                    this, DetailParams(it, position),
                    pageTag = PageTag.KEYWORDS_VIEW,
                    fromType = 0,
                )
            }
        }
        // Refresh reloads through the same path as the first load.
        srlWallPaperList.setOnRefreshListener {
            initListeners()
        }
    }

    override fun initListeners() {
        // The request carries only the keyword id, so refresh and load-more fetch the same set.
        selectedBean?.let {
            presenter.requestWallPaperSet(it.id)
        }

    }

    override fun initData() {
        presenter.attachView(this)
        adapter.loadMoreModule.setOnLoadMoreListener {
            initListeners()
        }
        adapter.loadMoreModule.loadMoreView =
            EmptyView(
                this,
                getSourceTag()
            )
        // Load-more fires once the user scrolls within two items of the list's end.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    private fun getSourceTag(): String {
        return StringCrypto.decode("")
    }

    /**
     * setList replaces the list rather than appending to it, and loadMoreEnd marks that no further
     * page follows.
     */
    override fun onWallPapersLoaded(list: ArrayList<WallPaperBean>) {
        finishRefresh()
        adapter.setList(list)
        adapter.loadMoreModule
            .loadMoreEnd()
    }

    override fun onLoadFailed(code: Int) {
        finishRefresh()
    }

    private fun finishRefresh(){
        try {
            srlWallPaperList.finishRefresh()
        }catch (e: Exception){
        }
    }

    companion object {
        /**
         * Static, so it outlives the activity, and each start call overwrites it for every
         * instance.
         */
        private var selectedBean: KeyWordsBean? = null

        fun start(context: Context, bean: KeyWordsBean) {
            EventTracker.track(
                StringCrypto.decode(""), EventTracker.buildParams(
                    StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""), StringCrypto.decode(""),
                    keywords = bean.wd
                )
            )
            // Set before startActivity because the new activity reads it in initViews and
            // initListeners.
            selectedBean = bean
            context.startActivity(Intent(context,
                KeywordsActivity::class.java))
        }

    }
}
