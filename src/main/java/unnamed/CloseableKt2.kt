/*
 * Closes a Closeable after a block runs, however the block ends. closeFinally does nothing for a
 * null resource and closes it directly when there is no cause. When the block already threw, any
 * failure from close is added to that exception as suppressed. use records the block's exception
 * and passes it to closeFinally in its finally step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.Closeable

@PublishedApi
@SinceKotlin("1.1") internal fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {
    }
    cause == null ->
        close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

@kotlin.internal.InlineOnly
public inline fun <T : Closeable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        // Recorded before rethrowing so the finally step knows the cause, and a close failure
        // cannot hide it.
        exception = e
        throw e
    } finally {
        when {
            apiVersionIsAtLeast(1, 1, 0) -> this.closeFinally(exception)
            this == null -> {
            }
            exception == null ->
                close()
            else ->
                try {
                    close()
                } catch (closeException: Throwable) {
                    // ignored here
                }
        }
    }
}
