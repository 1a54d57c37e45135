/*
 * Eager singleton holding one AnalyticsInstance; each register call replaces the previous one, and
 * the context argument is not kept.
 */
package unnamed;

import android.content.Context;

/**
 * 已登记的统计 SDK 实例。
 */
public class AnalyticsRegistry {

    private static final AnalyticsRegistry INSTANCE = new AnalyticsRegistry();

    private AnalyticsInstance instance;

    public static AnalyticsRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Context context, AnalyticsInstance instance) {
        this.instance = instance;
    }
}
