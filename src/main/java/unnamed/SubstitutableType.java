/*
 * Extends DescriptorBase with a non-null refined type and a substitution through a TypeSubstitutor
 * that may return null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubstitutableType extends DescriptorBase {

    @NotNull
    SubstitutableType getRefinedType();

    @Nullable
    SubstitutableType substitute(@NotNull TypeSubstitutor substitutor);
}
