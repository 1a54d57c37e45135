/*
 * Adds no members of its own; it only extends AdListenerBase.
 */
package unnamed;

public interface TypeMarker extends AdListenerBase {
}
