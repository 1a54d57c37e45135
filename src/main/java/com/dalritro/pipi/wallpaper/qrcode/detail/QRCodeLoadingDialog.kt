package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.DialogBuilder

class QRCodeLoadingDialog(context: Context) : BaseCenterPopupView(context) {
    companion object {
        // Builds the loading popup with the QR code layout and shows it right away
        fun createLoadingPopup(context: Context): LoadingPopupView {
            val view = DialogBuilder
                .PopupBuilder(context)
                .asCustom(LoadingPopupView(context, R.layout.dialog_qr_code_loading).setTitle("")) as LoadingPopupView
            view.show()
            return view
        }
    }
}
