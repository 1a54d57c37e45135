package unnamed;

import org.jetbrains.annotations.NotNull;

public interface FluentNode extends Descriptor2 {
    @NotNull
    @Override
    Descriptor2.Key<? extends FluentNode> getKey();
}
