/*
 * Looks up ar4 values: a non-null collection for an e35, at most one for a d35, and tests an e35
 * with an h35.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdSourceResolver {
    @NotNull
    Collection<ar4> findSources(@NotNull e35 fqName);

    @Nullable
    ar4 findSource(@NotNull d35 classId);

    boolean accepts(@NotNull e35 fqName, @NotNull h35 name);
}
