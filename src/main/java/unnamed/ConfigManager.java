/*
 * Keeps device tags in a process-wide singleton and ad source credentials in a static map.
 * setActiveTag sets the current tag and adds non-empty tags to an insertion-ordered set. loadTags
 * and subscribe answer at once, on the caller's thread, with that tag or an empty string. The
 * credentials map is read from AdConfigCache on first use and replaced by reloadConfig.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 设备的标签：当前生效的标签与已知标签；标签就绪后回调（没有标签时回调空串）。
 * 以及各广告源的应用凭证（广告配置下发，存在本地）。
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private static volatile Map<String, AdSourceIDConfig> sourceConfigs;

    private final Set<String> tags = Collections.synchronizedSet(new LinkedHashSet<>());
    private volatile String activeTag;

    public interface TagCallback {
        void onTag(String tag);
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getActiveTag() {
        return activeTag;
    }

    public Set<String> getTags() {
        synchronized (tags) {
            // Iterating a synchronized set requires its lock, so callers get a copy they can
            // iterate freely.
            return new LinkedHashSet<>(tags);
        }
    }

    public void setActiveTag(String tag) {
        activeTag = tag;
        if (!TextUtils.isEmpty(tag)) {
            tags.add(tag);
        }
    }

    public void loadTags(Context context, TagCallback callback) {
        subscribe(context, callback);
    }

    /**
     * Calls back synchronously, once per call. The context is not read, and a null callback is
     * ignored.
     */
    public void subscribe(Context context, TagCallback callback) {
        if (callback != null) {
            String tag = activeTag;
            callback.onTag(tag != null ? tag : "");
        }
    }

    /** 读入本地存的广告源凭证 */
    public static void init() {
        if (sourceConfigs == null) {
            reloadConfig();
        }
    }

    /** 广告源凭证更新后重新读入 */
    public static void reloadConfig() {
        sourceConfigs = AdConfigCache.getAdSourceIdConfigs();
    }

    /** 各广告源的凭证，按广告源名（大写） */
    public static Map<String, AdSourceIDConfig> getSourceConfigs() {
        init();
        return sourceConfigs;
    }
}
