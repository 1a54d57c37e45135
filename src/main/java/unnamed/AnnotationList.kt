/*
 * Implements ft4 by handing emptiness checks, iteration and toString to the wrapped list of dt4.
 */
package unnamed

public class AnnotationList(private val annotations: List<dt4>) : ft4 {
    override val isEmpty: Boolean get() = annotations.isEmpty()
    override fun iterator(): Iterator<dt4> = annotations.iterator()
    override fun toString(): String = annotations.toString()
}
