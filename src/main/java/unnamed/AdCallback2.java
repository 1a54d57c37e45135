/*
 * Declares a separate type that adds nothing to AdCallback's members.
 */
package unnamed;

public interface AdCallback2 extends AdCallback {
}
