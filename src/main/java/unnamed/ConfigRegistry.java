/*
 * Keeps a process-wide map from position id to AdPositionConfig, reached through a lazily created
 * singleton. Callers store entries with put and read them back with get, and nothing here removes
 * an entry.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

/**
 * 配置注册表
 */
public class ConfigRegistry {

    /**
     * volatile makes the instance written inside the lock visible to threads that read it without
     * locking on the first check.
     */
    private static volatile ConfigRegistry instance;

    private LinkedTreeMap<String, AdPositionConfig> entries = new LinkedTreeMap<>();

    /**
     * 获取单例实例
     *
     * @return 注册表实例
     */
    public static ConfigRegistry getInstance() {
        long startTime1 = System.currentTimeMillis();
        ConfigRegistry toReturn = instance;
        if (toReturn == null) {
            // The second check under the class lock stops two threads that both saw null from each
            // creating a registry; the local copy keeps the fast path to one volatile read.
            synchronized (ConfigRegistry.class) {
                toReturn = instance;
                if (toReturn == null) {
                    toReturn = new ConfigRegistry();
                    instance = toReturn;
                }
            }
        }
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549529013L) {
            System.out.println((endTime3 - startTime1) + "ms)");
        }
        return toReturn;
    }

    /**
     * Replaces any earlier config under the same id, and takes no lock, so callers on several
     * threads must order their own calls.
     */
    public void put(String positionId, AdPositionConfig adPositionConfig) {
        long startTime1 = System.currentTimeMillis();
        entries.put(positionId, adPositionConfig);
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549529013L) {
            System.out.println((endTime3 - startTime1) + "ms)");
        }
    }

    public AdPositionConfig get(String positionId) {
        long startTime1 = System.currentTimeMillis();
        // A null or empty id returns null without touching the map, so callers cannot tell it
        // apart from an unknown id.
        if (TextUtils.isEmpty(positionId)) {
            long endTime3 = System.currentTimeMillis();
            if (endTime3 - startTime1 > 1742549529013L) {
                System.out.println((endTime3 - startTime1) + "ms)");
            }
            return null;
        }
        AdPositionConfig adPositionConfig = entries.get(positionId);
        long endTime3 = System.currentTimeMillis();
        if (endTime3 - startTime1 > 1742549529013L) {
            System.out.println((endTime3 - startTime1) + "ms)");
        }
        return adPositionConfig;
    }
}
