/*
 * Draws A to Z and # in equal rows down the view, and reports a letter to the listener when a
 * touch enters its row. Touch down and move events map the touch's y position to a row. current
 * remembers the last row reported, so holding or sliding within one row reports only once. Lifting
 * or cancelling clears current.
 */
package com.dalritro.pipi.wallpaper.theme.shortcuts.customize.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 应用列表右侧的字母索引条：A–Z 与 #，按住或滑过某个字母时告诉监听
 */
class FastIndexView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnLetterChangeListener {
        fun onLetterChange(letter: String)
    }

    /**
     * 27 entries: the 26 letters plus "#", which sits in the last row.
     */
    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
    }
    private var listener: OnLetterChangeListener? = null
    private var current = -1

    fun setListener(listener: OnLetterChangeListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each letter gets an equal slice of the height; at 540 px that is 20 px per row.
        val cell = height.toFloat() / letters.size
        // Text is 70% of a row high, and the baseline sits at 0.8 of a row, which roughly centres
        // each letter in its slice.
        paint.textSize = cell * 0.7f
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cell * (i + 0.8f), paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Maps y to a row: at height 540, y = 100 gives 100 / 540 * 27 = 5, which is "F".
                // Touches above or below the view are clamped to the first or last row.
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                // Only a change of row reaches the listener.
                if (index != current) {
                    current = index
                    listener?.onLetterChange(letters[index])
                }
            }
            else -> current = -1
        }
        // Returning true keeps this view receiving the move events that follow a down.
        return true
    }
}
