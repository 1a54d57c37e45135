/*
 * The intent supplies the list and start position, the wallpaper type, the source page and the
 * target scene, which together choose the adapter before any data is shown. The list sits in a
 * vertical RecyclerView that snaps one item at a time. Each time scrolling stops, the fully
 * visible item goes to the shared VideoWallPaperController for playback, and resume, pause and
 * destroy are forwarded to that controller.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dalritro.pipi.route.service.INatureDetailAdapterHelper
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.detail.view.AdapterMode
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.detail.view.Detail4ChargeAdapter
import com.dalritro.pipi.wallpaper.detail.view.Detail4DynamicAdapter
import com.dalritro.pipi.wallpaper.detail.view.Detail4DynamicMakeAdapter
import com.dalritro.pipi.wallpaper.detail.view.Detail4GuestAdapter
import com.dalritro.pipi.wallpaper.detail.view.Detail4StaticAdapter
import com.dalritro.pipi.wallpaper.detail.view.Detail4StaticMakeAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.nature.NatureDetail4StaticAdapter
import unnamed.DetailParams
import unnamed.ScrollPlaybackListener
import unnamed.VideoWallPaperController

/**
 * The wallpaper detail page: the wallpapers of [DetailParams], one a screen, opened at its position.
 * Videos ([EXTRA_TYPE] 0) play as they come into view; pictures (1) show full screen. The adapter of the
 * page the list came from (guest, charge animation, made by the user, a nature tab) sets what the buttons do.
 */
class DetailActivity : BaseActivity() {

    companion object {
        // The extras carry the names the page's openers give these values (DetailPresenter.openDetail's callers).
        const val EXTRA_PARAMS = "detailParams"
        const val EXTRA_TYPE = "fromType"
        const val EXTRA_SOURCE = "pageSource"
        const val EXTRA_TARGET_SCENE = "targetScene"
        const val EXTRA_RESULT_POSITION = "resultPosition"

        /**
         * Shared by every instance: raised in initData and lowered in onDestroy, so two stacked
         * detail pages give 2.
         */
        private var openPages = 0

        /** Whether a detail page is open, so its playback follows the set-success dialogs. */
        fun isSuccessReportEnabled(): Boolean = openPages > 0
    }

    /** Flags the page was opened with: 0 skips the ad step of setting, 1 unlocks through a rewarded ad. */
    var extraIntArray: IntArray? = null

    /**
     * 0 means video, which picks the dynamic adapters; any other value is treated as a picture.
     */
    var wallpaperType: Int = 0
    var targetScene: DetailPresenter.TargetScene = DetailPresenter.TargetScene.COMMON
    val controller = VideoWallPaperController()
    lateinit var adapter: BaseDetailAdapter

    override fun getLayoutId(): Int = R.layout.activity_detail

    override fun initData() {
        super.initData()
        openPages++
        val params = intent.getSerializableExtra(EXTRA_PARAMS) as? DetailParams
        wallpaperType = intent.getIntExtra(EXTRA_TYPE, 0)
        targetScene = intent.getSerializableExtra(EXTRA_TARGET_SCENE) as? DetailPresenter.TargetScene
            ?: DetailPresenter.TargetScene.COMMON
        extraIntArray = intent.getIntArrayExtra(EXTRA_RESULT_POSITION)

        controller.context = this
        // targetScene is read above, before this call, because createAdapter checks it for the
        // charge case; the source falls back to this page's tag description.
        adapter = createAdapter(intent.getStringExtra(EXTRA_SOURCE) ?: pageTag.des)
        when (targetScene) {
            DetailPresenter.TargetScene.SET_TEXT_LOCK -> adapter.changeMode(AdapterMode.TEXT_LOCK)
            else -> {}
        }
        // The adapter got the controller through its constructor; this links the other way before
        // any data or playback.
        controller.adapter = adapter
        adapter.setNewInstance(ArrayList<WallPaperBean>(params?.list ?: emptyList()))

        val recyclerView = findViewById<RecyclerView>(R.id.rcvDetail)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        // Snapping settles each fling on a single item, so one item is fully visible when
        // scrolling goes idle.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        val position = params?.position ?: 0
        recyclerView.scrollToPosition(position)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                (adapter as? ScrollPlaybackListener)?.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val current = manager.findFirstCompletelyVisibleItemPosition()
                    // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully on
                    // screen, and in that case nothing is scheduled.
                    if (current >= 0) controller.scheduleItemPlay(current)
                }
            }
        })
        // scrollToPosition jumps without passing through a scroll state change, so the opening
        // item is scheduled directly here.
        controller.scheduleItemPlay(position)
    }

    /**
     * Checks run top to bottom and the first match wins. For example, pageTag MAIN with type 0
     * asks the router for the nature helper's dynamic adapter and falls back to
     * Detail4DynamicAdapter when the service or its adapter is null, while MAIN with any other
     * type gets NatureDetail4StaticAdapter.
     */
    private fun createAdapter(source: String): BaseDetailAdapter = when {
        pageTag == PageTag.GUEST -> Detail4GuestAdapter(this, controller)
        pageTag == PageTag.CHARGE_ANIM || targetScene == DetailPresenter.TargetScene.SET_CHARGE_ANIM ->
            Detail4ChargeAdapter(this, controller)
        pageTag == PageTag.MAKE_FOR_MINE && wallpaperType == 0 -> Detail4DynamicMakeAdapter(this, source, controller)
        pageTag == PageTag.MAKE_FOR_MINE -> Detail4StaticMakeAdapter(this, source, controller)
        pageTag == PageTag.MAIN && wallpaperType == 0 ->
            ARouter.getInstance().navigation(INatureDetailAdapterHelper::class.java)
                ?.getDynamicAdapter(this, source, controller)
                ?: Detail4DynamicAdapter(this, source, controller)
        pageTag == PageTag.MAIN -> NatureDetail4StaticAdapter(this, source, controller)
        // Any other tag goes by type alone.
        wallpaperType == 0 -> Detail4DynamicAdapter(this, source, controller)
        else -> Detail4StaticAdapter(this, source, controller)
    }

    override fun onResume() {
        super.onResume()
        controller.resumePlayback()
    }

    override fun onPause() {
        super.onPause()
        controller.pausePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the increment in initData.
        openPages--
        adapter.onRecycled()
        // The play time is reported once, when the page is destroyed.
        controller.reportPlayDuration()
    }
}
