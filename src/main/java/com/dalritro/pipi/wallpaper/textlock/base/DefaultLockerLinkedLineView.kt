/*
 * Draws a lock pattern's connecting line as one stroked path through the hit cells, in the order
 * they were hit, and can extend it to the finger position. The lazy paint uses round joins and
 * caps at a 4dp width, and the constructor sets the stroke style. draw builds a new Path on each
 * call and colors it by the show flag.
 */
package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import unnamed.LinkedLineView
import unnamed.LockCell
import unnamed.LockerConfig
import unnamed.StringCrypto

/**
 * 默认线条
 */
open class DefaultLockerLinkedLineView : LinkedLineView {

    // 实例化画笔
    private val paint by lazy {
        Paint().also {
            it.isDither = true //防抖动
            it.isAntiAlias = true //消除锯齿
            it.strokeJoin = Paint.Join.ROUND
            it.strokeCap = Paint.Cap.ROUND //圆形线头
            it.strokeWidth = ConvertUtils.dp2px(4f).toFloat()
        }
    }

    // 接收配置
    val cell: LockerConfig

    constructor(cellConfig: LockerConfig) {
        cell = cellConfig
        paint.style = Paint.Style.STROKE
    }

    companion object {
        private val TAG: String = StringCrypto.decode("")
    }

    @ColorInt
    private fun getLineColor(isErrorMode: Boolean): Int {
        return Color.parseColor(StringCrypto.decode(if (isErrorMode) "" else ""))
    }

    override fun draw(
        canvas: Canvas,
        hitList: List<Int>,
        points: List<LockCell>,
        fingerX: Float,
        fingerY: Float,
        show: Boolean,
        mode: LockViewMode,
        cellMode: Int
    ) {
        // With no hits or no cells there is nothing to connect, so the canvas is left untouched.
        if (hitList.isEmpty() || points.isEmpty()) {
            return
        }
        // 1.保存画布状态
        val saveCount = canvas.save()
        // 2.绘制所有的线条线条
        val path = Path()
        var isFirst = true
        hitList.forEach {
            // Indices outside points are skipped, so the path starts at the first valid hit; for
            // example, hits [3, 12, 5] with 9 cells give moveTo at cell 3, then lineTo at cell 5.
            if (it in 0 until points.size) {
                val cover = points[it]
                if (isFirst) {
                    isFirst = false
                    path.moveTo(cover.x, cover.y)
                } else {
                    path.lineTo(cover.x, cover.y)
                }
            }
        }
        // 绘制当前达到的节点、当前位置的线条
        if (!(fingerX == 0f && fingerY == 0f) && hitList.size < 9) {
            path.lineTo(fingerX, fingerY)
        }

        // 绘线过程中，设定线条颜色
        paint.color = getLineColor(show)

        // 4.将path画在画布上
        canvas.drawPath(path, paint)

        // 5.恢复画布状态
        canvas.restoreToCount(saveCount)
    }
}
