package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一个具名 SharedPreferences 文件的读写。
 */
public class PreferenceStore {
    private final SharedPreferences prefs;

    public PreferenceStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** 同 putString */
    public void setString(String key, String value) {
        putString(key, value);
    }

    /** 同 putBoolean */
    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    /** 同 putInt */
    public void setInt(String key, int value) {
        putInt(key, value);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
