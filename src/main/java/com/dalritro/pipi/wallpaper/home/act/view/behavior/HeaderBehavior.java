/*
 * Moves a CoordinatorLayout child vertically through translationY, between headerOffset as its
 * highest position and 0 as its lowest, driven by nested scrolls and flings from a scrolling
 * sibling. Upward pre-scrolls are consumed by the header until it reaches headerOffset, and
 * downward scroll left over by the target pulls it back toward 0. Touch interception only records
 * the drag direction, which later decides whether an upward fling is handed to an OffsetHelper.
 * Every offset change goes through dispatchOffsetChange to HeaderCallback, while the helper's
 * events are relayed to the drag listener and toggle the expanded flag that blocks new nested
 * scrolls. layoutChild must run before reset, collapse or isChildCollapsed, since it stores the
 * parent and child they use.
 */
package com.dalritro.pipi.wallpaper.home.act.view.behavior;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalritro.pipi.wallpaper.home.act.view.behavior.base.ViewOffsetBehavior;
import com.dalritro.pipi.wallpaper.home.act.view.behavior.widget.NestedLinearLayout;

import java.lang.ref.WeakReference;

import unnamed.AppConfig;
import unnamed.OffsetHelper;
import unnamed.StringCrypto;

/**
 * Function: 顶部视图行为
 *
 */
public class HeaderBehavior extends ViewOffsetBehavior {
    private static final String TAG = StringCrypto.decode("");
    public static final int MAX_OFFSET = 600;
    public static final int MIN_OFFSET = 300;
    /**
     * Weak references, so the behavior does not keep the layout or the header alive; they are
     * filled in layoutChild and read by reset, collapse and isChildCollapsed.
     */
    private WeakReference<CoordinatorLayout> parentRef;
    private WeakReference<View> childRef;
    /**
     * Set on every intercepted touch event from the sign of dragDelta; onNestedPreFling only
     * flings when it is true.
     */
    private boolean draggingUp;
    /**
     * Raw-Y distance from ACTION_DOWN to the latest ACTION_MOVE; a negative value means the finger
     * moved up.
     */
    private int dragDelta;
    private float touchDownY;
    private long touchDownTime;
    private int minFlingVelocity;
    private int touchSlop ;
    /**
     * True between the helper's onDrag and onReset; while it is set, onStartNestedScroll rejects
     * nested scrolls and onNestedScroll ignores downward leftovers.
     */
    private boolean expanded;
    /**
     * Whether the header was at or beyond headerOffset when a dispatch last reached it or a nested
     * scroll last stopped; onStopNestedScroll uses it to send onExpand once per arrival.
     */
    private boolean wasExpanded;
    private boolean scrollEnabled = true;
    private OffsetHelper offsetHelper;
    /**
     * Public and also set through setDragCallback; receives every event the helper raises.
     */
    public OffsetHelper.DragListener dragCallback;

    private HeaderCallback headerCallback;
    /**
     * Last offset reported to HeaderCallback, used to drop repeated reports; it is only updated
     * while a callback is set.
     */
    private int lastOffset;
    /**
     * 头部偏移值
     */
    private int headerOffset;
    private Context context;

    public HeaderBehavior() {
    }

