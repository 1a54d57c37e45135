package unnamed

import android.webkit.WebViewClient

/**
 * 客服页网页：页面内的跳转都留在这个网页视图里打开
 */
class DeskWebViewClient : WebViewClient()
