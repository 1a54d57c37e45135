/*
 * Callback contract reporting progress counts, completion, and a typed result value.
 */
package unnamed

interface ProgressListener<T> {
    fun onProgress(progress: Int, total: Int)
    fun onComplete()
    fun onResult(value: T)
}
