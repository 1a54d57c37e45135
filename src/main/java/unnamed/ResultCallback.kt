/*
 * Reports how an operation ended: success, failure or cancellation.
 */
package unnamed

/**
 * 操作结果回调
 */
interface ResultCallback {

    /**
     * 操作成功
     */
    fun success()

    /**
     * 操作失败
     */
    fun fail()

    /**
     * Signals cancellation, kept apart from fail.
     */
    fun cancel()

}
