/*
 * Draws the clock text twice per frame: first as an outline in a configurable stroke color and
 * width, then as normal filled text in the original color on top. Time formatting comes from
 * WidgetTextClock. The stroke settings come from the WidgetStrokeTextClock styleable attributes
 * when present, otherwise black and the 2dp dimension.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimenPixelSize

class WidgetStrokeTextClock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : WidgetTextClock(context, attrs, defStyle) {

    //描边颜色
    private var strokeColor = Color.BLACK

    //描边宽度
    private var strokeWidth = context.getDimenPixelSize(R.dimen.pipi_dp_2)


    init {
        attrs?.let {
            // Index 0 is read as the stroke color and index 1 as the stroke width in pixels, with
            // the same defaults as the fields.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.WidgetStrokeTextClock)
            strokeColor = typedArray.getColor(0, Color.BLACK)
            strokeWidth = typedArray.getDimensionPixelOffset(1,
                context.getDimenPixelSize(R.dimen.pipi_dp_2))
            typedArray.recycle()
        }
    }

    /**
     * The outline is drawn first so the fill pass covers its inner half, leaving only the outer
     * edge visible; the paint style and text color are restored before the second pass.
     */
    override fun onDraw(canvas: Canvas?) {
        // 保存原始的画笔属性
        val originalPaint = paint
        val originalTextColor = currentTextColor

        // 设置描边颜色和宽度
        originalPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@WidgetStrokeTextClock.strokeWidth.toFloat()
        }
        setTextColor(strokeColor)

        // 绘制描边
        super.onDraw(canvas)

        // 恢复原始的画笔属性
        originalPaint.apply {
            style = Paint.Style.FILL
        }
        setTextColor(originalTextColor)

        // 绘制填充
        super.onDraw(canvas)
    }

    val cachedViews = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        cachedViews.clear()
    }

    /**
     * Uses cachedViews instead of the inherited viewCache; an id that is not found returns null
     * and is not stored.
     */
    override fun findCachedViewById(id: Int): View? {
        return cachedViews.getOrPut(id) { findViewById(id) ?: return null }
    }
}
