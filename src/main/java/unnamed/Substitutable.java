/*
 * Lets a ConfigBase type yield a non-null T from a TypeSubstitutor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;

public interface Substitutable<T extends ConfigBase> {
    @NotNull
    T substitute(@NotNull TypeSubstitutor substitutor);
}
