/*
 * Centered success popup that shows a day count and a three-part styled message whose middle part
 * opens the QQ customer service link; closing it by the icon or the confirm button fires
 * closeCallback.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.app.Activity
import android.graphics.Color
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.LinkType
import kotlinx.android.synthetic.main.dialog_ky_success.view.*
import unnamed.AppLinkOpener
import unnamed.StringCrypto

class KYSuccessDialog(
    var activity: Activity,
    var closeCallback: () -> Unit
) : BaseCenterPopupView(activity) {
    /**
     * Read only in onCreate, so it must be set before the popup is first shown; it defaults to 7.
     */
    var dayNum = 7

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ky_success
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80f)
    }

    override fun onCreate() {
        super.onCreate()

        tvNum.text = dayNum.toString()
        // Each append starts a new segment, and the setForegroundColor or setClickSpan that
        // follows styles only that segment, so the second segment is the clickable one; create
        // writes the result into tvInfo.
        SpanUtils.with(tvInfo)
            .append(StringCrypto.decode(""))
            .setForegroundColor(
                Color.parseColor(
                    StringCrypto.decode("")
                )
            )
            .append(StringCrypto.decode(""))
            .setForegroundColor(
                Color.parseColor(
                    StringCrypto.decode("")
                )
            )
            .setClickSpan(object : ClickableSpan() {
                // Opens the link with the activity field rather than the popup's own context.
                override fun onClick(widget: View) {
                    AppLinkOpener.open(activity, LinkType.QQ_CUSTOMER_SERVICES);
                }
            })
            .append(StringCrypto.decode(""))
            .setForegroundColor(
            Color.parseColor(
                StringCrypto.decode("")
            )
        ).create()

        imgClose.setOnClickListener { this.dismiss() }
        tvSure.setOnClickListener { this.dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        closeCallback.invoke()
    }
}
