// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core, not served): a popup shown under the view it is
// attached to (PopupInfo.atView), or at the top of the screen without one.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class AttachPopupView(context: Context) : BasePopupView(context) {

    override fun placeContent(params: LayoutParams) {
        params.gravity = Gravity.TOP or Gravity.START
        val anchor = popupInfo.atView ?: return
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        params.leftMargin = location[0] + popupInfo.offsetX
        params.topMargin = location[1] + anchor.height + popupInfo.offsetY
    }
}
