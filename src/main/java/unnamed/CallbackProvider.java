/*
 * Extends BaseProvider with an accessor that must return a non-null AdType2 callback.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface CallbackProvider extends BaseProvider {

    @NotNull
    AdType2 getCallback();

}
