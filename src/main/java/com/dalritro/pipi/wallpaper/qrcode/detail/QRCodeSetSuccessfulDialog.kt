/*
 * Shows a centered popup after a QR code is set and reports user actions to the event tracker,
 * tagging every event with the QR code bean id. The layout comes from getImplLayoutId, and
 * bindPopupViews tracks one event when the views are bound. It then attaches two click handlers
 * that each track their own event before dismissing the popup.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.databinding.DialogQrCodeSetSuccessfulBinding
import unnamed.EventTracker
import unnamed.StringCrypto

/**
 * qrCodeBeanId is the only state kept, and it is passed unchanged into all three tracked events.
 */
class QRCodeSetSuccessfulDialog(
    context: Context,
    private val qrCodeBeanId: String = ""
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_qr_code_set_successful
    }

    override fun bindPopupViews() {
        super.bindPopupViews()
        // This event is recorded during binding, before the user clicks anything.
        EventTracker.track(
            StringCrypto.decode(""), EventTracker.copy(
                eventName = StringCrypto.decode(""),
                eventType = StringCrypto.decode(""),
                pageName = StringCrypto.decode(""),
                qrCodeBeanId = qrCodeBeanId,
                eventSource = StringCrypto.decode(""),
            )
        )
        val binding = DialogQrCodeSetSuccessfulBinding.bind(popupImplView)
        // The confirm text and the close image have handlers of the same shape: track first, then
        // dismiss.
        binding.setCallSureText.setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""), EventTracker.copy(
                    eventName = StringCrypto.decode(""),
                    eventType = StringCrypto.decode(""),
                    pageName = StringCrypto.decode(""),
                    qrCodeBeanId = qrCodeBeanId,
                    eventSource = StringCrypto.decode(""),
                )
            )
            dismiss()
        }
        binding.settingCloseImage.setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""), EventTracker.copy(
                    eventName = StringCrypto.decode(""),
                    eventType = StringCrypto.decode(""),
                    pageName = StringCrypto.decode(""),
                    qrCodeBeanId = qrCodeBeanId,
                    eventSource = StringCrypto.decode(""),
                )
            )
            dismiss()
        }
    }
}
