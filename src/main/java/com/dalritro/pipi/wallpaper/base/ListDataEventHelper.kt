/*
 * Reports exposure events for list items in a RecyclerView. attach stores the holder and callback
 * and registers a scroll listener, and each time scrolling settles the fully visible items are
 * checked. An item's event id is passed to the callback only once, tracked in reportedIds, until
 * clearReportedIds resets the record. detach removes the listener but keeps the holder, callback
 * and record.
 */
package com.dalritro.pipi.wallpaper.base

import android.text.TextUtils

import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.RecyclerHolder
import unnamed.StringCrypto

class ListDataEventHelper {
    var reportedIds = ArrayList<String>()
    var recyclerHolder: RecyclerHolder? = null
    var callback: Function1<EventBean, Unit> = {}

    /**
     * 关联RecyclerView
     * @param recyclerHolder RecyclerHolder
     * @param callback Function1<EventBean, Unit>
     */
    fun attach(recyclerHolder: RecyclerHolder, callback: Function1<EventBean, Unit>) {
        this.recyclerHolder = recyclerHolder
        this.callback = callback
        recyclerHolder.getRecyclerView()?.addOnScrollListener(scrollListener)
    }

    fun detach() {
        recyclerHolder?.getRecyclerView()?.removeOnScrollListener(scrollListener)
    }

    /**
     * 上报所有完全可见且未上报过的item的埋点数据
     */
    fun reportVisibleItems() {
        // Any exception from the layout lookup, id lookup or callback is printed and ends the rest
        // of this pass.
        try {
            val manager = recyclerHolder?.getRecyclerView()?.layoutManager
            if (manager is LinearLayoutManager) {
                val start = manager.findFirstCompletelyVisibleItemPosition()
                val end = manager.findLastCompletelyVisibleItemPosition()
                // For example, fully visible positions 3 through 5 check the ids at 3, 4 and 5.
                for (i in start..end) {
                    val id = recyclerHolder?.getItemEventId(i)?:""
                    // Empty ids, including those from a null holder, are skipped and never
                    // recorded.
                    if (!reportedIds.contains(id) && !TextUtils.isEmpty(id)) {
                        reportedIds.add(id)
                        callback(EventBean(id))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清空已上报的id记录
     */
    fun clearReportedIds() {
        reportedIds.clear()
    }

    var scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports only once scrolling has stopped, not during drags or flings.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems()
                }
            }
        }

    @Keep
    data class EventBean(var beanId: String) {
        override fun toString(): String {
            return StringCrypto.decode("") + beanId + ")"
        }
    }
}
