/*
 * Shows a centered hint popup with a close icon and a confirm button. Both buttons dismiss it, and
 * only the confirm button then notifies the optional SureClickListener. That listener is set
 * through withClickListener, which returns the dialog so the call can be chained.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

class FirstSetWallpaperDialog constructor(mContext: Context) : BaseCenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_first_set_wallpaper_hint
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSureClick(view: View) {
        dismiss()
        // This runs after dismiss. If no listener was set, the safe call skips it and confirm
        // behaves like close.
        clickListener?.onClick()
    }

    override fun setupViews() {
        super.setupViews()
        findViewById<ImageView>(R.id.imgFirstSetWallPaperClose).setOnClickListener(::onCloseClick)
        findViewById<TextView>(R.id.tvFirstSetWallPaperSure).setOnClickListener(::onSureClick)
    }


    var clickListener: SureClickListener? = null


    interface SureClickListener {
        fun onClick()
    }

    /**
     * Returns this so the listener can be attached inline while the dialog is being built.
     */
    fun withClickListener(listener: SureClickListener): FirstSetWallpaperDialog {
        clickListener = listener
        return this
    }
}
