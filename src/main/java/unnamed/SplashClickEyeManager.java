/*
 * Process-wide singleton that keeps the splash ad and its view after the splash ends and, once
 * marked ready, moves a view into a small-window container. bindView stores the ad and views,
 * setReady gates showing, showClickEyeView reparents the view and sets showing, and dismiss
 * detaches the bound view and clears all state. After dismiss, both bindView and setReady(true)
 * are needed again before another show can succeed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏广告结束后的小窗（点睛）：记下开屏广告与它的视图，准备好后把视图移进小窗容器。
 */
public class SplashClickEyeManager {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    /** 小窗显示的结果 */
    public interface SplashClickEyeCallback {
        void onSuccess();

        void onFail(int failCode);
    }

    private CSJSplashAd splashAd;
    private View splashView;
    private View decorView;
    private boolean ready;
    private boolean showing;

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void bindView(CSJSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        this.decorView = decorView;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isShowing() {
        return showing;
    }

    /** 把开屏视图移进小窗容器 */
    public void showClickEyeView(View view, ViewGroup container, SplashClickEyeCallback callback) {
        // A view passed in takes precedence over the bound splash view.
        View target = view != null ? view : splashView;
        // Failure code 1 covers every unmet precondition: not ready, no view, no container or no
        // bound ad.
        if (!ready || target == null || container == null || splashAd == null) {
            if (callback != null) {
                callback.onFail(1);
            }
            return;
        }
        // A view can have only one parent, so it is detached first; addView would otherwise throw
        // IllegalStateException.
        if (target.getParent() instanceof ViewGroup) {
            ((ViewGroup) target.getParent()).removeView(target);
        }
        container.addView(target);
        showing = true;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** 关掉小窗 */
    public void dismiss() {
        // Only the bound splash view is detached here; a different view passed to showClickEyeView
        // stays in its container.
        if (splashView != null && splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        showing = false;
        ready = false;
        splashAd = null;
        splashView = null;
        decorView = null;
    }
}
