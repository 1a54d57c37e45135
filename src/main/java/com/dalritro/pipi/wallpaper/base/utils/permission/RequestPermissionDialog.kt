/*
 * Centered popup asking the user about a permission, with cancel and settings buttons. Because the
 * constructor is private, it is built only through the Launcher companion's show. Both buttons
 * only dismiss it, and the result is delivered from onDismiss. onConfirm runs if the settings
 * button set confirmed; otherwise onCancel runs, so any other way of closing counts as cancel.
 */
package com.dalritro.pipi.wallpaper.base.utils.permission

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.DialogBuilder

class RequestPermissionDialog private constructor(
    context: Context,
    var title: String,
    var info: String,
    var callback: ActionCallback
) : BaseCenterPopupView(context) {

    interface ActionCallback {
        fun onCancel()
        fun onConfirm()
    }

    /**
     * Set before dismiss so that onDismiss sees it when choosing which callback to run.
     */
    private var confirmed = false

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onSetClicked(view: View) {
        confirmed = true
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(::onCancelClicked)
        findViewById<TextView>(R.id.tvSet).setOnClickListener(::onSetClicked)
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvMessage).text = info
    }

    override fun onDismiss() {
        super.onDismiss()
        if (confirmed) callback.onConfirm() else callback.onCancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_permission_dialog
    }

    override fun getMaxWidth(): Int {
        // Leaves 32dp on each side of the screen width.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    companion object Launcher {
        fun show(context: Context, title: String, info: String, callback: ActionCallback) {
            DialogBuilder.PopupBuilder(context)
                .asCustom(RequestPermissionDialog(context, title, info, callback))
                .show()
        }
    }

}
