/*
 * Declares a config type that adds nothing to BaseConfig.
 */
package unnamed;

public interface TrackerConfig extends BaseConfig {
}
