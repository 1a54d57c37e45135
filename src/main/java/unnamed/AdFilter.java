/*
 * Single-method predicate that decides whether a given Contact is accepted.
 */
package unnamed;

public interface AdFilter {
    /**
     * 是否接受该 Contact
     */
    boolean accept(Contact contact);
}
