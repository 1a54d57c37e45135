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
 * 横向进度条 (0-100): 灰色底, 进度部分用颜色或图片
 */
public class SimpleHorizontalProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private Drawable progressDrawable;

    public SimpleHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public SimpleHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return (int) progress;
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setProgressBarDrawable(Drawable drawable) {
        progressDrawable = drawable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#33000000"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        int end = (int) (getWidth() * progress / 100f);
        if (progressDrawable != null) {
            progressDrawable.setBounds(0, 0, end, getHeight());
            progressDrawable.draw(canvas);
        } else {
            rect.set(0, 0, end, getHeight());
            paint.setColor(Color.parseColor("#FF4CAF50"));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
