/*
 * Converts a ClassMetadata into a ClassDescriptor, and may return null instead of a result.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdResultConverter {
    @Nullable
    ClassDescriptor convert(@NotNull ClassMetadata i);
}
