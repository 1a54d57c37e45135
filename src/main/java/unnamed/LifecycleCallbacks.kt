package unnamed

/**
 * 会员页的关闭：结束页面并收起相关弹窗，result 为关闭原因。
 */
interface LifecycleCallbacks {
    fun finishAndDismiss(result: Int)
}
