/*
 * Lays out and measures its children at a fixed widget size, then draws them scaled to fit the
 * size this layout actually gets, and maps touch coordinates back into that widget-size space. The
 * widget size is the forced size if one was set, otherwise the size RatioHelper gives for the
 * current category. onMeasure and onLayout give children the widget size while this view keeps the
 * size its parent offers. dispatchDraw computes the scale factors, and dispatchTouchEvent divides
 * by them, so touch mapping uses the factors from the latest draw.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import unnamed.RatioHelper
import unnamed.StringCrypto

class WidgetScaleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    var onWindowVisibilityChangedListener: OnWindowVisibilityChangedListener? = null

    /**
     * Ratio of this view's size to the widget size, recomputed on each draw; it stays 1 until the
     * first draw, so earlier touches pass through unscaled.
     */
    private var scaleX = 1.0f
    private var scaleY = 1.0f

    // 强制小部件尺寸，不为空时category不生效
    private var forcedWidgetSize: IntArray? = null
    /**
     * A forced size takes priority over the category; index 0 is the width and index 1 the height,
     * as read by measure, layout and draw.
     */
    private val widgetSize: IntArray
        get() {
            return forcedWidgetSize
                ?: RatioHelper.getRatioDimensions(context, category)
        }

    /**
     * 强制拦截触摸事件
     */
    var forceInterceptTouchEvent = false

    /**
     * Setting the category drops any forced size, so the category-based size applies again.
     */
    var category: String = StringCrypto.decrypt("")
        get() = field
        set(value) {
            field = value
            forcedWidgetSize = null
        }

    /**
     * dispatch 事件到clildView
     * 对触摸事件进行了转换
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return false

        // Returning false here means neither this layout nor its children handle the gesture.
        if (forceInterceptTouchEvent) {
            return false
        }

        //需要对原始的事件进行缩放
        val motionEvent = MotionEvent.obtain(ev).apply {
            setLocation(ev.x / scaleX, ev.y / scaleY)
        }
        // The copy is recycled once dispatch returns, after children have used it.
        return super.dispatchTouchEvent(motionEvent).apply {
            motionEvent.recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (forceInterceptTouchEvent) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        val widgetSize = widgetSize
        canvas ?: return
        // A 300x150 view showing a 600x300 widget gives scaleX and scaleY of 0.5, so the canvas
        // halves everything the children draw.
        scaleX = width * 1.0f / widgetSize[0]
        scaleY = height * 1.0f / widgetSize[1]
        // save and restore keep the scale from affecting anything drawn on this canvas after the
        // children.
        canvas.save()
        canvas.scale(scaleX, scaleY)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widgetSize = widgetSize
        val widgetWidth = widgetSize[0]
        val widgetHeight = widgetSize[1]

        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        val selfHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Children are measured at exactly the widget size, while this view takes the sizes from
        // the parent's specs whatever their mode.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(widgetWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(widgetHeight, MeasureSpec.EXACTLY)
        )
        setMeasuredDimension(selfWidth, selfHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val widgetSize = widgetSize
        // Children are placed in a widget-sized box from this view's left and top rather than in
        // its real bounds; the draw scale then fits that box to the view.
        super.onLayout(changed, left, top, left + widgetSize[0], top + widgetSize[1])
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        onWindowVisibilityChangedListener?.onWindowVisibilityChanged(visibility)
    }

    fun interface OnWindowVisibilityChangedListener {
        fun onWindowVisibilityChanged(visibility: Int)
    }

    /**
     * Resetting the category first clears any earlier forced size through its setter, so the new
     * forced size must be stored after it.
     */
    fun setForceWidgetSize(forceWidgetSize: IntArray) {
        category = StringCrypto.decrypt("")
        forcedWidgetSize = forceWidgetSize
    }

    // view缓存
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedViewById(id: Int): View? {
        // An id that is not found is not cached, so later lookups try findViewById again; cached
        // views stay until clearViewCache.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }
}
