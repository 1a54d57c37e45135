/*
 * Adds a visibility and the abstract, final and expect flags to a declaration.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface VisibilityDescriptor extends DeclarationDescriptor {

    @NotNull
    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isExpect();
}
