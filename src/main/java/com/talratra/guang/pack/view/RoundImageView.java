/*
 * Clips the image to a circle or to a rounded rectangle with its own radius per corner. Setters
 * only change state and call invalidate. onDraw rebuilds the clip path from the current width and
 * height on every draw, so the clip follows size changes without extra hooks.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：四个角各自的圆角半径（像素），或自动裁成圆形。
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * Eight values, an x and a y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left that Path.addRoundRect expects.
     */
    private final float[] radii = new float[8];
    private boolean autoCircle;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    /** 四角同一圆角 */
    public void setCusCorner(int corner) {
        setCusCorner(corner, corner, corner, corner);
    }

    /** 左上、右下、右上、左下的圆角 */
    public void setCusCorner(int topLeft, int bottomRight, int topRight, int bottomLeft) {
        // Each corner gets the same x and y radius, so it is a circular arc; setCusCorner(8, 0, 0,
        // 0) rounds only the top-left by 8 px.
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // While autoCircle is set, the per-corner radii are ignored.
        if (autoCircle) {
            // The radius is half the shorter side; a 200x120 view gets a 60 px circle centred at
            // (100, 60).
            float r = Math.min(getWidth(), getHeight()) / 2f;
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        // Saving and restoring around the clip keeps it from affecting anything drawn after the
        // image.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
