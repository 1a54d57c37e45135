/*
 * Kulomi preview: one layout is added and the view is then passed to ViewCapturer.capture, with no
 * text or data bound. findCachedViewById serves repeat lookups from viewCache206.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalritro.pipi.wallpaper.R
import unnamed.ViewCapturer

class KulomiDetailView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = -1) : SuperWidgetDetailView(context, attr, defStyleAttr) {

    @JvmField
    var viewCache206: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache206.clear()
    }

    override fun findCachedViewById(viewId: Int): View? {
            return viewCache206.getOrElse(viewId) {
                findViewById<View>(viewId)?.apply {
                    viewCache206[viewId] = this
                }
            }
        }
    override fun inflateContent() {
        val viewCapturer = ViewCapturer()
        addLayout(R.layout.view_super_widget_kulomi_46_1)
        // Runs after addLayout so that the captured view already contains the layout.
        viewCapturer.capture(this)
    }
}
