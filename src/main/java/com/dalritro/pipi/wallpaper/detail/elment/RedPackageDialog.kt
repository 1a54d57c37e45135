/*
 * A screen-wide centered popup that shows a red package's amount and description and reports each
 * step through EventTracker. Tapping the open image switches it to its opened layout and calls
 * onOpen. The use button calls onUse, while any other dismissal calls close. isCall2CloseDialog
 * links the use click to onDismiss: it is cleared just before that dismissal so close is not also
 * sent.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.main.bean.RedPackage
import kotlinx.android.synthetic.main.layout_dialog_red_package.view.*
import unnamed.EventTracker
import unnamed.StringCrypto

class RedPackageDialog(var mContext: Context, var callback: RedPackageCallback? = null, var redPackage: RedPackage?) :
    BaseCenterPopupView(mContext) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_red_package
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }


    override fun onCreate() {
        super.onCreate()
        EventTracker.track(
            StringCrypto.decode(""),
            EventTracker.buildParams(
                StringCrypto.decode(""),
                StringCrypto.decode(""),
                actionType = StringCrypto.decode(""),
            )
        )

        // A null redPackage or a null field leaves the label empty instead of failing.
        tvPrice.text = redPackage?.amount ?: ""
        tvHint.text = redPackage?.redPackageDes ?: ""
        imgOpen.setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                )
            )
            // The layout switches before onOpen runs, and the popup stays shown in its opened
            // state.
            showOpenedState()
            callback?.onOpen()
        }//未开启状态
        tvUse.setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                )
            )
            // This must be cleared before dismiss because onDismiss reads it. Only onUse then
            // reaches the callback, after the popup is dismissed.
            isCall2CloseDialog = false
            dismiss()
            callback?.onUse()
        }

        imgClose.setOnClickListener {
            EventTracker.track(
                StringCrypto.decode(""),
                EventTracker.buildParams(
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                    StringCrypto.decode(""),
                )
            )
            dismiss()
        }
    }

    /**
     * Starts true, so closing through imgClose or any other dismissal reports close. Only the use
     * button sets it false, and nothing sets it back.
     */
    var isCall2CloseDialog = true //是否需要回调
    override fun onDismiss() {
        super.onDismiss()
        if (isCall2CloseDialog) {
            callback?.close()
        }
    }

    /**已开启状态*/
    private fun showOpenedState() {
        // This is one-way: it hides the closed-state views and reveals the price, the use button
        // and the opened background, with no path back to the closed layout.
        imgCloseStateTitle.visibility = View.GONE
        imgOpen.visibility = View.GONE
        tvHint.visibility = View.GONE


        tvOpenStateTitle.visibility = View.VISIBLE
        llPrice.visibility = View.VISIBLE
        tvUse.visibility = View.VISIBLE
        rlRootView.setBackgroundResource(R.mipmap.open_state_red_package)


    }

    interface RedPackageCallback {
        fun close()
        fun onOpen()
        fun onUse()
    }
}
