/*
 * Singleton that keeps the application context and init config passed to init; a later init call
 * overwrites both.
 */
package unnamed;

import android.content.Context;

/**
 * 广告平台的初始化：记下上下文与配置。
 */
public class AdPlatformManager {

    private static final AdPlatformManager INSTANCE = new AdPlatformManager();

    private Context context;
    private SdkInitConfig config;

    public static AdPlatformManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, SdkInitConfig config) {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not held; a null context throws.
        this.context = context.getApplicationContext();
        this.config = config;
    }
}
