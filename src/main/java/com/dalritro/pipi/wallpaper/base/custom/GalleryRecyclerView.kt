/*
 * Draws each child of a horizontal gallery scaled by how far its left edge sits from the position
 * that would centre it. The centred item is full size, and items shrink toward minScale as they
 * move away. The scale is recomputed on every drawChild call, so it follows scrolling. A small
 * id-to-view map caches findViewById lookups until clearViewCache is called.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.StringCrypto

class GalleryRecyclerView : RecyclerView {
    private val minScale = 0.5f
    private var viewCache = mutableMapOf<Int, View>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val childW = child.width - child.paddingLeft - child.paddingRight
        val childH = child.height - child.paddingTop - child.paddingBottom
        val parentW = width

        if (parentW <= child.width) return super.drawChild(canvas, child, drawingTime)

        val x = child.left.toFloat()

        // Left position at which a child of content width childW is centred. With parentW 1000 and
        // childW 400 this is 300, where the formula below gives scale 1.0.
        val parentCenterX = (parentW - childW) / 2
        Log.d(
            StringCrypto.decrypt(""),
            StringCrypto.decrypt("") + child.hashCode() + StringCrypto.decrypt("") + child.left
        )

        // Linear ramp on each side of the centre, using the same numbers. At x 0 the scale is 0.5
        // + 0.5*2*400/1400, about 0.79. At x 600 the else branch gives 0.5 + 400/1400, also about
        // 0.79.
        val scale = if (x <= parentCenterX) {
            minScale + (1 - minScale) * 2 * (x + childW) / (parentW + childW)
        } else {
            minScale + (1 - minScale) * 2 * (parentW - x) / (parentW + childW)
        }

        // The pivot sits at the centre of the padding-free content, so the child shrinks around
        // its middle rather than its top-left corner.
        child.pivotX = (childW / 2).toFloat()
        child.pivotY = (childH / 2).toFloat()
        child.scaleX = scale
        child.scaleY = scale
        return super.drawChild(canvas, child, drawingTime)
    }

    // 清理
    fun clearViewCache() {
        viewCache.clear()
    }

    // 缓存
    fun findCachedViewById(id: Int): View? {
        // Only non-null results are stored, so an id absent from the hierarchy is searched again
        // on every call.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
