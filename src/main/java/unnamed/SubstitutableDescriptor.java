/*
 * Describable whose value is a non-null w65, and which can produce a copy with its types rewritten
 * by a TypeSubstitutor or return null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubstitutableDescriptor extends Describable {

    @NotNull
    w65 getValue();

    @Nullable
    SubstitutableDescriptor substituteTypes(@NotNull TypeSubstitutor originalSubstitutor);
}
