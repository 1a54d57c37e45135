/*
 * Neither method takes arguments or returns a value, so any context must live in the implementer.
 */
package unnamed

/**
 * 看广告解锁挽留弹窗的结果：解锁，或关闭
 */
interface DetainCallback {
    fun onUnlock()
    fun onClose()
}
