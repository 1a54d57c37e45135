/*
 * Builds the iOS-style detail content by adding two layouts to the SuperWidgetDetailView parent,
 * then handing the whole view to a ViewCapturer.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.ViewCapturer

class iOSDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {


    override fun inflateContent() {
        val viewCapturer = ViewCapturer()
        addLayout(R.layout.view_super_widget_ios_46_1)
        addLayout(R.layout.layout_super_widget_ios_46_1)
        // Runs last, so both layouts are already present.
        viewCapturer.capture(this)
    }
}
