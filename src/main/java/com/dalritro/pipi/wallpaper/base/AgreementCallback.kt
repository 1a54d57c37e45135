/*
 * call forwards to payAfterAgreement, which starts payment via PayManager.payByType only for
 * result 1; any other result does nothing.
 */
package com.dalritro.pipi.wallpaper.base

import unnamed.Callback2
import unnamed.VipPayController

class AgreementCallback(private val controller: VipPayController) : Callback2<Int> {
    override fun call(result: Int) {
        payAfterAgreement(result)
    }

    fun payAfterAgreement(result: Int) {
        if (result == 1) {
            PayManager.payByType(controller)
        }
    }
}
