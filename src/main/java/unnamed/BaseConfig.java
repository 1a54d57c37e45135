/*
 * Empty interface: it declares no members, so implementers owe nothing.
 */
package unnamed;

public interface BaseConfig {
}
