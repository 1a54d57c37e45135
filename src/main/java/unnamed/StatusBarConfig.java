/*
 * Wraps an Activity's window to switch the status bar text between dark and light and to set the
 * bar's color.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 宿主 Activity 窗口的状态栏：文字深浅与背景色。
 */
public class StatusBarConfig {
    private final Window window;

    public StatusBarConfig(Activity activity) {
        window = activity.getWindow();
    }

    public void setDarkText(boolean darkText) {
        // The light status bar flag exists from API 23, so on older devices the text color stays
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Only that one flag is set or cleared; the other system UI flags already present are
            // kept.
            decorView.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void setBackgroundColor(int color) {
        // setStatusBarColor needs API 21 and is drawn only when the window draws system bar
        // backgrounds.
        window.setStatusBarColor(color);
    }
}
