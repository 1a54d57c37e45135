/*
 * Single-method fun interface, so Kotlin callers can pass a lambda directly.
 */
package unnamed

/**
 * 支持作者弹窗里选择了看广告解锁后的回调
 */
fun interface ActionCallback {
    fun onAction()
}
