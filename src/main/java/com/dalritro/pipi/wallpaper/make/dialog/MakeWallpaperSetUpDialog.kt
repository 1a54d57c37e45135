/*
 * Shows a centered popup that reports a success or failure result, chosen by dialogType.
 * bindContent builds the message from decoded text, swaps in the failure logo for non-success
 * types, colors part of the text and wires both buttons. Each button dismisses the popup before
 * calling the optional callback. Only the success type records tracking events: one when content
 * is bound and one when confirm is tapped, both carrying the caller's message.
 */
package com.dalritro.pipi.wallpaper.make.dialog

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker
import unnamed.StringCrypto.decode

/**
 func:制作设置弹窗
 */
class MakeWallpaperSetUpDialog(
    val activity: Activity,
    private val dialogType: SetUpDialogType,
    val callback: PopupCallback?,
    private val message:String =""
) : BaseCenterPopupView(activity) {

    /**
     * Reports which button closed the popup: onConfirm for the confirm text, close for the close
     * icon, each called after dismiss().
     */
    interface PopupCallback {
        fun onConfirm()
        fun close()
    }

    /**
     * Base text that bindContent appends the success or failure part to before styling.
     */
    private var msg: String = decode("")

    override fun bindContent() {
        super.bindContent()
        // Success keeps the layout's default logo and records a display event; every other type
        // replaces the logo with the failure image.
        if (dialogType == SetUpDialogType.success) {
            msg += decode("")
            EventTracker.trackEvent(
                decode(""),
                EventTracker.buildDetailEvent(
                    decode(""),
                    decode(""),
                    buttonType = decode(""),
                    message = message
                )
            )
        } else {
            msg += decode("")
            findViewById<ImageView>(R.id.makeDialogSetupLogo).setImageResource(R.mipmap.make_dialog_setup_failure_logo)
        }

        val spannable = SpannableStringBuilder(msg)
        // The color span covers characters 2 through 11, since end index 12 is exclusive, so msg
        // must be at least 12 characters long or setSpan throws.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(decode(""))),
            2,
            12,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<TextView>(R.id.makeDialogSetupDetails).text = spannable

        // Dismisses first, then notifies the callback; the success-only event is sent after the
        // callback returns.
        findViewById<TextView>(R.id.makeDialogSetupSure).setOnClickListener {
            dismiss()
            callback?.onConfirm()

            if (dialogType == SetUpDialogType.success) {
                EventTracker.trackEvent(
                    decode(""),
                    EventTracker.buildDetailEvent(
                        decode(""),
                        decode(""),
                        decode(""),
                        decode(""),
                        message = message
                    )
                )
            }
        }
        findViewById<ImageView>(R.id.makeDialogSetupClose).setOnClickListener {
            dismiss()
            callback?.close()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_make_setup
    }


}
