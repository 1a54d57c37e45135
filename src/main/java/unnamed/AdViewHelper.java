/*
 * Runs a release callback the first time an ad View leaves its window; if any of the three
 * arguments is null the call does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 放进容器的广告 View：离开窗口（容器或页面被移除）时执行一次释放。
 */
public final class AdViewHelper {
    private AdViewHelper() {
    }

    public static void attachView(ViewGroup container, View adView, Runnable onDetached) {
        if (container == null || adView == null || onDetached == null) {
            return;
        }
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unregistering first makes the release one-shot even if the view is attached and
                // detached again.
                v.removeOnAttachStateChangeListener(this);
                onDetached.run();
            }
        });
    }
}
