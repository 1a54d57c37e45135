/*
 * Spaces the items of a horizontal RecyclerView of widgets so that the first and last items can
 * sit centered on screen, with a fixed 20dp gap between neighbours. Each edge gap is half the
 * screen width minus half the widget's width, and the width is chosen by the widget's key. Both
 * edge gaps are computed once, on first use. getItemOffsets applies them by rewriting each child's
 * margins.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder
import unnamed.WidgetInfo

/**
 * 桌面详情小组件列表item装饰
 */
class WidgetDetailListHorizontalDecoration(
    var context: Context,
    startPo: WidgetInfo,
    endPo: WidgetInfo
) :
    RecyclerView.ItemDecoration() {

    //末尾的间距
    private val endDistance by lazy {
        // Being lazy, this is computed on first access and then kept, so later changes in screen
        // width are not reflected.
        computeDistance(endPo)
    }

    //首位的间距
    private val startDistance by lazy {
        computeDistance(startPo)
    }

    //小组件间间距
    private val spacing: Int = ConvertUtils.dp2px(20f)

    //使首尾小组件居中显示所需的间距
    private fun computeDistance(po: WidgetInfo): Int {
        val layoutType = po.key
        // Example: on a 1080px screen, if the narrow dimension resolves to 420px, then 540 - 210 =
        // 330px, and the item's center lands at 330 + 210 = 540.
        val half: Int = ScreenUtils.getScreenWidth() / 2
        val wdith = when (layoutType) {
            StringDecoder.decode(""), StringDecoder.decode("") -> {
                context.resources.getDimensionPixelSize(R.dimen.pipi_dp_305) / 2
            }

            else -> {
                context.resources.getDimensionPixelSize(R.dimen.pipi_dp_140) / 2
            }
        }
        return half - wdith
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view not yet bound to an adapter position gives -1 here, which matches neither edge
        // case and gets the middle spacing.
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter!!.itemCount
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        when (itemPosition) {
            0 -> layoutParams.setMargins(
                startDistance,
                0,
                spacing,
                0
            )

            // With a single item, position 0 matches the first branch, so that item gets only the
            // start distance and not the end distance.
            itemCount - 1 -> layoutParams.setMargins(
                spacing,
                0,
                endDistance,
                0
            )

            else -> layoutParams.setMargins(
                spacing,
                0,
                spacing,
                0
            )
        }
        view.layoutParams = layoutParams
        // The gaps live in the margins, not in outRect, so outRect stays as the super call leaves
        // it.
        super.getItemOffsets(outRect, view, parent, state)
    }
}
