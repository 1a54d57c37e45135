/*
 * A read-only description of a class model. It exposes the class's constructors, methods, fields
 * and nested classes, its type parameters, two supertype collections, an optional outer class,
 * origin kind and companion object name, and boolean kind flags. It also extends three other
 * descriptor interfaces, so any implementation must meet their contracts too.
 */
package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassMetadata extends AdCallbackBundle, VisibilityDescriptor, ModifierOwner {
    @NotNull
    Collection<ConstructorDescriptor> getConstructors();

    @Nullable
    LightClassOriginKind getOriginKind();

    @Nullable
    ClassMetadata getOuterClass();

    @NotNull
    Collection<MethodDescriptor> getMethods();

    @NotNull
    Collection<TreeNode> getAllSupertypes();

    @NotNull
    Collection<Name> getTypeParameters();

    @NotNull
    Collection<FieldDescriptor> getFields();

    @NotNull
    Collection<TreeNode> getSupertypes();

    @Nullable
    FqName getCompanionObject();

    @NotNull
    Collection<NestedClassDescriptor> getNestedClasses();

    boolean isAnnotation();

    boolean isInline();

    boolean isFunctional();

    boolean isEnum();

    boolean isSealed();

    boolean isInterface();
}
