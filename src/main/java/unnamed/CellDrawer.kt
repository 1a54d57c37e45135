/*
 * Draws one unselected lock cell on the canvas for the given mode and style.
 */
package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

/** 未选中格子的绘制 */
interface CellDrawer {
    fun draw(canvas: Canvas, cell: LockCell, mode: LockViewMode, style: Int)
}
