/*
 * Holds a readiness flag exposed through isReady, plus a nested subclass that wraps one non-null
 * TypeSystemProvider given to its constructor and returns it from a getter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractFlagHolder {

    private boolean ready;

    public final boolean isReady() {
        return ready;
    }

    public static final class ReferenceHolder extends AbstractFlagHolder {

        @NotNull
        private TypeSystemProvider wrappedData;

        public ReferenceHolder(@NotNull TypeSystemProvider wrappedData) {
            this.wrappedData = wrappedData;
        }

        @NotNull
        public final TypeSystemProvider getWrappedData() {
            return this.wrappedData;
        }
    }
}
