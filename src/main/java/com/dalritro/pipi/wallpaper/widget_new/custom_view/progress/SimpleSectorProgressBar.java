/*
 * Draws a ring progress indicator: a full background circle and, over it, a round-capped arc that
 * sweeps clockwise from the top by the clamped 0 to 100 progress.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 小组件里的环形进度：底环上从顶部顺时针画出 0~100 的进度。
 */
public class SimpleSectorProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public SimpleSectorProgressBar(Context context) {
        this(context, null);
    }

    public SimpleSectorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setColor(0x33FFFFFF);
        progressPaint.setColor(Color.WHITE);
    }

    public float getProgress() {
        return progress;
    }

    /** 进度，0~100 */
    public void setProgress(float progress) {
        // Clamped to the range, so 130 becomes 100 and -5 becomes 0.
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the shorter side, so a 200 by 160 px view gives 16 px. It is
        // recomputed on each draw, so resizing keeps the proportions.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        backgroundPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        // Insetting by half the stroke keeps the ring inside the view: for a 16 px stroke, the
        // oval spans 8 to 192 across and 8 to 152 down.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // Canvas angles start at three o'clock and grow clockwise, so -90 is the top; progress 25
        // sweeps 90 degrees and ends at the right.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, progressPaint);
    }
}
