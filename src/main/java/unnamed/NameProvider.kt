/*
 * Declares a single method that returns a set of name strings.
 */
package unnamed

public interface NameProvider {
    public fun getNames(): Set<String>
}
