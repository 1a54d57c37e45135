/*
 * Callbacks that receive a MaterialResultCallback on load success or error.
 */
package unnamed;

public interface MaterialListener {

    void onLoaded(MaterialResultCallback resultCallback);

    void onError(MaterialResultCallback resultCallback);
}
