/*
 * A centered popup asks the user about a permission and shows a hint whose middle part depends on
 * style. It reports the user's answer through an optional ChoiceCallback. The click handlers read
 * callBack only when tapped, so withCallBack may be called any time before a button is pressed.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.app.Activity
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.layout_check_permission_dialog.view.*
import unnamed.StringCrypto

class CheckPermissionDialog(
    var activity: Activity,
    var style: Int = 0
) : BaseCenterPopupView(activity) {

    var callBack: ChoiceCallback? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Styles 1 and 2 each pick a decoded middle segment. Any other style leaves it blank, so
        // the hint is just the two fixed parts.
        var contents = when (style) {
            1 -> StringCrypto.decode("")
            2 -> StringCrypto.decode("")
            else -> ""
        }
        val hintInfo =
            StringCrypto.decode("") +
                    contents +
                    StringCrypto.decode("")
        tvHintInfo.text = hintInfo
        contentView.imgClose.setOnClickListener {
            dismiss()
        }
        // tvNoOpened reports choice 0 and tvOpened reports choice 1, each with the current style,
        // then dismisses. If no callback is set, only the dismiss happens.
        tvNoOpened.setOnClickListener {
            callBack?.onChoice(style, 0)
            dismiss()
        }
        tvOpened.setOnClickListener {
            callBack?.onChoice(style, 1)
            dismiss()
        }
    }

    fun withCallBack(callBack: ChoiceCallback?): CheckPermissionDialog {
        this.callBack = callBack
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_check_permission_dialog
    }

    /**
     * Width is the screen width minus 64dp. For example, a 1080px screen at density 3 gives 1080 −
     * 192 = 888px.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    interface ChoiceCallback {
        fun onChoice(style: Int, choice: Int)
    }

}
