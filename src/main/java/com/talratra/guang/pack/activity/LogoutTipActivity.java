/*
 * Shows the logged-out notice layout and closes when its confirm view is tapped; start opens it on
 * top of the calling activity.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prirara.mfmmbz.R;

/**
 * 账号已注销的提示页：点"知道了"关闭。
 */
public class LogoutTipActivity extends Activity {

    public static void start(Activity activity) {
        // The intent is explicit and adds no flags, so the caller must be a running Activity.
        activity.startActivity(new Intent(activity, LogoutTipActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_tip);
        findViewById(R.id.tv_logout_tip_ok).setOnClickListener(v -> finish());
    }
}
