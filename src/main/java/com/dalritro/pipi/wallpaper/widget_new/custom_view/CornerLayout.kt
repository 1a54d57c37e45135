/*
 * Inflates a fixed app-bar layout into itself and builds one rounded-rectangle path that serves
 * both as the clip and as the selection outline. The radius comes from the first CornerLayout
 * attribute or from setRadius. The path is rebuilt on each size change and each setRadius call,
 * and it always spans the measured width and height.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimenPixelSize

/**
 * Clips its children to a rounded rectangle and outlines it while selected.
 */
class CornerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = -1
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * One path is shared by the clip in dispatchDraw and the stroke, so the outline follows the
     * clipped shape exactly.
     */
    private val clipPath by lazy { Path() }

    private var radius = 0

    private val strokePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = context.getDimenPixelSize(R.dimen.pipi_dp_4).toFloat()
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_quick_start_app_bar, this)
        attrs?.apply {
            context.obtainStyledAttributes(this, R.styleable.CornerLayout).apply {
                // Reads index 0 of the CornerLayout styleable; without the attribute the radius is
                // 0 and the corners are square.
                radius = getDimensionPixelOffset(0, 0)
                recycle()
            }
        }
    }

    public override fun dispatchDraw(canvas: Canvas?) {
        // The clip is applied before the children draw so they are cut to the rounded shape. The
        // stroke is drawn after them so it stays on top, but the clip is still active, so only the
        // inner half of the 4dp stroke shows.
        canvas?.clipPath(clipPath)
        super.dispatchDraw(canvas)
        if (isSelected && canvas != null) {
            canvas.drawPath(clipPath, strokePaint)
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.apply {
            reset()
            // Example: a 200x100 view with radius 16 gives a path from (0,0) to (200,100) with
            // 16px corners.
            addRoundRect(
                RectF(0f, 0f, measuredWidth * 1.0f, measuredHeight * 1.0f),
                radius.toFloat(),
                radius.toFloat(),
                Path.Direction.CW
            )
        }
    }

    /**
     * If this is called before measurement, the width and height are 0 and the path stays empty
     * until onSizeChanged rebuilds it with the stored radius.
     */
    fun setRadius(radius: Int) {
        this.radius = radius
        clipPath.apply {
            reset()
            addRoundRect(
                RectF(0f, 0f, measuredWidth * 1.0f, measuredHeight * 1.0f),
                this@CornerLayout.radius.toFloat(),
                this@CornerLayout.radius.toFloat(),
                Path.Direction.CW
            )
        }
    }

}
