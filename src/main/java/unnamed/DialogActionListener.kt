package unnamed

/**
 * 弹窗操作回调：确认或关闭
 */
interface DialogActionListener : CloseListener, ConfirmListener
