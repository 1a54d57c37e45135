/*
 * Caches the host app's version code from AppUtils in a TargetInfo on first use.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

/**
 * 宿主应用的版本信息。
 */
public final class VersionInfo {
    private static TargetInfo cached;

    private VersionInfo() {
    }

    /** 宿主应用的版本（取一次后缓存） */
    public static TargetInfo findTargetCached(String key) {
        // Only the first call's key is kept. Later calls get the same TargetInfo whatever key they
        // pass.
        if (cached == null) {
            cached = new TargetInfo(key, AppUtils.getAppVersionCode());
        }
        return cached;
    }

    public static final class TargetInfo {
        public final String key;
        public final int targetCode;

        public TargetInfo(String key, int targetCode) {
            this.key = key;
            this.targetCode = targetCode;
        }
    }
}
