/*
 * Shows a centered popup after a successful payment for an auto-renewing product. When the product
 * has free days, it writes that count into the info text. Both the confirm button and the close
 * icon send a tracking event and then dismiss. onShown sends one more event with the product name.
 * onDestroy always calls close() on the callback, however the popup was dismissed.
 */
package com.dalritro.pipi.wallpaper.base.pay.dialog

import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_pay_successful_for_auto_renewal.view.*
import unnamed.EventTracker
import unnamed.CloseListener
import unnamed.StringCrypto
import unnamed.VipPayController

class PaySuccessful4AutoRenewalDialog(var payArg: VipPayController, var callback: CloseListener) :
    BaseCenterPopupView(payArg.activity) {


    override fun getImplLayoutId() = R.layout.dialog_pay_successful_for_auto_renewal
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth()

    override fun onCreate() {
        super.onCreate()
        val freeDay = payArg.vipProduct.freeDay
        // A freeDay of zero or less leaves tvInfo with the text from the layout.
        if (freeDay > 0) {
            tvInfo.text = StringCrypto.decrypt("") + freeDay + StringCrypto.decrypt("")
        }

        tvSure.setOnClickListener {
            EventTracker.点击功能(
                StringCrypto.decrypt(""),
                EventTracker.createEventParams(
                    payMode = StringCrypto.decrypt(""),
                    goodCode = StringCrypto.decrypt(""),
                    goodPrice = StringCrypto.decrypt(""),
                    action = StringCrypto.decrypt("")
                )
            )

            onDismiss()
        }

        imgClose.setOnClickListener {
            EventTracker.点击功能(
                StringCrypto.decrypt(""),
                EventTracker.createEventParams(
                    payMode = StringCrypto.decrypt(""),
                    goodCode = StringCrypto.decrypt(""),
                    goodPrice = StringCrypto.decrypt(""),
                    action = StringCrypto.decrypt("")
                )
            )

            onDismiss()
        }
    }

    override fun onShown() {
        super.onShown()

        // The goods name falls back to an empty string when the product has none, so the event
        // parameters never get null.
        EventTracker.点击功能(
            StringCrypto.decrypt(""),
            EventTracker.createEventParams(
                payMode = StringCrypto.decrypt(""),
                goodCode = StringCrypto.decrypt(""),
                action = StringCrypto.decrypt(""),
                goodName = payArg.vipProduct.showGoodsName ?: ""
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // This call does not depend on which button was pressed. Any dismissal reaches close()
        // exactly once per destroy.
        callback.close()
    }
}
