/*
 * Draws a horizontal slider with a rounded track across the vertical centre, a filled part from
 * the left up to progress, and a two-colour circular thumb. onSizeChanged builds the track path
 * and its PathMeasure. Drawing and dragging both use these to turn progress (0 to 1) into an x
 * position. A drag that starts on the thumb moves progress by the finger's horizontal change.
 * Every redraw reports progress as a whole percentage to the optional callback.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import unnamed.StringCrypto
import kotlin.math.floor

class DragProgressBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackStrokeWidth = ConvertUtils.dp2px(4f).toFloat()
    private val thumbSize = ConvertUtils.dp2px(16f).toFloat()
    private val trackColor = Color.parseColor(StringCrypto.decode(""))
    private val progressColor = Color.parseColor(StringCrypto.decode(""))
    private val thumbOuterColor = Color.parseColor(StringCrypto.decode(""))
    private val thumbInnerColor = 0xFFFFFFFF.toInt()
    /**
     * This is a fraction of the track length. Only the touch handler keeps it between 0 and 1,
     * since the setter does not clamp. Each assignment triggers a redraw.
     */
    var progress = 0.5f
        set(value){
            field = value
            invalidate()
        }
    private val textSize = 30f
    private val textColor = 0xFFFFFFFF.toInt()

    private var trackPaint: Paint? = null
    private var thumbInnerPaint: Paint? = null
    private var thumbOuterPaint: Paint? = null
    private var textPaint: Paint? = null
    private var fontMetrics: Paint.FontMetricsInt? = null
    /**
     * Holds the last x seen during a drag, so each move applies only the change since the previous
     * event.
     */
    private var touchStartX = 0f
    private var trackPath: Path? = null
    private var progressPath: Path? = null
    private var trackMeasure: PathMeasure? = null
    /**
     * Holds the thumb bounds from the latest draw, used for hit testing on ACTION_DOWN. It is null
     * until the first draw, so earlier touches start no drag.
     */
    private var thumbRect: RectF? = null
    private var dragging = false

    private val marginBottom = 20f
    private val marginTop = 10f
    private val marginSide = 10f
    private var progressCallBack: ProgressCallBack? = null
    private val label = StringCrypto.decode("")

    init {
        initPaints()
    }

    fun setProgressCallBack(callBack: ProgressCallBack) {
        progressCallBack = callBack
    }

    private fun initPaints() {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeWidth = trackStrokeWidth
        }
        thumbInnerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = thumbInnerColor
        }
        thumbOuterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = thumbOuterColor
        }

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 1f
            style = Paint.Style.FILL
            color = textColor
            textSize = this@DragProgressBar.textSize
            textAlign = Paint.Align.CENTER
        }

        fontMetrics = textPaint?.fontMetricsInt
        trackPath = Path()
        progressPath = Path()
        trackMeasure = PathMeasure()
    }


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Sent for every event, so a scrolling parent cannot take over a gesture that reaches this
        // view.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTrack(canvas)
        drawThumb(canvas)
        // Runs on every draw, so the callback can receive the same value repeatedly, even when
        // progress has not changed.
        notifyProgressChanged(canvas)
    }

    private fun drawThumb(canvas: Canvas) {
        // The track starts thumbSize/2 from the left, so this offset puts the thumb centre on the
        // progress point. For example, with w 348 and thumbSize 48, the length is 300 and progress
        // 0.5 gives x 174, the view centre.
        val currentX = trackMeasure!!.length * progress + thumbSize / 2
        thumbRect = RectF(
            currentX - thumbSize / 2,
            height / 2f - thumbSize / 2,
            currentX + thumbSize / 2,
            height / 2f + thumbSize / 2
        )
        canvas.drawCircle(
            thumbRect!!.centerX(),
            thumbRect!!.centerY(),
            thumbSize / 2,
            thumbOuterPaint!!
        )
        // Its radius is 4dp smaller, which leaves a 4dp ring of the outer colour.
        canvas.drawCircle(
            thumbRect!!.centerX(),
            thumbRect!!.centerY(),
            thumbSize / 2 - ConvertUtils.dp2px(4f),
            thumbInnerPaint!!
        )
    }

    private fun notifyProgressChanged(canvas: Canvas) {
        // Floors instead of rounding, so progress 0.999 reports 99 and only 1.0 reports 100.
        val p = floor((100 * progress).toDouble()).toInt()
        progressCallBack?.onProgressChanged(p)
    }

    private fun drawTrack(canvas: Canvas) {
        // Cleared on each draw because getSegment adds to the destination path rather than
        // replacing it.
        progressPath!!.reset()
        trackPaint!!.color = trackColor
        canvas.drawPath(trackPath!!, trackPaint!!)
        // Copies the stretch from the left end to progress times the length, starting with a
        // moveTo, so it is drawn over the grey track in the progress colour.
        trackMeasure!!.getSegment(0f, trackMeasure!!.length * progress, progressPath!!, true)
        trackPaint!!.color = progressColor
        canvas.drawPath(progressPath!!, trackPaint!!)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The track runs from one thumb radius inside each edge, so at 0 or 1 the thumb still fits
        // in the view. The track length is w minus thumbSize.
        trackPath!!.moveTo(thumbSize / 2, h / 2f)
        trackPath!!.lineTo(w - thumbSize / 2, h / 2f)
        trackMeasure!!.setPath(trackPath, false)
        invalidate()
    }

    /**
     * A fun interface, so a lambda can be passed. It receives values from 0 to 100.
     */
    fun interface ProgressCallBack {
        fun onProgressChanged(value:Int)
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A drag starts only if the finger lands inside the thumb's square bounds, which
                // include the corners outside the circle.
                if (thumbRect?.contains(event.x, event.y) == true) {
                    touchStartX = event.x
                    dragging = true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    val dx = event.x - touchStartX
                    // Gives the new distance along the track, clamped to 0 through the length. For
                    // example, length 300, progress 0.5 and dx 40 give 190, so progress becomes
                    // about 0.633.
                    var last = trackMeasure!!.length * progress + dx
                    if (last < 0) {
                        last = 0f
                    } else if (last > trackMeasure!!.length) {
                        last = trackMeasure!!.length
                    }
                    progress = last / trackMeasure!!.length
                    invalidate()
                    touchStartX = event.x
                }
            }

            MotionEvent.ACTION_UP -> dragging = false
        }
        // Returning false when the down misses the thumb means the view gets no further events
        // from that gesture.
        return dragging
    }

    private fun measureWidth(widthMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        if (mode != MeasureSpec.EXACTLY) {
            // Without an exact size, the width is capped at 200px, or less if the spec offers
            // less.
            width = 200.coerceAtMost(width)
        }
        return width
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        if (mode != MeasureSpec.EXACTLY) {
            // Without an exact size, the height is the thumb diameter, ignoring any limit in the
            // spec.
            height = thumbSize.toInt()
        }
        return height
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            measureWidth(widthMeasureSpec),
            measureHeight(heightMeasureSpec)
        )
    }
}
