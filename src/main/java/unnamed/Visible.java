package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * 可见的。
 * 表示元素声明了可见范围。
 */
public interface Visible extends Descriptor {

    /**
     * 能见度。
     * @return {@link Visibility}
     */
    @NotNull
    Visibility getVisibility();

}
