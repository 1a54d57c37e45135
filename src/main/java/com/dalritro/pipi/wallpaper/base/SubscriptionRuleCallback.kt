/*
 * When the result is 1, shows a non-cancelable subscription rule dialog in the controller's
 * activity, with an AgreementCallback so agreeing there starts payment.
 */
package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.pay.dialog.SubscriptionRuleDialog
import unnamed.Callback2
import unnamed.DialogBuilder
import unnamed.VipPayController

class SubscriptionRuleCallback(private val controller: VipPayController) : Callback2<Int> {
    override fun call(result: Int) {
        showSubscriptionRule(result)
    }

    fun showSubscriptionRule(result: Int) {
        if (result == 1) {
            // The AgreementCallback pays only if the dialog later reports 1.
            val dialog = SubscriptionRuleDialog(controller, AgreementCallback(controller))
            DialogBuilder.PopupBuilder(controller.activity).setCancelable(false).setDialog(dialog).show()
        }
    }
}
