/*
 * Draws a rounded horizontal bar: a full-width track, then the filled part from the left edge out
 * to the clamped 0 to 100 progress, drawn either in a paint color or as a supplied Drawable.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 小组件里的横向进度条：圆角底条上画出 0~100 的进度，进度条可以是颜色或一张图。
 */
public class SimpleHorizontalProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One RectF serves both the track and the filled part, which avoids an allocation on each
     * draw.
     */
    private final RectF rect = new RectF();
    private Drawable progressDrawable;
    private float progress;

    public SimpleHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public SimpleHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0x33FFFFFF);
        progressPaint.setColor(Color.WHITE);
    }

    public float getProgress() {
        return progress;
    }

    /** 进度，0~100 */
    public void setProgress(float progress) {
        // Out-of-range input is clamped, so 130 becomes 100 and -5 becomes 0; the view then
        // redraws.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgressBarColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setBackgroundProgressBarColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    /** 用一张图画进度部分 */
    public void setProgressBarDrawable(Drawable drawable) {
        progressDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // Filled width in pixels: on a 300 px wide bar, progress 42.5 gives round(127.5) = 128.
        int end = Math.round(getWidth() * progress / 100f);
        if (progressDrawable != null) {
            // A drawable replaces the rounded fill and is stretched to the filled width without
            // being clipped to the rounded track.
            progressDrawable.setBounds(0, 0, end, getHeight());
            progressDrawable.draw(canvas);
        } else {
            rect.set(0, 0, end, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
