/*
 * Declares one drawing call that paints the lock pattern onto a canvas from the selected indexes,
 * cell centres, mode and line colour.
 */
package unnamed

import android.graphics.Canvas
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode

/**
 * 锁屏图案绘制抽象
 */
interface LockPatternRenderer {
    fun draw(
        canvas: Canvas,
        selectedIndexes: List<Int>,
        cellCenters: List<LockCell>,
        showConnectors: Boolean,
        status: LockViewMode,
        lineColor: Int,
    )
}
