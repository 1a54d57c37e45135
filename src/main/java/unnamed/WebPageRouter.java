/*
 * Turns a JS-bridge JSON string into an Intent and opens the imported web activity. process reads
 * a module name and a nested object, and returns false unless the name matches the decoded
 * expected value and the object exists. It then copies the object's fields into extras with
 * per-field defaults, hands the intent and object to LaunchHelper, and starts the activity. Any
 * exception ends in false after its stack trace is printed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebPageRouter extends LaunchHandler {

    @Override
    public boolean process(Context context, String jsBridgeJsonParam) {
        long startTime = System.currentTimeMillis();
        try {
            // Throws JSONException on malformed input, which the catch below turns into a false
            // return.
            JSONObject outJson = new JSONObject(jsBridgeJsonParam);
            String openModule = outJson.optString(StringCrypto.decode(""));
            JSONObject jsonObject = outJson.optJSONObject(StringCrypto.decode(""));
            // Returns false when the module name is absent or differs, or when the nested value is
            // missing or not an object; the finally block still runs.
            if (TextUtils.isEmpty(openModule) || !openModule.equals(StringCrypto.decode("")) || jsonObject == null) {
                return false;
            }
            // optInt yields 0 when the key is missing or not numeric.
            int type = jsonObject.optInt(StringCrypto.decode(""));
            Intent intent = new Intent();
            intent.putExtra(StringCrypto.decode(""), type);
            intent.putExtra(StringCrypto.decode(""), jsonObject.optString(StringCrypto.decode("")));
            String url = jsonObject.optString(StringCrypto.decode(""));
            intent.putExtra(StringCrypto.decode(""), url);
            // Missing booleans take the default given here, true for some keys and false for
            // others, so an absent field does not always mean off.
            intent.putExtra(StringCrypto.decode(""), jsonObject.optBoolean(StringCrypto.decode(""), true));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optBoolean(StringCrypto.decode(""), false));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optBoolean(StringCrypto.decode(""), false));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optString(StringCrypto.decode("")));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optBoolean(StringCrypto.decode(""), false));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optBoolean(StringCrypto.decode(""), false));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optBoolean(StringCrypto.decode(""), false));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optBoolean(StringCrypto.decode(""), true));
            // optString gives an empty string, not null, for a missing key, so every string extra
            // is non-null.
            intent.putExtra(StringCrypto.decode(""), jsonObject.optString(StringCrypto.decode("")));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optBoolean(StringCrypto.decode(""), false));

            intent.putExtra(StringCrypto.decode(""), jsonObject.optString(StringCrypto.decode("")));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optString(StringCrypto.decode("")));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optString(StringCrypto.decode("")));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optString(StringCrypto.decode("")));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optString(StringCrypto.decode("")));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optString(StringCrypto.decode("")));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optBoolean(StringCrypto.decode(""), true));
            intent.putExtra(StringCrypto.decode(""), jsonObject.optBoolean(StringCrypto.decode(""), true));

            String title = jsonObject.optString(StringCrypto.decode(""));
            String desc = jsonObject.optString(StringCrypto.decode(""));
            intent.putExtra(StringCrypto.decode(""), title);
            intent.putExtra(StringCrypto.decode(""), desc);
            intent.putExtra(StringCrypto.decode(""), url);

            // NEW_TASK lets startActivity work when context is not an Activity, such as an
            // application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With no default given, optBoolean returns false for an absent key.
            intent.putExtra(StringCrypto.decode(""), jsonObject.optBoolean(StringCrypto.decode("")));

            LaunchHelper.putJsonExtra(intent, jsonObject);
            LaunchHelper.putExtras(intent, StringCrypto.decode(""), url);

            intent.setClass(context, YGSdkWebActivity.class);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1742549529121L) {
                System.out.println(elapsed + "");
            }
        }
        return false;
    }
}
