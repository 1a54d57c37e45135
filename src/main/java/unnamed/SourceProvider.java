/*
 * Descriptor that also supplies a non-null AdSource.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SourceProvider extends Descriptor {
    @NotNull AdSource getSource();
}
