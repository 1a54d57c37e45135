// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core, not served): a popup that shows the layout of
// getImplLayoutId() over a shade, in a full-screen translucent Dialog, until dismiss(), the back key or a touch
// outside it. onCreate runs once when the layout is first made, onShow on each show, doAfterDismiss and onDismiss
// on each dismissal, onDestroy when the host activity is destroyed; as a LifecycleOwner it is created with its layout
// and destroyed with its host. The popups that extend it call these hooks and
// dismiss() by other names too; each name runs at its hook's moment.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.enums.PopupAnimation

open class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {

    /** How this popup shows (a builder sets it before show). */
    var popupInfo = PopupInfo()
    private var dialog: Dialog? = null
    private var content: View? = null
    protected var isCreated = false
    private var afterDismiss: Runnable? = null
    private var closedByOnDismiss = false
    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /** The popup's content, made from getImplLayoutId(). */
    val popupImplView: View
        get() = content ?: makeContent()

    /** The popup's content, as the program's dialogs also call it. */
    val dialogRootView: View
        get() = popupImplView
    val contentView: View
        get() = popupImplView
    val dialogView: View
        get() = popupImplView
    val contentRootView: View
        get() = popupImplView

    /** The view that holds the popup's content. */
    val popupContainer: View
        get() = this

    protected open fun getImplLayoutId(): Int = 0

    /** The widest the popup's content may be, in pixels; 0 for no limit. */
    protected open fun getMaxWidth(): Int = 0

    /** The width of the popup's content, in pixels; 0 for the layout's own. */
    protected open fun getPopupWidth(): Int = 0

    protected open fun onCreate() {}

    protected open fun 想玩玩转转想畅转() {}
    protected open fun bindPopupViews() {}
    protected open fun bindContent() {}
    protected open fun onCreateContent() {}
    protected open fun initContent() {}
    protected open fun initDialog() {}

    protected open fun onShow() {}

    protected open fun 想玩转畅畅玩转畅转畅() {}
    protected open fun onShown() {}
    protected open fun afterShown() {}
    protected open fun onDialogShow() {}
    protected open fun onPopupShow() {}
    protected open fun reportShow() {}
    protected open fun onPopupStateChanged() {}

    protected open fun doAfterDismiss() {}

    protected open fun 玩想想想玩玩想想() {}

    /** The dismiss hook; the program also calls it to close a popup that shows, and then it runs once, not again. */
    protected open fun onDismiss() {
        if (dialog == null || closedByOnDismiss) return
        closedByOnDismiss = true
        dismiss()
    }

    protected open fun 转想转玩玩畅() {}
    protected open fun onDismiss2() {}
    protected open fun onDismiss3() {}
    protected open fun onDismiss4() {}
    protected open fun onDismiss5() {}
    protected open fun onPopupDismiss() {}

    /** Runs the create hooks; a popup type whose hooks have more names runs those too. */
    protected open fun runCreateHooks() {
        onCreate()
        想玩玩转转想畅转(); bindPopupViews(); bindContent()
        onCreateContent(); initContent(); initDialog()
    }

    private fun runShowHooks() {
        onShow()
        想玩转畅畅玩转畅转畅(); onShown(); afterShown(); onDialogShow(); onPopupShow(); reportShow(); onPopupStateChanged()
    }

    private fun runDismissHooks() {
        doAfterDismiss()
        玩想想想玩玩想想()
        if (closedByOnDismiss) closedByOnDismiss = false else onDismiss()
        转想转玩玩畅(); onDismiss2(); onDismiss3(); onDismiss4(); onDismiss5(); onPopupDismiss()
    }

    protected open fun onDestroy() {}

    /** The back key was pressed: true when handled here, false to let it dismiss the popup. */
    protected open fun onBackPressed(): Boolean = false

    /** Makes the popup's content view, from getImplLayoutId(). */
    protected open fun createContent(): View? {
        val layoutId = getImplLayoutId()
        return if (layoutId == 0) null else LayoutInflater.from(context).inflate(layoutId, this, false)
    }

    /** Places the content on the screen (centred here). */
    protected open fun placeContent(params: LayoutParams) {
        params.gravity = Gravity.CENTER
    }

    private fun makeContent(): View {
        val view = createContent() ?: View(context)
        // touches on the content stay there; those on the shade around it dismiss
        view.isClickable = true
        val wrap = LayoutParams.WRAP_CONTENT
        addView(view, view.layoutParams as? LayoutParams ?: LayoutParams(wrap, wrap))
        content = view
        return view
    }

    open fun show(): BasePopupView {
        if (dialog?.isShowing == true) return this
        val view = popupImplView
        if (!isCreated) {
            isCreated = true
            setOnClickListener { if (popupInfo.isDismissOnTouchOutside) dismiss() }
            (context as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event != Lifecycle.Event.ON_DESTROY) return
                    source.lifecycle.removeObserver(this)
                    dismiss()
                    onDestroy()
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                }
            })
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            runCreateHooks()
        }
        val params = view.layoutParams as LayoutParams
        if (getPopupWidth() > 0) params.width = getPopupWidth()
        placeContent(params)
        view.layoutParams = params
        val info = popupInfo
        val shade = if (info.shadowBgColor != 0) info.shadowBgColor else SHADE
        setBackgroundColor(if (info.hasShadowBg) shade else Color.TRANSPARENT)
        (parent as? ViewGroup)?.removeView(this)
        val shown = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        shown.setContentView(this, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        shown.setOnKeyListener { _, keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
            if (event.action == KeyEvent.ACTION_UP && !onBackPressed() && popupInfo.isDismissOnBackPressed) dismiss()
            true
        }
        if (info.popupAnimation == PopupAnimation.NoAnimation) shown.window?.setWindowAnimations(0)
        if (info.isFullScreen) shown.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        shown.setOnDismissListener {
            dialog = null
            runDismissHooks()
            afterDismiss?.run()
            afterDismiss = null
        }
        dialog = shown
        shown.show()
        runShowHooks()
        return this
    }

    open fun dismiss() {
        想想想想畅想()
    }

    open fun 想想想想畅想() {
        onConfirm()
    }

    fun dismissDialog() = dismiss()

    fun dismissPopup() = dismiss()

    fun isDialogShowing(): Boolean = dialog?.isShowing == true

    open fun onConfirm() {
        dialog?.dismiss()
    }

    /** Dismisses the popup, then runs [after]. */
    fun dismissWith(after: Runnable?) {
        if (dialog == null) {
            after?.run()
            return
        }
        afterDismiss = after
        dismiss()
    }

    private companion object {
        const val SHADE = 0x7F000000
    }
}
