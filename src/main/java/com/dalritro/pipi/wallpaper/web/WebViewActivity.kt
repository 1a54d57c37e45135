/*
 * Hosts one ObservableWebView that loads a URL passed in through the intent, or a default
 * StringCrypto-decoded address when no extra is present. start stores the URL under a decoded
 * extra key. onCreate builds the WebView with JavaScript, DOM storage and the JsBridge2 interface.
 * Back presses step through page history before closing the activity.
 */
package com.dalritro.pipi.wallpaper.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.dalritro.pipi.wallpaper.databinding.ActivityWebViewBinding
import com.talratra.guang.pack.view.ObservableWebView
import unnamed.JsBridge2
import unnamed.StringCrypto

/**
 * 网页页（视频彩铃页、积分兑换页）：打开传入的地址，未传入时打开彩铃页地址；页面经 JsBridge2 加载地址、领免费次数
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        private val urlKey = StringCrypto.decode("")

        fun start(context: Context, url: String = StringCrypto.decode("")) {
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra(urlKey, url)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    private lateinit var webView: ObservableWebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The title bar's back area goes through onBackPressed, so it also steps back through page
        // history first.
        binding.titleBinding.backTitleLayout.setOnClickListener { onBackPressed() }
        webView = ObservableWebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webViewClient = WebViewClient()
            setJavascriptInterface(JsBridge2())
        }
        binding.webViewContainer.addView(webView)
        webView.loadUrl(intent.getStringExtra(urlKey) ?: StringCrypto.decode(""))
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
