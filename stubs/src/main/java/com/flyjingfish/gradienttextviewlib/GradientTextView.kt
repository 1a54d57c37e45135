// Stand-in for GradientTextView (com.flyjingfish.gradienttextviewlib, not served): a text view whose text is painted
// with a left-to-right gradient of the colours set by setGradientColors.
package com.flyjingfish.gradienttextviewlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var gradientColors: IntArray? = null

    fun setGradientColors(colors: IntArray?) {
        gradientColors = colors
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val colors = gradientColors
        paint.shader = when {
            colors == null || colors.isEmpty() || width == 0 -> null
            colors.size == 1 -> LinearGradient(0f, 0f, width.toFloat(), 0f, colors[0], colors[0], Shader.TileMode.CLAMP)
            else -> LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
        }
        super.onDraw(canvas)
    }
}
