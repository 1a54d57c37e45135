/*
 * Shows the desktop widget help page in a WebView with JavaScript, DOM storage, zoom and
 * wide-viewport settings enabled. initWebView applies these settings and registers an
 * AppInfoBridge under jsBridgeName. The page URL is built from a debug or release base plus
 * pagePath, depending on AppConfig.isDebug().
 */
package com.dalritro.pipi.wallpaper.widget

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import unnamed.AppConfig
import unnamed.AppInfoBridge
import unnamed.StringCrypto

/**
 * 桌面小组件帮助（WebView）
 */
class WidgetCourseAct : BaseActivity() {
    var debugBaseUrl = StringCrypto.decode("")
    var releaseBaseUrl = StringCrypto.decode("")
    var pagePath = StringCrypto.decode("")
    var jsBridgeName = StringCrypto.decode("")

    private fun initWebView() {
        val webView = findViewById<WebView>(R.id.mWebView)
        webView.webChromeClient = WebChromeClient()
        // Remote inspection of the page through DevTools is allowed only in debug builds.
        WebView.setWebContentsDebuggingEnabled(AppConfig.isDebug())
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setAppCacheEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.loadsImagesAutomatically = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setSupportMultipleWindows(false)
        // Page scripts can reach this AppInfoBridge instance under jsBridgeName, but only in pages
        // loaded after this call, so it must run before loadUrl.
        webView.addJavascriptInterface(AppInfoBridge(), jsBridgeName)
    }

    override fun getLayoutId(): Int = R.layout.activity_widget_course
    override fun initViews() {
        super.initViews()
        findViewById<TextView>(R.id.tvTitle).text = StringCrypto.decode("")
        initWebView()
    }
    override fun initListeners() {
        super.initListeners()
        // Debug builds use debugBaseUrl and other builds use releaseBaseUrl, with pagePath
        // appended to either one.
        val url = if (AppConfig.isDebug()) debugBaseUrl + pagePath else releaseBaseUrl + pagePath
        findViewById<WebView>(R.id.mWebView).loadUrl(url)
    }
    override fun initData() {
        super.initData()
    }
}
