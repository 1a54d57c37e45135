package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Moves a header view (its translationY) to an offset with an animation, telling the drag listener when
 * the header is back (reset), shown in full (collapse, offset 0) or flung up out of view (expand).
 */
public class OffsetHelper {
    private static final long DURATION = 300;

    private final CoordinatorLayout parent;
    private final View child;
    private View target;
    private DragListener dragListener;
    private ValueAnimator animator;

    public OffsetHelper(CoordinatorLayout parent, View child) {
        this.parent = parent;
        this.child = child;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setTarget(View target) {
        this.target = target;
    }

    /** Moves the header to [offset] and reports it reset. */
    public void setOffset(int offset) {
        animateTo(offset, () -> {
            if (dragListener != null) dragListener.onReset();
        });
    }

    /** Shows the header in full. */
    public void collapse() {
        animateTo(0, () -> {
            if (dragListener != null) dragListener.onCollapse();
        });
    }

    /** Flings the header up by [dy] (negative), dragging the target list along. */
    public void fling(int dy, float velocityX, float velocityY) {
        if (dragListener != null) {
            dragListener.onDragStart();
            dragListener.onDrag(child, target, velocityX, -Math.abs(velocityY));
        }
        animateTo((int) (child.getTranslationY() + dy), () -> {
            if (dragListener != null) {
                dragListener.onDragEnd();
                dragListener.onExpand();
            }
        });
    }

    private void animateTo(int offset, Runnable end) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(child.getTranslationY(), offset);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            child.setTranslationY((float) a.getAnimatedValue());
            parent.dispatchDependentViewsChanged(child);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                end.run();
            }
        });
        animator.start();
    }

    /** What the header's moves tell; each has nothing to do unless overridden. */
    public interface DragListener {
        default void onDragStart() {
        }

        default void onDrag(View child, View target, float velocityX, float velocityY) {
        }

        default void onDragEnd() {
        }

        default void onDragStop() {
        }

        default void onExpand() {
        }

        default void onReset() {
        }

        default void onCollapse() {
        }
    }
}
