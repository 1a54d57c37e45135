/*
 * Builds one widget detail preview: two layouts are added, then a progress bar and its label show
 * what share of the current year's days remain, from helper.getDaysLeftInYear() and Calendar.
 * Views found through findCachedViewById are kept in viewCache200 until clearViewCache empties it.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import unnamed.StringCrypto

class CaihuiDetailView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = -1,
) : SuperWidgetDetailView(context, attr, defStyleAttr) {
    @JvmField
    var viewCache200: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache200.clear()
    }

    override fun findCachedViewById(viewId: Int): View? {
        // A hit returns the cached view. A miss searches the hierarchy and stores only a non-null
        // result, so an absent id is searched again on every call.
        return viewCache200.getOrElse(viewId) {
            findViewById<View>(viewId)?.apply {
                viewCache200[viewId] = this
            }
        }
    }

    override fun inflateContent() {
        addLayout(R.layout.view_super_widget_caihui_46_1)
        addLayout(R.layout.layout_super_widget_caihui_46_1)

        val daysLeftInYear: String = helper.getDaysLeftInYear().toString()
        val firstDayOfYear: Int = java.util.Calendar.getInstance().getActualMaximum(java.util.Calendar.DAY_OF_YEAR)
        // Days left are divided by the number of days in the current year, scaled to a percent and
        // truncated. For example, 100 left of 365 gives 27.39, shown as 27.
        val progressPercent =
            (daysLeftInYear.toFloat() / firstDayOfYear * 100).toInt()
        val progressBar = findViewById<ProgressBar>(com.prirara.mfmmbz.R.id.tvProgress)
        val progressText = findViewById<TextView>(R.id.tvProgressText)
        progressText.setText(StringCrypto.decode("") + progressPercent + "%")
        progressBar.setProgress(progressPercent)
    }
}