    /**
     * Used when the behavior is created from layout attributes; the no-argument constructor
     * instead defers the touch thresholds to layoutChild.
     */
    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initTouchParams();
    }

    private void initTouchParams() {
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
    }

    /**
     * True once the header sits at headerOffset or past it: with headerOffset -300, a translationY
     * of -300 or -310 counts, while -299 does not.
     */
    private boolean isCollapsed(View child) {
        return child.getTranslationY() <= getHeaderOffset();
    }

    /**
     * 仅在调试模式下打印日志
     * @param tag 标记
     * @param msg 日志内容
     */
    private void log(String tag, String msg){
        if(AppConfig.INSTANCE.isDebug()) {
            Log.d(tag, msg);
        }
    }

    /**
     * Tests the translation that moving up by delta would produce: with headerOffset -300,
     * translationY -100 and delta 50 give -150, inside [-300, 0], while delta 250 gives -350,
     * outside.
     */
    private boolean isWithinRange(View child, float delta) {
        int currentOffset = (int) (child.getTranslationY() - delta);
        return currentOffset >= getHeaderOffset() && currentOffset <= 0;
    }

    private boolean isNestedLinearLayout(@NonNull View target) {
        if (target instanceof NestedLinearLayout) {
            return true;
        }
        return false;
    }

    /**
     * Creates the OffsetHelper only once, bound to the parent and child of the first call; later
     * calls with other views keep that first pair. Its listener relays onExpand and onCollapse to
     * both the drag listener and HeaderCallback, but onDrag and onReset go only to the drag
     * listener, and they also set and clear expanded.
     */
    private void ensureHelper(@NonNull CoordinatorLayout parent, @NonNull View child) {
        if (offsetHelper == null) {
            offsetHelper = new OffsetHelper(parent, child);
            offsetHelper.setDragListener(new OffsetHelper.DragListener() {
                @Override
                public void onExpand() {
                    if (dragCallback != null) {
                        dragCallback.onExpand();
                    }
                    if (getHeaderCallback() != null) {
                        getHeaderCallback().onExpand();
                    }
                }

                @Override
                public void onReset() {
                    expanded = false;
                    if (dragCallback != null) {
                        dragCallback.onReset();
                    }
                }

                @Override
                public void onDrag(View child, View target, float velocityX, float velocityY) {
                    expanded = true;
                    if (dragCallback != null) {
                        dragCallback.onDrag(child, target, velocityX, velocityY);
                    }
                }

                @Override
                public void onCollapse() {
                    if (dragCallback != null) {
                        dragCallback.onCollapse();
                    }
                    if (getHeaderCallback() != null) {
                        getHeaderCallback().onCollapse();
                    }
                }
            });
        }
    }

    private HeaderCallback getHeaderCallback() {
        return headerCallback;
    }

    private int getHeaderOffset(){
        return headerOffset;
    }

    /**
     * Reports to HeaderCallback in a fixed order: onCollapse when the offset is 0, then
     * onOffsetChanged, then onExpand plus wasExpanded when the offset is at or below headerOffset.
     * With headerOffset -300, reaching -300 yields onOffsetChanged then onExpand; a second call
     * with -300 does nothing because it equals lastOffset.
     */
    private void dispatchOffsetChange(int type, int offset) {
        if (headerCallback == null) {
            return;
        }

        if (lastOffset == offset) {
            return;
        }

        log(TAG, StringCrypto.decode("") + offset + StringCrypto.decode("") + lastOffset);

        if (offset == 0) {
            headerCallback.onCollapse();
        }

        headerCallback.onOffsetChanged(draggingUp, offset, type);

        lastOffset = offset;
        if (offset <= getHeaderOffset()) {
            headerCallback.onExpand();
            wasExpanded = true;
        }
    }

    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        super.layoutChild(parent, child, layoutDirection);
        if (context == null) {
            context = parent.getContext();
            initTouchParams();
        }
        parentRef = new WeakReference<>(parent);
        childRef = new WeakReference<>(child);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        log(TAG, StringCrypto.decode("") + isChildCollapsed());

        // ev.getAction() is compared without masking, so the pointer-down and pointer-up actions
        // of extra fingers match none of these cases.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Timing uses SystemClock.currentThreadTimeMillis, the running time of the calling
                // thread, and is compared again on ACTION_UP.
                touchDownTime = SystemClock.currentThreadTimeMillis();
                touchDownY = ev.getRawY();
                log(TAG, StringCrypto.decode(""));
                break;
            case MotionEvent.ACTION_MOVE:
                dragDelta = (int) (ev.getRawY() - touchDownY);
                log(TAG, StringCrypto.decode(""));
                break;
            case MotionEvent.ACTION_CANCEL:
                log(TAG, StringCrypto.decode(""));
                break;
            case MotionEvent.ACTION_UP:
                log(TAG, StringCrypto.decode(""));
                long now = SystemClock.currentThreadTimeMillis();
                long delta = now - touchDownTime;
                log(TAG, StringCrypto.decode("") + delta);
                // A release that comes fewer than 10 ms after the down, by that clock, is not
                // intercepted and skips the direction update below.
                if(delta < 10){
                    return false;
                }
                break;
        }

        // 这里处理向上和向下拖动的方向
        draggingUp = dragDelta < 0;
        log(TAG, StringCrypto.decode("") + dragDelta + StringCrypto.decode("") + draggingUp);

        if (ev.getAction() == MotionEvent.ACTION_UP && Math.abs(dragDelta) < touchSlop) {
        }

        // The decision to intercept is left to the base behavior; this method only records timing
        // and direction.
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        log(TAG, StringCrypto.decode("") + velocityY);
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    /**
     * Consumes an upward fling from a NestedLinearLayout target that exceeds the system minimum
     * fling velocity, and hands the helper the remaining distance to headerOffset: translationY
     * -100 with headerOffset -300 gives -200. Returning true keeps the target from flinging; every
     * other fling returns false and is left to the target.
     */
    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        boolean showing = !isCollapsed(child);
        log(TAG, StringCrypto.decode("") + showing + StringCrypto.decode("") + draggingUp + StringCrypto.decode("") + velocityY + StringCrypto.decode("") + minFlingVelocity);
        boolean shouldFling = draggingUp && Math.abs(velocityY) > minFlingVelocity
                && isNestedLinearLayout(target);

        if (shouldFling) {
            ensureHelper(parent, child);
            offsetHelper.setTarget(target);
            offsetHelper.fling((int) (getHeaderOffset() - child.getTranslationY()), velocityX, velocityY);
            return true;
        }

        if(draggingUp){
        }

        return false;
    }

    /**
     * Handles only upward scrolls, where dy > 0; downward ones return at once and are handled in
     * onNestedScroll after the target has scrolled.
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        log(TAG, StringCrypto.decode("") + child + StringCrypto.decode("") + target);
        if (dy < 0) {
            return;
        }
        log(TAG, StringCrypto.decode("") + dy + StringCrypto.decode("") + child.getTranslationY());

        // If the whole dy fits, the header moves by it and reports it as consumed, so the target
        // does not scroll. Otherwise the header snaps to headerOffset without setting consumed,
        // and the target gets the full dy: translationY -100 with dy 250 snaps to -300.
        if (isWithinRange(child, dy)) {
            float oldTransY = child.getTranslationY();
            float newTransY = oldTransY - dy;
            child.setTranslationY(newTransY);
            dispatchOffsetChange(type, (int) newTransY);
            consumed[1] = dy;

            log(TAG, StringCrypto.decode("") + oldTransY + StringCrypto.decode("") + dy + StringCrypto.decode("") + newTransY);
        } else if (child.getTranslationY() != getHeaderOffset() ) {
            // 偏移值变化
            int currentOffset = getHeaderOffset();
            log(TAG, StringCrypto.decode("") + dy + StringCrypto.decode("") + child.getTranslationY() + StringCrypto.decode("") + currentOffset);

            child.setTranslationY(currentOffset);
            dispatchOffsetChange(type, currentOffset);
        }
    }

    /**
     * Pulls the header back down by the downward scroll the target could not use, clamped at 0:
     * translationY -300 with dyUnconsumed -40 gives -260. Nothing happens while expanded, nor when
     * scrolling is disabled and the header is at or beyond headerOffset.
     */
    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (!scrollEnabled && isCollapsed(child)) {
            return;
        }

        if (!expanded && dyUnconsumed <= 0) {
            log(TAG, StringCrypto.decode("") + dyConsumed + StringCrypto.decode("") + dyUnconsumed + StringCrypto.decode("") + expanded);
            float val = child.getTranslationY() - dyUnconsumed;
            if (val > 0) {
                val = 0;
            }
            log(TAG, StringCrypto.decode("") + val);

            // 偏移值变化
            if (child.getTranslationY() != val) {
                // The callback is told before the translation is applied, so a listener that reads
                // the child still sees the old translationY.
                dispatchOffsetChange(type, (int) val);
                child.setTranslationY(val);
            }
        }
    }

    /**
     * Accepts only vertical nested scrolls, and none while the helper has set expanded.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        boolean vertical = (axes & View.SCROLL_AXIS_VERTICAL) != 0;
        log(TAG, StringCrypto.decode("") + vertical);
        return vertical && !expanded;
    }

    /**
     * Reports the final translation, then sends onExpand if the header has come to rest at or
     * beyond headerOffset without an arrival already being recorded. If the dispatch above has
     * just reached that point, it already set wasExpanded and sent onExpand, so this branch stays
     * quiet.
     */
    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        log(TAG, StringCrypto.decode("") + child.getTranslationY());

        dispatchOffsetChange(type, (int) child.getTranslationY());
        boolean collapsed = isChildCollapsed();
        if (!wasExpanded && collapsed) {
            if (headerCallback != null) {
                headerCallback.onExpand();
            }
        }

        // Records the resting state for the next stop, so leaving headerOffset and returning to it
        // triggers onExpand again.
        wasExpanded = collapsed;
    }

    /**
     * Needs a prior layoutChild, since it reads the weak references; it clears the helper's
     * target, then hands the helper headerOffset.
     */
    public void reset() {
        ensureHelper(parentRef.get(), childRef.get());
        offsetHelper.setTarget(null);
        offsetHelper.setOffset(headerOffset);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setHeaderCallback(HeaderCallback callback) {
        headerCallback = callback;
    }

    /**
     * Same precondition as reset; it clears the helper's target before asking the helper to
     * collapse.
     */
    public void collapse() {
        ensureHelper(parentRef.get(), childRef.get());
        offsetHelper.setTarget(null);
        offsetHelper.collapse();
    }

    /**
     * Reads the child through its weak reference, so it needs a prior layoutChild.
     */
    public boolean isChildCollapsed() {
        return isCollapsed(childRef.get());
    }

    public void setDragCallback(OffsetHelper.DragListener dragCallback) {
        this.dragCallback = dragCallback;
    }

    /**
     * Sets the limit used by every range and collapse check above; those checks treat it as the
     * highest position, with 0 as the lowest, so a positive value leaves isWithinRange no valid
     * range.
     */
    public void setHeaderOffset(int offset){
        this.headerOffset = offset;
    }

    /**
     * Receives offsets and threshold events from dispatchOffsetChange and onStopNestedScroll, plus
     * onExpand and onCollapse relayed from the helper.
     */
    public interface HeaderCallback {
        void onOffsetChanged(boolean draggingUp, int currentOffset, int type);

        void onExpand();

        void onCollapse();
    }
}
