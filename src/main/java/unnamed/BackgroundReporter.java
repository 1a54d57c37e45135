/*
 * Keeps the application context of whatever context init receives, in a static field.
 */
package unnamed;

import android.content.Context;

/**
 * 后台上报：记下应用上下文，供之后的上报使用。
 */
public class BackgroundReporter {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
