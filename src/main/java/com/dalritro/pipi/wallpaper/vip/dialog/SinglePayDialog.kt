package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import unnamed.DialogBuilder
import unnamed.ResultCallback2

/**
 * Offers VIP content two ways: open VIP (the callback gets 1) or pay for this one item (the pay
 * confirmation answers [result]); closing answers 0 to the callback.
 */
class SinglePayDialog(
    private val activity: Activity,
    private val scene: Scene,
    private val eventHelper: EventHelper,
    private val result: ResultCallback2<Int, Int>
) : BaseBottomPopupView(activity) {

    /** What is paid for once. */
    enum class Scene {
        WALLPAPER
    }

    private var callback: (Int) -> Unit = {}

    fun setCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_single_pay

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.imgClose).setOnClickListener {
            dismiss()
            callback(0)
        }
        findViewById<View>(R.id.tvGrantVip).setOnClickListener {
            dismiss()
            callback(1)
        }
        findViewById<View>(R.id.llSinglePay).setOnClickListener {
            dismiss()
            DialogBuilder.PopupBuilder(activity)
                .setCancelable(false)
                .asCustom(SinglePayConfirmDialog(activity, scene, eventHelper, result))
                .show()
        }
    }
}
