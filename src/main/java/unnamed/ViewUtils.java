/*
 * Static helpers that hide, show or detach a view, and each one does nothing when given a null
 * view. hide and show read the current visibility first, so setVisibility is called only when the
 * value actually changes. removeFromParent casts the parent to ViewGroup before removing the view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 视图操作工具
 * - 提供视图显示/隐藏/移除功能
 * - 支持空安全操作
 */
public class ViewUtils {
    /**
     * 隐藏视图
     * @param view 目标视图
     */
    public static void hide(View view) {
        // 开始执行方法 - 监控
        final long startTime = System.currentTimeMillis();

        // GONE removes the view from layout, so it takes no space, unlike INVISIBLE.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1742549529158L) {
            System.out.println(cost + "ms)");
        }

    }

    /**
     * 显示视图
     * @param view 目标视图
     */
    public static void show(View view) {
        // 开始执行方法 - 监控
        final long startTime1 = System.currentTimeMillis();

        // A view that is already VISIBLE is left untouched.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }

        long cost1 = System.currentTimeMillis() - startTime1;
        if (cost1 > 1742549529158L) {
            System.out.println(cost1 + "ms)");
        }

    }

    /**
     * 从父容器移除视图
     * @param view 目标视图
     */
    public static void removeFromParent(View view) {
        // 开始执行方法 - 监控
        final long startTime2 = System.currentTimeMillis();

        // Precondition: the parent must be a ViewGroup, or the cast throws ClassCastException.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        // The elapsed time is printed only above the fixed threshold, as in hide and show.
        long cost2 = System.currentTimeMillis() - startTime2;
        if (cost2 > 1742549529158L) {
            System.out.println(cost2 + "ms)");
        }

    }
}
