/*
 * Shows the marquee widget as two stacked layouts, then binds status through HomeWidgetBinder.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.HomeWidgetBinder

class MarqueeDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        val renderer = HomeWidgetBinder()
        addLayout(R.layout.view_super_widget_marquee_46_1)
        addLayout(R.layout.layout_super_widget_marquee_46_1)

        // Runs after both layouts are added, so views from either layout are already children of
        // this view.
        renderer.bindStatusWidget(this)
    }

}
