// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core, not served): a popup that shows the layout of
// getImplLayoutId() over a shade, in a full-screen translucent Dialog, until dismiss(), the back key or a touch
// outside it; onCreate runs once when the layout is first made, onShow on each show, onDismiss on each dismissal.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupAnimation

open class BasePopupView(context: Context) : FrameLayout(context) {

    /** How this popup shows (a builder sets it before show). */
    var popupInfo = PopupInfo()
    private var dialog: Dialog? = null
    private var content: View? = null

    protected open fun getImplLayoutId(): Int = 0

    /** The widest the popup's content may be, in pixels; 0 for no limit. */
    protected open fun getMaxWidth(): Int = 0

    protected open fun onCreate() {}

    protected open fun onShow() {}

    protected open fun onDismiss() {}

    /** Makes the popup's content view, from getImplLayoutId(). */
    protected open fun createContent(): View? {
        val layoutId = getImplLayoutId()
        return if (layoutId == 0) null else LayoutInflater.from(context).inflate(layoutId, this, false)
    }

    /** Places the content on the screen (centred here). */
    protected open fun placeContent(params: LayoutParams) {
        params.gravity = Gravity.CENTER
    }

    open fun show(): BasePopupView {
        if (dialog?.isShowing == true) return this
        var view = content
        if (view == null) {
            view = createContent() ?: View(context)
            // touches on the content stay there; those on the shade around it dismiss
            view.isClickable = true
            val wrap = LayoutParams.WRAP_CONTENT
            addView(view, view.layoutParams as? LayoutParams ?: LayoutParams(wrap, wrap))
            content = view
            setOnClickListener { if (popupInfo.isDismissOnTouchOutside) dismiss() }
            onCreate()
        }
        val params = view.layoutParams as LayoutParams
        placeContent(params)
        view.layoutParams = params
        val info = popupInfo
        val shade = if (info.shadowBgColor != 0) info.shadowBgColor else SHADE
        setBackgroundColor(if (info.hasShadowBg) shade else Color.TRANSPARENT)
        (parent as? ViewGroup)?.removeView(this)
        val shown = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        shown.setContentView(this, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        shown.setCancelable(info.isDismissOnBackPressed)
        if (info.popupAnimation == PopupAnimation.NoAnimation) shown.window?.setWindowAnimations(0)
        shown.setOnDismissListener {
            dialog = null
            onDismiss()
        }
        dialog = shown
        shown.show()
        onShow()
        return this
    }

    open fun dismiss() {
        dialog?.dismiss()
    }

    private companion object {
        const val SHADE = 0x7F000000
    }
}
