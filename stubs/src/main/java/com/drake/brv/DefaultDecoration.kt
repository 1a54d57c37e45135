// Stand-in for BRV's DefaultDecoration (com.drake.brv, not served): a divider (a transparent gap) of the set
// size between the items of a linear or grid RecyclerView, in the set orientation.
package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

/**
 * This stub only reserves space through getItemOffsets and draws nothing, so the gaps show the
 * RecyclerView's background, unlike BRV's DefaultDecoration, which also draws the divider in its
 * set color or drawable.
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.HORIZONTAL
    private var size = 1

    /** The divider's size, in pixels or, with [dp], in dp. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), context.resources.displayMetrics)
                .toInt()
        } else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                val spans = lm.spanCount
                val lookup = lm.spanSizeLookup
                val column = lookup.getSpanIndex(position, spans)
                val row = lookup.getSpanGroupIndex(position, spans)
                if (lm.orientation == RecyclerView.VERTICAL) {
                    if (orientation == DividerOrientation.HORIZONTAL) {
                        outRect.left = column * size / spans
                        outRect.right = size - (column + 1) * size / spans
                    } else if (row > 0) outRect.top = size
                } else {
                    if (orientation == DividerOrientation.VERTICAL) {
                        outRect.top = column * size / spans
                        outRect.bottom = size - (column + 1) * size / spans
                    } else if (row > 0) outRect.left = size
                }
            }
            is LinearLayoutManager -> {
                val last = position == count - 1
                if (lm.orientation == RecyclerView.HORIZONTAL) {
                    if (orientation == DividerOrientation.HORIZONTAL && !last) outRect.right = size
                } else {
                    if (orientation == DividerOrientation.VERTICAL && !last) outRect.bottom = size
                }
            }
        }
    }
}
