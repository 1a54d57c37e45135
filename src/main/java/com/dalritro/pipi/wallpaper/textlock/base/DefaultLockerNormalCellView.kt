/*
 * Draws one lock-grid cell in its resting look: a ring for the NORMAL style code, a filled disc
 * for the RESET style code, and nothing for any other code. A single Paint is shared by every
 * draw, so each path sets its own style and color before drawing instead of relying on what the
 * previous call left.
 */
package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockStyle
import unnamed.CellDrawer
import unnamed.LockCell
import unnamed.LockerConfig
import unnamed.StringCrypto

// 负责普通状态格子的绘制
internal open class DefaultLockerNormalCellView(val config: LockerConfig) : CellDrawer {

    /**
     * Built on first use, and the init block below touches it, so it is created when the drawer is
     * constructed.
     */
    private val paint by lazy {
        Paint().apply {
            isDither = true
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = Color.parseColor(StringCrypto.decode(""))
        }
    }

    init {
        paint.style = Paint.Style.FILL
    }

    // 绘制实心圆（RESET 样式）
    private fun drawFilledCell(canvas: Canvas, cell: LockCell, mode: LockViewMode) {
        paint.style = Paint.Style.FILL

        paint.color = Color.parseColor(StringCrypto.decode(""))
        canvas.drawCircle(cell.x, cell.y, cell.radius, paint)
    }

    // 绘制空心圆（NORMAL 样式）
    private fun drawStrokedCell(canvas: Canvas, cell: LockCell, mode: LockViewMode) {
        paint.style = Paint.Style.STROKE
        // Converts 4 dp to pixels for the current screen density on each draw; dp2px returns an
        // Int, which is why it is cast.
        paint.strokeWidth = ConvertUtils.dp2px(4f).toFloat() //dp
        paint.color = Color.parseColor(StringCrypto.decode(""))
        canvas.drawCircle(cell.x, cell.y, cell.radius, paint)
    }

    override fun draw(canvas: Canvas, cell: LockCell, mode: LockViewMode, style: Int) {
        // The returned save count lets restoreToCount put the canvas back exactly to this point,
        // even if a helper pushes further saves.
        val save = canvas!!.save()
        if (style == TextLockStyle.NORMAL.code) {
            drawStrokedCell(canvas, cell, mode)
        } else if (style == TextLockStyle.RESET.code) {
            drawFilledCell(canvas, cell, mode)
        }
        canvas!!.restoreToCount(save)
    }
}
