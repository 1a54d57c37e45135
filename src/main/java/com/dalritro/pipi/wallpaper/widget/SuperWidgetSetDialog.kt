/*
 * A bottom popup with a close button and two action buttons, each of which reports a fixed integer
 * code to the caller's callback. onCreate calls the init steps in a fixed order, and initListener
 * connects each button to its handler. Only the close handler also dismisses the popup. The owner
 * can call disableSetWallpaperButton to show the wallpaper button as inactive.
 */
package com.dalritro.pipi.wallpaper.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import unnamed.ActionExecutor
import unnamed.Callback2
import unnamed.StringCrypto

@SuppressLint("ViewConstructor")
class SuperWidgetSetDialog(context: Context, private val callback: Callback2<Int>) :
    BaseBottomPopupView(context), ActionExecutor {

    /**
     * After the base setup, runs data, view, listener and post-create steps in that order;
     * initData, initView and onPostCreate are empty here.
     */
    override fun onCreate() {
        super.onCreate()
        initData()
        initView()
        initListener()
        onPostCreate()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick(it) }
        findViewById<TextView>(R.id.tvSetWallpaper).setOnClickListener { onSetWallpaperClick(it) }
        findViewById<TextView>(R.id.tvSetWidget).setOnClickListener { onSetWidgetClick(it) }
    }

    override fun initData() {

    }

    override fun initView() {

    }

    /**
     * The safe call makes this a no-op when the view is missing; otherwise it turns off clicks and
     * swaps the label, background and text colour.
     */
    fun disableSetWallpaperButton() {
        findViewById<TextView>(R.id.tvSetWallpaper)?.apply {
            isClickable = false
            text = StringCrypto.decode("")
            setBackgroundResource(R.drawable.bg_f4f5f6_c35)
            setTextColor(Color.parseColor(StringCrypto.decode("")))
        }
    }

    override fun onPostCreate() {

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_super_widget_set
    }

    // Result codes: 0 closed, 100 set wallpaper, 200 set widget
    private fun onSetWallpaperClick(view: View) {
        callback.call(100)
    }

    private fun onSetWidgetClick(view: View) {
        callback.call(200)
    }

    /**
     * Sends 0 before dismissing, so the callback runs while the popup is still shown.
     */
    private fun onCloseClick(view: View) {
        callback.call(0)
        onDismiss()
    }
}
