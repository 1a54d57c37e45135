/*
 * Draws the touched look of one lock cell as two filled circles sharing the cell's center. The
 * first uses the cell's radius and the second a fixed 32-pixel radius. Each circle's color is
 * chosen by the show flag.
 */
package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import unnamed.HitCellView
import unnamed.LockCell
import unnamed.LockPaints
import unnamed.LockerConfig
import unnamed.StringCrypto

open class DefaultLockerHitCellView : HitCellView {

    private val paint by lazy {
        LockPaints.paint()
    }

    // 接收配置
    val cell: LockerConfig

    constructor(cellConfig: LockerConfig) {
        cell = cellConfig
        paint.style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas, pattern: LockCell, show: Boolean, mode: LockViewMode, cellMode: Int) {
        //1.保存画布状态
        val saveCount = canvas.save()

        //2.画圆圈
        paint.color = Color.parseColor(if (show) StringCrypto.decode("") else StringCrypto.decode(""))
        // The larger circle is drawn first so the smaller inner circle stays visible on top of it.
        canvas.drawCircle(pattern.x, pattern.y, pattern.radius, paint)
        paint.color = Color.parseColor(if (show) StringCrypto.decode("") else StringCrypto.decode(""))
        canvas.drawCircle(pattern.x, pattern.y, 32f, paint)

        //4.恢复画布状态
        canvas.restoreToCount(saveCount)
    }
}
