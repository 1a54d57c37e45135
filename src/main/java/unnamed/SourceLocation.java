/*
 * Interface exposing a non-null Position and a non-null file path string.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.incremental.components.Position;

import org.jetbrains.annotations.NotNull;

public interface SourceLocation {

    @NotNull
    Position getPosition();

    @NotNull
    String getFilePath();
}
