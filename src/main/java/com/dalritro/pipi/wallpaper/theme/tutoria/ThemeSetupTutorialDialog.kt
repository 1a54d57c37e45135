/*
 * Shows a centered popup from dialog_theme_setup_tutorial. The close icon only dismisses it, while
 * the confirm button dismisses it and then calls ActivityLauncher.launch with the stored host
 * context.
 */
package com.dalritro.pipi.wallpaper.theme.tutoria

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_theme_setup_tutorial.view.*
import unnamed.ActivityLauncher

/**
 * 设置主题教程弹窗提示
 */
class ThemeSetupTutorialDialog(context: Context) : BaseCenterPopupView(context) {

    /**
     * Kept so the confirm click handler can pass the constructor's context to ActivityLauncher.
     */
    var hostContext = context

    override fun onCreate() {
        super.onCreate()
        imgClose.setOnClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener {
            dismiss()
            ActivityLauncher.launch(hostContext)
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_setup_tutorial
    }


}
