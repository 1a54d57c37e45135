/*
 * Sealed base for coroutine dispatchers that can also schedule delays.
 */
package unnamed

sealed class DelayedDispatcher : CoroutineDispatcher(), Delay {
    abstract fun self(): DelayedDispatcher
}
