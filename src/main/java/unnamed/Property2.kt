package unnamed

/**
 * A property that is read with two receivers.
 *
 * @param D the type of the first receiver.
 * @param E the type of the second receiver.
 * @param V the type of property.
 */
public interface Property2<D, E, out V> : mo4<V>, zl4<D, E, V> {
    /**
     * Returns the value of the property with the specified arguments.
     */
    public fun get(d: D, e: E): V

    @SinceKotlin("1.1")
    public fun getDelegate(d: D, e: E): Any?

    public override val getter: Getter<D, E, V>

    /**
     * Represents the getter of a [Property2], which can be called with both receivers.
     *
     * @param D the type of the first receiver.
     * @param E the type of the second receiver.
     * @param V the property type.
     */
    public interface Getter<D, E, out V> : mo4.玩畅畅想畅转畅畅想转<V>, zl4<D, E, V>
}
