/*
 * Declares a marker interface that adds no members to AdListenerBase.
 */
package unnamed;

public interface ShapeMarker extends AdListenerBase {
}
