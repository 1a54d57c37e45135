/*
 * Draws a pill-shaped track with a rounded fill that grows from left to right.
 * startProgressAnimation drives setCurProgress from 0 to 95 over 1.5 seconds. setCurProgress turns
 * a percentage into a fill width and redraws.
 */
package com.dalritro.pipi.wallpaper.launcher.elment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R

class LaunchProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface ProgressCallback {
        fun onComplete()
    }

    /**
     * These dp defaults are overwritten by onMeasure before the first draw.
     */
    private var barWidth = ConvertUtils.dp2px(218f)
    private var barHeight = ConvertUtils.dp2px(10f)
    private val backgroundPaint = Paint().apply { color = ColorUtils.getColor(R.color.launch_progress_bar_bg) }
    private val progressPaint = Paint().apply { color = ColorUtils.getColor(R.color.launch_progress_bar_progress) }
    /**
     * Distance between the centres of the two end caps, from 0 up to barWidth minus barHeight.
     */
    private var progressWidth = 0f

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The track is drawn as a left cap, a rectangle between the cap centres, and a right cap.
        canvas?.drawCircle(barHeight / 2f, barHeight / 2f, barHeight / 2f, backgroundPaint)
        canvas?.drawRect(barHeight / 2f, 0f, barWidth.toFloat() - barHeight / 2, barHeight.toFloat(), backgroundPaint)
        canvas?.drawCircle(barWidth - barHeight / 2f, barHeight / 2f, barHeight / 2f, backgroundPaint)
        // The fill is drawn over the track the same way, with its right cap centred at the end of
        // progressWidth.
        canvas?.drawCircle(barHeight / 2f, barHeight / 2f, barHeight / 2f, progressPaint)
        canvas?.drawRect(barHeight / 2f, 0f, barHeight / 2f + progressWidth, barHeight.toFloat(), progressPaint)
        canvas?.drawCircle(barHeight / 2f + progressWidth, barHeight / 2f, barHeight / 2f, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the spec size in every mode, so wrap_content fills the space the parent offers.
        barWidth = MeasureSpec.getSize(widthMeasureSpec)
        barHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(barWidth, barHeight)
    }

    fun setCurProgress(progress: Float) {
        // For example, width 600 and height 30 at 50 gives 285, so the fill cap is centred at 300;
        // at 100 it reaches 585, the right track cap.
        progressWidth = (barWidth - barHeight) * (progress / 100f)
        invalidate()
    }

    fun startProgressAnimation(callback: ProgressCallback? = null) {
        ValueAnimator.ofFloat(0f, 95f).apply {
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                setCurProgress(value)
                // Fires on the final frame at 95, so the bar stops short of full.
                if (value == 95f) callback?.onComplete()
            }
            duration = 1500
        }.start()
    }
}
