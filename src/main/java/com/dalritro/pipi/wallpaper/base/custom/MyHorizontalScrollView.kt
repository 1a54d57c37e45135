/*
 * A HorizontalScrollView that stops its parents from intercepting its touch gestures, so an
 * enclosing scrolling container cannot take its swipes. It also keeps findCachedViewById, which
 * caches views by id after the first successful lookup.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView

class MyHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context , attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // This runs on every event, including ACTION_DOWN, so the request is made again for each
        // new gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    @JvmField
    var viewCache: MutableMap<Int , View> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedViewById(resId: Int): View? {
        if (viewCache[resId] == null) {
            val tmp: View? = this.findViewById(resId)
            if (tmp == null) {
                return tmp
            } else {
                return viewCache.getOrPut(resId) {tmp}
            }
        } else {
            return viewCache[resId]
        }
    }
}
