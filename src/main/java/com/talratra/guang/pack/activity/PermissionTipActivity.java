/*
 * Covers the screen with a centred text view while a permission is being requested, and closes
 * when a TipEvent is posted on EventBus. It registers at the end of onCreate and unregisters in
 * onDestroy. Because the subscription is sticky, a TipEvent posted before this page registers
 * still closes it on registration.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringCrypto;

/**
 * 申请权限时盖在上面的说明页：显示为什么要这个权限，申请结束（{@link TipEvent}）时关闭。
 */
public class PermissionTipActivity extends Activity {

    /** 权限申请结束 */
    public static class TipEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        // The text is an intent extra whose key comes from StringCrypto.decode; a missing extra
        // leaves the view empty.
        tip.setText(getIntent().getStringExtra(StringCrypto.decode("")));
        setContentView(tip);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onTipEvent(TipEvent event) {
        // Removing the sticky event stops it from immediately closing the next tip page that
        // registers.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
