/*
 * Marker interface adding no members of its own to AdListenerBase.
 */
package unnamed;

public interface RecordSource extends AdListenerBase {
}
