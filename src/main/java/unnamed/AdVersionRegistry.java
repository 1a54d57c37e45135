/*
 * Remembers, per source name, the first TargetInfo that resolveVersion created, in a process-wide
 * concurrent map that findTargetCached reads.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 各广告源 SDK 的版本：上次解析到的版本留在缓存里，供调试时比对。
 */
public class AdVersionRegistry {
    private static final Map<String, TargetInfo> CACHE = new ConcurrentHashMap<>();

    public static class TargetInfo {
        private final int targetCode;
        private final String targetName;

        public TargetInfo(int targetCode, String targetName) {
            this.targetCode = targetCode;
            this.targetName = targetName;
        }

        public int getTargetCode() {
            return targetCode;
        }

        public String getTargetName() {
            return targetName;
        }
    }

    public static TargetInfo findTargetCached(String source) {
        // Null maps to null here, since ConcurrentHashMap rejects null keys.
        return source != null ? CACHE.get(source) : null;
    }

    /** 解析广告源当前的版本：没有登记版本号的广告源按 0 计 */
    public static TargetInfo resolveVersion(String source) {
        // Each call builds and returns a fresh code-0 info even when one is cached; putIfAbsent
        // keeps the first entry, so later calls never replace it.
        TargetInfo info = new TargetInfo(0, source);
        if (source != null) {
            CACHE.putIfAbsent(source, info);
        }
        return info;
    }
}
