/*
 * A PopupBuilder gathers display settings in one PopupInfo and then either gives them to a popup
 * through asCustom, leaving show() to the caller, or stores a popup via setDialog or an alias and
 * shows it in show(). Each setter returns the builder, so calls chain in any order before that
 * final step.
 */
package unnamed

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo

/**
 * 弹窗的构建：设置弹窗怎样显示（返回键、点外面能否关闭，遮罩颜色，样式），再显示给定的弹窗。
 */
object DialogBuilder {

    /** DialogBuilder.Builder(context) 的写法 */
    fun Builder(context: Context) = PopupBuilder(context)

    class PopupBuilder(context: Context) {

        private val info = PopupInfo()
        private var popup: BasePopupView? = null

        /** 能否用返回键和点弹窗外面关闭 */
        fun setCancelable(cancelable: Boolean) = apply {
            // Back press and outside touch are switched together here; a later
            // dismissOnTouchOutside call can still override the touch flag on its own.
            info.isDismissOnBackPressed = cancelable
            info.isDismissOnTouchOutside = cancelable
        }

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { info.isDismissOnTouchOutside = dismiss }

        fun setDismissOnTouchOutside(dismiss: Boolean) = dismissOnTouchOutside(dismiss)

        fun setCanceledOnTouchOutside(dismiss: Boolean) = dismissOnTouchOutside(dismiss)

        /** 弹窗后面有没有遮罩 */
        fun setHasShadow(hasShadow: Boolean) = apply { info.hasShadowBg = hasShadow }

        /** 弹窗里的操作做完后是否自动关闭 */
        fun setAutoDismiss(autoDismiss: Boolean) = apply { info.autoDismiss = autoDismiss }

        /** 弹窗显示时是否全屏（盖住状态栏） */
        fun setFullScreen(fullScreen: Boolean) = apply { info.isFullScreen = fullScreen }

        fun setStyle(style: SubjectStyle) = apply { info.popupAnimation = style.animation }

        /** 遮罩颜色 */
        fun setBackgroundColor(color: Int) = apply { info.shadowBgColor = color }

        /** 给弹窗带上这些设置，由调用方 show() */
        fun asCustom(view: BasePopupView): BasePopupView {
            // The view's settings are replaced by this builder's PopupInfo, so whatever the view's
            // own PopupInfo held before is no longer used.
            view.popupInfo = info
            return view
        }

        /** 要显示的弹窗，show() 时显示 */
        fun setDialog(view: BasePopupView) = apply { popup = view }

        // This and the aliases below only store the popup for show(); a later call replaces an
        // earlier one.
        fun setCustomView(view: BasePopupView) = setDialog(view)

        fun attachPopup(view: BasePopupView) = setDialog(view)

        fun setContent(view: BasePopupView) = setDialog(view)

        fun showDialog(view: BasePopupView) = setDialog(view)

        fun setView(view: BasePopupView) = setDialog(view)

        fun withDialog(view: BasePopupView) = setDialog(view)

        fun withPopup(view: BasePopupView) = setDialog(view)

        // With no stored popup nothing is shown and null is returned; otherwise the settings are
        // applied first, then the popup is shown.
        fun show(): BasePopupView? = popup?.let { asCustom(it).show() }
    }
}
