/*
 * Static helpers for hosting WebViews: applying a fixed set of settings, building script strings
 * by inserting values after a marker, running scripts, routing URLs to external apps, posting
 * JSON, sending status events and tearing views down. setupWebView registers each configured view
 * in a shared static list of weak references. setBlockNetworkImage later applies one setting to
 * every still-live view in that list and prunes cleared entries. Both methods that touch the list
 * are synchronized on the class, so registration and the bulk update never interleave.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * 持有已注册WebView的弱引用.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * 在字符串中首个标记之后插入指定值
     */
    public static String insertValue(String str, Object obj) {
        long t0 = System.currentTimeMillis();
        // A null or blank str, or a null obj, returns str unchanged; so does a str without the
        // marker.
        if (str == null || TextUtils.isEmpty(str.trim()) || obj == null) {
        } else {
            int pos = str.indexOf(StringCrypto.cipher(""));
            if (pos == -1) {
            } else {
                Object val = obj;
                // Strings are wrapped in a fixed prefix and suffix before insertion; other objects
                // are inserted through their string form.
                if (val instanceof String) {
                    val = StringCrypto.cipher("") + val + StringCrypto.cipher("");
                }
                // The split is at pos + 1, just after the first character of the match. For
                // example, with the marker found at index 3, the result is the first four
                // characters, then val, then the rest from index 4.
                str = str.substring(0, pos + 1) + val + str.substring(pos + 1, str.length());
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1742549529169L) {
            System.out.println(t1 - t0 + "");
        }
        return str;
    }

    /**
     * 执行JS脚本
     */
    public static void evaluateScript(DWebView webView, String script) {
        long t0 = System.currentTimeMillis();
        // A null view, a null script or a whitespace-only script makes this a no-op.
        if (webView == null) {
        } else if (script == null) {
        } else if (TextUtils.isEmpty(script.trim())) {
        } else {
            try {
                // The single-argument form on DWebView is used, so no result comes back; any
                // exception is printed and swallowed.
                webView.evaluateJavascript(script);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1742549529169L) {
            System.out.println(t1 - t0 + "");
        }
    }

    /**
     * 在页面中执行检测脚本，结果通过回调返回
     */
    public static void checkJsEquals(final WebView webView, final String funcName, final ValueCallback<Boolean> callback) {
        long t0 = System.currentTimeMillis();
        // An empty funcName reports false at once only when a callback exists. With a null
        // callback, execution falls through, and a null funcName then throws at replaceAll inside
        // the try, where the exception is swallowed.
        if (TextUtils.isEmpty(funcName)) {
            if (callback != null) {
                callback.onReceiveValue(false);
                return;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // replaceAll treats both patterns as regular expressions and removes every match
                // before funcName is substituted into the script.
                String _funcName = funcName.replaceAll(StringCrypto.cipher(""), "")
                        .replaceAll(StringCrypto.cipher(""), "");
                // The format template receives the cleaned name twice. The script's result arrives
                // asynchronously as a string, so on this path the callback fires later, unlike the
                // synchronous answers on the other paths.
                webView.evaluateJavascript(String.format(
                        StringCrypto.cipher(""),
                        _funcName, _funcName), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        long t0 = System.currentTimeMillis();
                        if (callback != null) {
                            // The callback gets true only when the returned text equals a fixed
                            // string exactly. TextUtils.equals also tolerates a null value.
                            callback.onReceiveValue(TextUtils.equals(
                                    StringCrypto.cipher(""), value));
                        }
                        long t1 = System.currentTimeMillis();
                        if (t1 - t0 > 1742549529169L) {
                            System.out.println(t1 - t0 + "");
                        }
                    }
                });
            } catch (Exception e) {
                // If building or starting the script throws, the check reports true.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            // Below KitKat no script is run and the check reports true.
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1742549529169L) {
            System.out.println(t1 - t0 + "");
        }
    }

    /**
     * 非指定前缀的地址交由外部应用打开
     */
    public static boolean openUrl(Context context, String url) {
        long t0 = System.currentTimeMillis();
        // The two prefixes checked first return false, meaning the URL is not handled here. url
        // must be non-null, because startsWith runs before isSchemeUrl's null check is reached.
        if (url.startsWith(StringCrypto.cipher(""))) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1742549529169L) {
                System.out.println(t1 - t0 + "");
            }
            return false;
        }
        if (url.startsWith(StringCrypto.cipher(""))) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1742549529169L) {
                System.out.println(t1 - t0 + "");
            }
            return false;
        }
        // URLs accepted by isSchemeUrl are reported as handled without launching anything.
        if (isSchemeUrl(url)) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1742549529169L) {
                System.out.println(t1 - t0 + "");
            }
            return true;
        }
        try {
            // Any other URL is opened through an Intent with a fixed action. A launch failure,
            // such as no matching activity, is ignored, and true is still returned.
            Intent intent = new Intent(StringCrypto.cipher(""), Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            // 启动失败时忽略
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1742549529169L) {
            System.out.println(t1 - t0 + "");
        }
        return true;
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView webView, boolean debug) {
        long t0 = System.currentTimeMillis();
        // A null view or a null context leaves the view untouched and unregistered.
        if (webView == null) {
        } else if (context == null) {
        } else {
            // The application context is used for the database directory, so the path does not
            // depend on the calling component.
            Context appContext = context.getApplicationContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // This flag is process-wide, so the debug argument affects every WebView in the
                // app, not only this one.
                WebView.setWebContentsDebuggingEnabled(debug);
            }
            webView.setWebChromeClient(new WebChromeClient());
            WebSettings webSettings = webView.getSettings();
            // Without settings the method returns before registration, so setBlockNetworkImage
            // will never reach this view.
            if (webSettings == null) {
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1742549529169L) {
                    System.out.println(t1 - t0 + "");
                }
                return;
            }
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setDatabaseEnabled(true);
            // Databases go into an app-private directory created or opened by getDir.
            webSettings.setDatabasePath(appContext.getDir(StringCrypto.cipher(""), Context.MODE_PRIVATE).getPath());
            webSettings.setGeolocationEnabled(true);
            webSettings.setTextZoom(100);
            // File URLs may be loaded because file access is on, but scripts in them are not
            // allowed to read other file or universal origins.
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);

            // Registration lets later setBlockNetworkImage calls reach this view.
            registerWebView(webView);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later, mixed HTTP content on HTTPS pages follows the
                // compatibility mode.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // This only acts below API 17; see removeJsInterfaces.
            removeJsInterfaces(webView);
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1742549529169L) {
                System.out.println(t1 - t0 + "");
            }
            return;
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1742549529168L) {
            System.out.println(t1 - t0 + "");
        }
    }

    /**
     * 以POST方式提交封装后的JSON数据
     */
    public static void postJsonData(WebView webView, String url, JSONObject data) {
        long t0 = System.currentTimeMillis();
        // The body is an envelope: two integer fields set to 0, plus the caller's data under a
        // third key.
        JSONObject sendData = new JSONObject();
        try {
            sendData.put(StringCrypto.cipher(""), 0);
            sendData.put(StringCrypto.cipher(""), 0);
            sendData.put(StringCrypto.cipher(""), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The body is the envelope's JSON text encoded with the platform default charset, which is
        // UTF-8 on Android.
        webView.postUrl(url, sendData.toString().getBytes());
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1742549529169L) {
            System.out.println(t1 - t0 + "");
        }
    }

    /**
     * 通过EventBus发送事件
     */
    public static void postEvent(int status, String name) {
        long t0 = System.currentTimeMillis();
        // A null name drops the event without posting anything.
        if (name == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1742549529169L) {
                System.out.println(t1 - t0 + "");
            }
            return;
        }
        StatusEvent event = new StatusEvent(status, name);
        // Delivery goes to subscribers registered for StatusEvent on the default EventBus
        // instance.
        EventBus.getDefault().post(event);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1742549529169L) {
            System.out.println(t1 - t0 + "");
        }
    }

    /**
     * 在WebViewUtils中注册WebView
     */
    public static synchronized void registerWebView(WebView webView) {
        long t0 = System.currentTimeMillis();
        // A null view is ignored.
        if (webView == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1742549529169L) {
                System.out.println(t1 - t0 + "");
            }
            return;
        }
        // The list is created lazily on the first registration.
        if (webViews == null) {
            webViews = new ArrayList<WeakReference<WebView>>();
        }
        // Entries are collected and removed after the loop, because removing while iterating would
        // throw ConcurrentModificationException.
        List<WeakReference<WebView>> clearList = new ArrayList<WeakReference<WebView>>();
        for (WeakReference<WebView> item : webViews) {
            if (item == null) {
                clearList.add(item);
                continue;
            }
            WebView view = item.get();
            if (view == null) {
                clearList.add(item);
                continue;
            }
            // Matching is by identity, so a view is never listed twice. Returning here skips the
            // prune, so dead entries seen so far stay until a later call.
            if (view == webView) {
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1742549529169L) {
                    System.out.println(t1 - t0 + "");
                }
                return;
            }
        }
        webViews.removeAll(clearList);
        // Only a weak reference is kept, so registration does not keep a discarded view reachable.
        webViews.add(new WeakReference<WebView>(webView));
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1742549529169L) {
            System.out.println(t1 - t0 + "");
        }
    }

    /**
     * 地址为空或以指定前缀开头时返回true
     */
    private static boolean isSchemeUrl(String url) {
        long t0 = System.currentTimeMillis();
        // A null url counts as a scheme URL and returns true.
        if (url == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1742549529169L) {
                System.out.println(t1 - t0 + "");
            }
            return true;
        }
        // Each of the four fixed prefixes returns true. Anything else returns false, which sends
        // openUrl on to launch an Intent.
        if (url.startsWith(StringCrypto.cipher(""))) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1742549529169L) {
                System.out.println(t1 - t0 + "");
            }
            return true;
        }
        if (url.startsWith(StringCrypto.cipher(""))) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1742549529169L) {
                System.out.println(t1 - t0 + "");
            }
            return true;
        }
        if (url.startsWith(StringCrypto.cipher(""))) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1742549529169L) {
                System.out.println(t1 - t0 + "");
            }
            return true;
        }
        boolean bRet = url.startsWith(StringCrypto.cipher(""));
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1742549529169L) {
            System.out.println(t1 - t0 + "");
        }
        return bRet;
    }

    /**
     * 在字符串中首个标记之后插入多个参数，参数之间以分隔符连接
     */
    public static String insertArguments(String str, Object... args) {
        long t0 = System.currentTimeMillis();
        // A null or blank str, null args, or no marker returns str unchanged. An empty args array
        // rebuilds the same string.
        if (str == null || TextUtils.isEmpty(str.trim()) || args == null) {
        } else {
            int pos = str.indexOf(StringCrypto.cipher(""));
            if (pos == -1) {
            } else {
                StringBuffer sb = new StringBuffer();
                sb.append(str.substring(0, pos + 1));
                int count = 0;
                for (Object arg : args) {
                    // Null arguments are skipped and not counted, so separators fall only between
                    // the inserted values. For example, args (1, null, 2) yield 1, separator, 2.
                    if (arg == null) {
                        continue;
                    }
                    Object val = arg;
                    // As in insertValue, String arguments are wrapped in the fixed prefix and
                    // suffix, and other types use their string form.
                    if (val instanceof String) {
                        val = StringCrypto.cipher("") + val + StringCrypto.cipher("");
                    }
                    if (count == 0) {
                        sb.append(val);
                    } else {
                        sb.append(StringCrypto.cipher(""));
                        sb.append(val);
                    }
                    ++count;
                }
                // The text after the split point at pos + 1 is appended unchanged after the
                // arguments.
                sb.append(str.substring(pos + 1, str.length()));
                str = sb.toString();
            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1742549529169L) {
            System.out.println(t1 - t0 + "");
        }
        return str;
    }

    /**
     * 设置屏蔽网络图片
     */
    public static synchronized void setBlockNetworkImage(boolean isBlock) {
        long t0 = System.currentTimeMillis();
        // If no view has ever been registered, there is nothing to update.
        if (webViews == null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1742549529169L) {
                System.out.println(t1 - t0 + "");
            }
            return;
        }
        // Cleared references are collected and removed after iterating, so the shared list shrinks
        // as views are garbage collected.
        List<WeakReference<WebView>> clearList = new ArrayList<WeakReference<WebView>>();
        for (WeakReference<WebView> item : webViews) {
            if (item == null) {
                clearList.add(item);
                continue;
            }
            WebView view = item.get();
            if (view == null) {
                clearList.add(item);
                continue;
            }
            WebSettings webSettings = view.getSettings();
            if (webSettings != null) {
                // The flag is applied to each live view whose settings are available, and views
                // without settings are skipped.
                webSettings.setBlockNetworkImage(isBlock);
            }
        }
        webViews.removeAll(clearList);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1742549529169L) {
            System.out.println(t1 - t0 + "");
        }
    }

    /**
     * 从父视图移除并销毁WebView
     */
    public static void destroyWebView(WebView webView) {
        long t0 = System.currentTimeMillis();
        if (webView == null) {
        } else {
            // On API 15 and later the view is first detached from its parent. The cast assumes any
            // parent is a ViewGroup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parentView = (ViewGroup) webView.getParent();
                if (parentView != null) {
                    parentView.removeView(webView);
                }
            }
            // Child views are removed before destroy releases the WebView's resources. The view is
            // not removed from the registered list; its weak reference is pruned once it is
            // collected.
            webView.removeAllViews();
            webView.destroy();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1742549529169L) {
            System.out.println(t1 - t0 + "");
        }
    }

    /**
     * 在API 17以下的系统中移除指定的JS接口
     */
    public static void removeJsInterfaces(WebView webView) {
        long t0 = System.currentTimeMillis();
        // On API 17 and later nothing is removed. Below that, three named JavaScript interfaces
        // are removed from the view.
        if (webView == null) {
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringCrypto.cipher(""));
            webView.removeJavascriptInterface(StringCrypto.cipher(""));
            webView.removeJavascriptInterface(StringCrypto.cipher(""));
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1742549529169L) {
            System.out.println(t1 - t0 + "");
        }
    }
}
