/*
 * Adds the mianchaodahai view and layout, then writes the left-day count into tvLeftDay. The count
 * is placed after the output of StringCrypto.decode and before an empty string. Found views are
 * cached in viewCache207 until clearViewCache runs.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import unnamed.StringCrypto

class MainchaoDahaiDetailView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = -1,
) : SuperWidgetDetailView(context, attr, defStyleAttr) {
    @JvmField
    var viewCache207: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        viewCache207.clear()
    }

    override fun findCachedViewById(viewId: Int): View? {
        return viewCache207.getOrElse(viewId) {
            findViewById<View>(viewId)?.apply {
                viewCache207[viewId] = this
            }
        }
    }

    override fun inflateContent() {
        addLayout(R.layout.view_super_widget_mianchaodahai_46_1)
        addLayout(R.layout.layout_super_widget_mianchaodahai_46_1)
        val tvLeftDay = findViewById<TextView>(R.id.tvLeftDay)
        val leftDays = MyAppWidgetHelper.getLeftDayCount()
        // String concatenation turns the Int into text. Appending an empty string changes nothing,
        // so the shown text is the decoded prefix followed by the digits.
        tvLeftDay.text = StringCrypto.decode("") + leftDays + ""
    }
}
