/*
 * Centered popup that shows the opened-state layout: its close icon and confirm button both
 * dismiss it, and any dismissal fires closeCallback.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.app.Activity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_ky_opened.view.*

class KYOpenedDialog(
    activity: Activity,
    var closeCallback: () -> Unit
) : BaseCenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ky_opened
    }

    // Uses the same 80dp total inset as the other KY center dialogs.
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80f)
    }

    override fun onCreate() {
        super.onCreate()
        imgClose.setOnClickListener { this.dismiss() }
        tvSure.setOnClickListener { this.dismiss() }
    }

    // Runs after the base teardown, so the callback fires once per dismissal, whichever control
    // caused it.
    override fun onDismiss() {
        super.onDismiss()
        closeCallback.invoke()
    }
}
