/*
 * Generic callback with one method for a success value and one for a failure value.
 */
package unnamed

/**
 * 成功/失败结果回调
 */
interface ResultCallback2<T, E> {
    fun onSuccess(t: T)
    fun onFailure(e: E)
}
