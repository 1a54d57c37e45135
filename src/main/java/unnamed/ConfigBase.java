/*
 * Requires implementers to return a non-null Descriptor from SourceProvider's getDescriptor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ConfigBase extends SourceProvider{

    @Override
    public abstract @NotNull Descriptor getDescriptor();
}
