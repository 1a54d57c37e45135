/*
 * One-method interface; onConfirm takes no arguments and returns nothing.
 */
package unnamed

/**
 * 弹窗确认回调
 */
interface ConfirmListener {
    fun onConfirm()
}
