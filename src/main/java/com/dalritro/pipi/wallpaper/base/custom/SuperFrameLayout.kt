/*
 * A FrameLayout that, on every touch dispatch, asks its parent not to intercept the gesture. It
 * also keeps child lookups by id in a map, which stays filled until clearViewCache empties it.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class SuperFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val viewCache = mutableMapOf<Int, View>()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This runs before the children see each event, so an enclosing scrolling parent cannot
        // take the gesture away from this layout or its children.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    // 按id查找并缓存子View，未找到时不缓存
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
