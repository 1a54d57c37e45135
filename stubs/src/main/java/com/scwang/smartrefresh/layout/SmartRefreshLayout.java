// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout, not served): the v1 class name over the
// served v2 kernel (io.github.scwang90 refresh-layout-kernel, com.scwang.smart.refresh.layout), which does the work:
// setRefreshHeader, setOnRefreshListener (its listener gets the v2 RefreshLayout), finishRefresh, setEnableRefresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
