/*
 * Marker interface that adds no members to Descriptor, only a type to test for.
 */
package unnamed;

public interface ExtensionMarker extends Descriptor {
}
