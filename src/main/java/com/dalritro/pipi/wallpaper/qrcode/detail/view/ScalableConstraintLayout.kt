/*
 * A ConstraintLayout that resizes itself and its children by scaleFactor. onSizeChanged records
 * the first non-zero size as the base. After that, onMeasure forces an exact size of base ×
 * scaleFactor. On the first measure after the factor changes, it also multiplies each child's
 * pixel sizes, margins, match-constraint limits and text size by the factor. Setting scaleFactor
 * requests a layout, which starts this path.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.LogUtils
import unnamed.StringCrypto

class ScalableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The setter's requestLayout is what makes a new factor take effect, because scaling happens
     * only inside onMeasure.
     */
    var scaleFactor = 1.0f // 缩放因子
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * Holds the factor used in the last scaled measure; scaleChildView rescales children only when
     * scaleFactor differs from it.
     */
    var lastScaleFactor = 1.0f

    /**
     * Stays 0 until the first onSizeChanged. While either value is 0, onMeasure passes the
     * parent's specs through unchanged.
     */
    private var baseWidth = 0
    private var baseHeight = 0

    private val logTag = StringCrypto.decode("")

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 根据缩放因子调整尺寸
        if (baseWidth > 0 && baseHeight > 0) {
            // Example: base 1080×1920 at factor 0.5 is measured as exactly 540×960, since toInt
            // truncates.
            val newWidth = (baseWidth * scaleFactor).toInt()
            val newHeight = (baseHeight * scaleFactor).toInt()
            // EXACTLY makes the size ignore what the parent offered.
            val scaledWidthMeasureSpec =
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY)
            val scaledHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)

            // 遍历子视图，根据缩放因子调整它们的尺寸
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // 调整子视图的尺寸
                scaleChildView(child)
            }
            // Must follow the loop. Updating it earlier would make every child skip rescaling, and
            // leaving it out would scale the children again on every measure.
            lastScaleFactor = scaleFactor

            super.onMeasure(scaledWidthMeasureSpec, scaledHeightMeasureSpec)

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun scaleChildView(child: View) {

        // 缩放因子未变化时无需重新调整
        if (lastScaleFactor == scaleFactor) {
            return
        }


        // A child without layout params throws here, stopping the measure pass.
        val layoutParams = child.layoutParams ?: throw NullPointerException(
            StringCrypto.decode(
                ""
            )
        )
        // 检查约束布局的子视图参数
        val constraintParams = layoutParams as LayoutParams




        // 调整宽度和高度
        if (constraintParams.width > 0) {
            constraintParams.width = (constraintParams.width * scaleFactor).toInt()
        }

        if (constraintParams.height > 0) {
            constraintParams.height = (constraintParams.height * scaleFactor).toInt()
        }
        // 特殊处理约束布局中的偏移量
        constraintParams.leftMargin = (constraintParams.leftMargin * scaleFactor).toInt()
        constraintParams.topMargin = (constraintParams.topMargin * scaleFactor).toInt()
        constraintParams.rightMargin = (constraintParams.rightMargin * scaleFactor).toInt()
        constraintParams.bottomMargin = (constraintParams.bottomMargin * scaleFactor).toInt()
        constraintParams.matchConstraintMaxWidth =
            (constraintParams.matchConstraintMaxWidth * scaleFactor).toInt()
        constraintParams.matchConstraintMaxHeight =
            (constraintParams.matchConstraintMaxHeight * scaleFactor).toInt()
        constraintParams.matchConstraintMinWidth =
            (constraintParams.matchConstraintMinWidth * scaleFactor).toInt()
        constraintParams.matchConstraintMinHeight =
            (constraintParams.matchConstraintMinHeight * scaleFactor).toInt()


        // 更新子视图的布局参数
        child.layoutParams = constraintParams
        // 对于 TextView 特别处理文本大小
        if (child is TextView) {
            val text = child.text
            LogUtils.log(
                logTag,
                StringCrypto.decode("") + text +
                    StringCrypto.decode("") + constraintParams.width +
                    StringCrypto.decode("") + constraintParams.height
            )
            // textSize is already in pixels, so the unit is set to PX. Example: 48px at 0.5
            // becomes 24px.
            child.setTextSize(TypedValue.COMPLEX_UNIT_PX, child.textSize * scaleFactor)
        }
    }

    /**
     * The base is fixed once both dimensions are non-zero. Later size changes, including those
     * caused by scaling, do not move it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 记录初始尺寸作为缩放基准
        if (baseWidth == 0 || baseHeight == 0) {
            baseWidth = w
            baseHeight = h
        }
    }
}
