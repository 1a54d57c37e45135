// Stand-in for DSBridge's DWebView (wendu.dsbridge, not served): a WebView that evaluates JavaScript on the main
// thread from any thread, takes the object whose @JavascriptInterface methods the page calls through DSBridge's
// bridge (DSBridge 2: `_dsbridge.call(method, args)`, the method taking the args as a JSONObject), and the
// FileChooser that web chrome clients implement for the old file-chooser calls.
package wendu.dsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class DWebView extends WebView {

    /** The file-chooser calls of WebViews before Android 5 (a WebChromeClient implements them). */
    public interface FileChooser {
        void openFileChooser(ValueCallback valueCallback, String acceptType);

        void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the object whose @JavascriptInterface methods the page calls as `_dsbridge.call(name, argsJson)`; a call
     * answers the method's result as text, or "" when it returns nothing or there is no such method.
     */
    public void setJavascriptInterface(final Object jsb) {
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String args) throws Exception {
                Method method;
                try {
                    method = jsb.getClass().getMethod(methodName, JSONObject.class);
                } catch (NoSuchMethodException e) {
                    return "";
                }
                Object result = method.invoke(jsb, new JSONObject(args));
                return result == null ? "" : result.toString();
            }
        }, "_dsbridge");
    }

    /** Evaluates [script] in the page, on the main thread, ignoring its result. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> super.evaluateJavascript(script, null));
        }
    }
}
