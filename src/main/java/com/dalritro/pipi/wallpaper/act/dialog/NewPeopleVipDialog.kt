/*
 * Centered popup that presents a new-user free-VIP offer from the NewPeopleVipBean it is given.
 * Calling show first records that bean as shown through VipManager. onShow then logs an event and
 * fills the gift text, title and rules from the bean's freeVipContent. Both buttons log an event
 * and dismiss, and every dismissal calls the optional CloseCallback.
 */
package com.dalritro.pipi.wallpaper.act.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.BasePopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.act.NewPeopleVipBean
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker
import unnamed.StringCrypto
import unnamed.VipManager

/**
 * Unlike GainNewBoyVipDialog, the bean is passed in here rather than read from VipManager.
 */
class NewPeopleVipDialog(
    var hostContext: Context,
    var newPeopleVipBean: NewPeopleVipBean,
    var callback: CloseCallback? = null
) : BaseCenterPopupView(hostContext) {

    interface CloseCallback {
        fun close()
    }

    public override fun getImplLayoutId(): Int = R.layout.layout_dialog_new_people_vip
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



        // A missing freeVipContent or an empty giftDoc falls back to the decrypted default text.
        val content = newPeopleVipBean.freeVipContent?.giftDoc
        findViewById<TextView>(R.id.tvDoc).text = if (TextUtils.isEmpty(content)) StringCrypto.decrypt("") else content
        // A missing title shows as empty text, not as "null".
        findViewById<TextView>(R.id.tvDes).text = newPeopleVipBean.freeVipContent?.title ?: ""
        var hint = ""
        // Each rule is followed by a newline, so ["a", "b"] becomes "a\nb\n". A null list leaves
        // tvHint as the layout set it, and an empty list sets it to "".
        newPeopleVipBean.freeVipContent?.rulesDoc?.let { rules ->
            rules.forEach { s ->
                hint += "$s\n"
            }
            findViewById<TextView>(R.id.tvHint).text = hint
        }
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
        // Runs for any dismissal, after the base class's own handling.
        callback?.close()
    }

public override fun show(): BasePopupView {
    //记录弹出
    VipManager.markShown(newPeopleVipBean)
    // The bean has already been marked by this point, so each call of show records it before the
    // popup appears.
    return super.show()
}

}
