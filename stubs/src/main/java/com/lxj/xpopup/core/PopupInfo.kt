// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core, not served): how a popup shows, as a builder sets it
// before BasePopupView.show().
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.enums.PopupAnimation

class PopupInfo {
    /** Whether a shade covers the screen behind the popup. */
    var hasShadowBg = true

    /** The shade's colour; 0 for the default half-black. */
    var shadowBgColor = 0
    var isDismissOnTouchOutside = true
    var isDismissOnBackPressed = true

    /** Whether XPopup's own confirm and list popups dismiss after a choice (none of those is used here). */
    var autoDismiss = true

    /** Whether the popup's window hides the status bar. */
    var isFullScreen = false
    var popupAnimation: PopupAnimation? = null

    /** The view an AttachPopupView shows under, moved by offsetX and offsetY. */
    var atView: View? = null
    var offsetX = 0
    var offsetY = 0
}
