/*
 * An AdSource that also supplies a non-null DeclarationDescriptor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TypeDescriptorHolder extends AdSource {

    @NotNull
    DeclarationDescriptor getTypeDescriptor();
}
