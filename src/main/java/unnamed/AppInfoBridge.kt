/*
 * Exposes one WebView JavaScript getter whose returned string comes from StringCrypto.decode.
 */
package unnamed

import android.webkit.JavascriptInterface

class AppInfoBridge {
    @JavascriptInterface
    fun getAppId(): String = StringCrypto.decode("")
}
