/*
 * Combines reading and writing a value with an atomic compare-and-set.
 */
package unnamed

public interface AtomicValue<T> : ReadableValue<T>, WritableValue<T> {
    override var value: T

    public fun compareAndSet(expect: T, update: T): Boolean
}
