/*
 * Decrypts JSON objects whose values are ciphertext strings, using a fixed private key that is
 * decoded when the class loads. loadAll maps each top-level key to a list of four string fields
 * read from the decrypted JSON. saveJson works only under the debug config: it replaces each
 * encrypted value with its decrypted JSON object and logs the result. Both methods walk the outer
 * object's keys and pass each non-empty value through decrypt.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SecureJsonStore {
    /**
     * The key is decoded once, during class initialization, and reused for every decrypt call.
     */
    private final static String secretKey = StringCrypto.decode("");

    public static String decrypt(String raw) {
        String private_key = secretKey;
        return ConvertR.decryptByPrivate(raw, private_key);
    }

    public static void saveJson(String json) {
        // Outside the debug configuration this method does nothing at all.
        if (!SdkCore.isDebugConfig()) {
            return;
        }
        if (TextUtils.isEmpty(json)) {
            AdLogger.logError(null,StringCrypto.decode(""));
            return;
        }

        JSONObject outputJson;
        try {
            outputJson = new JSONObject(json);
            Iterator<String> keys = outputJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = outputJson.optString(key);
                // Empty values are left as they are. A non-empty value must decrypt to valid JSON
                // object text, otherwise a JSONException ends the loop.
                if (!TextUtils.isEmpty(value)) {
                    String decrypt = decrypt(value);
                    JSONObject resValue = new JSONObject(decrypt);
                    outputJson.put(key, resValue);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On any parse failure, entries that were already converted are discarded and an empty
            // object is logged instead.
            outputJson = new JSONObject();
        }
        String output = outputJson.toString();
        AdLogger.logInfo(null,StringCrypto.decode("") + output);
    }

    /**
     * 解析 JSON 字符串中的四个字段。
     *
     * @param jsonStr 待解析的 JSON 字符串
     * @return 按顺序包含四个字段值的 List
     */
    private static List<String> parseFourFields(String jsonStr) {
        // When parsing fails the list stays empty, so callers get either zero entries or exactly
        // four.
        List<String> result = new ArrayList<>(4);
        try {
            JSONObject json = new JSONObject(jsonStr);
            // 按顺序获取字段（带默认值防止 null）
            String firstValue = json.optString(StringCrypto.decode(""), "");
            String secondValue = json.optString(StringCrypto.decode(""), "");
            String thirdValue = json.optString(StringCrypto.decode(""), "");
            String fourthValue = json.optString(StringCrypto.decode(""), "");
            result.add(firstValue);
            result.add(secondValue);
            result.add(thirdValue);
            result.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
            // 解析失败返回空列表
        }
        return result;
    }

    public static Map<String, List<String>> loadAll(String rawJson) {
        Map<String, List<String>> map = new HashMap<>();
        // Null or empty input returns an empty, mutable map.
        if (TextUtils.isEmpty(rawJson)) {
            return map;
        }
        try {
            JSONObject jsonObject = new JSONObject(rawJson);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String encrypted = jsonObject.optString(key);
                List<String> listVal = new ArrayList<>();
                // A key with an empty value, or whose value decrypts to an empty string, is still
                // added to the map with an empty list. For example, {"a":""} gives {a=[]}.
                if (!TextUtils.isEmpty(encrypted)) {
                    String json = decrypt(encrypted);
                    if (!TextUtils.isEmpty(json)) {
                        // 调用解析方法
                        listVal.addAll(parseFourFields(json));
                    }
                }
                map.put(key, listVal);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
