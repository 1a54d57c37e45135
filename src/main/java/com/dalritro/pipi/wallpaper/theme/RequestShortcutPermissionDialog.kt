/*
 * A centered popup that asks the user to go turn a permission on. Its width is set to the screen
 * width minus 64dp. The close icon and the left button only dismiss it. The right button opens
 * this app's system details settings page and then dismisses the popup.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

class RequestShortcutPermissionDialog : BaseCenterPopupView {
    lateinit var hostContext: Context
    constructor(hostContext: Context): super(hostContext) {
       this.hostContext = hostContext
    }

    override fun getImplLayoutId(): Int {return R.layout.dialog_layout_request_shortcuts_permission}
    /**
     * The width is derived in pixels: a 1080px wide screen at density 3 gives 1080 - 192 = 888px.
     * getPopupWidth uses the same formula, so the popup is always exactly this wide.
     */
    override fun getMaxWidth(): Int {return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)}
    override fun getPopupWidth(): Int {return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)}


    override fun onCreate() {
        super.onCreate()
        setupClickListeners()
    }
    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { dismiss() }
        //暂不开启
        findViewById<TextView>(R.id.tvLeft).setOnClickListener { dismiss() }
        //去开启
        findViewById<TextView>(R.id.tvRight).setOnClickListener {
            // The settings page is started before dismiss(), so the popup closes whether or not
            // the user changes anything there.
            PermissionUtils.launchAppDetailsSettings()
            dismiss()
        }
    }
}
