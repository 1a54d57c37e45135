package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共属性的缓存：一个 JSON 对象，存在偏好设置里。
 */
public class JsonStore {

    private final PreferenceStore store = new PreferenceStore(SdkCore.getAppContext(), StringCrypto.decode(""));

    public void save(JSONObject json) {
        store.putString(StringCrypto.decode(""), json != null ? json.toString() : null);
    }

    public JSONObject load() {
        String text = store.getString(StringCrypto.decode(""));
        if (!TextUtils.isEmpty(text)) {
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }
}
