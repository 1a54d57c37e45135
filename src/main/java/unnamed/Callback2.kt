/*
 * Fun interface, so a Kotlin lambda can implement call.
 */
package unnamed

/**
 * 单值回调
 */
fun interface Callback2<T> {
    fun call(t: T)
}
