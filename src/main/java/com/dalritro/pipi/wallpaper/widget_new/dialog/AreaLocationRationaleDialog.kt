/*
 * Shows a centered popup about area location and reports the user's answer through the callback:
 * the close icon passes 0 and the open button passes 1, and either one then dismisses the popup.
 */
package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_widget_area_location_rationale.view.*
import unnamed.Callback2

@SuppressLint("ViewConstructor")
class AreaLocationRationaleDialog(
    context: Context,
    private val callback: Callback2<Int>
) : BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_widget_area_location_rationale
    }

    override fun onCreate() {
        super.onCreate()

        // Each button calls back first and then dismisses, so one tap gives the callback exactly
        // one value.
        ivClose.setOnClickListener {
            callback.call(0)
            dismiss()
        }

        tvOpen.setOnClickListener {
            callback.call(1)
            dismiss()
        }
    }
}
