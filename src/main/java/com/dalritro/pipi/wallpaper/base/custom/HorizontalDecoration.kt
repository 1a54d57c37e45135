/*
 * Pads a horizontal RecyclerView so its first item starts in the centre and its last item can stop
 * in the centre. getItemOffsets reads the item's adapter position and passes it to applyMargins.
 * applyMargins gets the centring inset from getOffset, which computes it once and keeps it in
 * offset. The inset goes on the left of position 0 and on the right of the last position, and
 * every other item gets no inset.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringCrypto

class HorizontalDecoration : RecyclerView.ItemDecoration() {
    private var offset = 0

    fun calculateOffset(parent: RecyclerView, view: View): Int {
        // Before the first layout, width is still 0, so the measured width is used instead.
        var parentWidth = parent.width

        if (parentWidth == 0) {
            parentWidth = parent.measuredWidth
        }
        val childWidth = view.measuredWidth
        val spaceWidth = if (view.width > 0) view.width else view.layoutParams.width

        // The inset is half the parent minus half the item: for example, a 1080 px parent and a
        // 300 px item give 540 - 150 = 390.
        return parentWidth / 2 - spaceWidth / 2
    }

    private fun getOffset(parent: RecyclerView, view: View): Int {
        // Only a positive result is kept, so a result of zero or less is computed again on the
        // next call.
        if (offset <= 0) {
            offset = calculateOffset(parent, view)
        }
        return offset
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        Tag.logTag(
            Tag.instance,
            StringCrypto.decrypt("") + position + StringCrypto.decrypt("") + parent.childCount
        )

        val itemCount = parent.adapter!!.itemCount
        // The first and last items are offset to the centre as the list lays them out
        applyMargins(parent, view, position, itemCount, outRect, state)
    }

    private fun applyMargins(
        parent: RecyclerView,
        view: View,
        position: Int,
        itemCount: Int,
        outRect: Rect,
        state: RecyclerView.State
    ) {
        offset = getOffset(parent, view)
        super.getItemOffsets(outRect, view, parent, state)
        // When there is a single item, position 0 matches the first branch, so it gets only the
        // left inset.
        when (position) {
            0 -> {
                outRect.set(offset, 0, 0, 0)
            }
            itemCount - 1 -> {
                outRect.set(0, 0, offset, 0)
            }
            else -> {
                outRect.set(0, 0, 0, 0)
            }
        }
    }
}
