/*
 * Shows a centered confirmation popup about using a multi-class wallpaper, with a close icon, a
 * cancel button and an apply button. The companion show method builds it through DialogBuilder
 * with cancelable and dismiss-on-outside-touch both set to false. Close and cancel run
 * closeCallBack, apply runs useCallback, and each button then dismisses.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.DialogBuilder

class MakeSure4UseMulticlassWallpaperDialog constructor(
    var activity: Activity,
    var closeCallBack: () -> Unit,
    var useCallback: () -> Unit
) : BaseCenterPopupView(activity) {

    companion object {
        fun show(activity: Activity, closeCallBack: () -> Unit, useCallback: () -> Unit) {
            // Use this entry point rather than constructing the dialog directly, so the
            // non-cancelable settings are applied.
            DialogBuilder.PopupBuilder(activity)
                .setCancelable(false)
                .setDismissOnTouchOutside(false)
                .asCustom(MakeSure4UseMulticlassWallpaperDialog(activity, closeCallBack, useCallback))
                .show()
        }
    }

    //控制弹窗窗口的最大宽度
    override fun getMaxWidth(): Int {
        // This leaves 24dp on each side. For example, a 1080px-wide screen at density 3 gives 1080
        // - 144 = 936px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_sure_use_multiclass_wallpaper
    }

    //每个窗口的具体逻辑也是在这里
    override fun setupViews() {
        super.setupViews()

        // The close icon and the cancel button share the same behavior: the callback runs first,
        // then the popup dismisses.
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            closeCallBack()
            dismiss()
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            closeCallBack()
            dismiss()
        }

        findViewById<TextView>(R.id.tvApply).setOnClickListener {
            useCallback()
            dismiss()
        }
    }
}
