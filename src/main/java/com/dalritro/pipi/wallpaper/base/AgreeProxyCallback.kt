/*
 * Reacts to an agreement prompt's Int result: only result 1 ticks the agreement checkbox and then
 * starts payment.
 */
package com.dalritro.pipi.wallpaper.base

import android.widget.CheckBox
import unnamed.VipPayController

class AgreeProxyCallback(private val cbAgree: CheckBox, private val payArg: VipPayController):
    (Int) -> Unit {
    override operator fun invoke(result: Int) {
        if (result == 1) {
            cbAgree.isChecked = true
            PayManager.payByType(payArg)
        }
    }
}
