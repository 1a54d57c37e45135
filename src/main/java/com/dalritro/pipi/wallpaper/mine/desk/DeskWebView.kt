/*
 * Shows a web page inside a FrameLayout that holds a WebView and a no-network overlay. Nothing
 * loads until setListener runs: it configures the WebView, attaches the page and chrome clients
 * and a JsBridge carrying the listener, then loads the page. Popup windows opened by the page get
 * new WebViews with the same settings, and handleBackPress lets the host step back through the
 * WebView history first.
 */
package com.dalritro.pipi.wallpaper.mine.desk

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.layout_wallpaper_web_view.view.*
import unnamed.AppConfig
import unnamed.DeskWebViewClient
import unnamed.FeedbackListener
import unnamed.JsBridge
import unnamed.StringCrypto

class DeskWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs
) {
    /**
     * Chosen once per instance from the debug flag, and used for both the first load and the retry
     * tap.
     */
    private val url = if (AppConfig.isDebug()) {
        StringCrypto.decode("")
    } else {
        StringCrypto.decode("")
    }

    init {
        inflateLayout()
    }

    private fun inflateLayout() {
        // With a null parent, the root's layout_* attributes are ignored and FrameLayout's default
        // params apply.
        addView(LayoutInflater.from(context).inflate(R.layout.layout_wallpaper_web_view, null))
    }

    /**
     * Throws ClassCastException if the view's context is not an Activity.
     */
    private fun finishActivity() {
        (context as Activity).finish()
    }

    private var listener: FeedbackListener? = null

    /**
     * Calling this again reapplies all setup and reloads the page.
     */
    fun setListener(feedbackListener: FeedbackListener?) {
        listener = feedbackListener
        configureSettings(seahorseWebview.settings)
        seahorseWebview.webViewClient = DeskWebViewClient()
        seahorseWebview.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // 新窗口使用同样的设置和 WebChromeClient
                val chromeClient = this
                val newWebView = WebView(context).apply {
                    configureSettings(settings)
                    webChromeClient = chromeClient
                }
                // Throws if no message is passed; returning true tells WebView the new window was
                // handed over through the transport.
                val message = resultMsg!!
                (message.obj as WebView.WebViewTransport).webView = newWebView
                message.sendToTarget()
                return true
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                AlertDialog.Builder(view!!.context)
                    .setMessage(message)
                    .setCancelable(true)
                    .show()
                // Confirming at once lets the page's script continue without waiting for the
                // dialog to close.
                result!!.confirm()
                return true
            }
        }
        seahorseWebview.addJavascriptInterface(
            JsBridge().apply { listener = feedbackListener },
            StringCrypto.decode("")
        )
        clNoNetRoot.setOnClickListener {
            clNoNetRoot.visibility = View.GONE
            seahorseWebview.loadUrl(url)
        }
        seahorseWebview.loadUrl(url)
    }

    /**
     * Returns false when there is no history, so the caller should run its own back handling only
     * in that case.
     */
    fun handleBackPress(): Boolean {
        return if (seahorseWebview.canGoBack()) {
            clNoNetRoot.visibility = View.GONE
            seahorseWebview.goBack()
            true
        } else {
            false
        }
    }

    private fun configureSettings(settings: android.webkit.WebSettings) {
        settings.javaScriptEnabled = true
        // Together with multiple-window support, this lets window.open reach onCreateWindow
        // without a user gesture.
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        // With displayZoomControls false, this gives pinch zoom without on-screen buttons.
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.loadsImagesAutomatically = true
        //设置 缓存模式
        settings.cacheMode = android.webkit.WebSettings.LOAD_DEFAULT
        // Without this, WebView never calls onCreateWindow and opens new-window links in the same
        // view.
        settings.setSupportMultipleWindows(true)
    }
}
