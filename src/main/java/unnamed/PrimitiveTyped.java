/*
 * Extends AdType2 with a nullable getter for a Kotlin PrimitiveType.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

import org.jetbrains.annotations.Nullable;

public interface PrimitiveTyped extends AdType2 {
    @Nullable
    PrimitiveType getType();
}
