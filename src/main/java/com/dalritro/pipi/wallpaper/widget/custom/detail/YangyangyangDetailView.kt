/*
 * Builds the yangyangyang detail content by adding two layouts, then writing MyAppWidgetHelper's
 * days-left-in-year value into tvLeftDay.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

class YangyangyangDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {


    override fun inflateContent() {
        addLayout(R.layout.view_super_widget_yangyangyang_46_1)
        addLayout(R.layout.layout_super_widget_yangyangyang_46_1)
        // Must follow both addLayout calls, because findViewById only finds tvLeftDay once a
        // layout holding it is attached.
        findViewById<TextView>(R.id.tvLeftDay).text = MyAppWidgetHelper.getDaysLeftInYear().toString()
    }
}
