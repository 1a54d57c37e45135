/*
 * Custom frame that shows a quick-start app as a background image plus an optional icon, clipped
 * to a rounded rectangle. Corner radius and direction come from XML attributes. onSizeChanged
 * rebuilds the path that dispatchDraw uses both to clip the children and to stroke a border while
 * selected. bindQuickStartAppBean picks the image source by priority. For resource images, the
 * current direction chooses which variant is shown, so direction must be set before binding.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.palette.graphics.Palette
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimenPixelSize
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import unnamed.ImageWidgetHelper

/**
 * Quick start app bar with rounded corners and a border drawn while selected.
 */
class QuickStartAppBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = -1
) : FrameLayout(context, attrs, defStyle) {
    private val clipPath = Path()
    private val bgImageView: ImageView
    private val iconImageView: ImageView
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = context.getDimenPixelSize(R.dimen.pipi_dp_4).toFloat()
    }
    /**
     * Set in pixels from XML; stays 0, giving square corners, when the view is built without
     * attributes.
     */
    private var cornerRadius: Int = 0
    /**
     * 0 selects the vertical resource, 1 the horizontal one and any other value the plain resId;
     * it is read only at bind time.
     */
    var direction: Int = 0
        private set
    var quickStartAppBean: QuickStartAppBean? = null
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_quick_start_app_bar, this, true)
        bgImageView = findViewById(com.prirara.mfmmbz.R.id.ivBg)
        iconImageView = findViewById(com.prirara.mfmmbz.R.id.ivIcon)
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuickStartAppBar)
            cornerRadius = typedArray.getDimensionPixelOffset(0, 0)
            direction = typedArray.getInt(1, 0)
            typedArray.recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Clipping before super makes every child, including the background image, draw inside the
        // rounded rectangle.
        canvas?.clipPath(clipPath)
        super.dispatchDraw(canvas)
        if (isSelected) {
            // The clip is still active here, so only the inner half of the stroke width shows
            // along the edge.
            canvas?.drawPath(clipPath, borderPaint)
        }
    }

    override fun measureChildWithMargins(
        child: View?, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        // Only the icon is resized; all other children get the normal frame measurement.
        if (child?.id == iconImageView.id) {
            val width = View.MeasureSpec.getSize(parentWidthMeasureSpec)
            val height = View.MeasureSpec.getSize(parentHeightMeasureSpec)
            if (width > height) {
                // The icon becomes a square of 60% of the shorter side: width 200 and height 100
                // give a 60 by 60 icon. Sizes are read from the specs whatever their mode.
                val size = (height * 0.6).toInt()
                super.measureChildWithMargins(
                    child,
                    View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                    widthUsed,
                    View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                    heightUsed
                )
            } else {
                val size = (width * 0.6).toInt()
                super.measureChildWithMargins(
                    child,
                    View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                    widthUsed,
                    View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                    heightUsed
                )
            }
        } else {
            super.measureChildWithMargins(
                child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        // The path matches the new bounds; until the first size change it is empty.
        clipPath.addRoundRect(
            RectF(0f, 0f, w * 1f, h * 1f), cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW
        )
    }

    /**
     * Bind quick start app bean
     *
     * @param quickStartAppBean QuickStartAppBean
     */
    fun bindQuickStartAppBean(quickStartAppBean: QuickStartAppBean) {
        this.quickStartAppBean = quickStartAppBean
        // Priority is a non-empty fileUrl, then a non-zero resId, then a bitmap, else both images
        // are cleared. Each branch sets both image views, so nothing from an earlier bind remains.
        if (quickStartAppBean.fileUrl.isNotEmpty()) {
            ImageWidgetHelper.loadImageInto(quickStartAppBean.fileUrl, bgImageView)
            iconImageView.setImageDrawable(null)
        } else if (quickStartAppBean.resId != 0) {
            // A non-zero resId only gates this branch; the resource shown depends on direction at
            // the time of the call.
            when (direction) {
                0 -> {
                    bgImageView.setImageResource(quickStartAppBean.verticalResId)
                }

                1 -> {
                    bgImageView.setImageResource(quickStartAppBean.horizontalResId)
                }

                else -> {
                    bgImageView.setImageResource(quickStartAppBean.resId)
                }
            }
            iconImageView.setImageDrawable(null)
        } else if (quickStartAppBean.bitmap != null) {
            val bitmap = quickStartAppBean.bitmap!!
            // The background is the bitmap's dominant Palette colour, or black when Palette finds
            // none; generate runs synchronously on the calling thread.
            val backgroundColor = Palette.from(bitmap).generate().getDominantColor(Color.BLACK)
            bgImageView.setImageDrawable(ColorDrawable(backgroundColor))
            iconImageView.setImageBitmap(quickStartAppBean.bitmap)
        } else {
            bgImageView.setImageDrawable(null)
            iconImageView.setImageDrawable(null)
        }
    }

    /**
     * 设置成横向模式
     */
    fun setHorizontal() {
        // Does not rebind or redraw; call bindQuickStartAppBean again for a bound resource image
        // to switch variant.
        direction = 1
    }

    /**
     * 设置成纵向模式
     */
    fun setVertical() {
        direction = 0
    }
}
