/*
 * Every lookup is keyed by alias name; getPositionResult and markShown also take a position type,
 * while getPositionConfig takes an ad-free-time flag instead.
 */
package unnamed;

import android.content.Context;

/**
 * 广告位的本地配置：按广告位别名与类型查配置，记展示，判断是否屏蔽。
 */
public interface AdPositionService {
    void init(Context context);

    boolean isPositionBlocked(String aliasName);

    PositionConfigHolder getPositionResult(String aliasName, int adPositionType);

    PositionConfigHolder getPositionConfig(String aliasName, boolean isAdFreeTime);

    void markShown(String aliasName, int adPositionType);
}
