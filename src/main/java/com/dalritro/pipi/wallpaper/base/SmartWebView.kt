/*
 * Wraps a WebView inflated from a layout into a RelativeLayout and routes the back key to the page
 * history. Construction inflates the layout, then sets default clients plus JavaScript, zoom and
 * multi-window settings, then registers a key listener. When the back key is released and history
 * allows it, the view goes back a page and consumes the event; otherwise the key passes on. From
 * API 28 an unhandled-key listener is used, and below that a plain OnKeyListener.
 */
package com.dalritro.pipi.wallpaper.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.dalritro.pipi.wallpaper.R
import unnamed.AppConfig

class SmartWebView<E> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), View.OnKeyListener,
    ViewCompat.OnUnhandledKeyEventListenerCompat {

    var webView: WebView? = null

    init {
        // Order matters: setupWebView acts on nothing while webView is null, so the layout must be
        // inflated first.
        initView()
        setupWebView()
        registerKeyListener()
    }

    private fun registerKeyListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // An unhandled-key listener sees keys that no view consumed, while a plain
            // OnKeyListener only gets keys when this view has focus.
            ViewCompat.addOnUnhandledKeyEventListener(this, this)
        } else {
            setOnKeyListener(this)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView?.run {
            webViewClient = createWebViewClient()
            webChromeClient = createWebChromeClient()

            settings.apply {
                configureSettings(this)
            }

            // This is a process-wide static switch, so it affects every WebView in the app, not
            // just this one.
            WebView.setWebContentsDebuggingEnabled(AppConfig.isDebug())
        }
    }

    private fun configureSettings(settings: WebSettings) {
        with(settings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            loadsImagesAutomatically = true
            cacheMode = WebSettings.LOAD_DEFAULT
            setSupportMultipleWindows(true)
        }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_smart_web_view, this)
        // Null if the layout has no view with this id; every later webView call is null-safe.
        webView = findViewById(R.id.wb)
    }

    private fun createWebViewClient(): WebViewClient = WebViewClient()

    private fun createWebChromeClient(): WebChromeClient = WebChromeClient()

    private fun handleBackKey(event: KeyEvent?): Boolean {
        // Only ACTION_UP triggers goBack, so one press goes back one page; down events return
        // false and pass on.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && canGoBack()) {
            goBack()
            return true
        }
        return false
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean = handleBackKey(event)

    override fun onUnhandledKeyEvent(v: View, event: KeyEvent): Boolean = handleBackKey(event)

    fun goBack() {
        webView?.goBack()
    }

    /**
     * Returns false when webView is null, since null == true is false.
     */
    fun canGoBack(): Boolean = webView?.canGoBack() == true

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    @SuppressLint("JavascriptInterface")
    fun <T> addJsInterface(`object`: Any, name: String) {
        webView?.addJavascriptInterface(`object`, name)
    }
}
