/*
 * Supplies an optional name, and NONE is a shared instance whose getName always returns null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * 提供名称的接口
 */
public interface NameProvider2 {

    /** 始终返回 null 的默认实现 */
    NameProvider2 NONE = new NameProvider2() {
        @Nullable
        @Override
        public String getName() {
            return null;
        }
    };

    @Nullable
    String getName();
}
