package com.talratra.guang.pack.view;

import android.content.Context;

import wendu.dsbridge.DWebView;

/**
 * SDK 网页的 WebView（DSBridge 的 DWebView）：页面经 JS 桥调起的地址也加载到这里。
 */
public class ObservableWebView extends DWebView {

    public ObservableWebView(Context context) {
        super(context);
    }
}
