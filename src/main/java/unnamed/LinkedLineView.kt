package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

/** 选中格子之间连线的绘制 */
interface LinkedLineView {
    fun draw(
        canvas: Canvas,
        hitList: List<Int>,
        points: List<LockCell>,
        fingerX: Float,
        fingerY: Float,
        show: Boolean,
        mode: LockViewMode,
        cellMode: Int
    )
}
