/*
 * The default body does nothing, so implementers override onItemSelected only when they need it.
 */
package unnamed

/**
 * 主页签下的页面：切到某个页签时收到通知
 */
interface PageLifecycle {
    fun onItemSelected(position: Int) {}
}
