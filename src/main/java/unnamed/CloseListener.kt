/*
 * One-method interface; close takes no arguments and returns nothing.
 */
package unnamed

/**
 * 弹窗关闭回调
 */
interface CloseListener {
    fun close()
}
