/*
 * Keeps the config given to init; initWithActivity also keeps the starting Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 一个统计 SDK 实例：用配置初始化后才开始记录。
 */
public class AnalyticsInstance {

    private AnalyticsConfig config;
    private Activity firstActivity;

    public void init(Context context, AnalyticsConfig config) {
        this.config = config;
    }

    /** 初始化，并从已打开的页面开始记录 */
    public void initWithActivity(Context context, AnalyticsConfig config, Activity activity) {
        // Both entry points store the config the same way, through init.
        init(context, config);
        firstActivity = activity;
    }
}
