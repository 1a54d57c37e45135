/*
 * Describes a function: whether it suspends, its optional dispatch and extension receivers, its
 * value and type parameters, its optional return type, the descriptor it derives from, the ones it
 * overrides, and per-key user data whose value type is fixed by TypedKey.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionDescriptor2 extends ConfigBase, Visible, Substitutable<FunctionDescriptor2> {

    boolean isSuspend();

    @Nullable
    SubstitutableDescriptor getDispatchReceiverParameter();

    @Nullable
    SubstitutableDescriptor getExtensionReceiverParameter();

    @NotNull
    List<ValueParameter> getValueParameters();

    @Nullable
    ElementItem getReturnType();

    @NotNull
    List<TypeParameter> getTypeParameters();

    @NotNull
    FunctionDescriptor2 getOriginal2();

    @NotNull
    Collection<? extends FunctionDescriptor2> getOverriddenDescriptors();

    @Nullable
    <V> V getUserData(TypedKey<V> key);

    /** Typed key for {@link #getUserData(TypedKey)}. */
    public interface TypedKey<V> {
    }
}
