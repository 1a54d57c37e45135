/*
 * Marker interface that adds nothing beyond what AdListenerBase already declares.
 */
package unnamed;

public interface BodyTarget extends AdListenerBase {}
