/*
 * Centered popup that shows a title and message before a permission request, with one button that
 * closes it and then calls callback.
 */
package com.dalritro.pipi.wallpaper.base.utils.permission

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

class Before2RequestPermissionDialog(
    context: Context,
    val title: String = "",
    val message: String = "",
    var callback: (know: Boolean) -> Unit
) : BaseCenterPopupView(context) {


    // 添加点击知道了回调
    private fun onKnowClicked(view: View) {
        dismiss()
        // Called after dismiss, and only ever with true; no path in this class passes false.
        callback.invoke(true)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvKnow).setOnClickListener(::onKnowClicked)
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvInfo).text = message
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_before_to_request_permission
    }

    override fun getMaxWidth(): Int {
        // Leaves 36dp on each side. For example, a 1080px screen at 3x density gives 1080 - 216 =
        // 864px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(72f)
    }

}
