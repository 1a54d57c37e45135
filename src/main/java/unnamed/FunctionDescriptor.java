/*
 * Describes a function: its return type, type parameters, visibility, suspend flag and original
 * descriptor, plus substitution through a TypeSubstitutor.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionDescriptor extends Descriptor2 {

    /**
     * Narrows the inherited declaration so implementations must not return null.
     */
    @Override
    @NotNull
    ElementItem getReturnType();
    @Override
    @NotNull
    List<TypeParameter> getTypeParameters();

    @NotNull
    ClassDescriptor getOriginal();
    
    /**
     * Callers must handle a null result when substitution produces no descriptor.
     */
    @Nullable
    FunctionDescriptor substitute(@NotNull TypeSubstitutor substitutor);
    
    @NotNull
    Visibility2 getVisibility();
    
    boolean isSuspend();

}
