/*
 * Asks the user to agree in a centered popup whose text wraps the app name. Agree reports 200 to
 * the current callback and then dismisses the popup. Cancel only dismisses, and the callback is
 * not called.
 */
package com.dalritro.pipi.wallpaper.mine.elment

import android.content.Context
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_confirm_agreenment.view.*
import unnamed.Callback2
import unnamed.StringCrypto

class ConfirmAgreementDialog(context: Context, callback: Callback2<Int>) :
    BaseCenterPopupView(context) {

    override fun getMaxWidth(): Int {
        // Leaves 48dp across the width, for example 1080px − 144px = 936px at density 3.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    override fun onCreate() {
        super.onCreate()
        tv1.text =
            StringCrypto.decode("") + StringUtils.getString(R.string.app_name) + StringCrypto.decode("")
        tvAgree.setOnClickListener {
            // Reads the callback property at click time, so a value set through customCallBack
            // after creation is used.
            callback.call(200)
            dismiss()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_agreenment
    }

    private var callback = callback

    var customCallBack: Callback2<Int>
        get() = callback
        set(value) {
            callback = value
        }
}
