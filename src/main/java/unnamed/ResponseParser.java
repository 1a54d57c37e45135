/*
 * Turns server JSON into SettingsBundle, AccountInfo and ErrorInfo objects, reading every key name
 * at runtime through StringCrypto.decode. parseDetail first fills the account fields through
 * fillAccount, the same helper parseAccount uses, then adds its own fields, so ErrorInfo is
 * assignable to AccountInfo. JSON arrays go through parseStringList and the nested object goes
 * through parseSwitch. When SdkCore.isDebugConfig is true, each public parser logs its result,
 * serialized with fastjson, through AdLogger.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * Returns null for null or empty input. Only the JSONObject constructor can throw here. On
     * malformed JSON the trace is printed and a bundle is still returned, with all three lists
     * left at SettingsBundle's defaults.
     */
    public static SettingsBundle parseConfig(String str) {

        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1742549529172L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        SettingsBundle settingsBundle = new SettingsBundle();
        try {
            JSONObject json = new JSONObject(str);
            // optJSONArray yields null for an absent or non-array key, and parseStringList turns
            // that into an empty list, so after a successful parse these lists are never null.
            settingsBundle.whiteList = parseStringList(json.optJSONArray(StringCrypto.decode("")));
            settingsBundle.blackList = parseStringList(json.optJSONArray(StringCrypto.decode("")));
            settingsBundle.grayList = parseStringList(json.optJSONArray(StringCrypto.decode("")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (SdkCore.isDebugConfig()) {

            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + JSON.toJSONString(settingsBundle));
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529172L) {
            System.out.println(elapsed + "");
        }
        return settingsBundle;
    }

    /**
     * Always returns a new AccountInfo. A null json leaves it at its defaults, because fillAccount
     * returns early.
     */
    public static AccountInfo parseAccount(JSONObject json) {

        long currentTimeMillis = System.currentTimeMillis();

        AccountInfo accountInfo = new AccountInfo();

        fillAccount(accountInfo, json);

        if (SdkCore.isDebugConfig()) {

            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + JSON.toJSONString(accountInfo));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529172L) {
            System.out.println(elapsed + "");
        }
        return accountInfo;
    }

    /**
     * A null json still yields an ErrorInfo with default fields, and it is logged in debug mode.
     * Missing string keys become an empty string through optString, and missing booleans become
     * false.
     */
    public static ErrorInfo parseDetail(JSONObject json) {

        long currentTimeMillis = System.currentTimeMillis();

        ErrorInfo errorInfo = new ErrorInfo();
        if (json != null) {
            fillAccount(errorInfo, json);
            errorInfo.flagA = json.optBoolean(StringCrypto.decode(""), false);
            errorInfo.textA = json.optString(StringCrypto.decode(""));
            errorInfo.textB = json.optString(StringCrypto.decode(""));
            errorInfo.textC = json.optString(StringCrypto.decode(""));
            errorInfo.textD = json.optString(StringCrypto.decode(""));
            errorInfo.flagB = json.optBoolean(StringCrypto.decode(""), false);
            errorInfo.flagC = json.optBoolean(StringCrypto.decode(""), false);
            // timeValue is written only when the key is present; otherwise it keeps its default.
            if (json.has(StringCrypto.decode(""))) {
                errorInfo.timeValue = json.optLong(StringCrypto.decode(""), 0L);
            }
            errorInfo.flagD = json.optBoolean(StringCrypto.decode(""), false);
            errorInfo.textE = json.optString(StringCrypto.decode(""));
            errorInfo.textF = json.optString(StringCrypto.decode(""));
            errorInfo.items = parseStringList(json.optJSONArray(StringCrypto.decode("")));
            errorInfo.textG = json.optString(StringCrypto.decode(""));
            errorInfo.textH = json.optString(StringCrypto.decode(""));
        }
        if (SdkCore.isDebugConfig()) {

            AdLogger.log(StringCrypto.decode(""), StringCrypto.decode("") + JSON.toJSONString(errorInfo));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529172L) {
            System.out.println(elapsed + "");
        }
        return errorInfo;
    }

    /**
     * Fills the given object in place. For missing keys it uses these defaults: active true, level
     * 0, kind 1, verified and locked false, expireTime 0, strings empty. share becomes null when
     * its key is absent or is not an object.
     */
    private static void fillAccount(AccountInfo accountInfo, JSONObject json) {

        long currentTimeMillis = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1742549529172L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        accountInfo.id = json.optString(StringCrypto.decode(""));
        accountInfo.active = json.optBoolean(StringCrypto.decode(""), true);
        accountInfo.level = json.optInt(StringCrypto.decode(""), 0);
        accountInfo.kind = json.optInt(StringCrypto.decode(""), 1);
        accountInfo.share = parseSwitch(json.optJSONObject(StringCrypto.decode("")));
        accountInfo.verified = json.optBoolean(StringCrypto.decode(""), false);
        accountInfo.key = json.optString(StringCrypto.decode(""));
        accountInfo.locked = json.optBoolean(StringCrypto.decode(""), false);
        accountInfo.tags = parseStringList(json.optJSONArray(StringCrypto.decode("")));
        accountInfo.expireTime = json.optLong(StringCrypto.decode(""), 0L);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529172L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null when the object is missing. Otherwise enabled defaults to false and timestamp
     * to 0.
     */
    private static ShareInfo parseSwitch(JSONObject json) {

        long currentTimeMillis = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1742549529172L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.enabled = json.optBoolean(StringCrypto.decode(""), false);
        shareInfo.timestamp = json.optLong(StringCrypto.decode(""), 0L);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529172L) {
            System.out.println(elapsed + "");
        }
        return shareInfo;
    }

    /**
     * Never returns null. It keeps only non-empty values and preserves their order. Example: ["a",
     * "", 5] becomes ["a", "5"], because optString turns the number into text and the empty entry
     * is dropped.
     */
    private static List<String> parseStringList(JSONArray array) {

        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String value = array.optString(i);
                if (!TextUtils.isEmpty(value)) {
                    list.add(value);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1742549529172L) {
            System.out.println(elapsed + "");
        }
        return list;
    }
}
