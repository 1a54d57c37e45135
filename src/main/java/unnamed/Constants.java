/*
 * Holds shared constants; Defaults.TEXT is decoded once when its interface initializes.
 */
package unnamed;

public interface Constants {

    interface Defaults {
        String TEXT = StringCrypto.decode("");
    }
}
