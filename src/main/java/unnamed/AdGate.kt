/*
 * Holds showing popups in a set, so registering one twice stores it once and removing an absent
 * one does nothing. release clears every entry at once, so popups still open after a full-screen
 * ad loads stop blocking.
 */
package unnamed

import com.lxj.xpopup.core.BasePopupView

/**
 * 弹窗显示时挡住插屏等广告：显示中的弹窗登记在这里，有登记的弹窗时 isBlocked 为 true。
 */
object AdGate {

    private val showing = LinkedHashSet<BasePopupView>()

    val isBlocked: Boolean
        get() = showing.isNotEmpty()

    fun registerPopup(popup: BasePopupView) {
        showing.add(popup)
    }

    fun unregisterPopup(popup: BasePopupView) {
        showing.remove(popup)
    }

    /** 不再挡广告（全屏广告已加载时） */
    fun release() {
        showing.clear()
    }
}
