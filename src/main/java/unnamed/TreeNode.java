/*
 * Describes a named AdType2 tree element with a description, a non-null list of children, an
 * optional classifier and a leaf flag.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TreeNode extends AdType2 {
    @NotNull
    String getName();

    @NotNull
    String getDescription();

    @NotNull
    List<AdType2> getChildren();

    /**
     * This is the only member that may return null.
     */
    @Nullable
    AdCallbackBundle getClassifier();

    boolean isLeaf();
}
