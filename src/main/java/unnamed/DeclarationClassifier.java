/*
 * Declares a classifier contract that is also an AdObject and DeclarationDescriptor, exposing
 * filtered descriptors, subclasses and a default type.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface DeclarationClassifier extends AdObject, DeclarationDescriptor {
    @NotNull
    Collection<ClassMetadata> findDescriptors(@NotNull Function1<? super Name, Boolean> function1);

    @NotNull
    Collection<DeclarationClassifier> getSubclasses();

    @NotNull
    FqName getDefaultType();
}
