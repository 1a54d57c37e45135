/*
 * Draws one lock cell on a canvas, given the view mode and an int cell mode.
 */
package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

/** 选中格子的绘制，show 为错误状态 */
interface HitCellView {
    fun draw(canvas: Canvas, cell: LockCell, show: Boolean, mode: LockViewMode, cellMode: Int)
}
