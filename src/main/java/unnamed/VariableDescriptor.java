/*
 * Describes a named variable: mutability, delegation, const status and an optional compile-time
 * initializer.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface VariableDescriptor extends Named {

    boolean isVar();

    boolean isDelegated();

    boolean isConst();

    @Nullable
    ConstantType<?> getCompileTimeInitializer();
}
