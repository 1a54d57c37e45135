/*
 * Holds one shared e35 built from the name kotlin.internal.PlatformDependent and returns that same
 * instance on every call.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PlatformDependentProvider {

    @NotNull
    private static final e35 platformDependent = new e35("kotlin.internal.PlatformDependent");

    @NotNull
    public static final e35 getPlatformDependent() {
        return platformDependent;
    }
}
