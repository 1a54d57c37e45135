/*
 * Reports each item of a RecyclerView list once, when it becomes fully visible under a
 * LinearLayoutManager. On every scroll it walks the visible position range and drops positions at
 * or past the subclass limit, as well as those not fully on screen. For each remaining position it
 * asks the subclass for a flag and a key, then calls onItemExposed the first time that key is
 * seen. Keys stay in a set until clearExposedItems is called, so a key is not reported twice, even
 * at another position.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表曝光工具
 */
abstract class ItemExposureOnScrollListener<T> : RecyclerView.OnScrollListener() {

    /**
     * Keys already reported; because the check goes through a HashSet, T needs meaningful equals
     * and hashCode.
     */
    private val exposedItems = HashSet<T>()

    /**
     * Returns whether the item counts for exposure and the key used to skip repeats; a null key
     * means the item is never reported.
     */
    abstract fun getItemExposure(position: Int): Pair<Boolean, T?>

    abstract fun getExposureLimit(): Int

    abstract fun onItemExposed(position: Int, bean: T)

    open fun onItemHidden(position: Int) {

    }

    private fun isItemVisible(position: Int, recyclerView: RecyclerView, linearLayoutManager: LinearLayoutManager): Boolean {
        val view = linearLayoutManager.findViewByPosition(position) ?: return false
        val globalVisibleRect = Rect()
        // Fully visible means the on-screen height is at least the view's full height, so a 200px
        // row with 150px showing is skipped; only height is compared.
        return view.getGlobalVisibleRect(globalVisibleRect) && globalVisibleRect.bottom - globalVisibleRect.top >= view.height
    }

    private fun refreshExposure(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        (findFirstVisibleItemPosition..findLastVisibleItemPosition).asSequence()
            .filter { it < getExposureLimit() }
            .filter { isItemVisible(it, recyclerView, layoutManager) }
            .forEach { position ->
                val (result, key) = getItemExposure(position)
                // Called for every fully visible position before the flag is checked, whatever
                // getItemExposure returns.
                onItemHidden(position)
                if (result) {
                    key?.let {
                        if (!exposedItems.contains(it)) {
                            onItemExposed(position, it)
                            exposedItems.add(it)
                        }
                    }
                }
            }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        refreshExposure(recyclerView)
    }

    /**
     * Once cleared, keys seen before are reported again on their next full exposure.
     */
    fun clearExposedItems() {
        exposedItems.clear()
    }


    /**
     * 刷新操作交由postDelayed进行管理
     */
    @Suppress("unused")
    fun scheduleRefresh(recyclerView: RecyclerView) {
        // Refreshes about 16 ms later on the view's queue, which covers data changes where no
        // scroll event fires.
        recyclerView.postDelayed({
            this.refreshExposure(recyclerView)
        }, 16)
    }
}
