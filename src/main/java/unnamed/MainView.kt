/*
 * Callback for the main screen, given the index of the page it switched to.
 */
package unnamed

/** 主页：切换到某一页时回调 */
interface MainView {
    fun onPageChanged(position: Int)
}
