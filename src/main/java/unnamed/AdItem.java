/*
 * Declares an ad object that exposes an optional name, a readiness flag and a type that is never
 * null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdItem extends AdObject{
    @Nullable
    Name getName();
    boolean isReady();
    @NotNull
    AdType2 getType();

}
