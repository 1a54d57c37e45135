/*
 * Lets the user pick a 12- or 24-hour clock with a radio group and reports the choice through
 * listener. checkedId holds the last applied choice, so the callback fires only for a real
 * selection that differs from it. setTimeFormat updates checkedId before checking the button, so
 * choices made in code are not reported.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

class ClockTimeFormatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnFormatChangeListener {
        fun onFormatChanged(is24Hours: Boolean)
    }

    private val radioGroup: RadioGroup by lazy { findViewById(R.id.radioGroup) }

    /**
     * Defaults to 24-hour until setTimeFormat is called.
     */
    private var checkedId = R.id.rb24

    var listener: OnFormatChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_time_format_select, this)
        radioGroup.setOnCheckedChangeListener { group, _ ->

            with(group.checkedRadioButtonId) {
                // Skips -1, which clearCheck produces, and any re-check of the stored choice.
                if (this != -1 && this != checkedId) {
                    checkedId = this
                    listener?.onFormatChanged(this == R.id.rb24)
                }
            }
        }
    }

    fun setTimeFormat(timeFormat: EditConfig.TimeFormat) {
        // Clearing first forces a fresh check event, and the listener ignores that event because
        // checkedId already matches.
        radioGroup.clearCheck()
        checkedId = if (timeFormat.is24HourFormat) R.id.rb24 else R.id.rb12
        radioGroup.check(checkedId)
    }
}
