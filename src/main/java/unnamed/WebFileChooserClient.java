/*
 * Forwards WebView file-picker requests to a FileChooserListener. onShowFileChooser hands over the
 * multi-Uri callback. Both legacy openFileChooser overloads hand over the single-Uri callback and
 * the accept type, and the capture argument is dropped.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import wendu.dsbridge.DWebView;

public class WebFileChooserClient extends WebChromeClient implements DWebView.FileChooser {
    private FileChooserListener listener;

    public interface FileChooserListener {
        void showFileChooser(ValueCallback<Uri[]> callback);
        void openLegacyChooser(ValueCallback<Uri> callback, String acceptType);
    }

    public WebFileChooserClient(FileChooserListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        listener.showFileChooser(filePathCallback);
        // Returning true tells WebView that the callback has been taken over, so the listener must
        // eventually call it, passing null to cancel.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        listener.openLegacyChooser(valueCallback, acceptType);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        listener.openLegacyChooser(valueCallback, acceptType);
    }
}
