package com.dalritro.pipi.wallpaper.widget_new.custom_view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扇形进度 (0-100): 底色整圆, 进度色从顶部顺时针
 */
public class SimpleSectorProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private int progressBarColor = Color.parseColor("#FF4CAF50");
    private int backgroundProgressBarColor = Color.parseColor("#33000000");

    public SimpleSectorProgressBar(Context context) {
        this(context, null);
    }

    public SimpleSectorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgressBarColor(int color) {
        progressBarColor = color;
        invalidate();
    }

    public void setBackgroundProgressBarColor(int color) {
        backgroundProgressBarColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(backgroundProgressBarColor);
        canvas.drawOval(rect, paint);
        paint.setColor(progressBarColor);
        canvas.drawArc(rect, -90f, 360f * progress / 100f, true, paint);
    }
}
