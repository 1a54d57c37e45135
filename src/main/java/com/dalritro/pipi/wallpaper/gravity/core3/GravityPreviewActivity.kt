/*
 * start keeps the list in a companion field rather than the intent, then launches the page.
 * initViews reads that field back and fills a vertical list that snaps one page at a time. It
 * scrolls to the clamped start page and selects it once layout has run. After each scroll settles,
 * the first fully visible page is selected. onDestroy releases the adapter's preview view.
 */
package com.dalritro.pipi.wallpaper.gravity.core3

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import unnamed.EventInfoProvider

/**
 * 4D 壁纸预览：上下翻页，当前页下载图层后用陀螺仪视差预览，可设为 4D 动态壁纸
 */
class GravityPreviewActivity : BaseActivity() {

    private val adapter = GravityPreviewAdapter()

    override fun getLayoutId(): Int = R.layout.activity_gravity_preview

    override fun initViews() {
        super.initViews()
        // Stores this page's source in the shared companion field, so it holds the source of the
        // most recently opened preview.
        info = pageTag.info
        adapter.setActivity(this)
        val recyclerView = findViewById<RecyclerView>(R.id.gravityPreviewRecycler)!!
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        // Makes each fling stop on exactly one page.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.adapter = adapter
        adapter.setList(beanList?.listData ?: emptyList())
        if (adapter.data.isNotEmpty()) {
            // Clamps the start page: position 7 with 5 items opens page 4, and a negative one
            // opens 0. This runs only for a non-empty list, because coerceIn(0, -1) would throw.
            val start = (beanList?.position ?: 0).coerceIn(0, adapter.data.size - 1)
            recyclerView.scrollToPosition(start)
            // Posted so it runs after the scroll has been laid out and the page's view exists.
            recyclerView.post { adapter.selectPosition(start) }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at -1, so the first settled page is selected even if the posted call already
            // selected it.
            private var selected = -1
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // Only a fully visible page counts; between pages NO_POSITION comes back and
                // nothing is selected.
                val position = layoutManager.findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION && position != selected) {
                    selected = position
                    adapter.selectPosition(position)
                }
            }
        })
        findViewById<View>(R.id.imgBack)!!.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        adapter.releasePreviewView()
        super.onDestroy()
    }

    companion object launcher {
        /**
         * Set by start and read by the next initViews; it stays set after the page closes.
         */
        private var beanList: GravityBeanList? = null

        /** 打开预览页的来源页面 */
        var info: String = PageTag.UNKNOWN.info
            private set

        fun start(context: Context, list: GravityBeanList, pageTag: PageTag = PageTag.UNKNOWN) {
            beanList = list
            val intent = Intent(context, GravityPreviewActivity::class.java)
            EventInfoProvider.attachPageTag(intent, pageTag)
            context.startActivity(intent)
        }
    }
}
