/*
 * Lets the user switch a WoodenFishTappingMethod between manual and automatic tapping with a radio
 * group. setMethod shows the mode of the object it is given and then keeps that object. Later user
 * selections write auto back onto it and report the new value to listener. Changes made through
 * setMethod write nothing back and call no listener.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 拍木鱼的形式
 */
class WoodenFishTappingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    // Resolved lazily, the layout is only inflated in init
    private val radioGroup: RadioGroup by lazy { findViewById(R.id.radioGroup) }
    private var checkedId = R.id.rbManual
    private var method: EditConfig.WoodenFishTappingMethod? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_detail_custom_woodenfish_tapping_method, this)
        radioGroup.setOnCheckedChangeListener { group, _ ->
            val curCheckId = group.checkedRadioButtonId
            // -1 comes from clearCheck, and a repeat of the current id comes from check in
            // setMethod, so both are ignored here.
            if (curCheckId != -1 && curCheckId != checkedId) {
                checkedId = curCheckId
                // Before setMethod is called, method is null, so only the listener hears of the
                // change.
                method?.auto = checkedId == R.id.rbAuto
                listener?.onAutoChanged(checkedId == R.id.rbAuto)
            }
        }
    }

    fun setMethod(m: EditConfig.WoodenFishTappingMethod) {
        radioGroup.clearCheck()
        // checkedId is set before check so that the callback sees no change; method is assigned
        // last so that the callback never writes to it.
        checkedId = if (m.auto) R.id.rbAuto else R.id.rbManual
        radioGroup.check(checkedId)
        method = m
    }

    interface AutoModeListener {
        fun onAutoChanged(auto: Boolean)
    }

    var listener: AutoModeListener? = null
}
