/*
 * Declares an empty interface that adds nothing beyond what BaseHolder declares.
 */
package unnamed;

public interface ConfigHolder extends BaseHolder {
}
