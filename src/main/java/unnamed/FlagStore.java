/*
 * Keeps boolean flags by key in a concurrent map, plus one volatile flag that starts true; unknown
 * or null keys read as false.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存里的开关：按 key 记的开关，与一个初始为真的“首次”开关。
 */
public class FlagStore {
    private final Map<String, Boolean> flags = new ConcurrentHashMap<>();
    private volatile boolean first = true;

    public void put(String key, boolean value) {
        // ConcurrentHashMap rejects null keys, so they are ignored here.
        if (key != null) {
            flags.put(key, value);
        }
    }

    public boolean get(String key) {
        Boolean value = key != null ? flags.get(key) : null;
        return value != null && value;
    }

    public boolean get() {
        return first;
    }

    public void set(boolean value) {
        first = value;
    }
}
