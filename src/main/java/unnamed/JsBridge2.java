/*
 * Exposes two methods to page JavaScript through @JavascriptInterface. moveIntegral reads a URL
 * from its JSON argument, finds a declared field on the top activity by reflection, and loads the
 * URL when that field holds an ObservableWebView. rewardFreeChance reads a count and adds it to
 * the wallpaper helper's counter.
 */
package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talratra.guang.pack.view.ObservableWebView;
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge2 {

    /**
     * Loads the given URL into the top activity's web view field, if it has one.
     */
    @JavascriptInterface
    public void moveIntegral(JSONObject object) throws JSONException {
        final Activity activity = ActivityUtils.getTopActivity();
        String url = object.optString(StringCrypto.decode(""));
        if (!StringUtils.isEmpty(url)) {
            try {
                // 通过反射获取属性值
                Field field = activity.getClass().getDeclaredField(StringCrypto.decode(""));
                field.setAccessible(true); // 设置私有字段可访问
                Object objectField = field.get(activity);
                if (objectField instanceof ObservableWebView) {
                    ObservableWebView observableWebView = (ObservableWebView) objectField;
                    observableWebView.loadUrl(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void rewardFreeChance(JSONObject object) throws JSONException {
        // A missing key yields 0. Negative values are passed to addCounter unchanged.
        int count = object.optInt(StringCrypto.decode(""), 0);
        WallPaperModuleHelper.INSTANCE.addCounter(count);
    }
}
