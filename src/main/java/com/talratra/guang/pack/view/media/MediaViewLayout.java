/*
 * FrameLayout that treats its first child as the media view.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** 包着广告视频的布局；{@link #getMediaViewLayout()} 是里面的视频视图 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public View getMediaViewLayout() {
        // With no children the layout returns itself, so the result is not null when it is empty.
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
