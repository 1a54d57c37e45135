/*
 * Listens to a pay dialog: closing reports 1 to the callback, while confirming logs, tracks an
 * event with the product's display name and starts payment by the controller's type.
 */
package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.DialogActionListener
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.VipPayController

class PayDialogListener(private val controller: VipPayController, private val callback: (Int) -> Unit) : DialogActionListener {
    override fun close() {
        // Close only reports 1 and never starts payment.
        callback(1)
    }

    override fun onConfirm() {
        Tag.logTag(StringCrypto.decode(""))
        EventTracker.track(StringCrypto.decode(""),
            EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""),
            StringCrypto.decode(""), StringCrypto.decode(""), controller.vipProduct.getShowGoodsName() ?: "")
        )
        PayManager.payByType(controller)
    }
}
