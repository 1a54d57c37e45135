/*
 * Declares a receiver that accepts string messages and can be closed.
 */
package unnamed

interface ResourceSink {

    fun onMessage(message: String)

    fun close()
}
