/*
 * Shows the quasi-object widget as two stacked layouts and binds them through StatsPanel.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.StatsPanel

class QuasiObjectDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        val renderer = StatsPanel()
        // Children of a FrameLayout draw in the order they are added, so this first layout sits
        // beneath the second.
        addLayout(R.layout.layout_super_widget_quaiobject_46_1)
        addLayout(R.layout.view_super_widget_quaiobject_46_1)

        renderer.bindStatsView(this)
    }

}
