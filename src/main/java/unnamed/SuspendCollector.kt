/*
 * Declares a suspending source that emits its values into a given collector.
 */
package unnamed

interface SuspendCollector<T> {

    suspend fun collect(collector: FlowCollector<T>)
}
