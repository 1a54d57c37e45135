// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup.enums, not served): how a popup comes in; NoAnimation
// shows it at once.
package com.lxj.xpopup.enums

enum class PopupAnimation {
    NoAnimation
}
