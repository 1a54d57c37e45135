package unnamed

/** Hands back one result. */
interface Callback3<T> {
    fun onResult(result: T)
}
