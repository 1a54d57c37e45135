/*
 * Shows the given text in a plain AlertDialog whose single OK button only dismisses it.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 合规检查结果：把检查到的条目列给用户看。
 */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String items) {
        // Skipped when there is no activity or it is finishing, since adding a dialog to a window
        // that is going away fails.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(items)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
