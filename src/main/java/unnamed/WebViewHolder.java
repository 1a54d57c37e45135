/*
 * Holds a WebView and its JsBridge3 through weak references, so the holder does not keep them
 * alive, and keeps the Context as a strong reference. destroy clears and drops all three and sets
 * the destroyed flag.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    private static final String logTag = StringCrypto.decode("");

    public WeakReference<WebView> webViewRef;
    public WeakReference<JsBridge3> jsBridgeRef;
    public Context context;
    /**
     * Set only by destroy and never reset; neither getter consults it.
     */
    public boolean isDestroyed = false;

    public WebViewHolder(Context context, WebView webView, JsBridge3 jsBridge) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.jsBridgeRef = new WeakReference<>(jsBridge);
    }

    /**
     * Each step checks for null first, so a second destroy call passes over references that are
     * already gone.
     */
    public void destroy() {
        isDestroyed = true;
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (jsBridgeRef != null) {
            jsBridgeRef.clear();
            jsBridgeRef = null;
        }
        context = null;
    }

    public WebView getWebView() {
        // Returns null after destroy and also once the view has been garbage collected, so callers
        // must check for null.
        return webViewRef != null ? webViewRef.get() : null;
    }

    public JsBridge3 getJsBridge() {
        return jsBridgeRef != null ? jsBridgeRef.get() : null;
    }
}
