/*
 * Combines the AdObject and AdLifecycle contracts into one type.
 */
package unnamed;

public interface AdCallbackBundle extends AdObject, AdLifecycle {
}
