/*
 * Declares a copyable descriptor with an optional original and visitor dispatch that carries
 * caller data.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Descriptor extends Annotated, Declaration {
   @Nullable Descriptor getOriginal();
   @NotNull Descriptor copy();

   public <R, D> R accept(Visitor<R, D> visitor, D data);
}
