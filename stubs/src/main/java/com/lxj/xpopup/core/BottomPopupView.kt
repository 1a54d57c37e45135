// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core, not served): a popup at the bottom of the screen.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class BottomPopupView(context: Context) : BasePopupView(context) {

    /** The popup's content. */
    val bottomPopupContainer
        get() = popupImplView

    override fun placeContent(params: LayoutParams) {
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }
}
