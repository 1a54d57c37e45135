/*
 * Adds two non-suspending operations to Deferred, offer and close, each reporting its outcome as a
 * Boolean.
 */
package unnamed

public interface SendChannel<E> : Deferred<E> {
    public fun offer(element: E): Boolean
    public fun close(cause: Throwable): Boolean
}
