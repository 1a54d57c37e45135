/*
 * AlertDialog whose only content is a spinning ProgressBar.
 */
package com.talratra.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

/**
 * SDK 的加载中对话框：一个转圈的进度条。
 */
public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view must be set before super.onCreate, because AlertDialog builds its content
        // during that call.
        setView(new ProgressBar(getContext()));
        super.onCreate(savedInstanceState);
    }
}
