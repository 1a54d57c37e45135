/*
 * Draws a lock cell's text; show, mode and cellMode are passed through to implementations.
 */
package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

/** 格子文字的绘制 */
interface CellTextView {
    fun draw(canvas: Canvas, cell: LockCell, show: Boolean, mode: LockViewMode, cellMode: Int)
}
