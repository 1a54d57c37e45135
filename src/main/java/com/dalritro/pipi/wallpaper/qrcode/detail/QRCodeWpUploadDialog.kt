/*
 * A bottom popup that asks the user whether to upload a QR-code wallpaper. Callers open it through
 * the companion show(), which wraps a new instance in a PopupBuilder. When created, it reports one
 * event and binds the layout. The upload button reports, dismisses, then runs the caller's
 * callback; the close button reports and dismisses without the callback. Every event carries the
 * bean's id.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.databinding.DialogQrCodeWpUploadBinding
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import unnamed.EventTracker
import unnamed.DialogBuilder.PopupBuilder
import unnamed.StringCrypto

/**
 * 是否上传二维码壁纸弹窗
 */
class QRCodeWpUploadDialog(
    context: Context,
    /** 二维码壁纸信息 */
    private val qrBean: QRCodeWpBean,
    /** 用户点击上传壁纸后的回调 */
    private val uploadCallback: () -> Unit
) : BaseBottomPopupView(context) {

    companion object {
        /**
         * Builds a fresh dialog on each call, so the callback belongs to that single showing.
         */
        fun show(
            context: Context,
            bean: QRCodeWpBean,
            uploadCallback: () -> Unit
        ) {
            PopupBuilder(context)
                .setView(QRCodeWpUploadDialog(context, bean, uploadCallback))
                .show()
        }


    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_qr_code_wp_upload
    }


    private fun invokeUploadCallback() {
        uploadCallback.invoke()
    }

    //region 上报事件
    private fun reportEvent(params: String, retrAction: String) {
        // Each event is tagged with qrBean.id as recBatch, so the events of one wallpaper can be
        // grouped together.
        EventTracker.trackEvent(
            StringCrypto.decode(""),
            EventTracker.buildEventBean(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                params = params,
                retrAction = retrAction,
                recBatch = qrBean.id.toString()
            )
        )
    }
    //endregion


    override fun onCreate() {

        // Reported once per creation, before any button can be tapped.
        reportEvent("", StringCrypto.decode(""))

        val binding = DialogQrCodeWpUploadBinding.bind(popupImplView)

        binding.uploadButton.setOnClickListener {
            reportEvent(StringCrypto.decode(""),
                StringCrypto.decode(""))
            // The callback is handed to dismissWith instead of being called here, which ties it to
            // the dismissal rather than to the tap.
            dismissWith { invokeUploadCallback() }
        }

        binding.closeButton.setOnClickListener {
            reportEvent(StringCrypto.decode(""),
                StringCrypto.decode(""))
            // Closing never reaches uploadCallback.
            onDismiss()
        }
    }
}
