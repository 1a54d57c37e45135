package unnamed

/**
 * 隐私政策确认（启动时的同意步骤）的结果：同意后 onClose；不同意时 onFailed(2)。
 */
interface InterstitialCallback {
    fun onClose()
    fun onFailed(code: Int)
}
