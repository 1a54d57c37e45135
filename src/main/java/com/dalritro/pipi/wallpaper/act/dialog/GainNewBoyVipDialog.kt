/*
 * Centered popup that announces a granted new-user VIP. On show it logs an event, fills its text
 * from VipManager's current bean, and then calls VipManager.consumeBean. Both the confirm button
 * and the close icon log their own event and dismiss. Every dismissal ends in the optional
 * CloseCallback.
 */
package com.dalritro.pipi.wallpaper.act.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.VipManager

class GainNewBoyVipDialog(
    var hostContext: Context,
    var callBack: CloseCallback? = null
) : BaseCenterPopupView(hostContext) {

    /**
     * Notified from onDismiss, so it fires for any dismissal, not only the two buttons.
     */
    interface CloseCallback {
        fun close()
    }

    public override fun getImplLayoutId(): Int = R.layout.layout_dialog_gain_new_people_vip
    /**
     * Caps the popup at 296 dp, converted to pixels for the current screen density.
     */
    public override fun getMaxWidth(): Int = ConvertUtils.dp2px(296f)
    public override fun onShow() {
        super.onShow()

        EventTracker.track(
            StringCrypto.decrypt(""),
            EventTracker.copy(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                null,
                StringCrypto.decrypt("")
            )
        )


        // Gives null when VipManager has no bean or the bean has no doc. The line below then uses
        // the decrypted default text instead.
        val content = VipManager.getNewPeopleVipBean()?.freeVipCompleteDoc
        findViewById<TextView>(R.id.tvVipName).text = if (TextUtils.isEmpty(content)) StringCrypto.decrypt("") else content

        // Runs on every show, after the text has already been read from the bean.
        VipManager.consumeBean()

        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.copy(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            // Dismissing here reaches onDismiss, which calls the callback.
            dismiss()
        }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.track(
                StringCrypto.decrypt(""),
                EventTracker.copy(
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt(""),
                    StringCrypto.decrypt("")
                )
            )
            dismiss()
        }

    }

    public override fun onDismiss() {
        super.onDismiss()
        // Runs after the base class's own dismiss handling.
        callBack?.close()
    }

}
