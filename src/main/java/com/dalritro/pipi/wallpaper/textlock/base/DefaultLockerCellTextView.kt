/*
 * Draws one cell's text label in a nine-cell lock grid, centered on the cell's point. The paint is
 * created lazily with an 18sp text size. The constructor stores the config and sets the fill
 * style. On each draw, a color is chosen from the cell mode before the text is measured and
 * placed.
 */
package com.dalritro.pipi.wallpaper.textlock.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockStyle
import unnamed.CellTextView
import unnamed.LockCell
import unnamed.LockerConfig
import unnamed.StringCrypto

/**
 * 默认九宫格单元格
 */
open class DefaultLockerCellTextView : CellTextView {

    private val paint by lazy {
        Paint().also {
            it.textSize = ConvertUtils.sp2px(18f).toFloat()
            it.color = Color.parseColor(StringCrypto.decode(""))
        }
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

        // Only the NORMAL and RESET codes change the color; any other mode keeps the color set by
        // the previous draw or at creation.
        if (cellMode == TextLockStyle.NORMAL.code) {
            //正常
            paint.color = Color.parseColor(StringCrypto.decode(""))
        } else if (cellMode == TextLockStyle.RESET.code) {
            paint.color = Color.parseColor(StringCrypto.decode(""))
        }

        //画文字
        val text = pattern.text
        if (!TextUtils.isEmpty(text)) {
            val measureText = paint.measureText(text)
            Log.i(
                StringCrypto.decode(""),
                StringCrypto.decode("") + paint.fontMetrics.descent + StringCrypto.decode("") + paint.fontMetrics.ascent
            )
            // The baseline comes from the font's ascent-to-descent height and its bottom; for
            // example, descent 5, ascent -19 and bottom 6 at y 100 give 100 + 12 - 6 = 106.
            val baseline = pattern.y + (paint.fontMetrics.descent - paint.fontMetrics.ascent) / 2 - paint.fontMetrics.bottom
            Log.i(StringCrypto.decode(""), StringCrypto.decode("") + baseline)
            // Starting half the measured width to the left of pattern.x centers the text
            // horizontally.
            canvas.drawText(pattern.text, pattern.x - measureText / 2, baseline, paint)
        }
        //4.恢复画布状态
        canvas.restoreToCount(saveCount)
    }
}
