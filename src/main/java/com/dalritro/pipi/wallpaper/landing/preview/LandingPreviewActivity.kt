/*
 * Pages vertically through the list handed over by start, one landing wallpaper per screen. A
 * PagerSnapHelper snaps the pages, and the adapter is told which page is current whenever
 * scrolling settles. The list and category live in companion fields rather than in the intent, so
 * start must set them before the activity is created. On return from the system live wallpaper
 * picker, if the app's wallpaper is active, the pending elements are saved and the success flow
 * runs for the current bean.
 */
package com.dalritro.pipi.wallpaper.landing.preview

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import unnamed.ElementRepository
import unnamed.EventInfoProvider

/**
 * 重力落地壁纸预览：上下翻页，每页下载素材后用 GL 预览，可设为动态壁纸
 */
class LandingPreviewActivity : BaseActivity() {

    private val adapter = LandingPreviewAdapter()

    override fun getLayoutId(): Int = R.layout.activity_landing_preview

    override fun initViews() {
        super.initViews()
        adapter.setActivity(this)
        adapter.setCategory(category)
        val recyclerView = findViewById<RecyclerView>(R.id.landingPreviewRecycler)!!
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.adapter = adapter
        adapter.setList(beanList?.listData ?: emptyList())
        // Clamps the handed-over position into the list. Position 7 with 5 items opens at 4. An
        // empty list gives 0, and then nothing is scrolled or selected.
        val start = (beanList?.position ?: 0).coerceIn(0, (adapter.data.size - 1).coerceAtLeast(0))
        if (adapter.data.isNotEmpty()) {
            recyclerView.scrollToPosition(start)
            // Posted so the selection runs after the scroll's pending layout has placed the page.
            recyclerView.post { adapter.selectItem(start) }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // Only a fully visible page counts. While none is, the current selection stays as
                // it was.
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) adapter.selectItem(position)
            }
        })
        findViewById<View>(R.id.imgBack)!!.setOnClickListener { finish() }
    }

    // 从系统动态壁纸设置页返回：已设为本应用的落地壁纸时保存素材并提示成功
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked. Only whether the wallpaper is now active decides, so
        // backing out of the picker does nothing.
        if (requestCode == REQUEST_SET_WALLPAPER && ElementRepository.isWallpaperActive(this)) {
            ElementRepository.persistPendingPath()
            ElementRepository.saveLandingBean()
            WallPaperModuleHelper.callBySetSuccessful(
                this, SetSuccessScene.GRAVITY_WALLPAPER, adapter.currentBean(), EventInfoProvider.getEventInfo(this)
            )
        }
    }

    companion object launcher {
        private const val REQUEST_SET_WALLPAPER = 400

        /**
         * Static, so these fields outlive the activity and are overwritten by each start call.
         */
        private var beanList: LandingBeanList? = null
        private var category: CategoryBean? = null

        fun start(
            context: Context,
            list: LandingBeanList,
            category: CategoryBean? = null,
            pageTag: PageTag = PageTag.UNKNOWN
        ) {
            beanList = list
            this.category = category
            val intent = Intent(context, LandingPreviewActivity::class.java)
            EventInfoProvider.attachPageTag(intent, pageTag)
            context.startActivity(intent)
        }

        fun getCategory(): CategoryBean? = category
    }
}
