/*
 * Forwards two page-side JavaScript calls to a ResourceSink: closing, and a result string passed
 * to onMessage.
 */
package com.dalritro.pipi.wallpaper.ky

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import unnamed.ResourceSink

/**
 * KuYin(酷音)H5接口
 *
 */
@Keep
class KuYinJsInject {
    /**
     * While null, both calls do nothing.
     */
    var listener: ResourceSink? = null

    /**
     * 关闭WebView
     */
    @JavascriptInterface
    fun closeWebView() {
        listener?.close()
    }

    /**
     * 订阅结果接口
     * @param result String
     */
    @JavascriptInterface
    fun subscribeResult(result: String) {
        listener?.onMessage(result)
    }

}
