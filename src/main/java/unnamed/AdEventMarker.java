/*
 * Marker interface that adds no members to AdListenerBase, giving listeners a distinct type.
 */
package unnamed;

public interface AdEventMarker extends AdListenerBase {

}
