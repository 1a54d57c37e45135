/*
 * On confirm, tracks an event with the product's display name (empty if none), sets isPay4Second
 * on the controller's product, then calls PayManager.startInnerBuy.
 */
package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.ConfirmListener
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.VipPayController

class ConfirmPayListener(private val controller: VipPayController) : ConfirmListener {
    override fun onConfirm() {

        EventTracker.track(StringCrypto.decode(""),
            EventTracker.buildEvent(StringCrypto.decode(""), StringCrypto.decode(""),
                StringCrypto.decode(""), StringCrypto.decode(""), controller.vipProduct.getShowGoodsName() ?: "")
        )

        Tag.logTag(StringCrypto.decode(""))
        val toUse = controller.vipProduct
        // The flag is set on the controller's own product object before startInnerBuy receives the
        // controller.
        toUse.isPay4Second = true
        PayManager.startInnerBuy(controller)
    }
}
