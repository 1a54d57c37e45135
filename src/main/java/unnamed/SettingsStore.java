/*
 * Stores setting values as strings in a concurrent map and can nest them into a JSON object. Each
 * put method writes the value, logs a debug line, then calls logChange. logChange warns once if
 * the debug flag is on and once more if the preloader is requesting.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SettingsStore - 设置存储
 * 核心功能：
 * 1. 存储配置键值对
 * 2. 记录变更日志
 */
public class SettingsStore {

    /**
     * ConcurrentHashMap rejects nulls, so putString with a null key or value throws
     * NullPointerException.
     */
    private final Map<String, String> values = new ConcurrentHashMap<>();

    /**
     * 内部辅助：记录变更
     */
    private void logChange(String key, Object value) {
        if (DebugFlags.isEnabled()) {
            String message = StringDecoder.decode("");
            AdLogger.warn(
                    StringDecoder.decode(""),
                    message
            );
        }

        // Checked separately from the debug flag, so one write can log two warnings.
        if (AdPreloader.getInstance().isRequesting()) {
            String message = StringDecoder.decode("");
            AdLogger.warn(
                    StringDecoder.decode(""),
                    message
            );
        }
    }

    public void putInt(String key, int value) {
        // Stored as text through String.valueOf, so 42 becomes "42".
        values.put(key, String.valueOf(value));
        AdLogger.debug(
            StringDecoder.decode(""),
            StringDecoder.decode("") + key + StringDecoder.decode("") + value
        );
        logChange(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, String.valueOf(value));
        AdLogger.debug(
            StringDecoder.decode(""),
            StringDecoder.decode("") + key + StringDecoder.decode("") + value
        );
        logChange(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
        AdLogger.debug(
            StringDecoder.decode(""),
            StringDecoder.decode("") + key + StringDecoder.decode("") + value
        );
        logChange(key, value);
    }

    public Map<String, String> getValues() {
        // Returns the live map, so caller changes alter the store.
        return values;
    }

    public boolean hasValues() {
        return values.size() > 0;
    }

    public void remove(String key) {
        values.remove(key);
    }

    public void appendToJson(JSONObject json) {
        // Does nothing when the store is empty, and a JSONException leaves json without the entry.
        if (values.size() > 0) {
            try {
                JSONObject store = new JSONObject(values);
                json.put(StringDecoder.decode(""), store);
            } catch (JSONException ignored) {
            }
        }
    }
}
