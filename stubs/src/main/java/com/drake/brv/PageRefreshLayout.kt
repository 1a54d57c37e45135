// Stand-in for BRV's PageRefreshLayout (com.drake.brv, not served): a refresh layout (the served SmartRefreshLayout
// v2) that loads a list page by page: refresh() and pull-to-refresh load page 1, loading more loads the next page,
// both through the onRefresh block, which hands each page to addData.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /** The number of the page to load: 1 on refresh, one more after each page added. */
    var index = startIndex
    private var pageBlock: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = refresh()

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageBlock?.invoke(this@PageRefreshLayout)
            }
        })
    }

    /** [block] loads the page [index] and hands it to [addData]. */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        pageBlock = block
        return this
    }

    /** Loads the first page again. */
    fun refresh() {
        index = startIndex
        pageBlock?.invoke(this)
    }

    /**
     * Shows [data] as the page [index]: the first page replaces the list of the RecyclerView inside, a later one is
     * added after it. [hasMore] tells whether another page follows.
     */
    fun addData(data: List<Any?>?, hasMore: BindingAdapter.() -> Boolean = { true }) {
        val adapter = findRecyclerView(this)?.adapter as? BindingAdapter
            ?: throw IllegalStateException("PageRefreshLayout holds no RecyclerView with a BindingAdapter")
        if (index == startIndex) adapter.models = data else adapter.addModels(data)
        index++
        finish(true, adapter.hasMore())
    }

    /** Ends the refresh or load in progress; [success] false when it failed. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        finishRefresh(success)
        if (success && !hasMore) {
            finishLoadMoreWithNoMoreData()
        } else {
            finishLoadMore(success)
            if (success) setNoMoreData(false)
        }
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    companion object {
        /** The number of the first page. */
        var startIndex = 1
    }
}
