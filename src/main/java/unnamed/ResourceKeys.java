/*
 * Wraps a single decoded string constant inside the nested Keys interface.
 */
package unnamed;

public interface ResourceKeys {
    interface Keys {
        String key = StringCrypto.decode("");
    }

}
