/*
 * A plain View that only holds its place in a layout; it draws nothing and keeps no options.
 */
package com.brimelor.wallpaper.view.wheel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮选择器（免打扰时段弹窗的布局中用到）：只需在布局中占位，弹窗没有给它设置选项。
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
