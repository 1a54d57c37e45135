/*
 * Wraps a WebView inflated from layout_kuyin_web_view in a RelativeLayout. It sets up a
 * transparent background, JavaScript, DOM storage and cookies, including third-party ones. On API
 * 28 and above, the back key arrives through the unhandled-key listener; on older versions it
 * arrives through OnKeyListener. Both paths go to handleBackKey, which steps back through page
 * history. Callers load pages with loadUrl and expose objects to scripts with addJsInterface.
 */
package com.dalritro.pipi.wallpaper.ky

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.layout_kuyin_web_view.view.*
import unnamed.AppConfig
import unnamed.StringCrypto

/**
 * 酷音WebView
 *
 */
class KuYinWebView<E> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), View.OnKeyListener,
    ViewCompat.OnUnhandledKeyEventListenerCompat {

    init {
        // Inflation must come first, because mWebView is taken from the inflated layout that
        // initWebView and the key methods use.
        inflateLayout()
        initWebView()
        setupKeyListener()
    }

    /**
     * 绑定键盘事件
     */
    private fun setupKeyListener() {
        // Only one listener is registered, so each back press goes through handleBackKey once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewCompat.addOnUnhandledKeyEventListener(this, this)
        } else {
            setOnKeyListener(this)
        }
    }

    /**
     * 初始化WebView
     */
    private fun initWebView() {
        mWebView.apply {
            //设置透明背景
            setBackgroundColor(0)
            background?.alpha = 0
            webViewClient = createWebViewClient()
            webChromeClient = createWebChromeClient()
            // Starts the page at 100 percent scale.
            setInitialScale(100)
            configureSettings(settings)
        }

        // 保存cookie
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(mWebView, true)
        }
        mWebView.requestFocus()
        // This setting is static, so it turns remote debugging on or off for every WebView in the
        // app, following AppConfig.isDebug.
        WebView.setWebContentsDebuggingEnabled(AppConfig.isDebug())
    }


    private fun createWebViewClient() =
        WebViewClient()

    private fun createWebChromeClient() =
        WebChromeClient()

    /**
     * 设置WebView的配置
     * @param settings WebSettings
     */
    private fun configureSettings(settings: WebSettings) {
        settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            setSupportMultipleWindows(true)
        }

    }

    private fun inflateLayout() {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_kuyin_web_view, this)
    }


    private fun handleBackKey(event: KeyEvent?): Boolean {
        // Consumes only the release of the back key, and only when history exists. For example, on
        // the first page canGoBack is false, so the method returns false and the event passes on
        // to the host.
        if (event?.keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP || !canGoBack()) {
            return false
        }
        goBack()
        return true
    }

    /**
     * 拦截返回键
     * @param v View?
     * @param keyCode Int
     * @param event KeyEvent?
     * @return Boolean
     */
    override fun onKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent?
    ) = handleBackKey(event)


    /**
     * 拦截返回键
     * @param v View
     * @param event KeyEvent
     * @return Boolean
     */
    override fun onUnhandledKeyEvent(v: View, event: KeyEvent)=handleBackKey(event)
    /**
     * WebView返回
     */
    fun goBack() {
      mWebView?.goBack()
    }

    /**
     * WebView是否可以返回
     * @return Boolean
     */
    fun canGoBack() = mWebView?.canGoBack() ?: false

    /**
     * 加载链接
     * @param url String
     */
    fun loadUrl(url: String) {
        val map = HashMap<String, String>()
        // Sends one extra request header, whose name is decoded and whose value is the URL itself.
        map[StringCrypto.decode("")] = url
        mWebView?.loadUrl(url, map)
    }
    /**
     * 对接方法绑定
     * @param T
     * @param className Any
     * @param name String
     */
    @SuppressLint("JavascriptInterface")
    fun <T> addJsInterface(className: Any, name: String) {
        // Scripts can then reach the object under this name, but only its methods annotated with
        // JavascriptInterface can be called.
        mWebView.addJavascriptInterface(className, name)
    }
}
