/*
 * Coordinator behavior that depends on the view whose id was set with setHeaderId. On layout it
 * places the child below that header, overlapping it by overlapOffset. It then copies the header's
 * translationY, both at layout and whenever the header changes.
 */
package com.dalritro.pipi.wallpaper.home.act.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Keeps the content under the header: it starts [overlapOffset] above the header's bottom and follows the
 * header as it moves.
 */
class ContentBehavior(context: Context? = null, attrs: AttributeSet? = null) : CoordinatorLayout.Behavior<View>(context, attrs) {

    private var headerId = 0
    var overlapOffset = 0

    fun setHeaderId(id: Int) {
        headerId = id
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean = dependency.id == headerId

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // With no header found, as before setHeaderId, it returns false and the coordinator lays
        // the child out itself.
        val header = parent.findViewById<View>(headerId) ?: return false
        parent.onLayoutChild(child, layoutDirection)
        val top = header.bottom - overlapOffset
        // Keeps the child as tall as the parent wherever it starts: header bottom 300, offset 40
        // and parent height 2000 give a span from 260 to 2260.
        child.layout(child.left, top, child.right, top + parent.height)
        // Copied at layout too, so the child matches the header before any change is reported.
        child.translationY = header.translationY
        return true
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        child.translationY = dependency.translationY
        return true
    }
}
